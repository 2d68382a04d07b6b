/*
 * Computes an employee's monthly cost straight from UtilApuracaoCustoMensal, inside the
 * transaction that emTransacao provides. The flow is: find the INSS relief percentage for the
 * period, load the period's payrolls, turn them into per-employee cost items, save those items
 * under a new ApuracaoCustoProvisao, and print them as a report. The printed text is checked line
 * by line. A second test checks that a period with no INSS calculation is refused.
 */
package selverio.service.impl.rh.apuracaocustomensal;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.ApuracaoCustoProvisao;
import com.touchcomp.basementor.model.vo.CalculoInssAberturaPeriodo;
import com.touchcomp.basementor.model.vo.CalculoInssEmpresa;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ItemCustoMensalColaborador;
import com.touchcomp.basementor.model.vo.ItemProvisaoDec;
import com.touchcomp.basementor.model.vo.ItemProvisaoFerias;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.ProvisaoDec;
import com.touchcomp.basementor.model.vo.ProvisaoFerias;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class UtilApuracaoCustoMensalTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds a March payroll with one event marked as part of employee cost, an INSS base of
     * 2000.0 and FGTS of 160.0, so both rows of the report share those figures.
     */
    private static MovimentoFolha movimentoMarco(Colaborador c, TipoCalculo tipo, Double provento) throws Exception {
        TipoCalculoEvento ev = evento((short) 0, tipo);
        ev.setCompoeCustoColaborador((short) 1);
        MovimentoFolha mov = movimento(c, abertura(c.getEmpresa(), "01/03/2024", tipo), save(ev), provento);
        mov.setBcInssSalario(2000.0);
        mov.setVrFgtsSalario(160.0);
        return save(mov);
    }

    /**
     * Sorts the report lines so the assertion does not depend on the order in which the report
     * emits rows.
     */
    private static String sortedLines(String texto) {
        String[] linhas = texto.split("\n");
        java.util.Arrays.sort(linhas);
        return String.join("\n", linhas);
    }

    @Test
    public void computesTheMonthlyCostPerEmployeeAndPrintsIt() throws Exception {
        Empresa empresa = empresa("Empresa Custo Mensal");
        CentroCusto cc = new CentroCusto();
        cc.setCodigo("CC1");
        cc.setNome("Fabrica");
        Colaborador c = colaborador(empresa, "Joana Custo", "10/01/2022");
        c.setCentroCusto(save(cc));
        c = save(c);
        MovimentoFolha normal = movimentoMarco(c, tipoCalculo((short) 0), 2000.0);
        // A second payroll for the same month under another calculation type, with 300.0 as its
        // earning, gives the second report row.
        movimentoMarco(c, tipoCalculo((short) 6), 300.0);
        CalculoInssEmpresa inss = new CalculoInssEmpresa();
        // Linked only to the first payroll's period opening; without it
        // percentualDesoneracaoInssEmpresa refuses the period, as the second test shows.
        inss.setPercDesoneracao(25.0);
        CalculoInssAberturaPeriodo ab = new CalculoInssAberturaPeriodo();
        ab.setCalculoInss(inss);
        ab.setAberturaPeriodo(normal.getAberturaPeriodo());
        inss.getAberturasPeriodo().add(ab);
        save(inss);
        Date fim = DateUtil.strToDate("31/03/2024");
        ProvisaoFerias pf = new ProvisaoFerias();
        pf.setPeriodo(fim);
        ItemProvisaoFerias ipf = new ItemProvisaoFerias();
        ipf.setProvisao(save(pf));
        ipf.setColaborador(c);
        // Three-decimal values let the assertion check that the report rounds them to two places,
        // 222.22 and 166.67.
        ipf.setValorMensal(222.222);
        save(ipf);
        ProvisaoDec pd = new ProvisaoDec();
        pd.setPeriodo(fim);
        ItemProvisaoDec ipd = new ItemProvisaoDec();
        ipd.setProvisao(save(pd));
        ipd.setColaborador(c);
        ipd.setValorMensal(166.666);
        save(ipd);
        EmpresaRh rh = new EmpresaRh();
        rh.setPercInssEmpresa(20.0);
        rh.setIndiceFAP(1.5);
        rh.setPercRat(2.0);
        rh.setPercDescontoAvisoIndenizadoCusteio(5.0);
        Date inicio = DateUtil.strToDate("01/03/2024");
        UtilApuracaoCustoMensal util = new UtilApuracaoCustoMensal();
        // All calls that touch the store run inside the transaction, and the lambda returns the
        // sorted report text for checking outside it.
        String texto = emTransacao(() -> {
            Double desoneracao = util.percentualDesoneracaoInssEmpresa(inicio, fim, empresa);
            List<ItemCustoMensalColaborador> itens = util.calcularCustoMensalPorColaborador(util.findFolhaCustoMensal(inicio, fim, empresa), rh, desoneracao, fim);
            ApuracaoCustoProvisao apuracao = new ApuracaoCustoProvisao();
            apuracao.setPeriodo(fim);
            apuracao = save(apuracao);
            for (ItemCustoMensalColaborador item : itens) {
                // Items must belong to a saved ApuracaoCustoProvisao before they are saved,
                // because the report is printed from that record.
                item.setApuracaoCusto(apuracao);
                save(item);
            }
            return sortedLines(CoreReportServiceTest.texto(util.imprimirCustosMensais(apuracao, new HashMap())));
        });
        String linha = "CC1 Fabrica " + c.getNumeroRegistro() + " Joana Custo 10/01/2022 03/2024 ";
        // Among the expected figures, 300.00 matches 2000 × 20% with the 25% relief taken off, and
        // 60.00 matches 2000 × 2% × 1.5. The provision values appear only on the first row and
        // show 0.00 on the second.
        assertEquals(linha + "2000.00 160.00 300.00 80.00 60.00 222.22 166.67 3088.89\n"
                + linha + "300.00 160.00 300.00 80.00 60.00 0.00 0.00 1000.00", texto);
    }

    @Test
    public void refusesAPeriodWithoutInssCalculation() throws Exception {
        Empresa empresa = empresa("Empresa Sem INSS");
        try {
            // The exception escapes emTransacao as a RuntimeException whose cause holds the
            // service's message, which is why getCause is checked.
            emTransacao(() -> new UtilApuracaoCustoMensal().percentualDesoneracaoInssEmpresa(DateUtil.strToDate("01/03/2024"), DateUtil.strToDate("31/03/2024"), empresa));
            // AssertionError is not a RuntimeException, so it passes the catch below and fails the
            // test when no refusal happens.
            throw new AssertionError();
        } catch (RuntimeException e) {
            assertEquals("Não existe uma apuração de INSS para este periodo.", e.getCause().getMessage());
        }
    }
}
