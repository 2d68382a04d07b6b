package com.touchcomp.basementortools.tools.reflections;

import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;

public class ToolReflections {

    /**
     * The classes of the package (and its subpackages) that carry the annotation.
     */
    public static Class[] getClasses(String packageName, Class<? extends Annotation> annotation) throws ExceptionReflection {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false);
        scanner.addIncludeFilter(new AnnotationTypeFilter(annotation));
        List<Class> ret = new ArrayList<>();
        try {
            for (BeanDefinition b : scanner.findCandidateComponents(packageName)) {
                ret.add(Class.forName(b.getBeanClassName()));
            }
        } catch (ClassNotFoundException e) {
            throw new ExceptionReflection(e);
        }
        return ret.toArray(new Class[0]);
    }

    /**
     * The name shown to a user for the class.
     */
    public static String getDescName(Class clazz) {
        return clazz.getSimpleName();
    }

    public static List<Class> getClassFromPackage(String packageName, Class<? extends Annotation> annotation) throws ExceptionReflection {
        return Arrays.asList(getClasses(packageName, annotation));
    }

    /**
     * The value that the getter of the property (a path such as "pessoa.nome") returns.
     */
    public static Object getFieldValueFromGetMethod(String field, Object source) throws ExceptionReflection {
        try {
            return PropertyUtils.getProperty(source, field);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionReflection(e);
        }
    }
}
