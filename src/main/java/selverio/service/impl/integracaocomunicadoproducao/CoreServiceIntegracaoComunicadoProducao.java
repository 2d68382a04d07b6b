/*
 * Builds accounting, managerial and cost-center entries from the production notices in an
 * integration's period and company. If all three generation flags are 0 it returns at once.
 * Otherwise it may first run a balance-transfer entry for the cost-analysis type, then loads the
 * notices and groups them by entry/exit date into daily items stored on the integration. For each
 * item it can refresh account plans from parameterizations and then calls each enabled entry
 * service with a fresh context. Errors go into one shared StringBuilder, which is returned under
 * "erros".
 */
package selverio.service.impl.integracaocomunicadoproducao;

import com.touchcomp.basementor.constants.enums.integracaocomunicadoprod.ConstEnumIntegracaoComunicadoProd;
import com.touchcomp.basementor.model.vo.ComunicadoProducao;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.IntegracaoComProducaoItem;
import com.touchcomp.basementor.model.vo.IntegracaoComunicadoProducao;
import com.touchcomp.basementor.model.vo.ItemComunicadoProducao;
import com.touchcomp.basementor.model.vo.ParametrizacaoCtbComProd;
import com.touchcomp.basementor.model.vo.Produto;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.lancamento.ServiceLancamento;

public class CoreServiceIntegracaoComunicadoProducao extends CoreService{
    
    public static final String GERAR_LANCAMENTOS_COMUNICADO_PRODUCAO = "gerarLancamentosComunicadoProducao";

    /**
     * Both Boolean attributes must be present: unboxing a missing (null) value throws
     * NullPointerException before any work is done.
     */
    public HashMap gerarLancamentosComunicadoProducao(CoreRequestContext request) throws ExceptionService{
        IntegracaoComunicadoProducao integracao = (IntegracaoComunicadoProducao) request.getAttribute("integracao");
        HashMap hash = new HashMap();
        boolean atualizarPlanosConta = (Boolean) request.getAttribute("atualizarPlanosConta");
        boolean gerarLancAnalitico = (Boolean) request.getAttribute("gerarLancAnalitico");
        
        // A flag set to anything other than 0 or 1, such as 2, avoids this exit yet also triggers
        // none of the services below, which only check for 1.
        if (integracao.getGerarLancCentroCusto().equals((short) 0)
                && integracao.getGerarLancContabil().equals((short) 0)
                && integracao.getGerarLancGerencial().equals((short) 0)) {
            hash.put("integracao", integracao);
            return hash;
        }
        
        // This call gets the original request, not a per-item context, so it sees every attribute
        // the caller set.
        if(integracao.getTipoIntegracao().shortValue() == ConstEnumIntegracaoComunicadoProd.INTEGRACAO_ANALISE_CUSTOS.value){
            CoreServiceFactory.getServiceLancamento().execute(request, ServiceLancamento.GERAR_LANCAMENTOS_CONTABEIS_TRANSF_SALDOS_COMUNICADO_PRODUCAO);
        }
        
        List<ComunicadoProducao> comunicadosProducao = new UtilityIntegracaoComunicadoProducao().buscarComunicadosProducaoPorPeriodo(integracao.getDataInicial(), integracao.getDataFinal(), integracao.getEmpresa());
        
        List<IntegracaoComProducaoItem> itens = filtrarComunicadosDia(comunicadosProducao, integracao);
        
        // A single builder is shared by every item and service, so messages from all dates pile up
        // in it.
        StringBuilder erros = new StringBuilder();
        
        
        for(IntegracaoComProducaoItem item : itens){
            // A fresh context per date keeps one item's attributes from reaching the next;
            // services here do not see the original request's attributes.
            CoreRequestContext r = new CoreRequestContext();
            
            // Runs once per item, and each call reloads every parameterization for the
            // integration's company group.
            if(atualizarPlanosConta){
                atualizarPlanosConta(item.getComunicadosProducao(), integracao.getEmpresa());
            }

            r.setAttribute("item", item);
            r.setAttribute("gerarLancAnalitico", gerarLancAnalitico);
            r.setAttribute("erros", erros);
            
            // Entries are generated in this order: contabil, then gerencial, then centro de custo;
            // all three write into the same errors builder.
            if (integracao.getGerarLancContabil().equals((short) 1)) {
                CoreServiceFactory.getServiceLancamento().execute(r, "gerarLancamentosContabeisComunicadoProducao");
            }

            if (integracao.getGerarLancGerencial().equals((short) 1)) {
                CoreServiceFactory.getServiceLancamentoCtbGerencial().execute(r, "gerarLancamentosGerenciaisCompProducao");
            }

            if (integracao.getGerarLancCentroCusto().equals((short) 1)) {
                CoreServiceFactory.getCoreServiceLancamentoCentroCusto().execute(r, "gerarLancamentoCCComunicadoProd");
            }

        }
        
        hash.put("integracao", integracao);
        hash.put("erros", erros);
        return hash;
        
    }
    
    // Agrupa os comunicados em itens por data de entrada/saída
    private List<IntegracaoComProducaoItem> filtrarComunicadosDia(List<ComunicadoProducao> comunicadosProducao, IntegracaoComunicadoProducao integracao){
        // Items keep the order in which each date first appears; for notices dated 1st, 2nd, 1st
        // there are two items, and the first holds notices one and three. Each notice scans the
        // existing items, so cost grows with notices times distinct dates.
        List<IntegracaoComProducaoItem> itens = new LinkedList<>();
        
        for(ComunicadoProducao com : comunicadosProducao){
            Optional<IntegracaoComProducaoItem> found = itens.stream().filter(it -> it.getDataLote().equals(com.getDataEntradaSaida())).findFirst();
            if(found.isPresent()){
                found.get().getComunicadosProducao().add(com);
            }else{
                IntegracaoComProducaoItem item = new IntegracaoComProducaoItem();
                item.setDataLote(com.getDataEntradaSaida());
                item.setIntegracaoComunicadoProd(integracao);
                itens.add(item);
                item.getComunicadosProducao().add(com);
            }
         
        }
        // This replaces the integration's daily item list as a side effect, which the caller sees
        // through the returned "integracao".
        integracao.setItensLotesContabeisDia(itens);
        
        return itens;
    }
    
    private void atualizarPlanosConta(List<ComunicadoProducao> comunicadosProducao, Empresa emp) throws ExceptionService{
        // The list is loaded once per call and reused for every item lookup; item lines with no
        // matching parameterization keep their current plans and flag.
        List<ParametrizacaoCtbComProd> listParams = getAllParametrizacoes(emp);
        for(ComunicadoProducao cp : comunicadosProducao) {
            for (ItemComunicadoProducao it : cp.getItemComunicadoProducao()) {
                // The group comes from the notice's own company, while the list was loaded with
                // the integration's company.
                ParametrizacaoCtbComProd p = getParametrizacao(it.getProduto(), cp.getEmpresa(), listParams);
                if (p != null) {
                    it.setPlanoContaDeb(p.getPlanoConta());
                    it.setPlanoContaCred(p.getPlanoContaCredito());
                    it.setPlanoContaGerencial(p.getPlanoContaGerencial());
                    it.setContabilizavel(p.getContabilizavel());
                }
            }
        }
    }
    
    /**
     * The parameterization service matches the product against the preloaded list and the company
     * group in this context; the result may be null.
     */
    private ParametrizacaoCtbComProd getParametrizacao(Produto produto, Empresa emp, List<ParametrizacaoCtbComProd> params) throws ExceptionService{
        CoreRequestContext cr = new CoreRequestContext();
        cr.setAttribute("produto", produto);
        cr.setAttribute("grupoEmpresa", emp.getEmpresaDados().getGrupoEmpresa());
        cr.setAttribute("parametrizacoes", params);
        ParametrizacaoCtbComProd p = (ParametrizacaoCtbComProd) CoreServiceFactory.getServiceParametrizacaoCtbComProd().execute(cr, "findParametrizacaoComProduto");
        return p;
    }

    private List<ParametrizacaoCtbComProd> getAllParametrizacoes(Empresa emp) throws ExceptionService{
        
        CoreRequestContext cr = new CoreRequestContext();
        cr.setAttribute("grupoEmpresa", emp.getEmpresaDados().getGrupoEmpresa());
        return (List<ParametrizacaoCtbComProd>) CoreServiceFactory.getServiceParametrizacaoCtbComProd().execute(cr, "findAllParametrizacaoComProduto");
    }
}
