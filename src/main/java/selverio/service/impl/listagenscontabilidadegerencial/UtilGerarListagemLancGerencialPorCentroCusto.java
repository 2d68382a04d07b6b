/*
 * Builds the cost-center listing of management-accounting entries in three stages. One HQL query
 * fetches the entries that match the filters, as maps keyed by column aliases. Each row then gets
 * its own and third-party invoice numbers from two more queries, and the filter values are copied
 * into the caller's parameter map. That map goes first to the report-options service with the
 * nodo, then to the core report service with the rows and the compiled template path; the core
 * report service returns the JasperPrint.
 */
package selverio.service.impl.listagenscontabilidadegerencial;

import com.touchcomp.basementor.model.vo.Nodo;

import java.io.File;
import java.util.ArrayList;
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

class UtilGerarListagemLancGerencialPorCentroCusto {

	/**
	 * exibirLancamento, tipoRelatorio and fecho do not change which rows are fetched; they reach
	 * the report only through params.
	 */
	protected JasperPrint gerarListagemLancGerencialPorCentroCusto(Short filtrarData, Date dataInicial, Date dataFinal, Short filtrarPlanoGerencial, String codPlanoGerencialInicial, String codPlanoGerencialFinal,  Short filtrarEmpresa, Long idEmpresaInicial, Long idEmpresaFinal , Short filtrarCentroCusto, Long idCentroCustoInicial, Long idCentroCustoFinal, Short tipoRelatorio, Short tipoData, Short credorDevedor, Short provRealizado, Short exibirLancamento, Nodo nodo ,  String fecho, HashMap params) throws ExceptionService{

		//CRIAR REGISTROS
		List<HashMap> dados = new ArrayList<HashMap>();
		dados.addAll(putDadosLancamentosGerenciais(filtrarData, dataInicial, dataFinal, filtrarPlanoGerencial, codPlanoGerencialInicial,  codPlanoGerencialFinal, filtrarCentroCusto,  idCentroCustoInicial, idCentroCustoFinal, filtrarEmpresa, idEmpresaInicial, idEmpresaFinal,  credorDevedor, provRealizado, tipoData));
	
		setarNemeroNotaLancamento(dados);

		//PARAMETROS
		setarParametros(filtrarData, dataInicial, dataFinal, filtrarPlanoGerencial, codPlanoGerencialInicial,  codPlanoGerencialFinal,  filtrarEmpresa, idEmpresaInicial,  idEmpresaFinal,  filtrarCentroCusto,  idCentroCustoInicial, idCentroCustoFinal,   tipoRelatorio,  tipoData,  credorDevedor, provRealizado, exibirLancamento, fecho, params);
		// The options service gets the same params map that is later given to the report, so this
		// call must come after setarParametros and before the report is built.
		CoreServiceFactory.getServiceOpcoesRelatorio().execute(CoreRequestContext.newInstance().setAttribute("params", params).setAttribute("nodo", nodo), "setarParametrosRelatorio"); // $NON-NLS-1$ // $NON-NLS-2$
		//IMPRESSAO
		String path =  CoreUtilityFactory.getUtilityJasperReports().getPathReports() + File.separator + "controladoria" + File.separator + "gestaocontabilidadegerencial" + File.separator + "listagens" + File.separator + "listagemlancgerencialcentrocusto" +  File.separator + "LISTAGEM_LANC_GERENCIAL_POR_CENTRO_CUSTO.jasper";
		
		CoreRequestContext relatorio = new CoreRequestContext();
		relatorio.setAttribute("path", path); // $NON-NLS-1$
		relatorio.setAttribute("parametros", params); // $NON-NLS-1$
		relatorio.setAttribute("dados", dados); // $NON-NLS-1$

		// The core report service is called by method name with the path, parameter map and rows
		// set above.
		JasperPrint jasperPrint = (JasperPrint) CoreServiceFactory.getCoreReportService().execute(relatorio, "getJasperPrintDataSource"); // $NON-NLS-1$
		
		return jasperPrint;
	}

	/**
	 * Copies the filters into params under fixed keys and overwrites any entry with the same key.
	 * Two keys differ from the request names: the plan codes go to COD_PLANO_GERENCIAL_*, and
	 * tipoData goes to TIPO_LANCAMENTO.
	 */
	private void setarParametros(Short filtrarData, Date dataInicial, Date dataFinal, Short filtrarPlanoGerencial, String codigoPlanoGerencialInicial, String codigoPlanoGerencialFinal, Short filtrarEmpresa, Long idEmpresaInicial, Long idEmpresaFinal, Short filtrarCentroCusto, Long idCentroCustoInicial, Long idCentroCustoFinal, Short tipoRelatorio, Short tipoData, Short debitoCredito, Short provisaoRealizado , Short exibirLancamento, String fecho, HashMap params) {
		params.put("FILTRAR_DATA", filtrarData); // $NON-NLS-1$
		params.put("DATA_INICIAL", dataInicial); // $NON-NLS-1$
		params.put("DATA_FINAL", dataFinal); // $NON-NLS-1$

		params.put("FILTRAR_PLANO_GERENCIAL", filtrarPlanoGerencial); // $NON-NLS-1$
		params.put("COD_PLANO_GERENCIAL_INICIAL", codigoPlanoGerencialInicial); // $NON-NLS-1$
		params.put("COD_PLANO_GERENCIAL_FINAL", codigoPlanoGerencialFinal); // $NON-NLS-1$
		
		params.put("FILTRAR_EMPRESA", filtrarEmpresa); // $NON-NLS-1$
		params.put("ID_EMPRESA_INICIAL", idEmpresaInicial); // $NON-NLS-1$
		params.put("ID_EMPRESA_FINAL", idEmpresaFinal); // $NON-NLS-1$

		params.put("FILTRAR_CENTRO_CUSTO", filtrarCentroCusto); // $NON-NLS-1$
		params.put("ID_CENTRO_CUSTO_INICIAL", idCentroCustoInicial); // $NON-NLS-1$
		params.put("ID_CENTRO_CUSTO_FINAL", idCentroCustoFinal); // $NON-NLS-1$

		params.put("TIPO_RELATORIO", tipoRelatorio); // $NON-NLS-1$
		params.put("DEBITO_CREDITO", debitoCredito); // $NON-NLS-1$
		params.put("PROVISIONAMENTO", provisaoRealizado); // $NON-NLS-1$
		params.put("TIPO_LANCAMENTO", tipoData); // $NON-NLS-1$
		
		params.put("EXIBIR_LANCAMENTO", exibirLancamento); // $NON-NLS-1$
		
		params.put("FECHO", fecho); // $NON-NLS-1$
		
		
	}

	private List<HashMap> putDadosLancamentosGerenciais(Short filtrarData, Date dataInicial, Date dataFinal, Short filtrarPlanoGerencial, String codPlanoGerencialInicial, String codPlanoGerencialFinal, Short filtrarCentroCusto, Long idCentroCustoInicial, Long idCentroCustoFinal,  Short filtrarEmpresa, Long idEmpresaInicial, Long idEmpresaFinal, Short credorDevedor, Short provisionadoRealizado, Short tipoData) {
		Session s = CoreBdUtil.getInstance().getSession();
		
		// Each range clause is skipped unless its flag is exactly 1; for example, filtrarEmpresa 0
		// or 2 lets every company through. Entry type and debit/credit are always enforced. Bounds
		// are inclusive, and plan codes compare as strings, so with bounds "1" and "2" the code
		// "10" is included.
		String hql = " select l.valor as VALOR, "
			+ 				"  l.dataCadastro as DATA_LANCAMENTO, "
			+ 				"  c.identificador as ID_CENTRO_CUSTO, "
			+ 				"  c.codigo as CODIGO_CENTRO_CUSTO, "
			+ 				"  c.nome as NOME_CENTRO_CUSTO, "
			+ 				"  pg.identificador as ID_PLANO_GERENCIAL, "
			+				"  pg.codigo as CODIGO_PLANO_GERENCIAL, "
			+ 				"  pg.descricao as DESC_PLANO_GERENCIAL, "
			+ 				"  l.identificador as ID_LANC_GERENCIAL, "
			+ 				"  l.dataPrevista as DATA_PREVISTA, "
			+ 				"  l.historico as HISTORICO " 
			+ 				"from LancamentoCtbGerencial l "
			+ 				"inner join l.centroCusto c "
			+ 				"inner join l.planoContaGerencial pg "
			+ 				"WHERE      (:filtrarData 	<>1 OR l.dataCadastro between :dataInicial and :dataFinal)  "
			+				"AND        (:filtrarEmpresa <>1 OR l.empresa.identificador between :idEmpresaInicial and :idEmpresaFinal) "
			+				"AND       	(:filtrarPlanoGerencial <>1 OR pg.codigo between :codigoPlanoGerencialInicial and :codigoPlanoGerencialFinal) "
			+				"AND        (:filtrarCentroCusto	<>1 OR c.identificador between :idCentroCustoInicial and :idCentroCustoFinal) "
			+				"AND        (l.tipoLancamento	= :tipoLancamento) "
			+				"AND        (l.debCred			= :credorDevedor) "
		;

		// Only 0 or 1 narrows by provisioned/realized; any other value, such as 2, adds no clause
		// and returns both kinds. A null value throws on unboxing here. This condition must match
		// the one at the binding below, or Hibernate fails on a parameter that is unbound or
		// missing from the query.
		if(provisionadoRealizado == 0 || provisionadoRealizado == 1 ){
			hql+= "AND        (l.provRealizado 		= :provisionadoRealizado )";
		}

		// Sorting by cost center, then by plan account, keeps each cost center's entries together
		// in the listing.
		hql += " order by c.identificador, pg.identificador";

		Query q = s.createQuery(hql);
		// setShort and setLong take primitives, so every flag and id bound here must be non-null
		// even when its filter is off, or unboxing throws NullPointerException.
		q.setShort("filtrarData", filtrarData); // $NON-NLS-1$
		q.setDate("dataInicial", dataInicial); // $NON-NLS-1$
		q.setDate("dataFinal", dataFinal); // $NON-NLS-1$
		
		q.setShort("filtrarPlanoGerencial", filtrarPlanoGerencial); // $NON-NLS-1$
		q.setString("codigoPlanoGerencialInicial", codPlanoGerencialInicial); // $NON-NLS-1$
		q.setString("codigoPlanoGerencialFinal", codPlanoGerencialFinal); // $NON-NLS-1$
		
		q.setShort("filtrarEmpresa", filtrarEmpresa); // $NON-NLS-1$
		q.setLong("idEmpresaInicial", idEmpresaInicial); // $NON-NLS-1$
		q.setLong("idEmpresaFinal", idEmpresaFinal); // $NON-NLS-1$
		
		q.setShort("filtrarCentroCusto", filtrarCentroCusto); // $NON-NLS-1$
		q.setLong("idCentroCustoInicial", idCentroCustoInicial); // $NON-NLS-1$
		q.setLong("idCentroCustoFinal", idCentroCustoFinal); // $NON-NLS-1$
		
		q.setShort("credorDevedor", credorDevedor); // $NON-NLS-1$
		q.setShort("tipoLancamento", tipoData); // $NON-NLS-1$
		
		if(provisionadoRealizado == 0  || provisionadoRealizado == 1 ){
			q.setShort("provisionadoRealizado", provisionadoRealizado); // $NON-NLS-1$
		}
		
		// Turns each row into a map keyed by the select aliases, such as VALOR and
		// ID_LANC_GERENCIAL. The raw list is returned as List<HashMap>, and the enrichment loop
		// casts each element to that type.
		q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
		return q.list();
	}

	/**
	 * Adds NR_NOTA_PROPRIA and NR_NOTA_TERCEIRO to each row in place, looked up by the row's
	 * ID_LANC_GERENCIAL, at a cost of two queries per row.
	 */
	private void setarNemeroNotaLancamento(List<HashMap> dados) {
		for(HashMap h : dados){
			Long idLancamento = (Long) h.get("ID_LANC_GERENCIAL"); // $NON-NLS-1$
			h.put("NR_NOTA_PROPRIA", getNumeroNotaPropria(idLancamento)); // $NON-NLS-1$
			h.put("NR_NOTA_TERCEIRO", getNumeroNotaTerceiro(idLancamento)); // $NON-NLS-1$
		}
	}

	private Integer getNumeroNotaPropria(Long idLancamento) {
		Session s = CoreBdUtil.getInstance().getSession();
		
		// Reaches the own-issued invoice through the payment info of any title linked to the
		// entry; distinct collapses several titles that point to the same number.
		String hql = " select distinct t.infPagamentoNfPropria.notaFiscalPropria.numeroNota as nr_nota "
				+ 	"from Titulo t "
				+ 	"inner join t.lancCtbGerencial l "
				+ 	"where l.identificador = :idLancamento ";
		
		Query q = s.createQuery(hql);
		q.setLong("idLancamento", idLancamento); // $NON-NLS-1$
		
		// uniqueResult returns null when no title leads to an invoice, and throws when the entry's
		// titles lead to two or more different numbers.
		return (Integer) q.uniqueResult();
	}

	/**
	 * Same lookup as getNumeroNotaPropria, but it goes through the third-party invoice in the
	 * payment info.
	 */
	private Integer getNumeroNotaTerceiro(Long idLancamento) {
		Session s = CoreBdUtil.getInstance().getSession();
		String hql = " select distinct t.infPagamentoNfTerceiros.notaFiscalTerceiros.numeroNota as nr_nota "
				+ 	"from Titulo t "
				+ 	"inner join t.lancCtbGerencial l "
				+ 	"where l.identificador = :idLancamento ";
		
		Query q = s.createQuery(hql);
		q.setLong("idLancamento", idLancamento); // $NON-NLS-1$
		
		return (Integer) q.uniqueResult();
	}
}
