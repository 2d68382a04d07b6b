package selverio.utilities.impl.json;

import java.io.IOException;

import selverio.utilities.CoreUtility;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class UtilityJson extends CoreUtility {

    /**
     * The object of that type read from the JSON text; null for no text.
     */
    public Object stringToEntity(String dados, TypeReference type) throws IOException {
        if (dados == null || dados.trim().isEmpty()) {
            return null;
        }
        return new ObjectMapper().readValue(dados, type);
    }

    public String toJsonString(Object obj, TypeReference type) throws IOException {
        return new ObjectMapper().writerWithType(type).writeValueAsString(obj);
    }
}
