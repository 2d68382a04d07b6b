/*
 * Builds a small March 2024 staff history for one company and checks the plain text of the HR
 * indicators report that the service prints for that month. The print job runs with the company,
 * the two period bounds and an empty parameter map, and the report test helper reads its text
 * back.
 */
package selverio.service.impl.rh.indicadoresrh;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;

import java.util.HashMap;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceIndicadoresRhTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void printsTheHeadcountTheMovesAndTheTurnoverOfThePeriod() throws Exception {
        Empresa empresa = empresa("Empresa Indicadores");
        // Three collaborators are created: one on staff through the whole month, one admitted
        // before March and dismissed on 15/03, and one admitted on 10/03. The month therefore has
        // one admission and one dismissal.
        colaborador(empresa, "Antigo", "01/01/2020");
        Colaborador saiu = colaborador(empresa, "Saiu", "01/01/2020");
        // The dismissal date is set after creation and the record is saved again so that the
        // stored collaborator carries it.
        saiu.setDataDemissao(DateUtil.strToDate("15/03/2024"));
        save(saiu);
        colaborador(empresa, "Entrou", "10/03/2024");
        // The parameter map is passed empty, so the printed figures come only from what the
        // service computes from the saved collaborators of this company and period.
        JasperPrint print = (JasperPrint) CoreServiceFactory.getServiceIndicadoresRh().execute(CoreRequestContext.newInstance().setAttribute("empresa", empresa)
                .setAttribute("periodoInicial", DateUtil.strToDate("01/03/2024")).setAttribute("periodoFinal", DateUtil.strToDate("31/03/2024"))
                .setAttribute("parametros", new HashMap()), ServiceIndicadoresRh.IMPRIMIR_INDICADORES_RH);
        assertEquals("Indicadores RH 01/03/2024 - 31/03/2024\n2 1 1 2 50.0", CoreReportServiceTest.texto(print));
    }
}
