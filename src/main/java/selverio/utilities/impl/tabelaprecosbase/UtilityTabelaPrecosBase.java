/*
 * Recomputes the linked price fields of a TabelaPrecoBaseProduto from one another, and rates a
 * sale price against a scenario result using the scenario's tolerances. Margin, minimum and
 * maximum are each derived from the sale value, so atualizarValoresAposAtValorVenda must set the
 * new sale value before recalculating them.
 */
package selverio.utilities.impl.tabelaprecosbase;

import com.touchcomp.basementor.model.vo.AnalisePrVendaProdCen;
import com.touchcomp.basementor.model.vo.TabelaPrecoBaseProduto;

import selverio.utilities.CoreUtility;

public class UtilityTabelaPrecosBase extends CoreUtility {

    public int valorEstaDentroTolerancia(TabelaPrecoBaseProduto tabelaPreco, AnalisePrVendaProdCen cenario) {
        // Percent of the scenario result by which the sale value falls short: sale 90 and result
        // 100 give (1 - 0.9) * 100 = 10, while sale 110 gives -10.
        double temp = (1 - (tabelaPreco.getValorVenda() / cenario.getResultado())) * 100;
        // Valor Abaixo da Tolerancia de Abaixo
        if (temp > 0 && Math.abs(temp) > cenario.getAnalisePrVendaProd().getToleranciaPrecoAbaixo()) {
            // Positive temp means below the result; 10 against a tolerance of 5 returns -1.
            return -1;
        }
        // Valor Acima da Tolerancia de Acima
        if (temp < 0 && Math.abs(temp) > cenario.getAnalisePrVendaProd().getToleranciaPrecoAcima()) {
            // Negative temp means above the result, compared by absolute value against the upper
            // tolerance.
            return 1;
        }
        // A gap exactly equal to a tolerance still returns 0, because both tests use a strict
        // greater-than.
        return 0;
    }

    public void recalcMargem(TabelaPrecoBaseProduto vo) {
        if (vo.getValorCusto() > 0d) {
            // Markup over cost: cost 80 and sale 100 give 25.
            vo.setMargemLucro(((vo.getValorVenda() - vo.getValorCusto()) / vo.getValorCusto()) * 100d);
        } else {
            vo.setMargemLucro(0d);
        }
    }

    public void recalcValorMinimo(TabelaPrecoBaseProduto vo) {
        // Sale 100 with percMinimo 10 gives a minimum of 90.
        vo.setValorMinimo(vo.getValorVenda() - ((vo.getPercMinimo() / 100d) * vo.getValorVenda()));
    }

    public void recalcPercMinimo(TabelaPrecoBaseProduto vo) {
        if (vo.getValorVenda() > 0d) {
            // Inverse of recalcValorMinimo: sale 100 and minimum 90 give 10.
            vo.setPercMinimo(((vo.getValorVenda() - vo.getValorMinimo()) / vo.getValorVenda()) * 100d);
        } else {
            vo.setPercMinimo(0d);
        }
    }

    public void recalcPercMaximo(TabelaPrecoBaseProduto vo) {
        if (vo.getValorVenda() != 0d) {
            // Maximum 115 over sale 100 gives 15.
            vo.setPercMaximo(((vo.getValorMaximo() - vo.getValorVenda()) / vo.getValorVenda()) * 100d);
        } else {
            vo.setPercMaximo(0d);
        }
    }

    public void recalcValorMaximo(TabelaPrecoBaseProduto vo) {
        vo.setValorMaximo(vo.getValorVenda() + ((vo.getPercMaximo() / 100d) * vo.getValorVenda()));
    }

    public void recalcValorVenda(TabelaPrecoBaseProduto vo) {
        // Inverse of recalcMargem: cost 80 with margin 25 gives 100.
        vo.setValorVenda(vo.getValorCusto() + ((vo.getValorCusto() * vo.getMargemLucro()) / 100d));
    }

    public void atualizarValoresAposAtValorVenda(TabelaPrecoBaseProduto tt, Double resultado) {
        tt.setValorVenda(resultado);
        recalcValorMaximo(tt);
        recalcValorMinimo(tt);
        recalcMargem(tt);
    }
}
