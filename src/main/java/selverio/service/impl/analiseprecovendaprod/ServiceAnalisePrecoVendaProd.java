/*
 * Exposes sale-price analysis as a CoreService. Each public method reads its inputs from request
 * attributes under fixed key names and delegates to a new AuxAnalisePrVendaProd, returning what it
 * returns.
 */
package selverio.service.impl.analiseprecovendaprod;

import com.touchcomp.basementor.model.vo.AnalisePrVendaProd;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesPCP;
import com.touchcomp.basementor.model.vo.OpcoesVendas;
import com.touchcomp.basementor.model.vo.TabelaPrecoBasePadAnaPr;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;

import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceAnalisePrecoVendaProd extends CoreService {

    /**
     * Each constant equals the name of one public method below, so renaming a method means
     * updating its constant too.
     */
    public static final String ANALISAR_CALCULAR_PRECO_VENDA_PROD = "analisarCalcularPrecoVendaProd";
    public static final String ANALISAR_CRIAR_ITENS_TAB_PR_BASE_PROD = "analisarCriarItensTabPRBaseProd";

    /**
     * Recalculates every scenario of the analysis in the attribute analise and returns that same
     * object, filled in. A missing attribute arrives as null, and a null analysis fails when its
     * scenarios are read.
     */
    public AnalisePrVendaProd analisarCalcularPrecoVendaProd(CoreRequestContext cq) throws ExceptionService, ExceptionAvaliadorExpressoes {
        AnalisePrVendaProd vo = (AnalisePrVendaProd) cq.getAttribute("analise");
        Empresa emp = (Empresa) cq.getAttribute("empresa");
        OpcoesFinanceiras opFinanceiras = (OpcoesFinanceiras) cq.getAttribute("opFinanceiras");
        OpcoesFaturamento opFaturamento = (OpcoesFaturamento) cq.getAttribute("opFaturamento");
        OpcoesVendas opVendas = (OpcoesVendas) cq.getAttribute("opVendas");
        OpcoesPCP opPCP = (OpcoesPCP) cq.getAttribute("opPCP");
        return new AuxAnalisePrVendaProd().calcular(vo, emp, opFinanceiras, opFaturamento, opVendas, opPCP);
    }

    /**
     * Creates missing analyses and scenarios for each product in produtosTabPreco from the
     * patterns in itensTabPreco, then calculates them and returns the same list.
     */
    public List analisarCriarItensTabPRBaseProd(CoreRequestContext cq) throws ExceptionService, ExceptionAvaliadorExpressoes {
        List<TabelaPrecoBasePadAnaPr> itensTabPreco = (List) cq.getAttribute("itensTabPreco");
        List<TabelaPrecoBaseProduto> produtosTabPreco = (List) cq.getAttribute("produtosTabPreco");
        Empresa emp = (Empresa) cq.getAttribute("empresa");
        OpcoesFinanceiras opFinanceiras = (OpcoesFinanceiras) cq.getAttribute("opFinanceiras");
        OpcoesFaturamento opFaturamento = (OpcoesFaturamento) cq.getAttribute("opFaturamento");
        OpcoesPCP opcoesPCP = (OpcoesPCP) cq.getAttribute("opPCP");
        OpcoesVendas opVendas = (OpcoesVendas) cq.getAttribute("opVendas");
        Double toleranciaAbaixo = (Double) cq.getAttribute("toleranciaAbaixo");
        Double toleranciaAcima = (Double) cq.getAttribute("toleranciaAcima");
        // atualizarParametros must be present, because it is unboxed into a boolean parameter and
        // a null value throws NullPointerException.
        Boolean atualizarParametros = (Boolean) cq.getAttribute("atualizarParametros");
        return new AuxAnalisePrVendaProd().calcular(itensTabPreco, produtosTabPreco, emp, opFinanceiras, opFaturamento, opVendas, toleranciaAbaixo, toleranciaAcima, atualizarParametros, opcoesPCP);
    }

}
