/*
 * Gives DAOs access to the Hibernate SessionFactory registered as the Spring bean
 * "sessionFactory", and from it to the current session, its JDBC connection and mapping metadata.
 * The factory is fetched from the application context on every call instead of being cached here.
 */
package selverio.database.mentor;

import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.io.Serializable;
import java.sql.Connection;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.metamodel.EntityType;
import javax.persistence.metamodel.Type;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.internal.SessionImpl;

public class CoreBdUtil {


    private Logger logger = Logger.getLogger(getClass());
    private static CoreBdUtil instance = null;

    private CoreBdUtil() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static CoreBdUtil getInstance() {
        if (instance == null) {
            instance = new CoreBdUtil();
        }
        return instance;
    }

    public Session getSession() {
        // getCurrentSession returns the session tied to the factory's current context, which is
        // the one the DAO queries in this package use.
        return getSessionFactory().getCurrentSession();
    }

    public SessionFactory getSessionFactory() {
        return (SessionFactory) ConfApplicationContext.getBean("sessionFactory");
    }

    public Connection getConnection() {
        // The cast to SessionImpl gives access to the underlying JDBC connection of that same
        // session.
        SessionImpl sessionImpl = (SessionImpl) getSession();
        return sessionImpl.connection();
    }

    public List<Class> getMappedClass() {
        Set<EntityType<?>> entities = getSessionFactory().getMetamodel().getEntities();
        // Maps each entity type to its Java class and drops entities that report no Java type.
        List<?> classes = entities.stream().map(Type::getJavaType).filter(Objects::nonNull).collect(Collectors.toList());
        List<Class> ret = new LinkedList<>();
        classes.forEach(i -> ret.add((Class) i));
        return ret;
    }

    public String getIdProperty(Class voClass) {
        System.out.println("Carregando ID property " + voClass);
        // entity() throws IllegalArgumentException if voClass is not a mapped entity. Otherwise
        // the name of its identifier attribute is returned.
        EntityType type = getSessionFactory().getMetamodel().entity(voClass);
        return type.getId(Serializable.class).getName();
    }
}
