/*
 * Turns a collaborator's leave into S-2230 pre-events through the shared helper, once for the
 * departure and once for the return, which a short tipo tells apart. Inclusion takes its date from
 * the leave's start or its return according to tipo. The two rectification entry points first
 * narrow the leave's existing pre-events to those of one tipo and then pass them on. Both paths
 * use the same callback, which puts the leave and the tipo on the pre-event, and that tipo is what
 * the later filter matches on.
 */
package selverio.service.impl.esocial.colaborador.afastamentos;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.ArrayList;
import java.util.List;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2230 of a leave: tipo 0 reports the departure, valid from the day the leave began, and 1 the
 * return, valid from the day of return (EsocPreEvento.tipoAfastamento).
 */
public class UtilityGeracao2230 {

    /**
     * Declared short so that autoboxing yields Short: tipo.equals(SAIDA) then compares Short with
     * Short, whereas an int constant would box to Integer and never be equal.
     */
    private static final short SAIDA = 0;
    private static final short RETORNO = 1;

    /**
     * Any tipo other than SAIDA takes the return date, not only RETORNO; a null tipo throws
     * NullPointerException at the equals call.
     */
    public void geracaoEventoS2230(AfastamentoColaborador vo, Usuario usuario, Empresa empresa, Short tipo) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarInclusao(vo, "Afastamento", ConstantsESocial.REGISTRO_2230,
                tipo.equals(SAIDA) ? vo.getDataAfastamento() : vo.getDataRetorno(), usuario, empresa, origem(vo, tipo));
    }

    public void geracaoEventoRetificacaoS2230Saida(AfastamentoColaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionService, ExceptionDatabase {
        retificar(vo, usuario, empresa, tipoEvento, SAIDA);
    }

    public void geracaoEventoRetificacaoS2230Retorno(AfastamentoColaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento) throws ExceptionService, ExceptionDatabase {
        retificar(vo, usuario, empresa, tipoEvento, RETORNO);
    }

    private void retificar(AfastamentoColaborador vo, Usuario usuario, Empresa empresa, Short tipoEvento, Short tipo) throws ExceptionService, ExceptionDatabase {
        List<EsocPreEvento> preEventos = new ArrayList<>();
        for (EsocPreEvento e : vo.getPreEventosEsocial()) {
            // Calling equals on tipo rather than on the stored value tolerates pre-events whose
            // tipoAfastamento is null; they are left out, so rectifying the departure never passes
            // the return's pre-events.
            if (tipo.equals(e.getTipoAfastamento())) {
                preEventos.add(e);
            }
        }
        UtilityPreEventoEsocial.gerarRetificacao(vo, preEventos, "Afastamento", ConstantsESocial.REGISTRO_2230, usuario, empresa, tipoEvento, origem(vo, tipo));
    }

    /**
     * Builds the callback for both inclusion and rectification, so pre-events from either path
     * carry the same leave and tipo.
     */
    private UtilityPreEventoEsocial.Origem origem(AfastamentoColaborador vo, Short tipo) {
        return pre -> {
            pre.setAfastamentoColaborador(vo);
            pre.setTipoAfastamento(tipo);
        };
    }
}
