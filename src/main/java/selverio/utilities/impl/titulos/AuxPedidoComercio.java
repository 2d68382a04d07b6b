/*
 * Both entry points build titles for the order's client and account with tipoPessoa 8 and pagRec
 * 1, then share finalizar. finalizar links each title to the order and books management entries
 * with the given addition and discount accounts. criarTitulosUnicaForma never reads the payment
 * condition, so it works for an order without one, while criarTitulos fails in that case.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.PedidoComercio;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * Receivable titles of a trade order for its total, by its payment condition or, in a single
 * payment form, as one title due on the issue date.
 */
class AuxPedidoComercio {

    List criarTitulos(PedidoComercio vo, PlanoContaGerencial pcAcrescimo, PlanoContaGerencial pcDesconto, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        List<Titulo> titulos = new AuxTitulos().getTitulos(vo.getCondicoesPagamento(), vo.getParcelas(), vo.getCliente(), vo.getValorTotal(), vo.getPlanoConta(),
                (short) 8, (short) 1, vo.getDataEmissao(), getObservacao(vo), vo.getEmpresa(), op);
        return finalizar(vo, titulos, pcAcrescimo, pcDesconto);
    }

    List criarTitulosUnicaForma(PedidoComercio vo, PlanoContaGerencial pcAcrescimo, PlanoContaGerencial pcDesconto, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        List<Titulo> titulos = new ArrayList<>();
        // Builds one title for the full total, issued and due on the issue date, with parcel
        // number and count 1 taken from novoTitulo.
        titulos.add(new AuxTitulos().novoTitulo(vo.getCliente(), vo.getPlanoConta(), vo.getValorTotal(), (short) 8, (short) 1, vo.getDataEmissao(), vo.getDataEmissao(), getObservacao(vo), vo.getEmpresa(), op));
        return finalizar(vo, titulos, pcAcrescimo, pcDesconto);
    }

    private List finalizar(PedidoComercio vo, List<Titulo> titulos, PlanoContaGerencial pcAcrescimo, PlanoContaGerencial pcDesconto) {
        for (Titulo t : titulos) {
            t.setPedidoComercio(vo);
        }
        new UtilityLancamentosGerenciais().criarLancamentosCTBGerencial(vo, titulos, pcAcrescimo, pcDesconto);
        return titulos;
    }

    private String getObservacao(PedidoComercio vo) {
        // The client is read directly as the order's person, and its name ends the title
        // description.
        return "Pedido Comércio nr. " + vo.getIdentificador() + ": " + vo.getCliente().getNome();
    }
}
