/*
 * Counts one absence day. The daily summary's total becomes 1, and the company's faltas event
 * gains one day in listaHoras, the shared list of EVENTO/REFERENCIA maps. If the event has no
 * entry yet, a new one starts at 1.
 */
package selverio.service.impl.rh.apuracaoponto.leituraplanilha;

import com.touchcomp.basementor.model.vo.ColaboradorApuracaoPontoFolha;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ResumoDiarioApuracaoPontoColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.HashMap;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;

public class UtilityStatusFaltas {

    public void getStatusFaltas(ResumoDiarioApuracaoPontoColaborador resumoDiario, ColaboradorApuracaoPontoFolha apuracaoPonto, List<HashMap> listaHoras, EmpresaRh empresaRh) throws ExceptionService {
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("dataResumo", resumoDiario.getDataResumo());
        request.setAttribute("colaborador", apuracaoPonto.getColaborador());
        // The total is set before the configuration check, so a missing faltas event throws after
        // resumoDiario has already been changed.
        resumoDiario.setTotalHoras(1d);
        TipoCalculoEvento tp = empresaRh.getTpFaltas();
        if (tp == null) {
            throw new ExceptionService("Primeiro, informe o Evento de Faltas na Empresa Rh");
        }
        boolean achou = false;
        for (HashMap listaHora : listaHoras) {
            TipoCalculoEvento tpFalta = (TipoCalculoEvento) listaHora.get("EVENTO");
            // equals is called on the entry's event, so every entry in listaHoras must carry a
            // non-null EVENTO. Only the first match is incremented, for example from 4.0 to 5.0.
            if (tpFalta.equals(tp)) {
                achou = true;
                Double referencia = (Double) listaHora.get("REFERENCIA");
                referencia++;
                listaHora.put("REFERENCIA", referencia);
                break;
            }
        }
        if (!achou) {
            HashMap listaHora = new HashMap();
            listaHora.put("EVENTO", tp);
            listaHora.put("REFERENCIA", 1d);
            listaHoras.add(listaHora);
        }
    }

}
