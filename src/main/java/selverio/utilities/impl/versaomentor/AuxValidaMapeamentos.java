/*
 * Checks the persistence mapping of each class in a list. At class level it requires Entity and
 * DynamicReportClass, and checks the Table name when Table is present. For each declared getter
 * not marked Transient, it checks the Column, JoinColumn, ForeignKey and SequenceGenerator names
 * and the numeric and String column attributes, and it requires some mapping annotation. Each
 * problem is added to the caller's list as an ErrorLog built from a message only. The listener
 * gets a progress update after each class, and the same list is returned.
 */
package selverio.utilities.impl.versaomentor;

import com.touchcomp.basementor.annotations.reports.DynamicReportClass;
import com.touchcomp.basementor.model.impl.ErrorLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

import selverio.utilities.impl.versaomentor.listener.ListenerValidacaoVersao;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.ManyToAny;

public class AuxValidaMapeamentos {

    private final int ERROR_CODE = 4;
    /**
     * Names up to 31 characters pass; a 32-character name is reported.
     */
    private final int MAX_LENGHT_NAME_DB = 31;

    public List<ErrorLog> validaInicializacaoClasses(List<Class> found, List<ErrorLog> errors, ListenerValidacaoVersao listener) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        int total = found.size();
        int count = 1;
        // Class-level checks run before the getter checks, so a class's errors come before those
        // of its methods.
        for (Class clazz : found) {
            validateClazz(clazz, errors);
            Method[] methods = clazz.getDeclaredMethods();
            validateMethod(errors, methods);
            listener.itemValidacaoMentor(count, total, "Validando classe " + clazz.getCanonicalName());
            count++;
        }
        return errors;
    }

    private void validateMethod(List<ErrorLog> errors, Method[] methods) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        for (Method method : methods) {
            validateMethod(method, errors);
        }
    }

    private void validateMethod(Method method, List<ErrorLog> errors) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        if (!method.getName().startsWith("get")) {
            return;
        }
        if (method.getAnnotation(Transient.class) != null) {
            return;
        }
        // Set by Column or JoinColumn; without either, the getter must carry a relationship
        // annotation or it is reported as unmapped.
        boolean mapMethod = false;

        Column column = method.getAnnotation(Column.class);
        if (column != null) {
            mapMethod = true;
            // The JPA default for Column.name is "", so a Column without an explicit name is
            // reported as having no database name.
            validateName("Column", column.name(), errors, method.toGenericString());
            validateAttColumn(column, method, errors);
        }

        JoinColumn joinColumn = method.getAnnotation(JoinColumn.class);
        if (joinColumn != null) {
            mapMethod = true;
            validateName("JoinColumn", joinColumn.name(), errors, method.toGenericString());
            // Every JoinColumn must come with Hibernate's ForeignKey, and the ForeignKey name goes
            // through the same empty and length checks.
            ForeignKey fk = method.getAnnotation(ForeignKey.class);
            if (fk == null) {
                ErrorLog error = new ErrorLog("Field com JoinColumn sem ForeignKey mapeada: " + method.toGenericString());
                errors.add(error);
            }
            if (fk != null) {
                validateName("ForeignKey", fk.name(), errors, method.toGenericString());
            }
        }

        // A getter with only JoinColumn counts as mapped, and a relationship annotation alone is
        // also enough.
        if (!mapMethod
                && method.getAnnotation(OneToMany.class) == null
                && method.getAnnotation(ManyToAny.class) == null
                && method.getAnnotation(ManyToOne.class) == null
                && method.getAnnotation(ManyToMany.class) == null
                && method.getAnnotation(OneToOne.class) == null) {
            ErrorLog error = new ErrorLog(
                    "Field sem nenhum mapeamento(Column, OnetoMany, OnetoOne,ManyToOne, ManyToMany): " + method.toGenericString());
            errors.add(error);
        }

        // The generator name is checked whether or not the getter passed the mapping test above.
        SequenceGenerator sequenceGenerator = method.getAnnotation(SequenceGenerator.class);
        if (sequenceGenerator != null) {
            validateName("Generator", sequenceGenerator.name(), errors, method.toGenericString());
        }
    }

    /**
     * The two checks cannot both fire: a null or empty name gives the "no name" error, and a
     * 40-character name gives only the length error.
     */
    private void validateName(String pref, String fieldName, List<ErrorLog> errors, String desc) {
        if (fieldName == null || fieldName.length() == 0) {
            ErrorLog error = new ErrorLog(pref + " sem nome no banco de dados: " + desc);
            errors.add(error);
        }
        if (fieldName != null && fieldName.length() > MAX_LENGHT_NAME_DB) {
            ErrorLog error = new ErrorLog("Field/generator com nome maior que banco de dados pode suportar: " + desc);
            errors.add(error);
        }
    }

    private void validateClazz(Class clazz, List<ErrorLog> errors) {
        Entity en = (Entity) clazz.getAnnotation(Entity.class);
        Table t = (Table) clazz.getAnnotation(Table.class);

        if (en == null) {
            ErrorLog error = new ErrorLog("Classe nao mapeada como entitidade: " + clazz.toGenericString());
            errors.add(error);
        }
        // A missing Table annotation is not an error; only a Table that is present has its name
        // checked.
        if (t != null) {
            validateName("Table", t.name(), errors, clazz.getCanonicalName());
        }
        DynamicReportClass d = (DynamicReportClass) clazz.getAnnotation(DynamicReportClass.class);
        if (d == null) {
            ErrorLog error = new ErrorLog("Classe nao mapeada com DinamycReportClass: " + clazz.toGenericString());
            errors.add(error);
        }
    }

    private void validateAttColumn(Column column, Method method, List<ErrorLog> errors) {
        Class retType = method.getReturnType();
        // Only the exact wrapper types match, so a primitive double return type skips these
        // checks.
        if (retType.equals(Double.class) || retType.equals(Float.class) || retType.equals(BigDecimal.class)) {
            int scale = column.scale();
            int precision = column.precision();
            boolean nullable = column.nullable();

            // The JPA defaults are scale 0, precision 0 and nullable true, so a bare Column on a
            // Double gets three errors: scale, precision and nullable.
            if (scale == 0) {
                ErrorLog error = new ErrorLog("Campo Double/Float sem atributo scale declarado: " + method.toGenericString());
                errors.add(error);
            }
            if (precision == 0) {
                ErrorLog error = new ErrorLog("Campo Double/Float sem atributo precision declarado: " + method.toGenericString());
                errors.add(error);
            }
            // For example, precision 10 with scale 12 is reported, and precision 0 with scale 2 is
            // reported here as well as by the precision check.
            if (scale > precision) {
                ErrorLog error = new ErrorLog("Campo Double/Float scale maior que precision: " + method.toGenericString());
                errors.add(error);
            }
            if (nullable) {
                ErrorLog error = new ErrorLog("Campo numerico deve possuir nullable igual a false: " + method.toGenericString());
                errors.add(error);
            }
        }

        if (retType.equals(String.class)) {
            int lenght = column.length();
            // The JPA default length is 255, so this fires only when length is set to 0
            // explicitly; a bare Column on a String passes.
            if (lenght == 0) {
                ErrorLog error = new ErrorLog("Campo String sem atributo lenght declarado: " + method.toGenericString());
                errors.add(error);
            }
        }
    }
}
