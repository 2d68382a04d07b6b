/*
 * Builds the HR indicators report for one company and period. Four HQL counts over Colaborador
 * give the headcount at the start and at the end, the admissions and the dismissals, which fill a
 * single-row data map together with the turnover rate. The caller's parameter map receives the
 * period dates, then passes through the report-options service before the core report service
 * fills the compiled Jasper file.
 */
package selverio.service.impl.rh.indicadoresrh;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Nodo;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import contatocore.util.ContatoFormatUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.hibernate.Query;

public class UtilListagemIndicadoresRH {

    /**
     * The company's headcount at the start and at the end of the period, the admissions and
     * dismissals in it and the turnover: half of admissions plus dismissals over the average
     * headcount, in percent.
     */
    public JasperPrint dadosIndicadoresRh(Date periodoInicial, Date periodoFinal, Empresa empresa, Nodo nodo, HashMap parametros) throws ExceptionService {
        // Active at the start means admitted strictly before the first day and not dismissed
        // before it. Someone dismissed on the first day counts here and also among the dismissals;
        // someone admitted on the first day counts only as an admission.
        Long ativosInicio = contar(empresa, periodoInicial, periodoFinal, " c.dataAdmissao < :dataInicial and (c.dataDemissao is null or c.dataDemissao >= :dataInicial) ");
        // Active at the end means admitted on or before the last day and not dismissed on or
        // before it.
        Long ativosFinal = contar(empresa, periodoInicial, periodoFinal, " c.dataAdmissao <= :dataFinal and (c.dataDemissao is null or c.dataDemissao > :dataFinal) ");
        Long admitidos = contar(empresa, periodoInicial, periodoFinal, " c.dataAdmissao between :dataInicial and :dataFinal ");
        Long demitidos = contar(empresa, periodoInicial, periodoFinal, " c.dataDemissao between :dataInicial and :dataFinal ");
        double media = (ativosInicio + ativosFinal) / 2.0;
        HashMap dados = new HashMap();
        dados.put("ATIVOS_INICIO", ativosInicio);
        dados.put("ADMITIDOS", admitidos);
        dados.put("DEMITIDOS", demitidos);
        dados.put("ATIVOS_FINAL", ativosFinal);
        // An average of zero gives 0.0 instead of a double division that would yield NaN or
        // Infinity. Example: 40 at the start and 60 at the end give 50; 10 admitted and 6
        // dismissed give 16 / 2 / 50 * 100 = 16.0 percent, rounded to two places.
        dados.put("ROTATIVIDADE", media == 0 ? 0.0 : ContatoFormatUtil.arrredondarNumero((admitidos + demitidos) / 2.0 / media * 100, 2));
        if (parametros == null) {
            parametros = new HashMap();
        }
        parametros.put("PERIODO_INICIAL", periodoInicial);
        parametros.put("PERIODO_FINAL", periodoFinal);
        // The same map goes to the report-options service with the node, so any entries that step
        // adds reach the report along with the period dates.
        CoreServiceFactory.getServiceOpcoesRelatorio().execute(CoreRequestContext.newInstance().setAttribute("params", parametros).setAttribute("nodo", nodo), "setarParametrosRelatorio");
        // The path is resolved against the JVM's working directory, so the compiled report must
        // sit under reports/rh/indicadoresrh there.
        String path = System.getProperty("user.dir") + File.separator + "reports" + File.separator + "rh" + File.separator + "indicadoresrh" + File.separator + "LISTAGEM_INDICADORES_RH.jasper";
        CoreRequestContext request = new CoreRequestContext();
        request.setAttribute("path", path);
        request.setAttribute("parametros", parametros);
        // One map in a one-element list makes the report's data source a single record.
        request.setAttribute("dados", Arrays.asList(dados));
        return (JasperPrint) CoreServiceFactory.getCoreReportService().execute(request, "getJasperPrintDataSource");
    }

    /**
     * The fragment is appended as query text after "and", so it must be a valid HQL condition on
     * alias c.
     */
    private Long contar(Empresa empresa, Date dataInicial, Date dataFinal, String condicao) {
        Query q = CoreBdUtil.getInstance().getSession()
                .createQuery(" select count(c.identificador) from Colaborador c where c.empresa = :empresa and " + condicao)
                .setEntity("empresa", empresa);
        // Each date is bound only when the fragment names it, because Hibernate rejects binding a
        // parameter that the query does not declare.
        if (condicao.contains(":dataInicial")) {
            q.setDate("dataInicial", dataInicial);
        }
        if (condicao.contains(":dataFinal")) {
            q.setDate("dataFinal", dataFinal);
        }
        // A count query returns one row, 0 when no collaborator matches.
        return (Long) q.uniqueResult();
    }
}
