/*
 * Passes the pre-events of the options' RH company to the shared helper's exclusion, together with
 * the user, tipo and the start and end dates of the exclusion.
 */
package selverio.service.impl.esocial.tabelasiniciais;

import com.touchcomp.basementor.model.vo.OpcoesESocial;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.Date;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * Exclusion (S-1000) of the employer record, whose pre-events belong to the options' RH company.
 */
public class UtilityExclusaoS1000 {

    public void gerarEventoExclusaoEsocial(OpcoesESocial vo, Usuario usuario, Short tipo, Date dataInicio, Date dataFinal) throws ExceptionService, ExceptionDatabase {
        // Unlike the other exclusions, no company is given here; the null goes to the helper as
        // the empresa argument.
        UtilityPreEventoEsocial.gerarExclusao(vo.getEmpresaRh().getPreEventosEsocial(), usuario, tipo, dataInicio, dataFinal, null);
    }
}
