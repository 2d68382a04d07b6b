/*
 * Builds the project listing report in two steps: an HQL query turns projects, their subprojects
 * and their tasks into flat rows, each row a map keyed by column alias, and then those rows and
 * the filter values go to the report service with LISTAGEM_PROJETOS.jasper. gerarListagemProjetos
 * is the entry point and must run the query before the fill, because the rows are an argument of
 * the second step. The caller's parameter map is shared: it is written to here and then passed on.
 */
package selverio.service.impl.listagemprojetos;

import com.touchcomp.basementor.model.vo.Nodo;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.utilities.CoreUtilityFactory;

import net.sf.jasperreports.engine.JasperPrint;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

class UtilListagemProjetos {


	/**
	 * These are the status values that restrict by project completion; any other status value
	 * leaves completion unfiltered.
	 */
	private static final Short ABERTO    = 0;
	private static final Short CONCLUIDO = 1;	
	
	public UtilListagemProjetos() {
	}
	
	JasperPrint gerarListagemProjetos(
		Short filtrarDataPrevisaoInicial, Date dataPrevisaoIniInicial, 		Date dataPrevisaoIniFinal,
		Short filtrarPessoaAlvo, Long pessoaAlvoInicial, Long pessoaAlvoFinal,
		Short mostrarSubprojetos, Short mostrarTarefas,
		Short mostrarResponsaveis, Short mostrarAgendamentos,
		Short status, String fecho, Nodo nodo, HashMap parametros,
		Short filtrarProjeto, Long projetoInicial,
		Long projetoFinal,
		Short mostrarGrafico) throws ExceptionService{
		
		List<HashMap> dados = this.
			pesquisarProjetos(
				filtrarDataPrevisaoInicial, dataPrevisaoIniInicial,		dataPrevisaoIniFinal,
				filtrarPessoaAlvo, pessoaAlvoInicial, pessoaAlvoFinal,
				status, filtrarProjeto, projetoInicial, projetoFinal, mostrarGrafico
			);
		
		return this.
			gerarJasperPrintProjetos(
				filtrarDataPrevisaoInicial, dataPrevisaoIniInicial,		dataPrevisaoIniFinal,
				filtrarPessoaAlvo, pessoaAlvoInicial, pessoaAlvoFinal,
				mostrarSubprojetos, mostrarTarefas,
				mostrarResponsaveis, mostrarAgendamentos,
				fecho, nodo, parametros, dados,
				filtrarProjeto, projetoInicial, projetoFinal, mostrarGrafico);
	}

	
	/**
	 * Each range filter has the form "flag <> 1 OR column BETWEEN bounds", so the bounds count
	 * only when the flag is 1. For example, filtrarPessoaAlvo 1 with bounds 10 and 20 keeps
	 * persons 10 through 20, while flag 0 keeps every person whatever the bounds.
	 */
	private List<HashMap> pesquisarProjetos(
		Short filtrarDataPrevisaoInicial, Date dataPrevisaoIniInicial,		Date dataPrevisaoIniFinal,
		Short filtrarPessoaAlvo, Long pessoaAlvoInicial, Long pessoaAlvoFinal,
		Short status, Short filtrarProjeto, Long projetoInicial,
		Long projetoFinal, Short mostrarGrafico
		) {
		Session session = CoreBdUtil.getInstance().getSession();

		// The inner joins drop any project that lacks a person, a subproject or a task. The left
		// joins keep tasks that have no status, responsible or scheduled time, leaving those
		// columns null. One task with two responsibles and three scheduled times yields six rows,
		// and distinct removes only rows that match in every column.
		String hql =
			"SELECT " +
				"\t\tdistinct" +
				"              p.identificador                        AS ID_PROJETO," +
				"\t\t p.descricao                            AS PROJETO," +
				"\t\t e.nome                                 AS PESSOA," +
				"              e.identificador                        AS ID_PESSOA," +
				"              p.dataInicial                          AS DATA_PREVISAO_INICIAL," +
				"              p.dataFinal                            AS DATA_PREVISAO_FINAL," +
				"              p.percentualTotal                      AS PERCENTUAL_TOTAL_PROJETO," +
				"\t\t s.identificador                        AS ID_SUBPROJETO," +
				"\t\t s.descricao                            AS SUBPROJETO," +
				"\t\t s.percentualSubprojeto                 AS PERCENTUAL_SUBPROJETO," +
				"\t\t s.dataInicial                          AS DATA_INICIAL_SUBPROJETO," +
				"\t\t s.dataFinal                            AS DATA_FINAL_SUBPROJETO," +
				"              t.identificador                        AS ID_TAREFA," +
				"              t.descricaoTarefa                      AS TAREFA," +
				"              t.localExecucao                        AS LOCAL_EXECUCAO," +
				"              u.descricao                            AS TAREFA_STATUS," +
				"              u.percConclusao                        AS TAREFA_PERCENTUAL," +				
				"              o.nome                                 AS RESPONSAVEL," +
				"              a.dataInicial                          AS DATA_AGENDAMENTO_INICIAL," +
				"              a.dataFinal                            AS DATA_AGENDAMENTO_FINAL," +
				"              t.indice                               AS INDICE," +
				"              t.observacao                           AS OBSERVACAO_TAREFA " +
			"FROM " +
				"\t Projeto p " +
				"INNER JOIN   p.pessoa e " +
				"INNER JOIN\t p.subprojetos s " +
				"INNER JOIN   s.subprojetoTarefas t " +
				"LEFT JOIN    t.subprojetoTarefasStat u " +		
				"LEFT JOIN    t.responsaveis r " + 
				"LEFT JOIN    r.pessoa o " + 
				"LEFT JOIN    t.temposExecucao a " +
			"WHERE " +
				"(:filtrarDataPrevisaoInicial <> 1 OR p.dataInicial   BETWEEN :dataPrevisaoIniInicial AND :dataPrevisaoIniFinal) AND   " +
				"(:filtrarPessoaAlvo          <> 1 OR e.identificador BETWEEN :pessoaAlvoInicial      AND :pessoaAlvoFinal) AND   " +
				"(:filtrarProjeto          <> 1 OR p.identificador BETWEEN :projetoInicial      AND :projetoFinal)" ;
			
			// Status 0 keeps open projects and 1 keeps concluded ones; a status of 2, for example,
			// adds no condition, so both kinds are listed.
			if (status == ABERTO){
				hql += " AND p.projetoConcluido = 0";
			}else if (status == CONCLUIDO){
				hql += " AND p.projetoConcluido = 1";				
			}
	
			// Sorting by project, then subproject index, then task index keeps each project's rows
			// together in subproject and task order.
			hql += 		
				" ORDER BY p.identificador,s.indice,t.indice";

		Query query = session.createQuery(hql);
		
		// The Short and Long values are unboxed into primitive setters, so every flag and every id
		// bound must be non-null even when its filter is off, or a NullPointerException is thrown.
		query.setShort("filtrarDataPrevisaoInicial", filtrarDataPrevisaoInicial);
		query.setDate ("dataPrevisaoIniInicial"	   , dataPrevisaoIniInicial);
		query.setDate ("dataPrevisaoIniFinal"      , dataPrevisaoIniFinal);
		query.setShort("filtrarPessoaAlvo"         , filtrarPessoaAlvo);
		query.setLong ("pessoaAlvoInicial"         , pessoaAlvoInicial);
		query.setLong ("pessoaAlvoFinal"           , pessoaAlvoFinal);
		query.setLong ("filtrarProjeto"            , filtrarProjeto);
		query.setLong ("projetoInicial"			   , projetoInicial);
		query.setLong ("projetoFinal"			   , projetoFinal);
		
		// Turns each result row into a map from alias, such as ID_PROJETO or TAREFA, to value;
		// these maps make up the dados list handed to the report service.
		query.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);		
		return query.list();
	}
	

	private JasperPrint gerarJasperPrintProjetos(
			Short filtrarDataPrevisaoInicial, Date dataPrevisaoIniInicial,	Date  dataPrevisaoIniFinal,
			Short filtrarPessoaAlvo, Long pessoaAlvoInicial, Long pessoaAlvoFinal,
			Short mostrarSubprojetos, Short mostrarTarefas,
			Short mostrarResponsaveis, Short mostrarAgendamentos,
			String fecho, Nodo nodo, HashMap parametros, List<HashMap> dados,
			Short filtrarProjeto,Long projetoInicial, Long projetoFinal, Short mostrarGrafico) throws ExceptionService {

		
		// The filter and display values are written into the caller's own map, so after this call
		// the caller's parametros holds them too; a null map fails here.
		parametros.put("FILTRAR_PROJETOS",					filtrarProjeto);
		parametros.put("PROJETO_INICIAL",					projetoInicial);
		parametros.put("PROJETO_FINAL",						projetoFinal);
		parametros.put("FILTRAR_DATA_PREVISAO_INICIAl",		filtrarDataPrevisaoInicial);
		parametros.put("DATA_PREVISAO_INI_INICIAL",		    dataPrevisaoIniInicial);
		parametros.put("DATA_PREVISAO_INI_FINAL",		    dataPrevisaoIniFinal);
		parametros.put("FILTRAR_PESSOA_ALVO",               filtrarPessoaAlvo);
		parametros.put("PESSOA_ALVO_INICIAL",               pessoaAlvoInicial);
		parametros.put("PESSOA_ALVO_FINAL",                 pessoaAlvoFinal);
		parametros.put("MOSTRAR_SUBPROJETOS",               mostrarSubprojetos);
		parametros.put("MOSTRAR_TAREFAS",               	mostrarTarefas);
		parametros.put("MOSTRAR_RESPONSAVEIS",              mostrarResponsaveis);
		parametros.put("MOSTRAR_AGENDAMENTOS",              mostrarAgendamentos);
		parametros.put("MOSTRAR_GRAFICOS",              	mostrarGrafico);
		parametros.put("FECHO",                             fecho);


		// The report-options service receives the same map with the landscape flag and the nodo.
		// Because this happens before the map goes to the report service, anything that operation
		// stores in the map reaches the fill.
		CoreServiceFactory.getServiceOpcoesRelatorio().execute(
				CoreRequestContext
				.newInstance()
				.setAttribute("params"     , parametros)
				.setAttribute("isPaisagem" , true)
				.setAttribute("nodo"       , nodo)
			,
			"setarParametrosRelatorio"
		);

		
		// Resolves to the reports root followed by gestaoprojetos, relatorios and
		// listagemprojetos, joined with the platform's file separator.
		String path =
			CoreUtilityFactory.getUtilityJasperReports().getPathReports() + File.separator +
			"gestaoprojetos"+ File.separator +
			"relatorios" + File.separator +
			"listagemprojetos" + File.separator +
			"LISTAGEM_PROJETOS.jasper";
		
		CoreRequestContext requestContext = new CoreRequestContext();
		requestContext.setAttribute("path"     , path);
		requestContext.setAttribute("parametros" , parametros);
		requestContext.setAttribute("dados" , dados);

		// getJasperPrintDataSource receives the file path, the parameters and the query rows, and
		// its result is cast to JasperPrint.
		return (JasperPrint)CoreServiceFactory.getCoreReportService().execute(
				requestContext, "getJasperPrintDataSource");
	}

}
