/*
 * Hands a preliminary admission record to the shared pre-event helper as an inclusion of event
 * 2190, passing the record's admission date and a callback that sets the record as the pre-event's
 * admissaoPreliminar.
 */
package selverio.service.impl.esocial.colaborador.admissaopreliminar;

import com.touchcomp.basementor.constants.ConstantsESocial;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.RegistroAdmissaoPreLiminar;
import com.touchcomp.basementor.model.vo.Usuario;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.esocial.UtilityPreEventoEsocial;

/**
 * S-2190 (preliminary admission): valid from the admission date.
 */
public class UtilityGeracaoS2190 {

    public RegistroAdmissaoPreLiminar geracaoEventoS2190(RegistroAdmissaoPreLiminar vo, Usuario usuario, Empresa empresa) throws ExceptionService, ExceptionDatabase {
        UtilityPreEventoEsocial.gerarInclusao(vo, "Admissao Preliminar", ConstantsESocial.REGISTRO_2190, vo.getDataAdmissao(), usuario, empresa,
                pre -> pre.setAdmissaoPreliminar(vo));
        // Returns the very record it was given rather than a new one, so the caller keeps working
        // on the same object.
        return vo;
    }
}
