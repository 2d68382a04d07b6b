package selverio.database.mentor.spring;

import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

/**
 * Says which entity classes ConfHibernate's session factory maps.
 */
public interface ConfSpringVoClassProvider {

    Class[] getVoClasses() throws ExceptionReflection;
}
