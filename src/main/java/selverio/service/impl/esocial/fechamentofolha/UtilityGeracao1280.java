/*
 * Creates the S-1280 pre-event of a payroll closing through the shared helper. The pre-event is
 * dated by the closing's period, and a callback sets the closing on it.
 */
package selverio.service.impl.esocial.fechamentofolha;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocFechamentoFolha;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-1280 (information complementary to the periodic events) of a payroll closing, for its period;
 * made once per closing.
 */
public class UtilityGeracao1280 {

    public void gerarEventosFechamentoESocial(EsocFechamentoFolha vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        // Nothing is generated once the closing holds any pre-event, whatever its code; a null
        // list throws NullPointerException here.
        if (vo.getPreEventosEsocial().isEmpty()) {
            UtilityPreEventoEsocial.gerarInclusao(vo, "s-1280", ConstantsESocial.REGISTRO_1280, vo.getPeriodoApuracao(), usuario, empresa,
                    pre -> pre.setEsocFechamentoFolha(vo));
        }
    }
}
