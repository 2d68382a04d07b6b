/*
 * Stops a payroll closing when a collaborator paid in the openings tied to the closing's INSS
 * calculation has no punch apuração in that same opening. The error names each such collaborator
 * once.
 */
package selverio.service.impl.rh.apuracaoponto.rateiofolha;

import com.touchcomp.basementor.model.vo.FechamentoPontoFolha;

import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;

public class UtilityValidacaoRateioImpostoFolha {

    /**
     * Refuses the closing while a collaborator with a payroll movement in its openings has no punch
     * apuração (allocation to a taker's cost centre) in that opening.
     */
    public void validarAlocacaoColaboradores(FechamentoPontoFolha fechamento) throws ExceptionService {
        // Keeps a movement when its opening is one of the CalculoInssAberturaPeriodo openings of
        // the closing's calculation and no ColaboradorApuracaoPontoFolha links the same
        // collaborator to an apuração of that opening; distinct gives each name once.
        String hql = " select distinct mov.colaborador.pessoa.nome "
                + " from MovimentoFolha mov "
                + " where "
                + " mov.aberturaPeriodo in (select ab.aberturaPeriodo from CalculoInssAberturaPeriodo ab where ab.calculoInss = :calculoInss) "
                + " and "
                + " not exists (select ap.identificador "
                + "             from ColaboradorApuracaoPontoFolha ap "
                + "             where "
                + "             ap.colaborador = mov.colaborador "
                + "             and "
                + "             ap.apuracaoPontoFolha.aberturaPeriodo = mov.aberturaPeriodo) ";
        List<String> nomes = CoreBdUtil.getInstance().getSession().createQuery(hql)
                .setEntity("calculoInss", fechamento.getFechamentoPeriodo().getCalculoInss())
                .list();
        // An empty list lets the closing go on; otherwise the names are joined with ", " into the
        // message.
        if (!nomes.isEmpty()) {
            throw new ExceptionService("Colaboradores sem alocação em tomador na apuração do ponto: " + String.join(", ", nomes));
        }
    }
}
