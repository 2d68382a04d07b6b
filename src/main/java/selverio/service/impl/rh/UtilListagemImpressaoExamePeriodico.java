/*
 * Lists the active employees (no dismissal date) whose role appears among the control items of a
 * given exam, then keeps only those due in the reference month. mesExame decides this by testing
 * whether the whole months since admission are a multiple of the exam's interval. getOrdenacao
 * appends the sort clause to the HQL, and the rows come back as alias-keyed maps. The kept rows
 * go, with a title and the ordering code, to the core report service, which fills a Jasper file
 * found under the working directory.
 */
package selverio.service.impl.rh;

import com.touchcomp.basementor.model.vo.ExamePeriodo;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class UtilListagemImpressaoExamePeriodico {

	/**
	 * Adds TITULO and ORDENACAO to the caller's map, so that map is changed; the returned object
	 * is whatever the report service yields for the filled report.
	 */
	public Object impressaoControleExamePeriodico(HashMap parametros, ExamePeriodo ex, Date periodo, Integer ordenacao) throws ExceptionService{
		
		String hql =
			" select " +
			" c.identificador as IDENTIFICADOR , " +
			" c.numeroRegistro as Registro , " +
			" c.pessoa.nome as Colaborador , " +
			" c.dataAdmissao as Admissao, " +
			" c.funcao.descricao as Cargo, " +
			" c.centroCusto.nome as CentroCusto " +

			" from " +
			" Colaborador c " +

			" where " +
			"  c.dataDemissao is null and " +
			" c.funcao in (select item.funcao from ItemControleExamesFuncao item where item.controleExame.exame = :exame) "
			+ getOrdenacao(ordenacao);
		
		// Rows become maps keyed by the HQL aliases, which is why the admission date is read back
		// under "Admissao".
		List ret = CoreBdUtil.getInstance().getSession().createQuery(hql).setEntity("exame", ex).setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE).list();
		boolean retorna = false;
		List aux = new ArrayList<>();
		for (Object object : ret) {
			HashMap hash = (HashMap) object;
			Date dataAdmissao =  (Date) hash.get("Admissao");
			retorna = mesExame(dataAdmissao, periodo, ex.getQtdadeDias());
			if(retorna){
				aux.add(hash);
			}
		}
		// Resolved from the JVM's working directory, so the report file is looked up under
		// reports/rh/controleexameperiodico relative to wherever the process was started.
		String path = System.getProperty("user.dir");
		path += File.separator + "reports" + File.separator + "rh" + File.separator + "controleexameperiodico" + File.separator + "LISTAGEM_EXAME_PERIODICO.jasper";		
		
		parametros.put("TITULO", "LISTAGEM EXAME " + ex.getDescricao().toUpperCase());	
		parametros.put("ORDENACAO", ordenacao);
		
		CoreRequestContext relatorio = new CoreRequestContext();
		relatorio.setAttribute("path", path);
		relatorio.setAttribute("parametros", parametros);
		relatorio.setAttribute("dados", aux);
		return CoreServiceFactory.getCoreReportService().execute(relatorio, "getJasperPrintDataSource");
		
	}
	
	// True when the months elapsed since admission are a multiple of the exam interval
	private boolean mesExame(Date dataAdmissao, Date periodo, Integer meses){
		GregorianCalendar cFIm = new GregorianCalendar();
		GregorianCalendar cIni = new GregorianCalendar();
		cFIm.setTime(periodo);
		cIni.setTime(dataAdmissao);
		// Days of the month are ignored: admission in January and a period in July of the next
		// year give 12 + 6 = 18 months, and an interval of 6 leaves remainder 0. The admission
		// month itself gives 0, a multiple of any interval.
		int difMes = cFIm.get(Calendar.MONTH) - cIni.get(Calendar.MONTH);
		int difAno= (cFIm.get(Calendar.YEAR ) - cIni.get(Calendar.YEAR) ) * 12;
		int total =  difAno + difMes;
		// A zero interval throws ArithmeticException here, and a null one fails when unboxed.
		int resto =  total % meses;	
		if(resto == 0){
			return true;
		}
		return false;
	}
	
	private String getOrdenacao(Integer ordenacao){
		// A null code throws here; codes 1 to 4 sort by registration number, name, role or cost
		// centre, and any other value sorts by admission date.
		if(ordenacao.equals(1)){
			return " order by c.numeroRegistro ";
		}
		else if(ordenacao.equals(2)){
			return " order by c.pessoa.nome " ;
		}
		else if(ordenacao.equals(3)){
			return " order by c.funcao.descricao " ;
		}
		else if(ordenacao.equals(4)){
			return " order by c.centroCusto.nome " ;
		}
		return " order by c.dataAdmissao ";
	}
}
