/*
 * Adds a travel day's hours to the running totals in listaHoras, the shared list of
 * EVENTO/REFERENCIA maps. The company's tpCalculoHoraViagem event must be configured. The day's
 * scheduled hours come from the verificarConfiguracoesDia operation of the ponto-folha service,
 * which receives the summary date and the collaborator as request attributes. Those hours, rounded
 * to two decimals, become the daily summary's total and are added to the event's entry, or start a
 * new one.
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

public class UtilityStatusHoraViagem {

    public void getStatusHoraViagem(ResumoDiarioApuracaoPontoColaborador resumoDiario, ColaboradorApuracaoPontoFolha apuracaoPonto, List<HashMap> listaHoras, EmpresaRh empresaRh) throws ExceptionService {
        TipoCalculoEvento tp = empresaRh.getTpCalculoHoraViagem();
        // This check runs before the service call, so an unconfigured event fails without any
        // schedule lookup.
        if (tp == null) {
            throw new ExceptionService("Primeiro, informe o Evento de Hora de Viagem");
        }

        Double totalHorasTrabalhadas = 0d;

        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("dataResumo", resumoDiario.getDataResumo());
        request.setAttribute("colaborador", apuracaoPonto.getColaborador());
        DiaHorarioTrabalho diaHorario = (DiaHorarioTrabalho) CoreServiceFactory.getCoreServiceApuracaoEventosPontoFolha().execute(request, "verificarConfiguracoesDia");
        // No worked hours are subtracted, so the result is the full scheduled day: a totalHorasDia
        // of 8.8 gives 8.8 for both the summary and the event total.
        Double horasViagem = ContatoFormatUtil.arrredondarNumero(diaHorario.getTotalHorasDia() - totalHorasTrabalhadas, 2);

        resumoDiario.setTotalHoras(horasViagem);
        boolean achou = false;
        for (HashMap listaHora : listaHoras) {
            TipoCalculoEvento tpViagem = (TipoCalculoEvento) listaHora.get("EVENTO");
            // Every entry needs a non-null EVENTO, because equals is called on it. An entry at
            // 17.6 becomes 26.4 after an 8.8-hour day.
            if (tpViagem.equals(tp)) {
                Double referencia = (Double) listaHora.get("REFERENCIA");
                referencia += horasViagem;
                listaHora.put("REFERENCIA", referencia);
                achou = true;
                break;
            }
        }
        if (!achou) {
            HashMap hash = new HashMap();
            hash.put("EVENTO", tp);
            hash.put("REFERENCIA", horasViagem);
            listaHoras.add(hash);
        }
    }

}
