package com.touchcomp.basementorspringcontext;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

import javax.persistence.Entity;

/**
 * Finds the entity classes a session factory must map so that the given ones work: the classes
 * themselves and every entity reachable from their fields, directly or as an element of a
 * collection.
 */
public class ToolDynamicClassSessionFactory {

    public static Class[] getAnnotatedClassFrom(Class... classes) {
        Set<Class> found = new LinkedHashSet<>();
        LinkedList<Class> toVisit = new LinkedList<>();
        Collections.addAll(toVisit, classes);
        while (!toVisit.isEmpty()) {
            Class c = toVisit.poll();
            if (!found.add(c)) {
                continue;
            }
            for (Class k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    addEntity(f.getType(), toVisit);
                    if (f.getGenericType() instanceof ParameterizedType) {
                        for (Type t : ((ParameterizedType) f.getGenericType()).getActualTypeArguments()) {
                            addEntity(t, toVisit);
                        }
                    }
                }
            }
        }
        return found.toArray(new Class[0]);
    }

    private static void addEntity(Type type, LinkedList<Class> toVisit) {
        if (type instanceof Class && ((Class) type).isAnnotationPresent(Entity.class)) {
            toVisit.add((Class) type);
        }
    }
}
