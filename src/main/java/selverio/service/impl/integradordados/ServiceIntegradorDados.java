/*
 * Exposes one service action that reads the "hash" map and the "operation" string from the request
 * context and returns an empty string whatever they hold.
 */
package selverio.service.impl.integradordados;

import java.util.HashMap;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceIntegradorDados extends CoreService {

    /**
     * Holds the exact name of the action method below.
     */
    public static final String EXECUTE_ACTION = "executeAction";

    public String executeAction(CoreRequestContext request) throws ExceptionService {
        HashMap hash = (HashMap) request.getAttribute("hash");
        String operation = (String) request.getAttribute("operation");

        return "";

    }

}
