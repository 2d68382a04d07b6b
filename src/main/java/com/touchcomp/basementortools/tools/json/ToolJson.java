/*
 * Converts objects to and from JSON with one shared Jackson 1.x ObjectMapper, configured once at
 * class load and reused by every call. Each I/O or mapping failure is rethrown as ExceptionIO.
 */
package com.touchcomp.basementortools.tools.json;

import com.touchcomp.basementorexceptions.exceptions.impl.ioexception.ExceptionIO;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * JSON of messages; keys the target class has no property for are skipped.
 */
public class ToolJson {

    /**
     * An ObjectMapper is not reconfigured after this line, so all three methods use the same
     * settings and the same cached serializers.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper().configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    public static String toJson(Object obj) throws ExceptionIO {
        try {
            return MAPPER.writeValueAsString(obj);
        } catch (IOException ex) {
            throw new ExceptionIO(ex);
        }
    }

    public static <T> T readJson(String json, Class<T> clazz) throws ExceptionIO {
        try {
            return MAPPER.readValue(json, clazz);
        } catch (IOException ex) {
            throw new ExceptionIO(ex);
        }
    }

    public static <T> List<T> readJsonList(String json, Class<T> clazz) throws ExceptionIO {
        try {
            // The constructed List<clazz> type makes each element an instance of clazz. With plain
            // List.class, Jackson would return maps. "[{..},{..}]" gives a list of two clazz
            // objects.
            return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
        } catch (IOException ex) {
            throw new ExceptionIO(ex);
        }
    }
}
