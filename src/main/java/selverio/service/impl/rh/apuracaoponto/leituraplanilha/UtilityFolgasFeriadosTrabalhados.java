/*
 * Records a worked holiday or day off against the overtime rules of the collaborator's work
 * schedule. The daily summary's total hours are set to zero. For each rule flagged feriado 1 whose
 * numeroHoras is at least that zero total, the rule's event gets an entry in listaHoras, the
 * shared list of EVENTO/REFERENCIA maps. Existing entries grow by the zero total and new ones
 * start at zero, so each qualifying event ends up present in the list.
 */
package selverio.service.impl.rh.apuracaoponto.leituraplanilha;

import com.touchcomp.basementor.model.vo.ColaboradorApuracaoPontoFolha;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.HoraExtraHorTrab;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;
import com.touchcomp.basementor.model.vo.ResumoDiarioApuracaoPontoColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.HashMap;
import java.util.List;

public class UtilityFolgasFeriadosTrabalhados {

    public void getStatusFolgasFeriadosTrabalhados(ResumoDiarioApuracaoPontoColaborador resumoDiario, ColaboradorApuracaoPontoFolha apuracaoPonto, List<HashMap> listaHoras, EmpresaRh empresaRh) {
        HorarioTrabalho horario = apuracaoPonto.getColaborador().getHorarioTrabalho();
        Double totalHorasTrabalhadas = 0d;
        resumoDiario.setTotalHoras(totalHorasTrabalhadas);
        for (HoraExtraHorTrab horasExtra : horario.getHorasExtras()) {
            // Example: a rule with numeroHoras 2 and feriado 1 passes, since 0 <= 2. A rule with
            // feriado 0 is skipped whatever its hours.
            if (totalHorasTrabalhadas <= horasExtra.getNumeroHoras() && horasExtra.getFeriado().equals((short) 1)) {
                TipoCalculoEvento tp = horasExtra.getTipoCalculo();
                boolean achou = false;
                for (HashMap listaHora : listaHoras) {
                    TipoCalculoEvento evento = (TipoCalculoEvento) listaHora.get("EVENTO");
                    // equals is called on the rule's calculation type, so each flagged rule must
                    // have one. List entries with a null EVENTO simply don't match.
                    if (tp.equals(evento)) {
                        Double referenciaAcumuladas = (Double) listaHora.get("REFERENCIA");
                        referenciaAcumuladas += totalHorasTrabalhadas;
                        listaHora.put("REFERENCIA", referenciaAcumuladas);
                        achou = true;
                        break;
                    }

                }
                if (!achou) {
                    HashMap hash = new HashMap();
                    hash.put("EVENTO", tp);
                    hash.put("REFERENCIA", totalHorasTrabalhadas);
                    listaHoras.add(hash);
                }
            }
        }
    }

}
