/*
 * Splits a pre-billing's value into titles by its order's payment condition and installment
 * setting. The titles go to the order's customer on the customer's account, and each one is linked
 * back to the pre-billing.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.PreFaturamentoPed;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;

/**
 * Receivable titles of an order's pre-billing, by the order's payment condition.
 */
class AuxTitulosPreFaturamentoPed {

    List criarTitulos(PreFaturamentoPed vo, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        Cliente c = vo.getPedido().getUnidadeFatCliente().getCliente();
        // The description carries the order number only, without the customer's name.
        List<Titulo> titulos = new AuxTitulos().getTitulos(vo.getPedido().getCondicoesPagamento(), vo.getPedido().getCondPagMut(), c.getPessoa(), vo.getValor(),
                c.getPlanoConta(), (short) 1, (short) 1, vo.getDataPreFaturamento(), "Pré-faturamento do pedido nr. " + vo.getPedido().getIdentificador(), vo.getPedido().getEmpresa(), op);
        for (Titulo t : titulos) {
            t.setPreFaturamentoPed(vo);
        }
        return titulos;
    }
}
