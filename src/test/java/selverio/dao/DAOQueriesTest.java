/*
 * runAll walks the factory's DAO getters, and call invokes each public method in a transaction
 * that is rolled back. queryFault picks the first query-level exception from the cause chain,
 * while arguments, value and entity build inputs from the parameter types. String parameters get
 * "1", or "identificador" when Hibernate reads the text as a property name. Failures are gathered
 * as readable lines, so one run reports them all.
 */
package selverio.dao;

import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

import selverio.database.mentor.CoreStartup;

import org.hibernate.JDBCException;
import org.hibernate.MappingException;
import org.hibernate.QueryException;
import org.hibernate.hql.internal.ast.QuerySyntaxException;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

import static org.junit.Assert.assertTrue;

/**
 * Calls each public method of each DAO the factory hands out, with simple arguments, on the schema
 * the start creates, and collects the queries Hibernate or Firebird refuse. Failures of a DAO's own
 * logic on empty data (a null, a cast) are not counted. Every call is rolled back.
 */
public class DAOQueriesTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void everyQueryOfTheDAOsIsAcceptedByHibernateAndFirebird() throws Exception {
        List<String> failures = runAll();
        assertTrue(failures.size() + " queries refused:\n" + String.join("\n", failures), failures.isEmpty());
    }

    public static List<String> runAll() throws Exception {
        PlatformTransactionManager manager = (PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager");
        List<String> failures = new ArrayList<>();
        for (Method getter : CoreDAOFactory.class.getMethods()) {
            // Only no-argument getters that return a CoreBaseDAO are taken as DAO providers.
            if (getter.getParameterCount() != 0 || !CoreBaseDAO.class.isAssignableFrom(getter.getReturnType())) {
                continue;
            }
            Object dao = getter.invoke(CoreDAOFactory.getInstance());
            // getDeclaredMethods covers only methods the DAO class itself declares, not inherited
            // ones.
            for (Method m : dao.getClass().getDeclaredMethods()) {
                // Synthetic methods, such as bridges, are skipped along with getVOClass.
                if (!Modifier.isPublic(m.getModifiers()) || m.isSynthetic() || m.getName().equals("getVOClass")) {
                    continue;
                }
                Throwable fault = call(manager, dao, m, "1");
                // String.valueOf keeps a null message from throwing, and the trailing space limits
                // the match to a property literally named 1.
                if (fault != null && String.valueOf(fault.getMessage()).startsWith("could not resolve property: 1 ")) {
                    // The text argument names a property here.
                    fault = call(manager, dao, m, "identificador");
                }
                if (fault != null) {
                    // Each line reads as the DAO's simple class name, a dot, the method name, a
                    // colon, then the fault's toString.
                    failures.add(dao.getClass().getSimpleName() + "." + m.getName() + ": " + fault);
                }
            }
        }
        return failures;
    }

    private static Throwable call(PlatformTransactionManager manager, Object dao, Method m, String text) throws Exception {
        Object[] args = arguments(m, text);
        // Each call gets a fresh transaction, and the rollback in finally runs on both success and
        // failure. One call's failed query therefore does not leave the next call in a broken
        // transaction, and no data is kept.
        TransactionStatus status = manager.getTransaction(new DefaultTransactionDefinition());
        try {
            m.invoke(dao, args);
            return null;
        } catch (InvocationTargetException e) {
            // A chain with no query-level exception gives null, so logic failures such as a
            // NullPointerException are not reported.
            Throwable fault = queryFault(e.getCause());
            boolean emptyList = Arrays.stream(args).anyMatch(a -> a instanceof Collection && ((Collection) a).isEmpty());
            // A query built term by term from a list the caller must fill is the DAO's logic on
            // empty data, not a refused query.
            return emptyList && fault instanceof QuerySyntaxException ? null : fault;
        } finally {
            manager.rollback(status);
        }
    }

    private static Throwable queryFault(Throwable t) {
        for (; t != null; t = t.getCause()) {
            // antlr classes are matched by name because they are not imported. The
            // IllegalArgumentException case catches a parameter bound with the wrong type.
            if (t instanceof QueryException || t instanceof MappingException || t instanceof JDBCException || t instanceof SQLException
                    || t.getClass().getName().startsWith("antlr.")
                    || (t instanceof IllegalArgumentException && String.valueOf(t.getMessage()).contains("did not match expected type"))) {
                return t;
            }
        }
        return null;
    }

    private static Object[] arguments(Method m, String text) throws Exception {
        Type[] types = m.getGenericParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // Depth 2 lets entity arguments carry associated entities two levels down.
            args[i] = types[i] == String.class ? text : value(types[i], 2);
        }
        return args;
    }

    private static Object value(Type type, int depth) throws Exception {
        if (type instanceof ParameterizedType) {
            Type raw = ((ParameterizedType) type).getRawType();
            if (Collection.class.isAssignableFrom((Class) raw)) {
                Object element = value(((ParameterizedType) type).getActualTypeArguments()[0], depth);
                // A collection whose element cannot be built is passed empty, which call treats
                // specially for syntax errors.
                return element == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(element));
            }
            // Other generic types fall back to their raw class.
            return value(raw, depth);
        }
        if (!(type instanceof Class)) {
            // Type variables, wildcards and generic array types get null.
            return null;
        }
        Class c = (Class) type;
        if (c == String.class) {
            return "1";
        } else if (c == Long.class || c == long.class) {
            return 1L;
        } else if (c == Integer.class || c == int.class) {
            return 1;
        } else if (c == Short.class || c == short.class) {
            return (short) 1;
        } else if (c == Double.class || c == double.class) {
            return 1.0;
        } else if (c == Float.class || c == float.class) {
            return 1f;
        } else if (c == Boolean.class || c == boolean.class) {
            return true;
        } else if (c == BigDecimal.class) {
            return BigDecimal.ONE;
        } else if (c == Timestamp.class) {
            return new Timestamp(System.currentTimeMillis());
        } else if (c == java.sql.Date.class) {
            return new java.sql.Date(System.currentTimeMillis());
        } else if (Date.class.isAssignableFrom(c)) {
            return new Date();
        } else if (c.isEnum()) {
            return c.getEnumConstants()[0];
        } else if (c.isArray()) {
            // Arrays are passed empty, with the parameter's component type.
            return Array.newInstance(c.getComponentType(), 0);
        } else if (Collection.class.isAssignableFrom(c)) {
            return new ArrayList<>();
        } else if (c.isAnnotationPresent(Entity.class)) {
            return entity(c, depth);
        }
        try {
            // Anything else is built by its public no-argument constructor, or passed as null when
            // it has none.
            return c.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * An instance with identifier 1 and simple values, whose associations hold instances of the
     * same kind.
     */
    private static Object entity(Class c, int depth) throws Exception {
        Object o = c.getConstructor().newInstance();
        // Requires setIdentificador(Long); without it, NoSuchMethodException propagates out of
        // runAll.
        c.getMethod("setIdentificador", Long.class).invoke(o, 1L);
        for (Method getter : c.getMethods()) {
            Class type = getter.getReturnType();
            // Each number, text or date property with a getter is filled with value(type, 0), for
            // example 1L for a Long and "1" for a String. The setter must take exactly the
            // getter's return type.
            if (getter.getName().startsWith("get") && getter.getParameterCount() == 0 && !getter.getName().equals("getIdentificador")
                    && (Number.class.isAssignableFrom(type) || type == String.class || Date.class.isAssignableFrom(type))) {
                c.getMethod("set" + getter.getName().substring(3), type).invoke(o, value(type, 0));
            }
        }
        // depth drops by one on each association. From the starting 2, an argument's associated
        // entities and theirs are filled, and the associations at the third level stay null, which
        // stops cycles between entities.
        if (depth > 0) {
            for (Method getter : c.getMethods()) {
                if (getter.isAnnotationPresent(ManyToOne.class) || getter.isAnnotationPresent(OneToOne.class)) {
                    Method setter = c.getMethod("set" + getter.getName().substring(3), getter.getReturnType());
                    setter.invoke(o, entity(getter.getReturnType(), depth - 1));
                } else if (getter.isAnnotationPresent(OneToMany.class) || getter.isAnnotationPresent(ManyToMany.class)) {
                    // Collection associations get the list that value builds at the next depth,
                    // holding one entity of the element type.
                    c.getMethod("set" + getter.getName().substring(3), getter.getReturnType()).invoke(o, value(getter.getGenericReturnType(), depth - 1));
                }
            }
        }
        return o;
    }
}
