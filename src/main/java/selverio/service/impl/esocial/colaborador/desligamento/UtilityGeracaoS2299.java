/*
 * Sends a dismissal to the shared pre-event helper as S-2299, either as an inclusion dated by
 * getDataAfastamento or as a rectification over all of its existing pre-events. Each call passes a
 * callback that sets the dismissal on the pre-event.
 */
package selverio.service.impl.esocial.colaborador.desligamento;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2299 (dismissal of an employee): valid from the day the employee left.
 */
public class UtilityGeracaoS2299 {

    public void geracaoEventoS2299(Recisao vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarInclusao(vo, "Recisao", ConstantsESocial.REGISTRO_2299, vo.getDataAfastamento(), usuario, empresa, pre -> pre.setRecisao(vo));
    }

    /**
     * tipoEvento is not checked here, and the whole pre-event list of the dismissal goes to the
     * helper under REGISTRO_2299.
     */
    public void geracaoEventoRetificacaoS2299(Recisao vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarRetificacao(vo, vo.getPreEventosEsocial(), "Recisao", ConstantsESocial.REGISTRO_2299, usuario, empresa, tipoEvento, pre -> pre.setRecisao(vo));
    }
}
