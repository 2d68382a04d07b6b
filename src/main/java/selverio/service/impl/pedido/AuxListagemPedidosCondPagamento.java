/*
 * Builds a Jasper report of order totals grouped by payment condition. It reads the date range,
 * company, date type and node from the request and runs an aggregate HQL query. It then adds each
 * group's share of the grand total, lets the report options service work with a parameter map, and
 * fills the compiled report through the core report service.
 */
package selverio.service.impl.pedido;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Nodo;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreBdUtil;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.transform.AliasToEntityMapResultTransformer;

public class AuxListagemPedidosCondPagamento {
    
    public JasperPrint listagemPedidosPorCondicoesPagamento(CoreRequestContext request) throws JRException, ExceptionService {

        Date dataInicial = (Date)request.getAttribute("DATA_INICIAL");
        Date dataFinal = (Date)request.getAttribute("DATA_FINAL");
        Empresa empresa = (Empresa)request.getAttribute("EMPRESA");
        Short selecaoDatas = (Short)request.getAttribute("TIPO_DATA");
        Nodo nodo = (Nodo)request.getAttribute("NODO");        
        
        // Each row is a map keyed by the HQL aliases VALOR_TOTAL, CONDICAO_PAG, ID_CONDICAO_PAG
        // and PARCELAS.
        List<HashMap> data = getDataForReportCondicoesPagamento(dataInicial, dataFinal, selecaoDatas, empresa);
        // The grand total must be complete before any share can be computed, hence two passes over
        // the rows.
        double valorTotal = 0;

        for (HashMap h : data) {
            Double valorCond = (Double) h.get("VALOR_TOTAL");
            valorTotal += valorCond;
        }
        for (HashMap h : data) {
            Double valorCond = (Double) h.get("VALOR_TOTAL");
            // PERCENTUAL is a fraction, not times 100. With rows of 300 and 100 the total is 400,
            // giving 0.75 and 0.25. When the total is zero or below, the divisor becomes 1, so no
            // division by zero occurs.
            h.put("PERCENTUAL", valorCond / (valorTotal > 0 ? valorTotal : 1));
        }
        
        // The same map object is passed to the options service and then to the report. Anything
        // that service puts into it therefore reaches the report alongside the copied request
        // attributes.
        HashMap params = new HashMap(request.toHashMap());
        
        CoreServiceFactory.getServiceOpcoesRelatorio().execute(CoreRequestContext.newInstance().setAttribute("params", params).setAttribute("nodo", nodo), "setarParametrosRelatorio");

        // The path is resolved against the process working directory, so the compiled .jasper file
        // must exist under reports/mercado/gestaovendas/pedido/listagens/listagempedidoscondpag
        // there.
        String path = System.getProperty("user.dir");
        path += File.separator + "reports" + File.separator + "mercado" + File.separator + "gestaovendas" + File.separator +
                "pedido" + File.separator + "listagens" + File.separator + "listagempedidoscondpag" + File.separator + "LISTAGEM_PEDIDOS_POR_CONDICAO_PAGAMENTO.jasper";
        
        CoreRequestContext relatorio = new CoreRequestContext();
        relatorio.setAttribute("path", path);
        relatorio.setAttribute("parametros", params);
        relatorio.setAttribute("dados", data);

        // The service receives the report path, parameters and row list under the keys "path",
        // "parametros" and "dados", and returns the filled print.
        return (JasperPrint) CoreServiceFactory.getCoreReportService().execute(relatorio, "getJasperPrintDataSource");
    }

    private List<HashMap> getDataForReportCondicoesPagamento(Date dataInicial, Date dataFinal, Short selecaoDatas, Empresa empresa) {
        Session s = CoreBdUtil.getInstance().getSession();

        // Only orders of the given company whose situation has cancelarTitulos equal to 0 (bound
        // below) are summed.
        String query = " select"
                + " sum(p.valorTotal) as VALOR_TOTAL,"
                + " c.nome AS CONDICAO_PAG,"
                + " c.identificador as ID_CONDICAO_PAG,"
                + " p.condPagMut as PARCELAS "
                + "  from Pedido p "
                + "inner join p.condicoesPagamento c "
                + "inner join p.situacaoPedido s "
                + "where p.empresa = :empresa  "
                + "and s.cancelarTitulos = :nao";

        // TIPO_DATA picks which date the range filters: 0 for emission, 1 for expected shipment, 2
        // for expected billing.
        switch (selecaoDatas) {
            case 0:
                query += " and p.dataEmissao between :dataInicial and :dataFinal";
                break;
            case 1:
                query += " and p.dataPrevisaoSaida between :dataInicial and :dataFinal";
                break;
            case 2:
                query += " and p.dataPrevisaoFat between :dataInicial and :dataFinal";
                break;
        }

        // Grouping includes condPagMut, so one payment condition can yield several rows, one per
        // distinct value.
        query += " group by c.nome,c.identificador,p.condPagMut";

        Query q = s.createQuery(query);
        q.setShort("nao", (short) 0);
        // setDate binds the range as dates, and the between test includes both bounds.
        q.setDate("dataInicial", dataInicial);
        q.setDate("dataFinal", dataFinal);
        q.setEntity("empresa", empresa);
        // Without this transformer the rows would be Object arrays instead of the maps the caller
        // reads by alias.
        q.setResultTransformer(AliasToEntityMapResultTransformer.INSTANCE);

        return q.list();
    }
}
