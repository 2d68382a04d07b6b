/*
 * Supplies the session factory with every class annotated as a JPA Entity found by reflective
 * scanning of one fixed package, and prints how many were found to standard output.
 */
package selverio.database.mentor.spring.defaultimpl;

import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;
import com.touchcomp.basementortools.tools.reflections.ToolReflections;

import javax.persistence.Entity;

import selverio.database.mentor.spring.ConfSpringVoClassProvider;

public class ConfSpringVoClassProviderAll implements ConfSpringVoClassProvider {

    @Override
    public Class[] getVoClasses() throws ExceptionReflection {
        // An ExceptionReflection thrown here propagates out of the sessionFactory bean method.
        Class[] ret = ToolReflections.getClasses("com.touchcomp.basementor.model.vo", Entity.class);
        System.out.println("\n\n\n Classes carregadas : " + ret.length);
        return ret;
    }
}
