/*
 * Finds a document situation by its codigo through the DAO. The constant holds the method's name
 * for callers that invoke it by name.
 */
package selverio.service.impl.situacaodocumento;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionDatabase;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceSituacaoDocumento extends CoreService {

    public static final String GET_SITUACAO_DOCUMENTO = "getSituacaoDocumento";

    /**
     * The document situation of the "codigo" attribute, or null.
     */
    public Object getSituacaoDocumento(CoreRequestContext cq) throws ExceptionDatabase {
        // The attribute is passed uncast, so its type must match the mapped codigo property.
        return CoreDAOFactory.getInstance().getDAOSituacaoDocumento().findByCriteriaUniqueResult("codigo", cq.getAttribute("codigo"), 0);
    }
}
