/*
 * Exposes two request-driven operations over managerial accounting entries. Each reads its inputs
 * from CoreRequestContext attributes and delegates to a helper object created per call. Each
 * constant holds the exact name of the method it labels.
 */
package selverio.service.impl.lancamentoctbgerencial;

import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;

import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceLancamentoCtbGerencial extends CoreService {

    public static final String GERAR_LANCAMENTOS_GERENCIAIS_COMUNICADO_PROD = "gerarLancamentosGerenciaisCompProducao";
    public static final String FIND_DADOS_LANC_GERENCIAL = "findDadosLancGerencial";

    public void gerarLancamentosGerenciaisCompProducao(CoreRequestContext request) {
        // The "item" and "gerarLancAnalitico" attributes are cast directly, so a value of the
        // wrong type fails with ClassCastException; the generated entries end up in the item's own
        // entry list.
        IntegracaoComProducaoItem item = (IntegracaoComProducaoItem) request.getAttribute("item");
        Boolean gerarLancAnalitico = (Boolean) request.getAttribute("gerarLancAnalitico");

        new AuxLancamentoGerencialComunicadoProducao().gerarLancamentosGerenciais(item, gerarLancAnalitico);
    }

    public Object findDadosLancGerencial(CoreRequestContext r) {
        LancamentoCtbGerencial l = (LancamentoCtbGerencial) r.getAttribute("lanc");
        return new AuxCompletaInfoLancGer().findDadosLancGerencial(l);
    }
}
