/*
 * Finds the CFOP to use for a fiscal model. It swaps the first character of the model's CFOP code
 * for a direction digit chosen by comparing the two states.
 */
package selverio.utilities.impl.cfop;

import com.touchcomp.basementor.model.vo.Cfop;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionCFOPNotFound;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.utilities.CoreUtility;

public class UtilityCFOP extends CoreUtility {

    /**
     * The model's CFOP (e.g. 5.102) as an outgoing operation: 5 within the state, 6 to another.
     */
    public Cfop findCfopSaida(UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino, ModeloFiscal modelo) throws ExceptionService, ExceptionCFOPNotFound {
        // Same state gives 5, another gives 6: model code 5102 sent to another state looks up
        // 6102.
        return findCfop(ufOrigem.equals(ufDestino) ? "5" : "6", modelo);
    }

    /**
     * The model's CFOP as an incoming operation: 1 within the state, 2 from another.
     */
    public Cfop findCfopEntrada(UnidadeFederativa ufOrigem, UnidadeFederativa ufDestino, ModeloFiscal modelo) throws ExceptionService, ExceptionCFOPNotFound {
        return findCfop(ufOrigem.equals(ufDestino) ? "1" : "2", modelo);
    }

    private Cfop findCfop(String digito, ModeloFiscal modelo) throws ExceptionService, ExceptionCFOPNotFound {
        // A model without a CFOP cannot be mapped and throws ExceptionCFOPNotFound.
        if (modelo.getCfop() == null) {
            throw new ExceptionCFOPNotFound();
        }
        // Looks up a single Cfop whose codigo equals the built code.
        Cfop cfop = (Cfop) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOCfop(), "codigo", digito + modelo.getCfop().getCodigo().substring(1), 0);
        // A built code with no registered CFOP throws the same exception.
        if (cfop == null) {
            throw new ExceptionCFOPNotFound();
        }
        return cfop;
    }
}
