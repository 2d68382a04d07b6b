/*
 * Serves the eSocial data-cleanup lookups from request context attributes. Each method reads its
 * attributes by key, casts them to the expected type, passes them to a new UtilitySaneamentoDados
 * and returns that list unchanged. The class keeps no state between calls. A value of the wrong
 * type fails at the cast with ClassCastException. A missing attribute arrives as null, and most
 * helper paths then throw on it.
 */
package selverio.service.impl.esocial;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OpcoesESocial;

import java.util.Date;
import java.util.List;

import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

public class ServiceSaneamentoEsocial extends CoreService {

    /**
     * Each constant's value is exactly the name of one method below, so renaming a method means
     * changing its constant too.
     */
    public static final String RASTREAR_DADOS_RUBRICAS = "rastrearDadosRubrica";
    public static final String RASTREAR_FUNCAO = "rastrearFuncao";
    public static final String RASTREAR_HORARIO_TRABALHO = "rastrearHorarioTrabalho";
    public static final String RASTREAR_COLABORADOR = "rastrearColaborador";
    public static final String RASTREAR_TRABALHADOR_SEM_VINCULO = "rastrearTrabalhadorSV";
    public static final String BUSCAR_EVENTOS_NAO_ENVIADOS = "buscarEventosNaoEnviados";
    public static final String BUSCAR_COLABORADORES_NAO_ENVIADOS = "buscarColaboradoresNaoEnviados";
    public static final String BUSCAR_RECISOES_NAO_ENVIADAS = "buscarRecisoesNaoEnviadas";

    /**
     * A filtrarPeriodo of 0 lists rubric types regardless of the dates. tipoBusca "1" to "4" picks
     * the review state, and tipo and empresa are used only for states "3" and "4".
     */
    public List rastrearDadosRubrica(CoreRequestContext request) {
        Short filtrarPeriodo = (Short) request.getAttribute("filtrarPeriodo");
        Date periodoInicial = (Date) request.getAttribute("periodoInicial");
        Date periodoFinal = (Date) request.getAttribute("periodoFinal");
        String tipoBusca = (String) request.getAttribute("tipoBusca");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Short tipo = (Short) request.getAttribute("tipo");

        return new UtilitySaneamentoDados().saneamentoDadosRubricas(filtrarPeriodo, periodoInicial, periodoFinal,
                tipoBusca, empresa, tipo);
    }

    public List rastrearFuncao(CoreRequestContext request) {
        // The attribute key is "chcfiltrarFuncoes", which differs from the parameter name. A
        // caller must store the flag under that exact key.
        Short filtrarFuncao = (Short) request.getAttribute("chcfiltrarFuncoes");
        String tipoBusca = (String) request.getAttribute("tipoBusca");
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Short tipo = (Short) request.getAttribute("tipo");

        return new UtilitySaneamentoDados().rastrearFuncoes(filtrarFuncao, tipoBusca, empresa, tipo);
    }

    public List rastrearHorarioTrabalho(CoreRequestContext request) {
        String tipoBusca = (String) request.getAttribute("tipoBusca");
        Short filtrarHorario = (Short) request.getAttribute("filtrarHorario");

        // tipoBusca is passed along, but the helper's query selects schedules by filtrarHorario
        // alone.
        return new UtilitySaneamentoDados().rastrearHorario(tipoBusca, filtrarHorario);
    }

    public List rastrearColaborador(CoreRequestContext request) {
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        Short tipo = (Short) request.getAttribute("tipo");
        String tipoBusca = (String) request.getAttribute("tipoBusca");

        return new UtilitySaneamentoDados().rastrearColaborador(empresa, tipoBusca, tipo);
    }

    public List rastrearTrabalhadorSV(CoreRequestContext request) {
        Empresa empresa = (Empresa) request.getAttribute("empresa");
        String tipoBusca = (String) request.getAttribute("tipoBusca");

        return new UtilitySaneamentoDados().rastrearTrabalhadorTSV(empresa, tipoBusca);
    }

    public List buscarEventosNaoEnviados(CoreRequestContext request) {
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        return new UtilitySaneamentoDados().eventosNaoEnviados(empresa);
    }

    public List buscarColaboradoresNaoEnviados(CoreRequestContext request) {
        Empresa empresa = (Empresa) request.getAttribute("empresa");

        return new UtilitySaneamentoDados().buscarColaboradoresSemEventos(empresa);
    }

    public List buscarRecisoesNaoEnviadas(CoreRequestContext request) {
        // The company group comes from the eSocial options' HR company, not from an "empresa"
        // attribute.
        OpcoesESocial opcoes = (OpcoesESocial) request.getAttribute("opcoes");

        return new UtilitySaneamentoDados().buscarRecisaoSemEventos(opcoes);
    }
}
