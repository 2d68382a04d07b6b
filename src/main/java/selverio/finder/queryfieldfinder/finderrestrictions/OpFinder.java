package selverio.finder.queryfieldfinder.finderrestrictions;

import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

/**
 * Turns the text a filter value is stored as into a value of the field's class.
 */
public interface OpFinder {

    Object convertValue(String value) throws ExceptionReflection;
}
