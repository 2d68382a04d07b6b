/*
 * Adds INSS and FGTS items to a cost-centre closing list, split in proportion to what a
 * collaborator's other items already carry. ratearImpostoFolhaPagamento sums, per cost centre, the
 * items in retorno that belong to the movement's collaborator and are not of the company's INSS or
 * FGTS event type. It then calls ratear once per tax, and ratear appends the new items to that
 * same list. Leaving the tax types out of the sum keeps tax items already in the list out of the
 * base.
 */
package selverio.service.impl.rh.apuracaoponto.fechamentoponto;

import com.touchcomp.basementor.model.vo.ApuracaoPontoFolhaPagamento;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.FechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemFechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import contatocore.util.ContatoFormatUtil;

public class UtilityRateioValoresImpostoFolha {

    /**
     * Splits the movement's INSS and FGTS among the cost centres in the proportion of the values
     * already split for its collaborator, one item per cost centre with the event type the company
     * sets for that tax. Example: 600 and 400 split and INSS 100 give 60 and 40.
     */
    public void ratearImpostoFolhaPagamento(List<ItemFechamentoPontoFolha> retorno, FechamentoPontoFolha fechamento, MovimentoFolha mov, EmpresaRh empresaRh, List<ApuracaoPontoFolhaPagamento> apuracoes) {
        // LinkedHashMap keeps cost centres in order of first appearance, so the appended items
        // follow that order; merge adds up several items on the same cost centre.
        Map<CentroCusto, Double> valores = new LinkedHashMap<>();
        double total = 0;
        for (ItemFechamentoPontoFolha item : retorno) {
            if (item.getColaborador().equals(mov.getColaborador()) && !isImposto(item.getTpCalculoEvento(), empresaRh)) {
                valores.merge(item.getCentroCusto(), item.getValor(), Double::sum);
                total += item.getValor();
            }
        }
        // When the total is 0 or below, no item is added, which also keeps ratear from dividing by
        // zero.
        if (total > 0) {
            ratear(retorno, mov, valores, total, empresaRh.getTpInss(), mov.getVrInssSalario());
            ratear(retorno, mov, valores, total, empresaRh.getTpFgts(), mov.getVrFgtsSalario());
        }
    }

    private boolean isImposto(TipoCalculoEvento tp, EmpresaRh empresaRh) {
        return tp != null && (tp.equals(empresaRh.getTpInss()) || tp.equals(empresaRh.getTpFgts()));
    }

    private void ratear(List<ItemFechamentoPontoFolha> retorno, MovimentoFolha mov, Map<CentroCusto, Double> valores, double total, TipoCalculoEvento tp, Double imposto) {
        // A company without the event type, or a null or zero tax, adds no item for that tax.
        if (tp == null || imposto == null || imposto == 0) {
            return;
        }
        for (Map.Entry<CentroCusto, Double> e : valores.entrySet()) {
            ItemFechamentoPontoFolha item = new ItemFechamentoPontoFolha();
            item.setCentroCusto(e.getKey());
            item.setColaborador(mov.getColaborador());
            item.setTpCalculoEvento(tp);
            item.setReferencia(0.0);
            // Each share is rounded to 2 decimals on its own, so the shares may not add up
            // exactly: 100 over three equal cost centres gives 33.33 each, 99.99 in all.
            item.setValor(ContatoFormatUtil.arrredondarNumero(imposto * e.getValue() / total, 2));
            retorno.add(item);
        }
    }
}
