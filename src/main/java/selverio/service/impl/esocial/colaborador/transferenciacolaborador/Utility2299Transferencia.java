/*
 * Generates the S-2299 pre-events of a collaborator transfer through the shared helper. It makes
 * either an inclusion dated by the transfer date or a rectification over the transfer's existing
 * pre-events. Each call passes a callback that sets the transfer on the pre-event.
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
 * S-2299 of a transfer: the collaborator leaves the company of origin on the transfer date.
 */
public class Utility2299Transferencia {

    public void geracaoEventoS2299(TransferenciaColaborador vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarInclusao(vo, "Transferencia", ConstantsESocial.REGISTRO_2299, vo.getDataTransferencia(), usuario, empresa,
                pre -> pre.setTransferenciaColaborador(vo));
    }

    /**
     * The same transfer can also get an S-2200 inclusion from Utility2200Transferencia with the
     * same callback; this call passes the transfer's whole pre-event list without filtering it by
     * event code.
     */
    public void geracaoEventoRetificacaoS2299(TransferenciaColaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarRetificacao(vo, vo.getPreEventosEsocial(), "Transferencia", ConstantsESocial.REGISTRO_2299, usuario, empresa, tipoEvento,
                pre -> pre.setTransferenciaColaborador(vo));
    }
}
