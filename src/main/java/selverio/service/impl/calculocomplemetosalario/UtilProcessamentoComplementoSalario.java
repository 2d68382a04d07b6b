/*
 * Builds the per-employee periods of each event of a salary-complement calculation from the
 * thirteenth-salary values the DAO returns. Each period's complement is a percentage of the value
 * paid. Nothing is saved here; the periods are only attached to the calculation's event objects.
 */
package selverio.service.impl.calculocomplemetosalario;

import com.touchcomp.basementor.model.vo.CalculoComplementoSalario;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ItemCompSalarioEventoPeriodo;
import com.touchcomp.basementor.model.vo.ItemComplementoSalarioEvento;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreDAOFactory;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import contatocore.util.ContatoFormatUtil;

/**
 * Builds the periods of a salary complement.
 */
public class UtilProcessamentoComplementoSalario {

    /**
     * Replaces the periods of each event of vo with one per thirteenth-salary item of that event
     * paid in the year of periodoInicial: the value paid and, as complement, that value times the
     * calculation's percAumento.
     */
    public void processamentoComplementoDecimoTerceiro(CalculoComplementoSalario vo, Date periodoInicial, Date periodoFinal) throws ExceptionService {
        for (ItemComplementoSalarioEvento itemEvento : vo.getItensEvento()) {
            // Sets the back-reference so that each event points at the calculation that holds it.
            itemEvento.setComplementoSalario(vo);
            // Clearing first makes a rerun replace the periods instead of adding duplicates to the
            // earlier ones.
            itemEvento.getItensPeriodo().clear();
            List<HashMap> valores = CoreDAOFactory.getInstance().getDAOCalculoComplementoSalario()
                    .getEventosCompoemComplementoDecimoTerceiro(itemEvento.getTipoCalculo(), DateUtil.yearFromDate(periodoInicial), periodoInicial, periodoFinal);
            for (HashMap h : valores) {
                Double valor = (Double) h.get("valor");
                ItemCompSalarioEventoPeriodo periodo = new ItemCompSalarioEventoPeriodo();
                periodo.setItemEvento(itemEvento);
                // One primary-key lookup per returned row turns idColaborador into a Colaborador.
                periodo.setColaborador((Colaborador) CoreService.simpleFindByPrimaryKey(CoreDAOFactory.getInstance().getDAOColaborador(), h.get("idColaborador")));
                periodo.setPeriodo((Date) h.get("periodo"));
                periodo.setValorEvento(valor);
                periodo.setPercAumento(vo.getPercAumento());
                // Example: valor 1500.0 with percAumento 5 gives 1500.0 × 5 / 100 = 75.00, rounded
                // to two places. Both values must be non-null, because they are unboxed here.
                periodo.setValorComplemento(ContatoFormatUtil.arrredondarNumero(valor * vo.getPercAumento() / 100, 2));
                itemEvento.getItensPeriodo().add(periodo);
            }
        }
    }
}
