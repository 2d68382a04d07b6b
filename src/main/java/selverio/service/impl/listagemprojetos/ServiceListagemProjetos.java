/*
 * Reads the project listing's filters and display options out of a request context and passes them
 * unchanged to UtilListagemProjetos, which runs the query and fills the compiled report. No state
 * is kept between calls, and each call creates a new helper.
 */
package selverio.service.impl.listagemprojetos;

import com.touchcomp.basementor.model.vo.Nodo;

import java.util.Date;
import java.util.HashMap;

import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;

import net.sf.jasperreports.engine.JasperPrint;

public class ServiceListagemProjetos extends CoreService {

	/**
	 * Holds the exact name of the method below, in the same form as the operation names passed to
	 * execute elsewhere in this code, such as "setarParametrosRelatorio".
	 */
	public static final String GERAR_LISTAGEM_PROJETOS = "gerarListagemProjetos";
	
	/**
	 * Each attribute is cast to the type its key is expected to carry, so a value of another type
	 * stored under a key fails here with a ClassCastException before any query runs.
	 */
	public JasperPrint gerarListagemProjetos(CoreRequestContext requestContext) throws ExceptionService {
		Short    filtrarDataPrevisaoInicial  = (Short    ) requestContext.getAttribute("FILTRAR_DATA_PREVISAO_INICIAL");
		Date     dataPrevisaoIniInicial      = (Date     ) requestContext.getAttribute("DATA_PREVISAO_INI_INICIAL");
		Date     dataPrevisaoIniFinal        = (Date     ) requestContext.getAttribute("DATA_PREVISAO_INI_FINAL");
		Short    filtrarPessoaAlvo           = (Short    ) requestContext.getAttribute("FILTRAR_PESSOA_ALVO");		
		Long     pessoaAlvoInicial           = (Long     ) requestContext.getAttribute("PESSOA_ALVO_INICIAL");
		Long     pessoaAlvoFinal             = (Long     ) requestContext.getAttribute("PESSOA_ALVO_FINAL");
		Short    filtrarProjeto              = (Short    ) requestContext.getAttribute("FILTRAR_PROJETO");
		Long 	 projetoInicial				 = (Long	 ) requestContext.getAttribute("PROJETO_INICIAL");
		Long     projetoFinal				 = (Long	 ) requestContext.getAttribute("PROJETO_FINAL");
		Short    mostrarSubprojetos          = (Short    ) requestContext.getAttribute("MOSTRAR_SUBPROJETOS");
		Short    mostrarTarefas              = (Short    ) requestContext.getAttribute("MOSTRAR_TAREFAS");
		Short    mostrarResponsaveis         = (Short    ) requestContext.getAttribute("MOSTRAR_RESPONSAVEIS");
		Short    mostrarAgendamentos         = (Short    ) requestContext.getAttribute("MOSTRAR_AGENDAMENTOS");
		// The key is plural, MOSTRAR_GRAFICOS, and the helper receives the value as its last
		// argument, mostrarGrafico.
		Short 	 mostrarGrafico				 = (Short	 ) requestContext.getAttribute("MOSTRAR_GRAFICOS");
		Short    status                      = (Short    ) requestContext.getAttribute("STATUS");
		String   fecho                       = (String   ) requestContext.getAttribute("FECHO");
		Nodo     nodo	                     = (Nodo     ) requestContext.getAttribute("NODO");
		HashMap  parametros                  = (HashMap  ) requestContext.getAttribute("PARAMETROS");
		
		// Arguments bind by position: the project filter trio and the chart flag come after the
		// parameter map, so any change to the helper's signature must be matched here.
		return new UtilListagemProjetos().
		gerarListagemProjetos										(
			filtrarDataPrevisaoInicial, dataPrevisaoIniInicial,		dataPrevisaoIniFinal,
			filtrarPessoaAlvo, pessoaAlvoInicial, pessoaAlvoFinal,
			mostrarSubprojetos, mostrarTarefas,
			mostrarResponsaveis, mostrarAgendamentos,
			status, fecho, nodo, parametros,
			filtrarProjeto, projetoInicial,	projetoFinal, mostrarGrafico
			);
	}
	
}
