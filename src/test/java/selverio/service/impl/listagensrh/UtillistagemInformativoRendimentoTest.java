/*
 * Tests the income statement printed for a company's collaborators for a base year. Both tests
 * build on the DIRF fixture of the check test: one collaborator with January taxable income, INSS,
 * IRRF, alimony and a dependant. The first test checks the text of one statement and the check by
 * code that this utility also offers. The second adds a February movement for another collaborator
 * and checks that both are printed.
 */
package selverio.service.impl.listagensrh;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;

import java.util.HashMap;

import selverio.database.mentor.CoreStartup;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.rh.RhTestData.*;

public class UtillistagemInformativoRendimentoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void printsTheIncomeStatementOfTheCollaborator() throws Exception {
        // Uses a company name of its own, so these rows do not mix with data saved by the check
        // test.
        EmpresaRh rh = UtillistagemConferenciaDirfTest.dirf("Empresa Informe");
        UtillistagemInformativoRendimento util = new UtillistagemInformativoRendimento();
        // The arguments are the emission date, base year 2024, the company and its RH settings,
        // the name of the person responsible, an empty parameter map and the same neutral filter
        // values as the DIRF check.
        JasperPrint print = emTransacao(() -> (JasperPrint) util.findInformativoRendimento(DateUtil.strToDate("28/02/2025"), 2024L, rh.getEmpresa(), rh, "Contador",
                new HashMap(), 0L, "", (short) 0));
        String texto = CoreReportServiceTest.texto(print);
        // The number printed after the company name is the one the shared empresa fixture gives
        // the company.
        assertTrue(texto, texto.startsWith("Informe de rendimentos\nEmpresa Informe 12345678000195 2024 Declarante "));
        // The statement ends with the same figures as the monthly check row, including the
        // computed 189.59, followed by the responsible name.
        assertTrue(texto, texto.endsWith(" 3000.0 300.0 50.0 189.59 200.0 0.0 0.0 Contador"));
        print = emTransacao(() -> (JasperPrint) util.conferenciaDirfProSigla(2024L, rh.getEmpresa(), rh, new HashMap()));
        assertTrue(CoreReportServiceTest.texto(print).startsWith("Conferencia DIRF por sigla\nRTPA Pensao alimenticia Declarante "));
    }

    @Test
    public void printsEveryCollaboratorOfTheYear() throws Exception {
        EmpresaRh rh = UtillistagemConferenciaDirfTest.dirf("Empresa Informe Geral");
        Colaborador outro = colaborador(rh.getEmpresa(), "Zelia", "01/01/2020");
        outro.setNumeroRegistro("1000");
        TipoCalculo folha = tipoCalculo((short) 0);
        // This event comes from RhTestData and has no DIRF mapping. The second collaborator's
        // 1000.0 therefore shows only that the statement lists them.
        MovimentoFolha mov = movimento(save(outro), abertura(rh.getEmpresa(), "01/02/2024", folha), save(evento((short) 0, folha)), 1000.0);
        mov.setNrDepIrrf((short) 0);
        mov.setVrInssSalario(0.0);
        mov.setVrInssFerias(0.0);
        mov.setVrIrrfSalario(0.0);
        mov.setVrIrrf13Sal(0.0);
        mov.setBcInss13Sal(0.0);
        save(mov);
        JasperPrint print = emTransacao(() -> (JasperPrint) new UtillistagemInformativoRendimento().findInformativoRendimento(DateUtil.strToDate("28/02/2025"), 2024L,
                rh.getEmpresa(), rh, "Contador", new HashMap(), 0L, "", (short) 0));
        String texto = CoreReportServiceTest.texto(print);
        // One call with unchanged filter values prints both collaborators of the year.
        assertTrue(texto, texto.contains(" Declarante ") && texto.contains(" Zelia "));
    }
}
