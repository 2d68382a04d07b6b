/*
 * Hands a collaborator to the shared pre-event helper as S-2300. The collaborator is either
 * included with the admission date or rectified over the collaborator's existing pre-events. Both
 * calls pass a callback that sets the collaborator on the pre-event.
 */
package selverio.service.impl.esocial.colaborador.iniciotsv;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2300 (start of a worker without employment bond): valid from the admission date.
 */
public class UtilityGeracao2300 {

    public void geracaoEventoS2300(Colaborador vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarInclusao(vo, "Colaborador", ConstantsESocial.REGISTRO_2300, vo.getDataAdmissao(), usuario, empresa, pre -> pre.setColaborador(vo));
    }

    /**
     * The event code and the label travel with the collaborator's list unchanged, and tipoEvento
     * is forwarded without any check.
     */
    public void geracaoEventoRetificacaoS2300(Colaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarRetificacao(vo, vo.getPreEventosEsocial(), "Colaborador", ConstantsESocial.REGISTRO_2300, usuario, empresa, tipoEvento, pre -> pre.setColaborador(vo));
    }
}
