/*
 * Rectifies the S-2260 pre-events of an intermittent-contract call through the shared helper. It
 * passes all of the call's existing pre-events and a callback that sets the call as the
 * pre-event's convocacao.
 */
package selverio.service.impl.esocial.contratointermitente;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.ConvocacaoContratoIntermitente;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2260 (call of an intermittent worker).
 */
public class UtilityGeracaoEvento2260 {

    /**
     * tipoEvento is forwarded untouched, so what each of its values means is settled inside the
     * helper.
     */
    public void geracaoEventoRetificacaoS2260(ConvocacaoContratoIntermitente vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarRetificacao(vo, vo.getPreEventosEsocial(), "Convocacao", ConstantsESocial.REGISTRO_2260, usuario, empresa, tipoEvento,
                pre -> pre.setConvocacao(vo));
    }
}
