/*
 * Makes a copy of a bean with BeanUtils.cloneBean and then passes that copy, with a list of
 * exceptions, to AuxNullIdsBeans.nullIdsBean. Any failure on either step comes back wrapped in
 * ExceptionService.
 */
package selverio.utilities.impl.utilityobjectbeans;

import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionService;

import org.apache.commons.beanutils.BeanUtils;

public class UtilityObjectBeans {

    public void nullIdsBean(Object entry) throws ExceptionService {
        // Passes an empty exception list when the caller gives none.
        nullIdsBean(entry, new ArrayList<String>());
    }

    /**
     * An ExceptionService thrown inside is caught by the generic catch and wrapped again.
     */
    public void nullIdsBean(Object entry, List<String> except) throws ExceptionService {
        try {
            AuxNullIdsBeans toNull = new AuxNullIdsBeans();
            toNull.nullIdsBean(entry, except);
        } catch (Exception ex) {
            throw new ExceptionService(ex);
        }
    }

    public Object cloneEntity(Object entry) throws ExceptionService {
        return cloneEntity(entry, new ArrayList<String>());
    }

    public Object cloneEntity(Object entry, List<String> except) throws ExceptionService {
        try {
            // cloneBean copies properties through getters and setters, so nested objects and
            // collections are shared between the original and the copy.
            Object obj = BeanUtils.cloneBean(entry);
            // Only the copy goes to nullIdsBean; the original entry is left as it was.
            nullIdsBean(obj, except);
            return obj;
        } catch (Exception ex) {
            throw new ExceptionService(ex);
        }
    }
}
