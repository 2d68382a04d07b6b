/*
 * Declares getResumoDiarioPonto, which accepts a list and a final hour value and returns null
 * without reading either argument.
 */
package selverio.service.impl.rh.apuracaoponto.leituraplanilha;

import com.touchcomp.basementor.model.vo.ColaboradorApuracaoPontoFolha;

import java.util.List;

public class LeituraMapaApuracaoPonto {

    public List<ColaboradorApuracaoPontoFolha> getResumoDiarioPonto(List objects, Double horaFinalInformada) throws Exception {
        return null;
    }
}
