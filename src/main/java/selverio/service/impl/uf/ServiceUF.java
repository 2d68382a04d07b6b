/*
 * Delegates the inter-state ICMS lookup between two federative units to the DAO.
 */
package selverio.service.impl.uf;

import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.dao.CoreDAOFactory;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceUF extends CoreService {

    /**
     * The inter-state ICMS row (UnidadeFederativaOrigDest) from "ufOrigem" to "ufDestino", or null.
     */
    public Object findAliquotaIcmsInterUF(CoreRequestContext cq) {
        // Both attributes are cast to UnidadeFederativa; a null passes the cast.
        return CoreDAOFactory.getInstance().getDAOUnidadeFederativa().findAliquotaIcmsInterUF((UnidadeFederativa) cq.getAttribute("ufOrigem"), (UnidadeFederativa) cq.getAttribute("ufDestino"));
    }
}
