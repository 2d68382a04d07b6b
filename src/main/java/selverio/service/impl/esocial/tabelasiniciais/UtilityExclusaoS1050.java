/*
 * Gathers the pre-events of a work schedule's eSocial timetable record into one list and hands it
 * to the shared helper's exclusion. The list holds the pre-events of the main info entry first and
 * then those of each entry in its list.
 */
package selverio.service.impl.esocial.tabelasiniciais;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocPreEvento;
import com.touchcomp.basementor.model.vo.HorarioTrabalho;
import com.touchcomp.basementor.model.vo.InfoHorarioTrabalho;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * Exclusion (S-1050) of the timetables of a work schedule: its eSocial timetable and those of its
 * list.
 */
public class UtilityExclusaoS1050 {

    public void gerarEventoAlteracaoEsocial(HorarioTrabalho vo, Usuario usuario, Short tipo, Date dataInicio, Date dataFinal, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        List<EsocPreEvento> preEventos = new ArrayList<>();
        // Only the main info entry may be absent, hence this check; the schedule's
        // EsocCadastroHorario and its list are used without checks and must be present.
        if (vo.getEsocCadastroHorario().getInfoHorario() != null) {
            preEventos.addAll(vo.getEsocCadastroHorario().getInfoHorario().getPreEventosEsocial());
        }
        // Each entry's pre-events are appended in list order after the main entry's, and an empty
        // list adds nothing.
        for (InfoHorarioTrabalho info : vo.getEsocCadastroHorario().getListaHorario()) {
            preEventos.addAll(info.getPreEventosEsocial());
        }
        UtilityPreEventoEsocial.gerarExclusao(preEventos, usuario, tipo, dataInicio, dataFinal, empresa);
    }
}
