/*
 * Entry point for purchase order calculations. Each method creates a fresh helper and delegates to
 * it: tax, total and apportioning work goes to AuxCalcImpostosOrdemCompra, and due-date planning
 * goes to AuxCalcPrevVencimentosOC. This class keeps no state between calls.
 */
package selverio.utilities.impl.ordemcompra;

import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import java.util.List;

import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionService;

public class UtilityOrdemCompra {

    /**
     * The list form returns the helper's result list. The single-item form below returns nothing.
     */
    public List calcularImpostosFiscaisItOrdemCompra(List itensNota, UnidadeFatFornecedor fornecedor, UnidadeFederativa ufEmpresa, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCalculoPisCofins, ExceptionCalculoIPI, ExceptionCalculoICMS {
        return new AuxCalcImpostosOrdemCompra().calcularImpostosFiscaisItOrdemCompra(itensNota, fornecedor, ufEmpresa, empresaContabilidade);
    }

    public void calcularImpostosFiscaisItOrdemCompra(ItemOrdemCompra item, UnidadeFatFornecedor fornecedor, UnidadeFederativa ufEmpresa, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCalculoPisCofins, ExceptionCalculoIPI, ExceptionCalculoICMS {
        new AuxCalcImpostosOrdemCompra().calcularImpostosFiscaisItOrdemCompra(item, fornecedor, ufEmpresa, empresaContabilidade);
    }

    public Double getValorTotalItens(List itens) {
        return new AuxCalcImpostosOrdemCompra().getValorTotalItens(itens);
    }

    /**
     * Returns a raw list of OrdemCompraVencimentos, one per title of the order, each holding that
     * title's percentage of the titles' total.
     */
    public List getVencimentosOrdemCompra(OrdemCompra oc) {
        return new AuxCalcPrevVencimentosOC().calcPrevVencimentosOC(oc);
    }

    /**
     * Each accessory charge (discount, expenses, freight and insurance) comes as a value, a
     * percentage and a short type. All of them are forwarded unchanged to the helper, in the same
     * order.
     */
    public void ratearValoresAcessorios(List<ItemOrdemCompra> itens, double valorDesc, double percDesc, short tipoDesc, double valorDesp, double percDesp, short tipoDesp, double valorFrete, double percFrete, short tipoFrete, double valorSeg, double percSeg, short tipoSeg) throws ExceptionService {
        new AuxCalcImpostosOrdemCompra().ratearValoresAcessorios(itens, valorDesc, percDesc, tipoDesc, valorDesp, percDesp, tipoDesp, valorFrete, percFrete, tipoFrete, valorSeg, percSeg, tipoSeg);
    }

    public void calculoValoresOrdemCompra(List<ItemOrdemCompra> itens) throws ExceptionService {
        new AuxCalcImpostosOrdemCompra().calculoValoresOrdemCompra(itens);
    }
}
