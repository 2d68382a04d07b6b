/*
 * Creates and checks a purchase order's payable titles from one total: the items' fiscal totals,
 * summed and rounded to two places. One path splits that total by the order's payment condition
 * and installments. The other builds one title for a single due date's percentage of it. Both link
 * the titles back to the order, and the check compares the order's existing titles against the
 * same total.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.OrdemCompraVencimentos;
import com.touchcomp.basementor.model.vo.Titulo;

import contatocore.util.ContatoFormatUtil;

import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionValidation;

/**
 * Payable titles of a purchase order, to its supplier, for the financial value of its items.
 */
class AuxTitulosOrdemCompra {

    List criarTitulos(OrdemCompra vo, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        Fornecedor f = vo.getUnidadeFatFornecedor().getFornecedor();
        // AuxTitulos splits the total into installments by the payment condition, starting from
        // the issue date, on the supplier's account.
        List<Titulo> titulos = new AuxTitulos().getTitulos(vo.getCondicoesPagamento(), vo.getParcelas(), f.getPessoa(), getValorTotal(vo),
                f.getPlanoConta(), (short) 4, (short) 0, vo.getDataEmissao(), "Ordem de Compra nr. " + vo.getIdentificador() + ": " + f.getPessoa().getNome(), vo.getEmpresa(), op);
        for (Titulo t : titulos) {
            t.setOrdemCompra(vo);
        }
        return titulos;
    }

    /**
     * One title for the share of the order that the due date carries.
     */
    Titulo criarTitulos(OrdemCompraVencimentos venc, OpcoesFinanceiras op) {
        OrdemCompra oc = venc.getOrdemCompra();
        Fornecedor f = oc.getUnidadeFatFornecedor().getFornecedor();
        // Example: a total of 1000.00 at 33.33 percent gives 333.30 after rounding to two places.
        Double valor = ContatoFormatUtil.arrredondarNumero(getValorTotal(oc) * venc.getPercPagOrdemCompra() / 100, 2);
        Titulo t = new AuxTitulos().novoTitulo(f.getPessoa(), f.getPlanoConta(), valor, (short) 4, (short) 0, oc.getDataEmissao(), venc.getDataVencimento(),
                "Ordem de Compra nr. " + oc.getIdentificador() + ": " + f.getPessoa().getNome(), oc.getEmpresa(), op);
        // novoTitulo makes a lone title, so its place among the order's installments is copied
        // from the due date.
        t.setNumParcTituloEstnota(venc.getNumeroParcela());
        t.setNumeroParcelas(venc.getNumeroParcelas());
        t.setOrdemCompra(oc);
        return t;
    }

    void validarValoresTitulos(OrdemCompra oc) throws ExceptionValidation {
        // With no titles yet there is nothing to compare.
        if (oc.getTitulos() != null && !oc.getTitulos().isEmpty()) {
            AuxTitulos.validarValores("Ordem de Compra", getValorTotal(oc), oc.getTitulos());
        }
    }

    /**
     * "valorTotal" is the sum of the items' fiscal totals.
     */
    HashMap getValorFinanceiroOC(List<ItemOrdemCompra> itens) {
        double total = 0.0;
        for (ItemOrdemCompra i : itens) {
            // Items without a fiscal record, or whose record has no total, add nothing, so an
            // order with no such items totals 0.0.
            if (i.getItemOrdemCompraLF() != null && i.getItemOrdemCompraLF().getValorTotal() != null) {
                total += i.getItemOrdemCompraLF().getValorTotal();
            }
        }
        HashMap h = new HashMap();
        h.put("valorTotal", ContatoFormatUtil.arrredondarNumero(total, 2));
        return h;
    }

    private Double getValorTotal(OrdemCompra oc) {
        // Recomputed from the items on each call.
        return (Double) getValorFinanceiroOC(oc.getItemOrdemCompra()).get("valorTotal");
    }
}
