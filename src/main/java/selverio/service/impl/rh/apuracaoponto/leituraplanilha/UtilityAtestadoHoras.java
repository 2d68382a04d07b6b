/*
 * Adds the hours of an hour-based atestado day to a running total per event. listaHoras is a list
 * of maps shared with the other status utilities; each map holds an EVENTO (TipoCalculoEvento) and
 * a REFERENCIA (Double). The method updates the entry for the company's tpAtestadoHoras event, or
 * appends one. The day's scheduled hours come from the verificarConfiguracoesDia operation of the
 * ponto-folha service, which receives the summary date and the collaborator as request attributes.
 */
package selverio.service.impl.rh.apuracaoponto.leituraplanilha;

import com.touchcomp.basementor.model.vo.ColaboradorApuracaoPontoFolha;
import com.touchcomp.basementor.model.vo.DiaHorarioTrabalho;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ResumoDiarioApuracaoPontoColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import contatocore.util.ContatoFormatUtil;

import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

public class UtilityAtestadoHoras {

    public void getAtestadoHoras(ResumoDiarioApuracaoPontoColaborador resumoDiario, ColaboradorApuracaoPontoFolha apuracaoPonto, List<HashMap> listaHoras, EmpresaRh empresaRh) throws ExceptionService {
        // This check runs before the service call, so a missing configuration fails without any
        // schedule lookup.
        TipoCalculoEvento tp = empresaRh.getTpAtestadoHoras();
        if (tp == null) {
            throw new ExceptionService("Primeiro, informe o Evento de Atestado Horas");
        }
        apuracaoPonto.getColaborador().getHorarioTrabalho();
        Double totalHorasTrabalhadas = 0d;

        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("dataResumo", resumoDiario.getDataResumo());
        request.setAttribute("colaborador", apuracaoPonto.getColaborador());
        DiaHorarioTrabalho diaHorario = (DiaHorarioTrabalho) CoreServiceFactory.getCoreServiceApuracaoEventosPontoFolha().execute(request, "verificarConfiguracoesDia");
        // No worked hours are subtracted, so the result is the day's full scheduled hours rounded
        // to two decimals: a totalHorasDia of 7.3333 gives 7.33.
        Double horasAtestado = ContatoFormatUtil.arrredondarNumero(diaHorario.getTotalHorasDia() - totalHorasTrabalhadas, 2);

        resumoDiario.setTotalHoras(horasAtestado);
        boolean achou = false;
        // Every entry must hold a non-null EVENTO, because equals is called on it. Only the first
        // matching entry is updated; for example, a REFERENCIA of 16.0 plus 8.0 becomes 24.0.
        for (HashMap listaHora : listaHoras) {
            TipoCalculoEvento tpAtestado = (TipoCalculoEvento) listaHora.get("EVENTO");
            if (tpAtestado.equals(tp)) {
                Double referencia = (Double) listaHora.get("REFERENCIA");
                referencia += horasAtestado;
                listaHora.put("REFERENCIA", referencia);
                achou = true;
                break;
            }
        }
        // When the event first appears in the list, its total starts at this day's hours.
        if (!achou) {
            HashMap hash = new HashMap();
            hash.put("EVENTO", tp);
            hash.put("REFERENCIA", horasAtestado);
            listaHoras.add(hash);
        }
    }

}
