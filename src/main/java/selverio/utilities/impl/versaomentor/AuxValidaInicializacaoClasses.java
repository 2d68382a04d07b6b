/*
 * Creates each class with its no-argument constructor, then calls each declared getter mapped with
 * Column or OneToMany that is not an Id. A getter that returns null right after construction, and
 * whose return type is a Number or a Collection, is reported as an ErrorLog with code 3.
 * Exceptions from creating the object or calling a getter are not caught, so one such failure ends
 * the whole run.
 */
package selverio.utilities.impl.versaomentor;

import com.touchcomp.basementor.model.impl.ErrorLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.OneToMany;

import selverio.utilities.impl.versaomentor.listener.ListenerValidacaoVersao;

public class AuxValidaInicializacaoClasses {

    private final int ERROR_CODE = 3;

    public List<ErrorLog> validaInicializacaoClasses(List<Class> found, List<ErrorLog> errors, ListenerValidacaoVersao listener) throws IllegalArgumentException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        int total = found.size();
        int count = 1;
        for (Class clazz : found) {
            // Needs an accessible no-argument constructor; otherwise newInstance throws and the
            // classes after this one are never checked.
            Object temp = clazz.newInstance();
            Method[] methods = clazz.getDeclaredMethods();
            validateMethod(errors, temp, methods);
            listener.itemValidacaoMentor(count, total, "Validando classe " + clazz.getCanonicalName());
            count++;
        }
        return errors;
    }

    private void validateMethod(List<ErrorLog> errors, Object temp, Method[] methods) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        for (Method method : methods) {
            validateMethod(method, errors, temp);
        }
    }

    private void validateMethod(Method method, List<ErrorLog> errors, Object temp) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        if (!method.getName().startsWith("get")) {
            return;
        }
        // Getters with neither annotation are skipped, so unmapped helper getters are never
        // called.
        if (method.getAnnotation(Column.class) == null && method.getAnnotation(OneToMany.class) == null) {
            return;
        }
        // Id getters are skipped, so a null identifier on a new instance is not reported.
        if (method.getAnnotation(Id.class) != null) {
            return;
        }
        // Called with no arguments, so a method named get... that takes parameters throws
        // IllegalArgumentException.
        Object found = method.invoke(temp);
        if (found == null) {
            // Only number and collection types count: a Double getter returning null is reported,
            // while a String or entity getter returning null is not.
            if (Number.class.isAssignableFrom(method.getReturnType()) || Collection.class.isAssignableFrom(method.getReturnType())) {
                ErrorLog error = new ErrorLog(ERROR_CODE, "Field nao inicializado: " + method.toGenericString());
                errors.add(error);
            }
        }
    }
}
