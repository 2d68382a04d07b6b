/*
 * Builds two DIRF conference reports from payroll data, using HQL queries on the shared CoreBdUtil
 * session, and hands each list of maps to the core report service together with a Jasper file
 * path. findMovimentoFolhaDirf loads one row per payroll movement through getListaGeral and
 * enriches each row with pension, taxable income, IRRF and thirteenth-salary totals from the
 * private query helpers. It then merges rows of the same collaborator and month, sorts them and
 * renders them. conferenciaDirfProSigla instead totals item values per CPF and DIRF code for the
 * year. getRendimentosTributaveis and getValorIRRF each load the movement first and, only when its
 * tipoFolha is 0, also add vacation and rescission amounts tied to that movement's dates.
 */
package selverio.service.impl.listagensrh;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.MovimentoFolha;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import selverio.dao.CoreDAOFactory;
import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import contatocore.util.ContatoFormatUtil;
import selverio.tools.DateUtil;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

/**
 * Has no fields, so calls share no state beyond the session that every query obtains from
 * CoreBdUtil.getInstance().getSession().
 */
public class UtillistagemConferenciaDirf {
	/**
	 * Returns the report object built from LISTAGEM_CONFERENCIA_DIRF.jasper. The steps must run in
	 * this order: enrichment first, because the grouping loop sums BC_IRRF and IRRF, which exist
	 * only after enrichment; then grouping; then sorting of the merged list. ordenacao must be
	 * non-null because it is compared with equals before sorting, and idColaborador must be
	 * non-null because getListaGeral binds it with setLong; 0 selects every collaborator of the
	 * company group.
	 */
	public Object findMovimentoFolhaDirf(Long anoBase, Empresa empresa,
			EmpresaRh empresaRh, HashMap parametros, Long idColaborador, String ordenacao,
			Short mostrarRecisao) throws ExceptionService {

		// The list holds the complementary rescission payrolls and the rescissions' IRRF whatever
		// mostrarRecisao says, as in UtillistagemInformativoRendimento.
		List ret = getListaGeral(anoBase, empresa, ordenacao, idColaborador);
		// Progress goes to standard error: the total row count here, and a running row number
		// inside the loop.
		System.err.println("TOTAL FOLHAS: "+ret.size());
		int contador = 0;
		for (Object obj : ret) {
			HashMap hash = (HashMap) obj;
			contador ++;
			System.err.println(" FOLHA NUMERO: "+contador);
			Short nrDep = (Short) hash.get("DEPENDENTES");
			Long idMov = (Long) hash.get("ID_MOV");
			Long idColaboradorPesquisa = (Long) hash.get("ID_COLABORADOR");
			// DEPENDENTES arrives from the query as a Short and is replaced here by a Double:
			// nrDep × 189.59 passed to arrredondarNumero with 2. For example, 2 dependents give
			// 379.18 and 0 gives 0.0.
			Double dependentes = ContatoFormatUtil.arrredondarNumero(nrDep * 189.59, 2);
			hash.put("DEPENDENTES", dependentes);
			// Each helper is keyed by the movement id, so these values describe that one movement,
			// plus vacation and rescission amounts around its dates when tipoFolha is 0. They do
			// not cover the whole month.
			hash.put("PENSAO_ALIMENTICIA",getVlrPensao(idMov));			
			hash.put("BC_IRRF",getRendimentosTributaveis(idMov));
			hash.put("IRRF",getValorIRRF(idMov));
			// getBcIrrfDec writes DEPENDENTES_DEC, BC_IRRF_DEC, INSS_DEC, IRRF_DEC and PENSAO_DEC
			// straight into this row. They are yearly totals for the collaborator, so every row of
			// the same collaborator gets the same five values.
			getBcIrrfDec(idColaboradorPesquisa, anoBase, hash, empresa);
		}

		//Fazendo o agrupamento pro totalizador
		List aux = new ArrayList();
		// A row is merged when both MES and ID_COLABORADOR match a row already kept in aux. The
		// first such row stays as the carrier and later rows add into it. aux holds the same map
		// objects as ret, so the carrier is changed in place. The search is linear over aux for
		// each row.
		for (Object object : ret) {
			HashMap hash = (HashMap) object;
			boolean achou = false;
			for (Object obj : aux) {
				HashMap newHash = (HashMap) obj;

				// MES comes from the month of the period's dataInicio, while the year filter uses
				// dataPagamento. A period that starts in December and is paid in January of
				// anoBase therefore lands in month 12.
				if (newHash.get("MES").equals(hash.get("MES"))) {
					if (newHash.get("ID_COLABORADOR").equals(hash.get("ID_COLABORADOR"))) {
						//TOTALIZANDO
						Double valorInss = (Double) hash.get("INSS");
						Double valorInssAux = (Double) newHash.get("INSS");
						Double bcIrrf = (Double) hash.get("BC_IRRF");
						Double bcIrrfAux = (Double) newHash.get("BC_IRRF");
						Double irrf = (Double) hash.get("IRRF");
						Double irrfAux = (Double) newHash.get("IRRF");

						// Only INSS, BC_IRRF and IRRF are summed; PENSAO_ALIMENTICIA, DEPENDENTES,
						// the _DEC keys and ID_MOV keep the carrier's values. Example: INSS of
						// 300.00 and 45.50 in the same month give 345.50.
						newHash.put("INSS", ContatoFormatUtil.arrredondarNumero(valorInss + valorInssAux, 2));
						newHash.put("BC_IRRF", ContatoFormatUtil.arrredondarNumero(bcIrrf + bcIrrfAux, 2));
						newHash.put("IRRF", ContatoFormatUtil.arrredondarNumero(irrf + irrfAux, 2));

						achou = true;
						break;
					}
				}
			}
			// A row with no earlier match becomes the carrier for its collaborator and month. The
			// break above stops at the first match, so each row adds into at most one carrier.
			if (!achou) {
				aux.add(hash);
			}
		}

		//ORDENANDO A LISTA A PEDIDO DO USUARIO
		if (ordenacao.equals("CPF")) {
			// Any ordenacao other than "CPF" sorts by name, the same choice getListaGeral made for
			// its query order. The sort is still needed because the query order has no secondary
			// key, so ties come back in no set order, while the comparators break ties by ID_MOV.
			aux = ordernarLista(aux);
		} else {
			aux = ordernarListaNome(aux);
		}

		// Inserindo direitamente o relatorio que deve ser aberto.
		String path = System.getProperty("user.dir");
		// The Jasper file is resolved against the JVM working directory (user.dir), so the
		// reports/rh/dirf folder must sit under the directory the process was started from.
		path = path + File.separator + "reports" + File.separator + "rh" + File.separator + "dirf" + File.separator + "LISTAGEM_CONFERENCIA_DIRF.jasper";

		CoreRequestContext request = new CoreRequestContext();
		request.setAttribute("path", path);
		request.setAttribute("parametros", parametros);
		request.setAttribute("dados", aux);
		// The report service receives the file path, the caller's parametros map and the merged
		// rows as dados; its return value goes back to the caller as is.
		Object jasperPrint = CoreServiceFactory.getCoreReportService().execute(request, "getJasperPrintDataSource");
		return jasperPrint;
	}

	/**
	 * Sorts in place by CNPJ_COLABORADOR. When two CNPJs are equal ignoring case, it orders by
	 * ID_MOV ascending; after the merge, that is the carrier's movement id. Every row needs a
	 * non-null CNPJ_COLABORADOR and ID_MOV, or the comparator throws NullPointerException.
	 */
	private List ordernarLista(List aux) {
		if (aux != null) {
			Collections.sort(aux, new Comparator() {

				@Override
				public int compare(Object o1, Object o2) {
					HashMap hash1 = (HashMap) o1;
					HashMap hash2 = (HashMap) o2;

					String cnpj1 = (String) hash1.get("CNPJ_COLABORADOR");
					String cnpj2 = (String) hash2.get("CNPJ_COLABORADOR");

					Long mes1 = (Long) hash1.get("ID_MOV");
					Long mes2 = (Long) hash2.get("ID_MOV");

					if (cnpj1.equalsIgnoreCase(cnpj2)) {
						return mes1.compareTo(mes2);
					} else {
						return cnpj1.compareTo(cnpj2);
					}
				}
			});
			return aux;
		}
		return aux;
	}

	/**
	 * Returns the sum of item values on movement idMov whose event maps, through
	 * DeParaTipoEventoDirf, to the DIRF type with code RTPA. coalesce makes the no-match case 0
	 * instead of null.
	 */
	private Double getVlrPensao(Long idMov) {
		String hql = " select coalesce(sum(item.valor),0) from ItemMovimentoFolha item  where   exists "
				   + " (select dePara.identificador         from DeParaTipoEventoDirf dePara "
				   + "		  where         "
				   + "		  dePara.evento = item.eventoColaborador.tipoCalculoEvento.evento "
				   + "		  and          "
				   + "		  dePara.tipoEventoDirf.codigo = :codigoPensao) "
				   + " and  "
				   + " item.movimentoFolha.identificador = :idMov ";

		return (Double) CoreBdUtil.getInstance().getSession().createQuery(hql).setString("codigoPensao", "RTPA").setLong("idMov", idMov).uniqueResult();
	}

	/**
	 * Renders LISTAGEM_POR_SIGLA.jasper with one row per CPF and DIRF code, holding the yearly net
	 * value of that code for the collaborator. MES is selected but ignored by the merge, so a code
	 * paid in several months collapses into one total.
	 */
	public Object conferenciaDirfProSigla(Long anoBase, Empresa empresa,
			EmpresaRh empresaRh, HashMap parametros) throws ExceptionService {
		// Each item is joined down to its event's DIRF type. The group by includes
		// i.identificador, so every item stays its own row and nothing is summed in SQL. The DIRF
		// type with identifier 1 is left out; it is the same type identifier that
		// getRendimentosTributaveis sums.
		String hql = 
			"select  te.codigo as SIGLA, " +
			" te.descricao as DESCRICAO_DE_PARA, i.valor as VALOR_EVENTO," +
			" i.eventoColaborador.tipoCalculoEvento.evento.tipoEvento as TIPO_EVENTO," +
			" m.colaborador.numeroRegistro as NUMERO_REGISTRO," +
			" m.colaborador.pessoa.nome as NOME," +
			" m.colaborador.dataAdmissao as DATA_ADMISSAO, " +
			" m.colaborador.dataDemissao as DATA_DEMISSAO," +
			" m.colaborador.pessoa.complemento.cnpj as CPF_COLABORADOR," +
			" extract(month from m.aberturaPeriodo.dataPagamento) as MES" +
			" from MovimentoFolha m" +
			" inner join m.colaborador c" +
			" inner join m.aberturaPeriodo a" +
			" inner join m.itensMovimentoFolha i" +
			" inner join i.eventoColaborador ec" +
			" inner join ec.tipoCalculoEvento tc" +
			" inner join tc.evento e" +
			" inner join e.deParaTipoEventoDirf de" +
			" inner join de.tipoEventoDirf te" +
			" where " +
			" extract(year from a.dataPagamento) = :anoBase and " +
			" m.empresa.empresaDados.grupoEmpresa = :grupoEmpresa " +
			" and " +
			" te.identificador != 1 " +
			" group by te.descricao, te.codigo , " +
			" m.colaborador.numeroRegistro , m.colaborador.pessoa.nome, m.colaborador.dataAdmissao ," +
			" m.colaborador.dataDemissao, i.eventoColaborador.tipoCalculoEvento.evento.tipoEvento, i.valor, i.identificador," +
			" m.colaborador.pessoa.complemento.cnpj, " +
			" extract(month from m.aberturaPeriodo.dataPagamento) " +
			" order by m.colaborador.pessoa.complemento.cnpj";

		// Rows come back as maps keyed by the aliases and ordered by CPF. The merge below does not
		// depend on that order, because it scans all kept rows.
		List aux = CoreBdUtil.getInstance().getSession().createQuery(hql)
				.setInteger("anoBase", anoBase.intValue())
				.setParameter("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
				.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
		//FILTRANDO
		Double provento = 0.0;
		Double desconto = 0.0;
		// achou records whether the current row found its CPF and code already in retorno. It is
		// reset at the end of each outer iteration.
		boolean achou = false;
		List retorno = new ArrayList();
		for (Object obj : aux) {
			HashMap hashAux = (HashMap) obj;
			String cpfAux = (String) hashAux.get("CPF_COLABORADOR");
			String siglaAux = (String) hashAux.get("SIGLA");
			// retorno never holds two maps with the same CPF and code, because a new one is
			// created only when this scan finds none, so at most one map matches.
			for (Object object : retorno) {
				HashMap hashRetorno = (HashMap) object;
				String cpfRetorno = (String) hashRetorno.get("CPF_COLABORADOR");
				String siglaRetorno = (String) hashRetorno.get("SIGLA");
				if (cpfAux.equals(cpfRetorno) && siglaAux.equals(siglaRetorno)) {
					//ENTENDE-SE QUE NAO VAI TRAZER UMA SIGLA COM PROVENTOS E DESCONTOS JUNTOS
					
					Short tipoEvento = (Short) hashAux.get("TIPO_EVENTO");
					//0 - PROVENTOS  / 1 - DESCONTOS
					if (tipoEvento.equals((short)0)) {
						provento = (Double) hashAux.get("VALOR_EVENTO");
						Double valorAnt = (Double) hashRetorno.get("VALOR_TOTAL");
						// tipoEvento 0 adds the value and any other type subtracts it. Example:
						// items of 500.00 (type 0) and 120.00 (type 1) under the same CPF and code
						// give a VALOR_TOTAL of 380.00.
						hashRetorno.put("VALOR_TOTAL", valorAnt + provento);
					} else {
						desconto = (Double) hashAux.get("VALOR_EVENTO");
						Double valorAnt = (Double) hashRetorno.get("VALOR_TOTAL");
						hashRetorno.put("VALOR_TOTAL", valorAnt - desconto);
					}
					achou = true;
				}
			}
			if (!achou) {
				HashMap hashRetorno = new HashMap();
				hashRetorno.put("NUMERO_REGISTRO", hashAux.get("NUMERO_REGISTRO"));
				hashRetorno.put("NOME", hashAux.get("NOME"));
				hashRetorno.put("DATA_DEMISSAO", hashAux.get("DATA_DEMISSAO"));
				hashRetorno.put("DATA_ADMISSAO", hashAux.get("DATA_ADMISSAO"));
				hashRetorno.put("SIGLA", hashAux.get("SIGLA"));
				hashRetorno.put("CPF_COLABORADOR", hashAux.get("CPF_COLABORADOR"));
				hashRetorno.put("DESCRICAO_DE_PARA", hashAux.get("DESCRICAO_DE_PARA"));
				// VALOR_TOTAL starts at 0 and receives the first item's signed value straight
				// away.
				hashRetorno.put("VALOR_TOTAL", 0d);
				hashRetorno.put("PROVENTO", 0d);
				hashRetorno.put("DESCONTO", 0d);
				
				Short tipoEvento = (Short) hashAux.get("TIPO_EVENTO");
				//0 - PROVENTOS  / 1 - DESCONTOS
				if (tipoEvento.equals((short)0)) {
					provento = (Double) hashAux.get("VALOR_EVENTO");
					Double valorAnt = (Double) hashRetorno.get("VALOR_TOTAL");
					hashRetorno.put("VALOR_TOTAL", valorAnt + provento);
				} else {
					desconto = (Double) hashAux.get("VALOR_EVENTO");
					Double valorAnt = (Double) hashRetorno.get("VALOR_TOTAL");
					hashRetorno.put("VALOR_TOTAL", valorAnt - desconto);
				}
				retorno.add(hashRetorno);
			}
			achou = false;
		}
		
		// The absolute value is taken only after all merging. A code with only deductions, such as
		// -120.00, shows as 120.00, and the sign of any net result is dropped.
		for (Object obj : retorno) {
			HashMap h = (HashMap) obj;
			h.put("VALOR_TOTAL", Math.abs((Double) h.get("VALOR_TOTAL")));
		}
		// Inserindo direitamente o relatorio que deve ser aberto.
		String path = System.getProperty("user.dir");
		path = path + File.separator + "reports" + File.separator + "rh" + File.separator + "dirf" + File.separator + "LISTAGEM_POR_SIGLA.jasper";

		CoreRequestContext request = new CoreRequestContext();
		request.setAttribute("path", path);
		request.setAttribute("parametros", parametros);
		request.setAttribute("dados", retorno);
		Object jasperPrint = CoreServiceFactory.getCoreReportService().execute(request, "getJasperPrintDataSource");
		return jasperPrint;
		
	}
	
	/**
	 * Fills the thirteenth-salary keys of one row from a query on the collaborator's movements for
	 * the year. It takes movements with bcInss13Sal above zero and tipoFolha 0, 2, 6 or 8, within
	 * the company group. BC_IRRF_DEC takes the sum of bcInss13Sal, and INSS_DEC and IRRF_DEC take
	 * the sums of vrInss13Sal and vrIrrf13Sal.
	 */
	private void getBcIrrfDec(Long idColaborador, Long anoBase, HashMap hash, Empresa empresa) {
		String hql = 
			"  select  coalesce(sum(mov.nrDepIrrf),0) as DEPENDENTES,  coalesce(sum(mov.bcInss13Sal),0) as BC_IRRF, coalesce(sum(mov.vrIrrf13Sal),0) as IRRF, coalesce(sum(mov.vrInss13Sal),0) as INSS, " +
				" mov.colaborador.numeroRegistro as NR_REGISTRO, mov.colaborador.pessoa.nome as NOME, mov.colaborador.dataAdmissao as DATA_ADMISSAO, mov.colaborador.dataDemissao as DATA_DEMISSAO, mov.colaborador.pessoa.complemento.cnpj as CNPJ_COLABORADOR" +
				" from MovimentoFolha mov " +
				" where " +
				" extract(year from mov.aberturaPeriodo.dataPagamento)  = :anoBase" +
				" and mov.empresa.empresaDados.grupoEmpresa = :grupoEmpresa" +
				" and mov.colaborador.identificador = :identificador " +
				" and mov.bcInss13Sal > :zero " +
				" and (mov.aberturaPeriodo.tipoCalculo.tipoFolha = 0 or mov.aberturaPeriodo.tipoCalculo.tipoFolha = 2 or mov.aberturaPeriodo.tipoCalculo.tipoFolha = 8 or mov.aberturaPeriodo.tipoCalculo.tipoFolha = 6)" +
				" group by   mov.colaborador.numeroRegistro , mov.colaborador.pessoa.nome , mov.colaborador.dataAdmissao , mov.colaborador.dataDemissao , mov.colaborador.pessoa.complemento.cnpj ";
		
		// The group by uses only collaborator fields and a single collaborator id is bound, so
		// uniqueResult expects at most one group. It yields null when no movement matches.
		HashMap ret = (HashMap) CoreBdUtil.getInstance().getSession().createQuery(hql)
				.setParameter("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
				.setLong("identificador", idColaborador)
				.setDouble("zero", 0.0)
				.setInteger("anoBase", anoBase.intValue())
				.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).uniqueResult();
		if (ret != null) {
			//BC IRRF DECIMO TERCEIRO
			
			Double depDec = ((Long) ret.get("DEPENDENTES")).doubleValue();
			if (depDec != null) {
				depDec = depDec * 189.59;
			}
			hash.put("DEPENDENTES_DEC", depDec);			
			hash.put("BC_IRRF_DEC", ret.get("BC_IRRF"));
			hash.put("INSS_DEC", ret.get("INSS"));
			hash.put("IRRF_DEC", ret.get("IRRF"));
			// The pension amount comes from its own query, limited to tipoFolha 2 and 5, and not
			// from the filter used above.
			hash.put("PENSAO_DEC", getVlrPensaoDec(anoBase.intValue(),  idColaborador, empresa));
			
		} else {
			// Zero defaults keep all five keys present for a collaborator without qualifying
			// movements.
			hash.put("DEPENDENTES_DEC", 0d);			
			hash.put("BC_IRRF_DEC", 0d);
			hash.put("INSS_DEC", 0d);
			hash.put("IRRF_DEC", 0d);
			hash.put("PENSAO_DEC", 0d);
		}
		
	}

	/**
	 * Returns the yearly sum for one collaborator in the company group. It covers items on
	 * movements with tipoFolha 2 (decimoTerceiro) or 5 (addDecimoTerceiro) whose events map to
	 * DIRF code RTPA, and returns 0 when none match.
	 */
	private Double getVlrPensaoDec(Integer anoBase, Long identificador, Empresa empresa) {
		String hql = 
			" select coalesce(sum(item.valor),0) from ItemMovimentoFolha item "
			+ " where "
			+ "  exists "
			+ " (select dePara.identificador "
			+ "        from DeParaTipoEventoDirf dePara "
			+ "	  where "
			+ "	  dePara.evento = item.eventoColaborador.tipoCalculoEvento.evento "
			+ "	  and          "
			+ "	  dePara.tipoEventoDirf.codigo = :codigoPensao) "
			+ " and  "
			+ " item.movimentoFolha.colaborador.identificador = :identificador "
			+ " and "
			+ " extract(year from item.movimentoFolha.aberturaPeriodo.dataPagamento) = :anoBase "
			+ " and  " 
			+ " (item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :decimoTerceiro "
			+ " or  " 
			+ " item.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha = :addDecimoTerceiro ) and "
			+ " item.movimentoFolha.empresa.empresaDados.grupoEmpresa = :grupoEmpresa ";

		return (Double) CoreBdUtil.getInstance().getSession().createQuery(hql)
				.setLong("identificador", identificador).setInteger("anoBase", anoBase)
				.setString("codigoPensao", "RTPA")
				.setShort("decimoTerceiro", (short) 2)
				.setShort("addDecimoTerceiro", (short) 5)
				.setParameter("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
				.uniqueResult();
	}

	/**
	 * Returns one map per movement paid in anoBase whose period tipoFolha is 0, 6 or 8, within the
	 * company group. idColaborador appears twice in the where clause: 0 turns the filter off, and
	 * any other value keeps only that collaborator. Sorting is by CPF when ordenacao is "CPF",
	 * otherwise by name; a null ordenacao counts as name.
	 */
	private List getListaGeral(Long anoBase, Empresa empresa, String ordenacao, Long idColaborador) {
		String hql = " select  mov.colaborador.identificador as ID_COLABORADOR, mov.nrDepIrrf as DEPENDENTES, "
				 + " mov.identificador as ID_MOV, "
				 + " (mov.vrInssSalario + mov.vrInssFerias ) as INSS, "
				 + " extract(month from mov.aberturaPeriodo.dataInicio) as MES, "
				 + " mov.colaborador.numeroRegistro as NR_REGISTRO, "
				 + " mov.colaborador.pessoa.nome as NOME, "
				 + " mov.colaborador.dataAdmissao as DATA_ADMISSAO, "
				 + " mov.colaborador.dataDemissao as DATA_DEMISSAO, "
				 + " mov.colaborador.pessoa.complemento.cnpj as CNPJ_COLABORADOR, "
				 + " extract(month from mov.aberturaPeriodo.dataPagamento) as MES_PAGAMENTO "
				 + " from MovimentoFolha mov "
				 + " where "
				 + " extract(year from mov.aberturaPeriodo.dataPagamento)  = :anoBase "
				 + " and "
				 + " mov.empresa.empresaDados.grupoEmpresa = :grupoEmpresa "
				 + " and "
				 + " (:idColaborador = 0 or mov.colaborador.identificador = :idColaborador) "
				 + " and " 
				 + " (mov.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaPagamento "
				 + " or mov.aberturaPeriodo.tipoCalculo.tipoFolha = :folhaComplementar or mov.aberturaPeriodo.tipoCalculo.tipoFolha = :rescisaoComplementar) "
				 + ("CPF".equals(ordenacao) ? " order by mov.colaborador.pessoa.complemento.cnpj" : " order by mov.colaborador.pessoa.nome");

		return CoreBdUtil.getInstance().getSession().createQuery(hql)
				.setInteger("anoBase", anoBase.intValue())
				.setParameter("grupoEmpresa", empresa.getEmpresaDados().getGrupoEmpresa())
				.setParameter("folhaPagamento", (short)0).setParameter("folhaComplementar", (short)6)
				.setParameter("rescisaoComplementar", (short) 8)
				.setLong("idColaborador", idColaborador)
				.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
	}

	/**
	 * Returns the net taxable income of movement idMov: proventos minus all other events, among
	 * items mapped to DIRF type identifier 1. Amounts first collect in a map from payment date to
	 * net value, then fold into months and are summed. The result therefore equals the sum of
	 * every date's net value. idMov must name an existing movement, because its company, CPF and
	 * period are read without null checks.
	 */
	private Double getRendimentosTributaveis(Long idMov) throws ExceptionService {
		Session s = CoreBdUtil.getInstance().getSession();
		Date dataPagamento = null;
		MovimentoFolha mov = (MovimentoFolha) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOMovimentoFolha(), "identificador", idMov, 0);

		// Skips movements with status code 3 (recisao), and items whose period or event
		// calculation has tipoFolha 2 (decTerceiro) or 5 (adiantDecTerceiro).
		String hql =
			" select sum(i.valor) as VALOR, "
			+ " i.eventoColaborador.tipoCalculoEvento.evento.tipoEvento as TIPO_EVENTO,"
			+ " i.movimentoFolha.aberturaPeriodo.dataPagamento as DATA_PAGAMENTO"
			+ " from ItemMovimentoFolha i where "
			+ "     i.movimentoFolha.statusFolha.codigo != :recisao and"
			+ " i.movimentoFolha = :mov "
			+ " and i.movimentoFolha.empresa                                      = :empresa "
			+ "and i.movimentoFolha.colaborador.pessoa.complemento.cnpj          = :cpf "
			+ " and i.itemFeriasFolha = null "
			+ " and (i.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha != :decTerceiro and"
			+ "     i.movimentoFolha.aberturaPeriodo.tipoCalculo.tipoFolha != :adiantDecTerceiro and "
			+ "      i.eventoColaborador.tipoCalculoEvento.tipoCalculo.tipoFolha != :decTerceiro and "
			+ "      i.eventoColaborador.tipoCalculoEvento.tipoCalculo.tipoFolha != :adiantDecTerceiro) "
			+ "and (exists "
			+ "       ("
			+ "		from DeParaTipoEventoDirf d"
			+ "       where d.tipoEventoDirf.identificador = :tipoEventoDirf "
			+ "and i.eventoColaborador.tipoCalculoEvento.evento = d.evento)) "
			+ " group by i.eventoColaborador.tipoCalculoEvento.evento.tipoEvento, i.movimentoFolha.aberturaPeriodo.dataPagamento";
		Query q = s.createQuery(hql);

		q.setParameter("mov", mov);
		q.setEntity("empresa", mov.getEmpresa());
		q.setString("cpf", mov.getColaborador().getPessoa().getComplemento().getCnpj());
		q.setShort("decTerceiro", (short) 2);
		q.setShort("adiantDecTerceiro", (short) 5);
		q.setParameter("tipoEventoDirf", 1l);
		q.setParameter("recisao", (short) 3);
		q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
		List lista = q.list();
		
		// TOTALIZANDO POR DATA DE PAGAMENTO: DATA, VALOR
		HashMap hash = new HashMap();
		// Rows are grouped by event type and date, so one date can arrive twice, once per type.
		// Each new date starts at 0.0 before the value is added or subtracted.
		if (lista != null && !lista.isEmpty()) {
			Double provento = 0.0;
			Double desconto = 0.0;	
			for (Object ob : lista) {
				HashMap h = (HashMap) ob;
				dataPagamento = (Date) h.get("DATA_PAGAMENTO");
				if (hash.get(dataPagamento) == null) {
					hash.put(dataPagamento, 0.0);
				}
				
				Short tipoEvento = (Short) h.get("TIPO_EVENTO");
				//0 - PROVENTOS  / 1 - DESCONTOS
				if (tipoEvento.equals((short)0)) {
					provento = (Double) h.get("VALOR");
					Double valorAnt = (Double) hash.get(dataPagamento);
					hash.put(dataPagamento, valorAnt + provento);
				} else {
					desconto = (Double) h.get("VALOR");
					Double valorAnt = (Double) hash.get(dataPagamento);
					hash.put(dataPagamento, valorAnt - desconto);
				}
			}
		}

		// Only a tipoFolha 0 movement also gathers vacation and rescission amounts; any other
		// movement returns just the net computed above.
		if (mov.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 0)) {//FOLHA NORMAL
			s = CoreBdUtil.getInstance().getSession();
			
			// Vacation items are found by company and CPF rather than by this movement, with the
			// vacation payment date inside the calendar month of the period's payment date.
			hql =  " select i.itemFeriasFolha.itemFerias.valor as VALOR, "
			+ " i.eventoColaborador.tipoCalculoEvento.evento.tipoEvento as TIPO_EVENTO," 
			+ " i.itemFeriasFolha.itemFerias.ferias.dataPagamento as DATA_PAGAMENTO"
			+ " from ItemMovimentoFolha i where  "
			+ "(i.movimentoFolha.empresa= :empresa and i.movimentoFolha.colaborador.pessoa.complemento.cnpj  = :cpf and i.itemFeriasFolha.itemFerias.ferias.dataPagamento between :dataInicial and :dataFinal) "
			+ "and (exists "
			+ "           ( "
			+ "		from DeParaTipoEventoDirf d "
			+ "         where d.tipoEventoDirf.identificador = :tipoEventoDirf "
			+ "and i.eventoColaborador.tipoCalculoEvento.evento = d.evento))  "
			+ " group by i.eventoColaborador.tipoCalculoEvento.evento.tipoEvento,i.itemFeriasFolha.itemFerias.ferias.dataPagamento ,  i.itemFeriasFolha.itemFerias.valor ";
			
			q = s.createQuery(hql);
			q.setDate("dataInicial", DateUtil.getDateFirstMonthDay(mov.getAberturaPeriodo().getDataPagamento()));
			q.setDate("dataFinal", DateUtil.getDateLastMonthDay(mov.getAberturaPeriodo().getDataPagamento()));
			q.setEntity("empresa", mov.getEmpresa());
			q.setString("cpf", mov.getColaborador().getPessoa().getComplemento().getCnpj());
			q.setParameter("tipoEventoDirf", 1l);
			q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
			lista = q.list();
			if (lista != null && !lista.isEmpty()) {
				Double provento = 0.0;
				Double desconto = 0.0;	
				for (Object ob : lista) {
					HashMap h = (HashMap) ob;
					dataPagamento = (Date) h.get("DATA_PAGAMENTO");
					if (hash.get(dataPagamento) == null) {
						hash.put(dataPagamento, 0.0);
					}
					
					Short tipoEvento = (Short) h.get("TIPO_EVENTO");
					//0 - PROVENTOS  / 1 - DESCONTOS
					if (tipoEvento.equals((short)0)) {
						provento = (Double) h.get("VALOR");
						Double valorAnt = (Double) hash.get(dataPagamento);
						hash.put(dataPagamento, valorAnt + provento);
					} else {
						desconto = (Double) h.get("VALOR");
						Double valorAnt = (Double) hash.get(dataPagamento);
						hash.put(dataPagamento, valorAnt - desconto);
					}
				}
			}
			
			//TOTALIZANDO RESCISAO tambem
			hql = " select sum(i.valor) as VALOR, "
				+ " i.eventoColaborador.tipoCalculoEvento.evento.tipoEvento as TIPO_EVENTO,"
				+ " i.recisao.dataPagamento as DATA_PAGAMENTO"
				+ " from ItemMovimentoRescisao i where "
				+ " i.itemOrigem.movimentoFolha = :mov "
				+ " and i.recisao.empresa                                      = :empresa "
				+ "and i.recisao.colaborador.pessoa.complemento.cnpj          = :cpf "
				+ " and (       i.eventoColaborador.tipoCalculoEvento.tipoCalculo.tipoFolha != :decTerceiro and       i.eventoColaborador.tipoCalculoEvento.tipoCalculo.tipoFolha != :adiantDecTerceiro) "
				+ "and (exists "
				+ "       ("
				+ "		from DeParaTipoEventoDirf d"
				+ "       where d.tipoEventoDirf.identificador = :tipoEventoDirf "
				+ "and i.eventoColaborador.tipoCalculoEvento.evento = d.evento)) "
				+ " group by i.eventoColaborador.tipoCalculoEvento.evento.tipoEvento, i.recisao.dataPagamento";
			// Rescission items count when their origin item belongs to this movement, again
			// without types 2 and 5. They are keyed by the rescission's payment date.
			Query q1 = s.createQuery(hql);

			q1.setParameter("mov", mov);
			q1.setEntity("empresa", mov.getEmpresa());
			q1.setString("cpf", mov.getColaborador().getPessoa().getComplemento().getCnpj());
			q1.setShort("decTerceiro", (short) 2);
			q1.setShort("adiantDecTerceiro", (short) 5);
			q1.setParameter("tipoEventoDirf", 1l);
			q1.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
			lista = q1.list();
			if (lista != null && !lista.isEmpty()) {
				Double provento = 0.0;
				Double desconto = 0.0;	
				for (Object ob : lista) {
					HashMap h = (HashMap) ob;
					dataPagamento = (Date) h.get("DATA_PAGAMENTO");
					if (hash.get(dataPagamento) == null) {
						hash.put(dataPagamento, 0.0);
					}
					
					Short tipoEvento = (Short) h.get("TIPO_EVENTO");
					//0 - PROVENTOS  / 1 - DESCONTOS
					if (tipoEvento.equals((short)0)) {
						provento = (Double) h.get("VALOR");
						Double valorAnt = (Double) hash.get(dataPagamento);
						hash.put(dataPagamento, valorAnt + provento);
					} else {
						desconto = (Double) h.get("VALOR");
						Double valorAnt = (Double) hash.get(dataPagamento);
						hash.put(dataPagamento, valorAnt - desconto);
					}
				}
			}
		}

		// PASSANDO O TOTALIZADO POR DATA PARA UM HASH POR MES // MES, VALOR
		HashMap newHash = new HashMap();
		// Dates in the same month add into one entry. Example: the 5th of March with 1000.00 and
		// the 20th of March with -200.00 become month 3 with 800.00.
		Set chaves = hash.keySet();
		int mes = 0;
		for (Object o : chaves) {
			Date dataPag = (Date) o;
			Double valor = (Double) hash.get(dataPag);
			mes = DateUtil.monthFromDate(dataPag);
			if (newHash.get(mes) != null) {
				Double valorAnt = (Double) newHash.get(mes);
				newHash.put(mes, valorAnt + valor);
			} else {
				newHash.put(mes, valor);
			}
		}

		// The total adds every month's value, so it is the full net of all collected dates, not a
		// single month.
		Double total = 0.0;
		for (Object valorMes : newHash.values()) {
			total += (Double) valorMes;
		}
		return total;
	}

	/**
	 * Uses the same comparator as ordernarLista but on NOME. Names equal ignoring case are ordered
	 * by ID_MOV; other names are ordered by case-sensitive compareTo. NOME must be non-null in
	 * every row.
	 */
	private List ordernarListaNome(List aux) {
		if (aux != null) {
			Collections.sort(aux, new Comparator() {

				@Override
				public int compare(Object o1, Object o2) {
					HashMap hash1 = (HashMap) o1;
					HashMap hash2 = (HashMap) o2;

					String cnpj1 = (String) hash1.get("NOME");
					String cnpj2 = (String) hash2.get("NOME");

					Long mes1 = (Long) hash1.get("ID_MOV");
					Long mes2 = (Long) hash2.get("ID_MOV");

					if (cnpj1.equalsIgnoreCase(cnpj2)) {
						return mes1.compareTo(mes2);
					} else {
						return cnpj1.compareTo(cnpj2);
					}
				}
			});
			return aux;
		}
		return aux;
	}

	/**
	 * Returns the withheld IRRF of movement idMov as a Double typed as Object: the movement's
	 * vrIrrfSalario, unless its status code is 3. For tipoFolha 0 it also adds vacation and
	 * rescission IRRF. The caller stores the value under IRRF, and the grouping in
	 * findMovimentoFolhaDirf casts it back to Double.
	 */
	private Object getValorIRRF(Long idMov) throws ExceptionService {
		Date dataPagamento = null;
		MovimentoFolha mov = (MovimentoFolha) CoreService.simpleFindByCriteriaUniqueResult(CoreDAOFactory.getInstance().getDAOMovimentoFolha(), "identificador", idMov, 0);
		Session s = CoreBdUtil.getInstance().getSession();

		// Only the movement itself satisfies m = :mov. The company and CPF bound below are the
		// movement's own, so those conditions never exclude it.
		String hql = " select sum(m.vrIrrfSalario) as VR_IRRF, sum(m.vrIrrf13Sal) as VR_IRRF_13SAL, m.aberturaPeriodo.dataPagamento as DATA_PAGAMENTO from MovimentoFolha m "
				+ " where "
				+ " m.statusFolha.codigo != :recisao "
				+ " and m = :mov and m.empresa                                      = :empresa and m.colaborador.pessoa.complemento.cnpj          = :cpf" + " group by m.aberturaPeriodo.dataPagamento ";
		Query q = s.createQuery(hql);

		q.setParameter("mov", mov);
		q.setEntity("empresa", mov.getEmpresa());
		q.setString("cpf", mov.getColaborador().getPessoa().getComplemento().getCnpj());
		q.setShort("recisao", (short) 3);
		q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
		List lista = q.list();
		HashMap hash = new HashMap();
		if (lista != null && !lista.isEmpty()) {
			Double valor = 0.0;
			for (Object ob : lista) {
				HashMap h = (HashMap) ob;
				dataPagamento = (Date) h.get("DATA_PAGAMENTO");
				if (hash.get(dataPagamento) == null) {
					hash.put(dataPagamento, 0.0);
				}
				valor = (Double) h.get("VR_IRRF");
				Double valorAnt = (Double) hash.get(dataPagamento);
				hash.put(dataPagamento, valorAnt + valor);

				if (hash.get("13SAL") == null) {
					hash.put("13SAL", 0.0);
				}

				Double valor13Sal = (Double) h.get("VR_IRRF_13SAL");
				valorAnt = (Double) hash.get("13SAL");
				hash.put("13SAL", valorAnt + valor13Sal);
			}
		}

		if (mov.getAberturaPeriodo().getTipoCalculo().getTipoFolha().equals((short) 0)) {
			lista = null;

			// Vacation IRRF is matched by CPF and by the vacation period's company, with the
			// payment date inside the calendar month of the movement's payment date.
			hql = " select sum(f.vrIrrfFerias) as VR_IRRF,  f.dataPagamento as DATA_PAGAMENTO  from FeriasColaborador f  where  f.periodoAqFeriasColab.colaborador.pessoa.complemento.cnpj = :cpf "
					+ " and  f.dataPagamento between :dataInicial and :dataFinal  and  f.periodoFerias.empresa = :empresa  group by  f.dataPagamento ";
			Query q1 = s.createQuery(hql);

			q1.setDate("dataInicial", DateUtil.getDateFirstMonthDay(mov.getAberturaPeriodo().getDataPagamento()));
			q1.setDate("dataFinal", DateUtil.getDateLastMonthDay(mov.getAberturaPeriodo().getDataPagamento()));
			q1.setEntity("empresa", mov.getEmpresa());
			q1.setString("cpf", mov.getColaborador().getPessoa().getComplemento().getCnpj());
			q1.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
			lista = q1.list();
			if (lista != null && !lista.isEmpty()) {
				Double valor = 0.0;
				for (Object ob : lista) {
					HashMap h = (HashMap) ob;
					dataPagamento = (Date) h.get("DATA_PAGAMENTO");
					if (hash.get(dataPagamento) == null) {
						hash.put(dataPagamento, 0.0);
					}
					valor = (Double) h.get("VR_IRRF");
					Double valorAnt = (Double) hash.get(dataPagamento);
					hash.put(dataPagamento, valorAnt + valor);
				}
			}

			lista = null;
			// Rescission IRRF adds vrlIrrf and vlrIrrfFerias per payment date. Its window is the
			// period's dataInicio to dataFinal, whereas the vacation query uses the payment month.
			// Example: a period from the 1st to the 31st of May paid on the 5th of June takes
			// rescissions paid in May but vacations paid in June.
			hql = " select sum(r.vrlIrrf + r.vlrIrrfFerias) as VR_IRRF ,  sum(r.vlrIrrf13) as VR_IRRF_13SAL,  r.dataPagamento as DATA_PAGAMENTO from Recisao r  where  r.colaborador.pessoa.complemento.cnpj = :cpf "
					+ " and  r.dataPagamento between :dataInicial and :dataFinal  and  r.empresa = :empresa  group by  r.dataPagamento";

			Query q2 = s.createQuery(hql);

			q2.setDate("dataInicial", mov.getAberturaPeriodo().getDataInicio());
			q2.setDate("dataFinal", mov.getAberturaPeriodo().getDataFinal());
			q2.setEntity("empresa", mov.getEmpresa());
			q2.setString("cpf", mov.getColaborador().getPessoa().getComplemento().getCnpj());
			q2.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);
			lista = q2.list();

			if (lista != null && !lista.isEmpty()) {
				Double valor = 0.0;
				for (Object ob : lista) {
					HashMap h = (HashMap) ob;
					dataPagamento = (Date) h.get("DATA_PAGAMENTO");
					if (hash.get(dataPagamento) == null) {
						hash.put(dataPagamento, 0.0);
					}
					valor = (Double) h.get("VR_IRRF");
					Double valorAnt = (Double) hash.get(dataPagamento);
					hash.put(dataPagamento, valorAnt + valor);

					if (hash.get("13SAL") == null) {
						hash.put("13SAL", 0.0);
					}

					Double valor13Sal = (Double) h.get("VR_IRRF_13SAL");
					valorAnt = (Double) hash.get("13SAL");
					hash.put("13SAL", valorAnt + valor13Sal);

				}
			}
		}

		// PASSANDO O TOTALIZADO POR DATA PARA UM HASH POR MES // MES, VALOR
		HashMap newHash = new HashMap();
		Set chaves = hash.keySet();
		int mes = 0;
		for (Object o : chaves) {
			// The instanceof test skips the String key 13SAL, which would otherwise fail the cast
			// to Date. Only dated amounts enter the monthly fold and the returned total.
			if (o instanceof Date) {
				Date dataPag = (Date) o;
				Double valor = (Double) hash.get(dataPag);
				mes = DateUtil.monthFromDate(dataPag);
				if (newHash.get(mes) != null) {
					Double valorAnt = (Double) newHash.get(mes);
					newHash.put(mes, valorAnt + valor);
				} else {
					newHash.put(mes, valor);
				}
			}
		}

		// As in getRendimentosTributaveis, the total covers every collected month.
		Double total = 0.0;
		for (Object valorMes : newHash.values()) {
			total += (Double) valorMes;
		}
		return total;

	}

}
