/*
 * Feeds a notice of dismissal to the shared pre-event helper as S-2250. It does so either as an
 * inclusion dated by the notice or as a rectification of the notice's existing pre-events. Both
 * calls pass a callback that sets the notice as the pre-event's emissaoAviso.
 */
package selverio.service.impl.esocial.colaborador.avisoprevio;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.EmissaoAvisoTrabalhado;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2250 (notice of dismissal): valid from the date of the notice.
 */
public class UtilityGeracao2250 {

    public void geracaoEventoS2250(EmissaoAvisoTrabalhado vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarInclusao(vo, "Aviso Previo", ConstantsESocial.REGISTRO_2250, vo.getDataAviso(), usuario, empresa, pre -> pre.setEmissaoAviso(vo));
    }

    /**
     * Every pre-event already on the notice is passed unfiltered, and tipoEvento is handed on for
     * the helper to interpret.
     */
    public void geracaoEventoRetificacaoS2250(EmissaoAvisoTrabalhado vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarRetificacao(vo, vo.getPreEventosEsocial(), "Aviso Previo", ConstantsESocial.REGISTRO_2250, usuario, empresa, tipoEvento,
                pre -> pre.setEmissaoAviso(vo));
    }
}
