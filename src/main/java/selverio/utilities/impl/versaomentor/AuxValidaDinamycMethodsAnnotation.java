/*
 * Checks that each class in a list carries a DynamicReportClass annotation with a non-empty name.
 * It also checks that each getter declared on the class, other than those marked Transient,
 * carries DynamicReportMethods. Each failure becomes an ErrorLog of type 2, added to the caller's
 * list, and that same list is returned. The listener gets a progress update after each class.
 */
package selverio.utilities.impl.versaomentor;

import com.touchcomp.basementor.annotations.reports.DynamicReportClass;
import com.touchcomp.basementor.annotations.reports.DynamicReportMethods;
import com.touchcomp.basementor.model.impl.ErrorLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import javax.persistence.Transient;

import selverio.utilities.impl.versaomentor.listener.ListenerValidacaoVersao;

public class AuxValidaDinamycMethodsAnnotation {

    private final int ERROR_TYPE = 2;

    /**
     * Returns the same list it was given, with the new errors appended.
     */
    public List<ErrorLog> validaInicializacaoClasses(List<Class> found, List<ErrorLog> errors, ListenerValidacaoVersao listener) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        int total = found.size();
        int count = 1;
        for (Class clazz : found) {
            DynamicReportClass d = (DynamicReportClass) clazz.getAnnotation(DynamicReportClass.class);
            // A missing annotation and an empty name give the same message, so the log does not
            // show which of the two cases it was.
            if( d == null ) {
                ErrorLog error = new ErrorLog(ERROR_TYPE, "Classe sem anotacao DinamycReportClass: " + clazz.toGenericString());
                errors.add(error);
            }
            if( d != null && (d.name() == null || d.name().length() < 1) ) {
                ErrorLog error = new ErrorLog(ERROR_TYPE, "Classe sem anotacao DinamycReportClass: " + clazz.toGenericString());
                errors.add(error);
            }

            // getDeclaredMethods returns only the methods written in this class, including private
            // ones, so getters inherited from a superclass are not checked.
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
        // The prefix test is case-sensitive and matches any name that begins with "get", while
        // boolean getters starting with "is" are never checked.
        if (!method.getName().startsWith("get")) {
            return;
        }
        if( method.getAnnotation(Transient.class ) != null ){
            return;
        }
        Object found = method.getAnnotation(DynamicReportMethods.class);

        // A getter without the annotation adds one error; checking goes on with the remaining
        // methods.
        if (found == null) {
            ErrorLog error = new ErrorLog(ERROR_TYPE, "Field sem anotacao DinamycReportMethods: " + method.toGenericString());
            errors.add(error);
        }
    }
}
