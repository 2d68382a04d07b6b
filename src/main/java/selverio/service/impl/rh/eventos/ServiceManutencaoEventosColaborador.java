/*
 * Reads named attributes from a CoreRequestContext, casts them to the expected types and passes
 * them to a new UtilManutencaoEventosColaborador, returning its list as is. The two string
 * constants hold the same text as the two action method names.
 */
package selverio.service.impl.rh.eventos;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Date;
import java.util.List;

import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceManutencaoEventosColaborador extends CoreService {

    public static final String EXECUTAR_ACAO_ABERTURA_EVENTOS = "executarAcaoAberturaEventos";
    public static final String EXECUTAR_ACAO_FECHAMENTO_EVENTO = "executarAcaoFechamentoEventos";

    /**
     * Builds proposed events for opening. Each attribute must have the type of its cast or a
     * ClassCastException is thrown. The result can be null when no employee matches, because the
     * helper returns null in that case.
     */
    public List executarAcaoAberturaEventos(CoreRequestContext request) {

        TipoCalculoEvento tpCalculo = (TipoCalculoEvento) request.getAttribute("tpCalculo");
        Date dataInicio = (Date) request.getAttribute("dataInicio");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        Double valor = (Double) request.getAttribute("valor");
        Short filtrarCC = (Short) request.getAttribute("filtrarCC");
        Long centroCusto = (Long) request.getAttribute("centroCusto");

        return new UtilManutencaoEventosColaborador().executarAcaoAbertura(tpCalculo, dataInicio, dataFinal, valor, filtrarCC, centroCusto);
    }

    /**
     * Lists existing periodic events still running after dataFinal for one company. Unlike
     * opening, it reads empresa and does not read dataInicio or valor.
     */
    public List executarAcaoFechamentoEventos(CoreRequestContext request) {

        TipoCalculoEvento tpCalculo = (TipoCalculoEvento) request.getAttribute("tpCalculo");
        Date dataFinal = (Date) request.getAttribute("dataFinal");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Short filtrarCC = (Short) request.getAttribute("filtrarCC");
        Long centroCusto = (Long) request.getAttribute("centroCusto");

        return new UtilManutencaoEventosColaborador().findEventoColaboradorEncerrado(tpCalculo, dataFinal, empresa, filtrarCC, centroCusto);
    }

}
