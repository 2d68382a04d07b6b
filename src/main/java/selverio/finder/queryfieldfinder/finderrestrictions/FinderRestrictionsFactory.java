package selverio.finder.queryfieldfinder.finderrestrictions;

import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Gives the OpFinder for a field class name. Dates are stored as dd/MM/yyyy; every other class is
 * built from the text through its String constructor (String, Long, Integer, Short, Double,
 * BigDecimal, Boolean...).
 */
public class FinderRestrictionsFactory {

    public static OpFinder getRestrictions(String fieldClass) {
        return value -> {
            if (value == null) {
                return null;
            }
            try {
                Class<?> c = Class.forName(fieldClass);
                if (Date.class.isAssignableFrom(c)) {
                    return new SimpleDateFormat("dd/MM/yyyy").parse(value);
                }
                return c.getConstructor(String.class).newInstance(value);
            } catch (ReflectiveOperationException | ParseException e) {
                throw new ExceptionReflection(e);
            }
        };
    }
}
