/*
 * Includes the end of a worker without employment bond as an S-2399 pre-event through the shared
 * helper. The event is dated by getDataTermino, and a callback sets the end record on the
 * pre-event.
 */
package selverio.service.impl.esocial.colaborador.terminotsv;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.TerminoTrabalhadorSemVinculo;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2399 (end of a worker without employment bond): valid from the end date.
 */
public class UtilityGeracao2399 {

    /**
     * Only inclusion is offered for this record, and the end date is read from vo at the moment of
     * the call.
     */
    public void geracaoEventoS2299(TerminoTrabalhadorSemVinculo vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarInclusao(vo, "Termino Trabalhador Sem Vinculo", ConstantsESocial.REGISTRO_2399, vo.getDataTermino(), usuario, empresa,
                pre -> pre.setTerminoTrabalhadorSemVinculo(vo));
    }
}
