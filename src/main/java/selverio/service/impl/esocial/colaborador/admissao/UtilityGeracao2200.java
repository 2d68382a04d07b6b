/*
 * Generates S-2200 pre-events for an employee through UtilityPreEventoEsocial, tying each
 * pre-event to the employee with a lambda Origem that calls setColaborador.
 */
package selverio.service.impl.esocial.colaborador.admissao;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2200 (admission of an employee): valid from the admission date.
 */
public class UtilityGeracao2200 {

    public void geracaoEventoS2200(Colaborador vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        // The inclusion creates the test and production pair, with validity starting on the
        // admission date.
        UtilityPreEventoEsocial.gerarInclusao(vo, "Colaborador", ConstantsESocial.REGISTRO_2200, vo.getDataAdmissao(), usuario, empresa, pre -> pre.setColaborador(vo));
    }

    public void geracaoEventoRetificacaoS2200(Colaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionService, ExceptionDatabase {
        // tipoEvento is passed where the environment is expected, so it chooses whether the test
        // or the production chain ends among the employee's own pre-events are rectified.
        UtilityPreEventoEsocial.gerarRetificacao(vo, vo.getPreEventosEsocial(), "Colaborador", ConstantsESocial.REGISTRO_2200, usuario, empresa, tipoEvento, pre -> pre.setColaborador(vo));
    }
}
