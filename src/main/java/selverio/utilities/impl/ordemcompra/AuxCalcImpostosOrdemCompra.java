/*
 * Computes purchase-order item values in three steps, all changing the items in place.
 * calculoValoresOrdemCompra sets each item's total from quantity and unit price.
 * ratearValoresAcessorios spreads discount, expense, freight and insurance using those totals.
 * calcularImpostosFiscaisItOrdemCompra then fills each item's fiscal line. Each step reads what
 * the previous one wrote, and null amounts count as zero throughout.
 */
package selverio.utilities.impl.ordemcompra;

import com.touchcomp.basementor.model.vo.EmpresaContabilidade;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.ItemOrdemCompraLF;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;
import com.touchcomp.basementor.model.vo.UnidadeFederativa;

import contatocore.util.ContatoFormatUtil;

import java.util.List;

import selverio.exceptions.ExceptionCalculoICMS;
import selverio.exceptions.ExceptionCalculoIPI;
import selverio.exceptions.ExceptionCalculoPisCofins;
import selverio.exceptions.ExceptionService;
import selverio.utilities.impl.calculoimpostos.CalculosImpPrevOrdemCompra;

/**
 * Values of purchase-order items: the goods' value, the order's charges spread over the items, and
 * the taxes of each item into its fiscal line.
 */
class AuxCalcImpostosOrdemCompra {

    List calcularImpostosFiscaisItOrdemCompra(List itens, UnidadeFatFornecedor fornecedor, UnidadeFederativa ufEmpresa, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCalculoPisCofins, ExceptionCalculoIPI, ExceptionCalculoICMS {
        for (Object o : itens) {
            calcularImpostosFiscaisItOrdemCompra((ItemOrdemCompra) o, fornecedor, ufEmpresa, empresaContabilidade);
        }
        return itens;
    }

    void calcularImpostosFiscaisItOrdemCompra(ItemOrdemCompra item, UnidadeFatFornecedor fornecedor, UnidadeFederativa ufEmpresa, EmpresaContabilidade empresaContabilidade) throws ExceptionService, ExceptionCalculoPisCofins, ExceptionCalculoIPI, ExceptionCalculoICMS {
        ModeloFiscal mf = item.getModeloFiscal();
        if (mf == null) {
            // A missing fiscal model stops the list at this item, and the items before it already
            // carry their fiscal line.
            throw new ExceptionService("Informe o modelo fiscal do produto " + item.getProduto().getIdentificador() + ".");
        }
        // The existing fiscal line is reused, so running the calculation again overwrites its
        // values instead of attaching a second line.
        ItemOrdemCompraLF lf = item.getItemOrdemCompraLF() != null ? item.getItemOrdemCompraLF() : new ItemOrdemCompraLF();
        new CalculosImpPrevOrdemCompra().calcular(item, lf, mf);
        // Line total is goods plus freight, insurance and expenses, minus discount, plus IPI. For
        // example, 1000 + 50 + 10 + 0 − 20 + 50 = 1090.00.
        lf.setValorTotal(ContatoFormatUtil.arrredondarNumero(nz(item.getValorTotal()) + nz(item.getValorFrete()) + nz(item.getValorSeguro())
                + nz(item.getValorDespAcessoria()) - nz(item.getValorDesconto()) + nz(lf.getValorIpi()), 2));
        item.setItemOrdemCompraLF(lf);
    }

    Double getValorTotalItens(List itens) {
        double total = 0.0;
        for (Object o : itens) {
            total += nz(((ItemOrdemCompra) o).getValorTotal());
        }
        return ContatoFormatUtil.arrredondarNumero(total, 2);
    }

    /**
     * Each charge of type 0 is a value spread by the items' shares of the total, the last item
     * taking the rounding; of any other type, a percentage of each item's value.
     */
    void ratearValoresAcessorios(List<ItemOrdemCompra> itens, double valorDesc, double percDesc, short tipoDesc, double valorDesp, double percDesp, short tipoDesp, double valorFrete, double percFrete, short tipoFrete, double valorSeg, double percSeg, short tipoSeg) throws ExceptionService {
        double total = getValorTotalItens(itens);
        // The value split divides by this total, so a zero or negative sum is rejected before any
        // item is touched.
        if (total <= 0) {
            throw new ExceptionService("O valor total dos itens deve ser maior que zero para ratear os valores acessórios.");
        }
        // One running sum per charge, in the order discount, expense, freight, insurance; it lets
        // the last item take the remainder.
        double[] acum = new double[4];
        for (int i = 0; i < itens.size(); i++) {
            ItemOrdemCompra it = itens.get(i);
            boolean ultimo = i == itens.size() - 1;
            it.setValorDesconto(rateio(it, total, valorDesc, percDesc, tipoDesc, acum, 0, ultimo));
            it.setValorDespAcessoria(rateio(it, total, valorDesp, percDesp, tipoDesp, acum, 1, ultimo));
            it.setValorFrete(rateio(it, total, valorFrete, percFrete, tipoFrete, acum, 2, ultimo));
            it.setValorSeguro(rateio(it, total, valorSeg, percSeg, tipoSeg, acum, 3, ultimo));
        }
    }

    private double rateio(ItemOrdemCompra it, double total, double valor, double perc, short tipo, double[] acum, int k, boolean ultimo) {
        if (tipo != 0) {
            // Percentage charge on the item's own value: for example, 5 percent of 200 gives
            // 10.00, and the fixed value argument is not used.
            return ContatoFormatUtil.arrredondarNumero(nz(it.getValorTotal()) * perc / 100, 2);
        }
        // Value charge split by share: 100 over items of 300 and 700 gives 30.00 to the first and
        // 100 − 30 = 70.00 to the last, so rounding leftovers fall on the last item.
        double v = ultimo ? ContatoFormatUtil.arrredondarNumero(valor - acum[k], 2) : ContatoFormatUtil.arrredondarNumero(valor * nz(it.getValorTotal()) / total, 2);
        acum[k] += v;
        return v;
    }

    void calculoValoresOrdemCompra(List<ItemOrdemCompra> itens) throws ExceptionService {
        for (ItemOrdemCompra it : itens) {
            // A null or non-positive quantity throws here, and the items before it already have
            // their new total.
            if (it.getQuantidade() == null || it.getQuantidade() <= 0) {
                throw new ExceptionService("Informe a quantidade do produto " + it.getProduto().getIdentificador() + ".");
            }
            it.setValorTotal(ContatoFormatUtil.arrredondarNumero(it.getQuantidade() * nz(it.getValorUnitario()), 2));
        }
    }

    private static double nz(Double d) {
        return d != null ? d : 0.0;
    }
}
