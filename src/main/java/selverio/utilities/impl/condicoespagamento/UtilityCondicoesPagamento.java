package selverio.utilities.impl.condicoespagamento;

import com.touchcomp.basementor.model.vo.CondicoesPagamento;

import selverio.utilities.CoreUtility;
import selverio.utilities.CoreUtilityFactory;

public class UtilityCondicoesPagamento extends CoreUtility {

    /**
     * The value raised by the condition's majoracao, a percentage for every 30 average days of
     * its installments: 100 with majoracao 1.5 over 60 days gives 103. No majoracao keeps it.
     */
    public Double calcularValorTotalMajorado(Double valor, CondicoesPagamento condicao, String parcelas) {
        if (condicao == null || condicao.getMajoracao() == null || condicao.getMajoracao() <= 0) {
            return valor;
        }
        int nrDiasMedios = CoreUtilityFactory.getUtilityTitulos().calcularNrDiasMedios(condicao, parcelas);
        return valor + valor * (condicao.getMajoracao() / 30 * nrDiasMedios) / 100;
    }
}
