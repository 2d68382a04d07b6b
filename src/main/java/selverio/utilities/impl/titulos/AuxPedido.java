/*
 * For each payment form of an order, builds installment titles for the client and stores them on
 * that form, replacing earlier ones. Titles are dated from the expected billing date, or from the
 * issue date when that is missing. No management entries are made here. validarValoresTitulos
 * pools the titles of all forms and compares them with the order total.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.InfPagamentoPedido;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.exceptions.ExceptionValidation;

/**
 * Receivable titles of an order, one set per payment form, kept in that form's titles.
 */
class AuxPedido {

    void criarTitulos(Pedido vo, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        Cliente c = vo.getUnidadeFatCliente().getCliente();
        for (InfPagamentoPedido inf : vo.getInfPagamentoPedido()) {
            List<Titulo> titulos = new AuxTitulos().getTitulos(inf.getCondicoesPagamento(), inf.getParcelas(), c.getPessoa(), inf.getValor(), c.getPlanoConta(),
                    (short) 1, (short) 1, vo.getDataPrevisaoFat() != null ? vo.getDataPrevisaoFat() : vo.getDataEmissao(), "Pedido nr. " + vo.getIdentificador() + ": " + c.getPessoa().getNome(), vo.getEmpresa(), op);
            for (Titulo t : titulos) {
                t.setInfPagamentoPedido(inf);
            }
            // In-place replacement keeps the form's own collection and drops titles from a
            // previous run.
            inf.getTitulos().clear();
            inf.getTitulos().addAll(titulos);
        }
    }

    void validarValoresTitulos(Pedido ped) throws ExceptionValidation {
        List<Titulo> titulos = new ArrayList<>();
        for (InfPagamentoPedido inf : ped.getInfPagamentoPedido()) {
            titulos.addAll(inf.getTitulos());
        }
        // With no titles on any form there is nothing to compare, so an order not yet split
        // passes. Otherwise a sum 0.15 off the total passes and one 0.25 off fails.
        if (!titulos.isEmpty()) {
            AuxTitulos.validarValores("Pedido", ped.getValorTotal(), titulos);
        }
    }
}
