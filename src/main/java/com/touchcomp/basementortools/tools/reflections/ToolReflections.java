package com.touchcomp.basementortools.tools.reflections;

import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;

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

    /**
     * The type a getter maps: the element type of a collection, else its return type. For a proxy
     * the getter of the persistent class (among methods) gives the generic type.
     */
    public static Class getHibernateReturnType(Method mh, Method[] methods) {
        Method m = mh;
        if (methods != null) {
            for (Method o : methods) {
                if (o.getName().equals(mh.getName()) && o.getParameterCount() == 0) {
                    m = o;
                }
            }
        }
        Type t = m.getGenericReturnType();
        if (t instanceof ParameterizedType && Collection.class.isAssignableFrom(m.getReturnType())) {
            Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class) arg;
            }
        }
        return m.getReturnType();
    }

    /**
     * True when the getter's relationship cascades some operation.
     */
    public static boolean hasCascadeAnnotation(Method mh) {
        OneToMany o2m = mh.getAnnotation(OneToMany.class);
        ManyToOne m2o = mh.getAnnotation(ManyToOne.class);
        OneToOne o2o = mh.getAnnotation(OneToOne.class);
        ManyToMany m2m = mh.getAnnotation(ManyToMany.class);
        return (o2m != null && o2m.cascade().length > 0) || (m2o != null && m2o.cascade().length > 0)
                || (o2o != null && o2o.cascade().length > 0) || (m2m != null && m2m.cascade().length > 0);
    }

    /**
     * The entity class of this version that has the simple name of a class named in an older one.
     */
    public static Class toModelVOClass(String className) throws ExceptionReflection {
        try {
            return Class.forName("com.touchcomp.basementor.model.vo." + className.substring(className.lastIndexOf('.') + 1));
        } catch (ClassNotFoundException e) {
            throw new ExceptionReflection(e);
        }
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
