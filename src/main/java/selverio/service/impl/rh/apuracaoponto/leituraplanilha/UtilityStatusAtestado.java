/*
 * Counts one atestado day. The daily summary's total becomes 1, and the company's atestado event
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

public class UtilityStatusAtestado {

    public void getStatusAtestado(ResumoDiarioApuracaoPontoColaborador resumoDiario, ColaboradorApuracaoPontoFolha apuracaoPonto, List<HashMap> listaHoras, EmpresaRh empresaRh) throws ExceptionService {
        TipoCalculoEvento tp = empresaRh.getTipoCalculoAtestado();
        if (tp == null) {
            throw new ExceptionService("Primeiro, informe o Evento de Atestado na Empresa Rh");
        }
        resumoDiario.setTotalHoras(1d);
        boolean achou = false;
        for (HashMap listaHora : listaHoras) {
            TipoCalculoEvento tpAtestado = (TipoCalculoEvento) listaHora.get("EVENTO");
            // tp.equals is used here, so an entry with a null EVENTO is passed over rather than
            // failing. Only the first match is incremented, for example from 2.0 to 3.0.
            if (tp.equals(tpAtestado)) {
                achou = true;
                Double referencia = (Double) listaHora.get("REFERENCIA");
                referencia++;
                listaHora.put("REFERENCIA", referencia);
                break;
            }
        }
        if (!achou) {
            HashMap hash = new HashMap();
            hash.put("EVENTO", tp);
            hash.put("REFERENCIA", 1d);
            listaHoras.add(hash);
        }
    }

}
