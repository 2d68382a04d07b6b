/*
 * Tests the report service by filling each kind of template: a compiled one with SQL, a source one
 * with HQL, a bean list and an XML stream. Each filled print is flattened into lines of text and
 * compared. texto walks every page and descends into frames, and fill sends a request context to
 * the service and flattens the print it returns. The first test reuses one request and only
 * overwrites or adds attributes, so later fills still carry earlier ones such as "parametros". A
 * template that cannot be filled must surface as an ExceptionService with a fixed message.
 */
package selverio.service.impl.report;

import com.touchcomp.basementor.model.vo.Pessoa;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class CoreReportServiceTest {

    private static final String DIR = "src/test/resources/reports/";

    @BeforeClass
    public static void start() throws Exception {
        // Runs once per class, before any test reaches the service factory or a DAO.
        CoreStartup.start();
    }

    /**
     * The texts of the filled report, one line per text element, frames included.
     */
    public static String texto(JasperPrint print) {
        // Collects the lines across all pages in page order. Joining with "\n" leaves no trailing
        // newline, and a print with no text elements yields "".
        List<String> linhas = new ArrayList<>();
        for (JRPrintPage page : print.getPages()) {
            texto(page.getElements(), linhas);
        }
        return String.join("\n", linhas);
    }

    private static void texto(List<JRPrintElement> elements, List<String> linhas) {
        for (JRPrintElement e : elements) {
            // Only text elements add a line. Other element kinds are skipped without descending
            // into them.
            if (e instanceof JRPrintText) {
                linhas.add(((JRPrintText) e).getFullText());
            } else if (e instanceof JRPrintFrame) {
                // Recursion keeps document order, so a frame's texts appear where the frame sits
                // among its siblings.
                texto(((JRPrintFrame) e).getElements(), linhas);
            }
        }
    }

    private static String fill(String method, CoreRequestContext request) throws ExceptionService {
        // The service result is cast to JasperPrint, so a method that returns anything else fails
        // with ClassCastException, not an assertion.
        return texto((JasperPrint) CoreServiceFactory.getCoreReportService().execute(request, method));
    }

    @Test
    public void fillsEachKindOfTemplate() throws Exception {
        Pessoa pessoa = new Pessoa();
        pessoa.setNome("Pessoa Relatorio");
        // The saved instance replaces the local one so its generated identifier can be passed as
        // ID_PESSOA.
        pessoa = (Pessoa) CoreService.simpleSave(new CoreGenericDAO(Pessoa.class), pessoa);
        Map parametros = new HashMap();
        parametros.put("ID_PESSOA", pessoa.getIdentificador());
        // With FILTRO set to the empty string, the SQL template is expected to print the name
        // followed by "sem filtro".
        parametros.put("FILTRO", "");
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("path", DIR + "PESSOA_SQL.jasper").setAttribute("parametros", parametros);
        assertEquals("Pessoa Relatorio sem filtro", fill(CoreReportService.GERAR_JASPER_PRINT_SQL, request));

        // Only the path changes, so the HQL source template receives the same parametros map as
        // the SQL fill.
        request.setAttribute("path", DIR + "PESSOA_HQL.jrxml");
        assertEquals("Pessoa Relatorio", fill(CoreReportService.GERAR_JASPER_PRINT_HIBERNATE, request));

        // The same person listed twice must give two identical lines, one per bean.
        request.setAttribute("path", DIR + "PESSOA_BEANS.jasper").setAttribute("dados", Arrays.asList(pessoa, pessoa));
        assertEquals("Pessoa Relatorio\nPessoa Relatorio", fill(CoreReportService.GERAR_JASPER_PRINT_DATA_SOURCE, request));

        String xml = "<pessoas><pessoa><nome>Ana</nome></pessoa><pessoa><nome>Bia</nome></pessoa></pessoas>";
        // tagInicio selects each pessoa element, so the two records in the stream give the lines
        // "Ana" and "Bia".
        request.setAttribute("path", DIR + "PESSOA_XML.jrxml").setAttribute("tagInicio", "/pessoas/pessoa")
                .setAttribute("inputStream", new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals("Ana\nBia", fill(CoreReportService.GERAR_JASPER_PRINT_XML_SOURCE, request));
    }

    @Test
    public void aTemplateThatCannotBeFilledIsRefusedWithTheCodesMessage() throws Exception {
        try {
            // The request carries only a path to a file that does not exist, with no parameters.
            fill(CoreReportService.GERAR_JASPER_PRINT_SQL, CoreRequestContext.newInstance().setAttribute("path", DIR + "MISSING.jasper"));
            // Reached only if the fill returns normally.
            fail();
        } catch (ExceptionService e) {
            assertEquals("Erro ao gerar o relatorio.", e.getMessage());
        }
    }
}
