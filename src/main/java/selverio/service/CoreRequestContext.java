/*
 * A mutable map of job arguments: setters return this for chaining, and a later set under the same
 * name replaces the earlier value.
 */
package selverio.service;

import java.util.HashMap;
import java.util.Map;

/**
 * The named arguments of a service job (CoreService.execute).
 */
public class CoreRequestContext {

    /**
     * Not synchronized, so one context should be filled by one thread at a time.
     */
    private final Map<String, Object> attributes = new HashMap<>();

    public static CoreRequestContext newInstance() {
        return new CoreRequestContext();
    }

    public CoreRequestContext setAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    /**
     * Gives null both for a name never set and for one set to null.
     */
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    /**
     * A copy of the attributes.
     */
    public HashMap<String, Object> toHashMap() {
        // Only the map is new: the values are the same objects, so changing one is seen through
        // both.
        return new HashMap<>(attributes);
    }
}
