/*
 * Exposes two service operations that read an IntegracaoRequisicaoItem and a gerarLancAnalitico
 * flag from the request context and hand them to helpers that add management-ledger or cost-centre
 * entries to that item.
 */
package selverio.service.impl.requisicao;

import com.touchcomp.basementor.model.vo.IntegracaoRequisicaoItem;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceRequisicao extends CoreService {

    public static String GERAR_LANCAMENTOS_GERENCIAIS_POR_INTEGRACAO_REQUISICAO = "gerarLancamentosGerenciaisPorIntegracaoRequisicao";

    /**
     * Entries are appended to the item's own lancamentosCtbGerencial list; nothing is returned.
     */
    public void gerarLancamentosGerenciaisPorIntegracaoRequisicao(CoreRequestContext cq) throws ExceptionService{
        IntegracaoRequisicaoItem item = (IntegracaoRequisicaoItem) cq.getAttribute("item");
        Boolean gerarLancAnalitico = (Boolean) cq.getAttribute("gerarLancAnalitico");
        new UtilGerarLancamentoGerencial().gerarLancamentosGerenciaisItensPorIntegracaoRequisicao(item, gerarLancAnalitico);
    }

    public static String GERAR_LANCAMENTOS_CENTRO_CUSTO_POR_INTEGRACAO_REQUISICAO = "gerarLancamentosCentroCustoPorIntegracaoRequisicao";

    /**
     * Same inputs; entries go to the item's lancamentosCentroCusto list.
     */
    public void gerarLancamentosCentroCustoPorIntegracaoRequisicao(CoreRequestContext cq) throws ExceptionService{
        IntegracaoRequisicaoItem item = (IntegracaoRequisicaoItem) cq.getAttribute("item");
        Boolean gerarLancAnalitico = (Boolean) cq.getAttribute("gerarLancAnalitico");
        new UtilGerarLancamentosCentroCusto().gerarLancamentosCentroCustoPorIntegracaoRequisicao(item, gerarLancAnalitico);
    }
}
