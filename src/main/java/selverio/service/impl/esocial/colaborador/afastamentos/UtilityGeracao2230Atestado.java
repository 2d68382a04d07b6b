/*
 * Turns a medical certificate entry into S-2230 pre-events through the shared helper. It either
 * includes one dated from the entry's first day or rectifies all of the entry's existing
 * pre-events. Both calls pass the same callback, which sets the entry as the pre-event's
 * lancamentoAtestado.
 */
package selverio.service.impl.esocial.colaborador.afastamentos;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LancamentoAtestado;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2230 of a medical certificate: valid from its first day.
 */
public class UtilityGeracao2230Atestado {

    public void geracaoEventoS2230(LancamentoAtestado vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarInclusao(vo, "Atestado", ConstantsESocial.REGISTRO_2230, vo.getDataInicial(), usuario, empresa, pre -> pre.setLancamentoAtestado(vo));
    }

    /**
     * Unlike a leave, nothing is filtered by departure or return here; the full list goes over and
     * tipoEvento is forwarded as given.
     */
    public void geracaoEventoRetificacaoS2230(LancamentoAtestado vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarRetificacao(vo, vo.getPreEventosEsocial(), "Atestado", ConstantsESocial.REGISTRO_2230, usuario, empresa, tipoEvento,
                pre -> pre.setLancamentoAtestado(vo));
    }
}
