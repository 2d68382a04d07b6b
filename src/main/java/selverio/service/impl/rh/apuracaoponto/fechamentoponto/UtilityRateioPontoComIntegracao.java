/*
 * Apportions a payroll item that has integrated point entries. Each entry becomes a closing item
 * with its own cost centre, reference and value. Any value the entries leave uncovered goes to the
 * default cost centre.
 */
package selverio.service.impl.rh.apuracaoponto.fechamentoponto;

import com.touchcomp.basementor.model.vo.ApuracaoPontoFolhaPagamento;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.FechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemFechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemIntegracaoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;

import contatocore.util.ContatoFormatUtil;

import java.util.List;

public class UtilityRateioPontoComIntegracao {

    public void rateioPontoComIntegracao(List<ApuracaoPontoFolhaPagamento> apuracoes, List<ItemFechamentoPontoFolha> retorno, ItemMovimentoFolha itemFolha, CentroCusto centroCusto, FechamentoPontoFolha fechamento) {
        Double totalReferencia = 0.0;
        Double totalValor = 0.0;
        // Totals are summed unrounded and rounded to two decimals only after the loop, before the
        // comparison below.
        for (ItemIntegracaoPontoFolha itemIntegracao : itemFolha.getItensPontoFolha()) {
            totalReferencia = totalReferencia + itemIntegracao.getReferenciaRateio();
            totalValor = totalValor + itemIntegracao.getValorRateio();
            ItemFechamentoPontoFolha itemFech = new ItemFechamentoPontoFolha();
            itemFech.setCentroCusto(itemIntegracao.getCentroCusto());
            itemFech.setColaborador(itemFolha.getMovimentoFolha().getColaborador());
            itemFech.setReferencia(itemIntegracao.getReferenciaRateio());
            itemFech.setValor(itemIntegracao.getValorRateio());
            itemFech.setTpCalculoEvento(itemFolha.getEventoColaborador().getTipoCalculoEvento());
            retorno.add(itemFech);
        }
        totalReferencia = ContatoFormatUtil.arrredondarNumero(totalReferencia, 2);
        totalValor = ContatoFormatUtil.arrredondarNumero(totalValor, 2);
        // Only a shortfall creates a remainder. For example, item value 1000.00 with reference 220
        // and entries 600.00/132 and 300.00/66 gives totals 900.00/198, so 100.00 and 22 go to the
        // default centre. Equal or larger totals add nothing.
        if (totalValor < itemFolha.getValor()) {
            totalReferencia = itemFolha.getReferencia() - totalReferencia;
            totalValor = itemFolha.getValor() - totalValor;
            ItemFechamentoPontoFolha itemFech = new ItemFechamentoPontoFolha();
            itemFech.setCentroCusto(centroCusto);
            itemFech.setColaborador(itemFolha.getMovimentoFolha().getColaborador());
            itemFech.setTpCalculoEvento(itemFolha.getEventoColaborador().getTipoCalculoEvento());
            itemFech.setReferencia(totalReferencia);
            itemFech.setValor(totalValor);
            // The remainder item is kept only with a positive value; its reference is not checked.
            if (itemFech.getValor() > 0) {
                retorno.add(itemFech);
            }
        }
    }
}
