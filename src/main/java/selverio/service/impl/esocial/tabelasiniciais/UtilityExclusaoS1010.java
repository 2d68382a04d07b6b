/*
 * Gives a rubric's pre-events to the shared helper's exclusion, together with the user, tipo, the
 * date range and the company.
 */
package selverio.service.impl.esocial.tabelasiniciais;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.Date;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * Exclusion (S-1010) of a rubric.
 */
public class UtilityExclusaoS1010 {

    public void gerarEventoExclusaoEsocial(TipoCalculoEvento vo, Usuario usuario, Short tipo, Date dataInicio, Date dataFinal, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        // No selection is made here; every pre-event held by the rubric is part of the call.
        UtilityPreEventoEsocial.gerarExclusao(vo.getPreEventosEsocial(), usuario, tipo, dataInicio, dataFinal, empresa);
    }
}
