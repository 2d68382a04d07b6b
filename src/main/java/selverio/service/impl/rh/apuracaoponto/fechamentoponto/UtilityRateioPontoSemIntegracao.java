/*
 * Apportions a payroll item that has no integrated point entries by calendar days. Each
 * integration of the collaborator gets the share of the item matching its day count over the
 * closing period's days. The days left uncovered go to the default cost centre.
 */
package selverio.service.impl.rh.apuracaoponto.fechamentoponto;

import com.touchcomp.basementor.model.vo.ApuracaoPontoFolhaPagamento;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.FechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemFechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;

import contatocore.util.ContatoFormatUtil;

import java.util.List;

import selverio.tools.DateUtil;

public class UtilityRateioPontoSemIntegracao {

    public void rateioPontoSemIntegracao(List<ApuracaoPontoFolhaPagamento> apuracoes, List<ItemFechamentoPontoFolha> retorno, ItemMovimentoFolha itemFolha, CentroCusto centroCusto, FechamentoPontoFolha fechamento) {
        // Day counts add one to the date difference, so both end dates are included.
        Integer diaFinalAbertura = DateUtil.diferenceDayBetweenDates(fechamento.getDataInicial(), fechamento.getDataFinal()).intValue() + 1;
        Integer totalDias = 0;
        for (ApuracaoPontoFolhaPagamento apuracao : apuracoes) {
            Integer diasApuracao = DateUtil.diferenceDayBetweenDates(apuracao.getDataInicio(), apuracao.getDataFinal()).intValue() + 1;
            totalDias = totalDias + diasApuracao;
            ItemFechamentoPontoFolha itemFech = new ItemFechamentoPontoFolha();
            itemFech.setCentroCusto(apuracao.getCentroCusto());
            itemFech.setColaborador(itemFolha.getMovimentoFolha().getColaborador());
            itemFech.setTpCalculoEvento(itemFolha.getEventoColaborador().getTipoCalculoEvento());
            // Each share is the item times its days over the period's days, rounded to two
            // decimals; e.g. 10 of 30 days of 3000.00 gives 1000.00.
            itemFech.setReferencia(ContatoFormatUtil.arrredondarNumero((itemFolha.getReferencia() * new Double(diasApuracao)) / new Double(diaFinalAbertura), 2));
            itemFech.setValor(ContatoFormatUtil.arrredondarNumero((itemFolha.getValor() * new Double(diasApuracao)) / new Double(diaFinalAbertura), 2));
            retorno.add(itemFech);
        }
        // With 30 period days and 10 covered, the 20 leftover days give 3000.00/30*20 = 2000.00 to
        // the default centre. When integrations cover more days than the period, no remainder is
        // made.
        if (totalDias <= diaFinalAbertura) {
            totalDias = diaFinalAbertura - totalDias;
            ItemFechamentoPontoFolha itemFech = new ItemFechamentoPontoFolha();
            itemFech.setCentroCusto(centroCusto);
            itemFech.setColaborador(itemFolha.getMovimentoFolha().getColaborador());
            itemFech.setTpCalculoEvento(itemFolha.getEventoColaborador().getTipoCalculoEvento());
            itemFech.setReferencia(ContatoFormatUtil.arrredondarNumero((itemFolha.getReferencia() / diaFinalAbertura) * totalDias, 2));
            itemFech.setValor(ContatoFormatUtil.arrredondarNumero((itemFolha.getValor() / diaFinalAbertura) * totalDias, 2));
            // Zero leftover days gives value 0, so nothing is added.
            if (itemFech.getValor() > 0) {
                retorno.add(itemFech);
            }
        }
    }
}
