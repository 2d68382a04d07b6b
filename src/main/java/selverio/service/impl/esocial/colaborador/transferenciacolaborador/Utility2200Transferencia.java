/*
 * Includes a collaborator transfer as an S-2200 pre-event through the shared helper. The transfer
 * date serves as the event date, and a callback sets the transfer on the pre-event.
 */
package selverio.service.impl.esocial.colaborador.transferenciacolaborador;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.TransferenciaColaborador;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2200 of a transfer: the collaborator is admitted by the company of destination on the
 * transfer date.
 */
public class Utility2200Transferencia {

    /**
     * empresa is whatever the caller passes; this method does not itself choose the transfer's
     * destination company.
     */
    public void geracaoEventoS2200(TransferenciaColaborador vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarInclusao(vo, "Transferencia", ConstantsESocial.REGISTRO_2200, vo.getDataTransferencia(), usuario, empresa,
                pre -> pre.setTransferenciaColaborador(vo));
    }
}
