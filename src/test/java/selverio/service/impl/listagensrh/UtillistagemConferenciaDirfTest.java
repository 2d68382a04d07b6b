/*
 * Tests the DIRF check reports. It builds a company with one collaborator's January payroll
 * movement. Each event of that movement is mapped to a DIRF event type. The test then prints the
 * monthly check and the check by code inside a transaction. The dirf fixture is shared with the
 * income statement test of the same package.
 */
package selverio.service.impl.listagensrh;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.DeParaTipoEventoDirf;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TipoEventoDirf;

import java.util.HashMap;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;
import selverio.service.impl.report.CoreReportServiceTest;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class UtillistagemConferenciaDirfTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Wraps the RhTestData event of that name. It first saves a mapping from the event to the
     * given DIRF type, then saves and returns the event type.
     */
    private static TipoCalculoEvento evento(short tipoEvento, TipoCalculo folha, TipoEventoDirf dirf) throws Exception {
        TipoCalculoEvento tp = selverio.service.impl.rh.RhTestData.evento(tipoEvento, folha);
        DeParaTipoEventoDirf dePara = new DeParaTipoEventoDirf();
        dePara.setEvento(tp.getEvento());
        dePara.setTipoEventoDirf(dirf);
        save(dePara);
        return save(tp);
    }

    /**
     * A company whose collaborator had, in January 2024, a salary of 3000 (taxable income), an
     * alimony discount of 200, INSS 300, IRRF 50 and one dependant; its RH settings.
     */
    static EmpresaRh dirf(String nome) throws Exception {
        Empresa empresa = empresa(nome);
        // The taxable DIRF type is loaded by primary key 1, so the fixture needs that record after
        // startup. The alimony type is created here.
        TipoEventoDirf tributavel = (TipoEventoDirf) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(TipoEventoDirf.class), 1L);
        TipoEventoDirf pensao = new TipoEventoDirf();
        // This code and description are the first fields of the check-by-code report.
        pensao.setCodigo("RTPA");
        pensao.setDescricao("Pensao alimenticia");
        TipoCalculo folha = tipoCalculo((short) 0);
        Colaborador c = colaborador(empresa, "Declarante", "01/01/2020");
        // The movement has two events. Type 0 carries 3000.0 and maps to the taxable DIRF type.
        // Type 1 carries 200.0 and maps to the alimony type.
        MovimentoFolha mov = movimento(c, abertura(empresa, "01/01/2024", folha), evento((short) 0, folha, tributavel), 3000.0, evento((short) 1, folha, save(pensao)), 200.0);
        // The other INSS, IRRF and 13th salary fields are zeroed so that they print as 0.0 in the
        // checked rows.
        mov.setNrDepIrrf((short) 1);
        mov.setVrInssSalario(300.0);
        mov.setVrInssFerias(0.0);
        mov.setVrIrrfSalario(50.0);
        mov.setVrIrrf13Sal(0.0);
        mov.setBcInss13Sal(0.0);
        save(mov);
        EmpresaRh rh = new EmpresaRh();
        rh.setEmpresa(empresa);
        return save(rh);
    }

    @Test
    public void printsTheYearsIncomeTaxesAndDiscountsPerMonthAndPerCode() throws Exception {
        EmpresaRh rh = dirf("Empresa DIRF");
        UtillistagemConferenciaDirf util = new UtillistagemConferenciaDirf();
        // The arguments are year 2024, an empty parameter map, 0L, an empty string and (short) 0.
        // emTransacao runs the call inside a transaction and returns its print.
        JasperPrint print = emTransacao(() -> (JasperPrint) util.findMovimentoFolhaDirf(2024L, rh.getEmpresa(), rh, new HashMap(), 0L, "", (short) 0));
        String texto = CoreReportServiceTest.texto(print);
        // The first 27 characters are the title (16), a newline and the collaborator's name (10).
        assertEquals(texto, "Conferencia DIRF\nDeclarante", texto.substring(0, 27));
        // The January row starts at " 1 ". It shows 3000.0 taxable, 300.0 INSS, 50.0 IRRF and
        // 189.59, a figure the utility computes itself, then the 200.0 discount and zeros.
        assertEquals(texto, " 1 3000.0 300.0 50.0 189.59 200.0 0.0 0.0 0.0", texto.substring(texto.indexOf(" 1 ")));
        // Passing (short) 1 as the last argument yields exactly the same text for this data.
        assertEquals(texto, CoreReportServiceTest.texto(emTransacao(() -> (JasperPrint) util.findMovimentoFolhaDirf(2024L, rh.getEmpresa(), rh, new HashMap(), 0L, "", (short) 1))));
        print = emTransacao(() -> (JasperPrint) util.conferenciaDirfProSigla(2024L, rh.getEmpresa(), rh, new HashMap()));
        texto = CoreReportServiceTest.texto(print);
        // Cutting at the second-to-last space drops the last two fields. What is left is the
        // title, the code, the description and the collaborator.
        assertEquals(texto, "Conferencia DIRF por sigla\nRTPA Pensao alimenticia Declarante", texto.substring(0, texto.lastIndexOf(" ", texto.lastIndexOf(" ") - 1)));
        // The last field is the 200.0 alimony amount. The field between it and the collaborator is
        // not checked.
        assertEquals(texto, " 200.0", texto.substring(texto.lastIndexOf(" ")));
    }
}
