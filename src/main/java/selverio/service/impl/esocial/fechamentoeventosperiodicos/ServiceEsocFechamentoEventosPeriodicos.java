/*
 * Service entry point for S1299 generation. It reads the closing record, user and company from the
 * request context and hands them to UtilityGeracaoS1299, which builds and saves the pre-events.
 */
package selverio.service.impl.esocial.fechamentoeventosperiodicos;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocFechamentoEventosPeriodicos;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorexceptions.exceptions.impl.esocial.ExceptionEsocial;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;

import selverio.exceptions.ExceptionDatabase;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceEsocFechamentoEventosPeriodicos extends CoreService {

    /**
     * Holds the name of the method below, in the string form used to pick a service method through
     * execute.
     */
    public static final String GERAR_EVENTO_FECHAMENTO_ESOC = "gerarEventoReaberturaEvento";

    public void gerarEventoReaberturaEvento(CoreRequestContext r) throws ExceptionEsocial, ExceptionReflection, ExceptionService, ExceptionDatabase {
        EsocFechamentoEventosPeriodicos vo = (EsocFechamentoEventosPeriodicos) r.getAttribute("vo");
        Usuario usuario = (Usuario) r.getAttribute("usuario");
        Empresa empresa = (Empresa) r.getAttribute("empresa");

        new UtilityGeracaoS1299().geracaoEventoS1299(vo, usuario, empresa);
    }

}
