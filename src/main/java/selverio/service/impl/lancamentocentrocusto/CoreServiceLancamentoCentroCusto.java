/*
 * Service entry that builds the cost-centre entries of a production notice item from two request
 * attributes.
 */
package selverio.service.impl.lancamentocentrocusto;

import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class CoreServiceLancamentoCentroCusto extends CoreService {

    public static final String GERAR_LANCAMENTO_CC_COMUNICADO_PROD = "gerarLancamentoCCComunicadoProd";

    /**
     * Reads "item" and "gerarLancAnalitico"; the item's cost-centre entry list is changed in place.
     */
    public void gerarLancamentoCCComunicadoProd(CoreRequestContext request) throws ExceptionService {
        IntegracaoComProducaoItem item = (IntegracaoComProducaoItem) request.getAttribute("item");
        // The flag is cast from the request with no default, so an absent attribute reaches
        // AuxLancamentoCCComunicadoProducao as whatever getAttribute returns for it; a value of
        // another type fails this cast.
        Boolean gerarLancAnalitico = (Boolean) request.getAttribute("gerarLancAnalitico");
        new AuxLancamentoCCComunicadoProducao().gerarLancamentosCentroCusto(item, gerarLancAnalitico);
    }
}
