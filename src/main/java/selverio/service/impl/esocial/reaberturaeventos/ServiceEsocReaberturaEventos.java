/*
 * Service entry point that reads the reopening record, the user and the company from the request
 * attributes "vo", "usuario" and "empresa" and passes them to UtilityGeracaoS1298, which builds
 * and saves the pre-event records.
 */
package selverio.service.impl.esocial.reaberturaeventos;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocReaberturaEventos;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceEsocReaberturaEventos extends CoreService {

    /**
     * Holds the exact name of the method below as a string, so renaming one without the other
     * breaks the match.
     */
    public static final String GERAR_EVENTO_REABERTURA_ESOC = "gerarEventoReaberturaEvento";

    public void gerarEventoReaberturaEvento(CoreRequestContext request) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocReaberturaEventos vo = (EsocReaberturaEventos) request.getAttribute("vo");
        Usuario usuario = (Usuario) request.getAttribute("usuario");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        new UtilityGeracaoS1298().geracaoEventoS1298(vo, usuario, empresa);
    }

}
