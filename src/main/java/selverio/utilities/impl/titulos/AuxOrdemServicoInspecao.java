/*
 * Splits the inspection order's total over its payment condition and links each title to the
 * order. Management entries are booked for the whole list in one call, and the list is returned
 * rather than stored on the order.
 */
package selverio.utilities.impl.titulos;

import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OrdemServicoInspecao;
import com.touchcomp.basementor.model.vo.Titulo;

import java.util.List;

import selverio.exceptions.ExceptionGeracaoTitulos;
import selverio.utilities.impl.lancamentogerencial.UtilityLancamentosGerenciais;

/**
 * Receivable titles of an inspection service order, billed to its taker.
 */
class AuxOrdemServicoInspecao {

    List criarTitulos(OrdemServicoInspecao vo, OpcoesFinanceiras op) throws ExceptionGeracaoTitulos {
        // The RPS taker is billed on its client account with tipoPessoa 10 and pagRec 1, dated
        // from the order's issue date.
        List<Titulo> titulos = new AuxTitulos().getTitulos(vo.getCondicoesPagamento(), vo.getParcelas(), vo.getTomadorPrestadorRps().getPessoa(), vo.getValorTotal(),
                vo.getTomadorPrestadorRps().getPlanoContaCliente(), (short) 10, (short) 1, vo.getDataEmissao(),
                "Titulo referente a OS de Inspeção nr: " + vo.getNumeroOS(), vo.getEmpresa(), op);
        for (Titulo t : titulos) {
            t.setOrdemServicoInspecao(vo);
        }
        new UtilityLancamentosGerenciais().criarLancamentosCTBGerencial(vo, titulos);
        return titulos;
    }
}
