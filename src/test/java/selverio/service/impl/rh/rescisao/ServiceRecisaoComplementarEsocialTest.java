/*
 * Exercises the eSocial version of the complementary termination in three steps. It collects the
 * events of earlier payrolls, reads the INSS and IRRF bases already applied in a month, and
 * computes taxes and totals for the complementary amounts. The calculation job writes its results
 * into the RecisaoComplementarPeriodo objects it receives in listaValores, so the test reads them
 * back from the same object. A payment date with no INSS table makes the calculation throw
 * ExceptionService.
 */
package selverio.service.impl.rh.rescisao;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocIncidenciaRubrica;
import com.touchcomp.basementor.model.vo.EsocTipoRubrica;
import com.touchcomp.basementor.model.vo.ItemRecisaoComplementarPeriodo;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.RecisaoComplementarPeriodo;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceRecisaoComplementarEsocialTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void computesTheTaxesOfTheComplementFromThePayrollAlreadyPaid() throws Exception {
        Empresa empresa = empresa("Empresa Rescisao eSocial");
        Colaborador c = colaborador(empresa, "Nina", "01/01/2020");
        TipoCalculo folha = tipoCalculo((short) 0);
        // The salary event is flagged to make up the collective-agreement amount and to bear INSS
        // and IRRF. It also gets eSocial rubric type code 1 and FGTS incidence code 11.
        EsocTipoRubrica vencimento = new EsocTipoRubrica();
        vencimento.setCodigo("1");
        TipoCalculoEvento salario = evento((short) 0, folha);
        salario.setCompoeDissidioColetivo((short) 1);
        salario.setIncidenciaInss((short) 1);
        salario.setIncidenciaIrrf((short) 1);
        salario.setEsocTipoRubrica(save(vencimento));
        EsocIncidenciaRubrica fgts = new EsocIncidenciaRubrica();
        fgts.setCodigo("11");
        salario.setEsocRubricaFgts(save(fgts));
        salario = save(salario);
        // A February 2024 payroll of 2000 stores an INSS base of 2000, INSS of 180 and no IRRF;
        // these stored values are what the bases job reports.
        MovimentoFolha mov = movimento(c, abertura(empresa, "01/02/2024", folha), salario, 2000.0);
        mov.setBcInssSalario(2000.0);
        mov.setVrInssSalario(180.0);
        mov.setVrIrrfSalario(0.0);
        save(mov);
        ServiceRecisaoComplementarEsocial service = CoreServiceFactory.getServiceRecisaoComplementarEsocial();
        List<HashMap> eventos = (List) service.execute(CoreRequestContext.newInstance().setAttribute("colaborador", c)
                .setAttribute("periodoInicial", DateUtil.strToDate("01/01/2024")).setAttribute("periodoFinal", DateUtil.strToDate("31/03/2024")), ServiceRecisaoComplementarEsocial.BUSCAR_EVENTO_REC_COMP_ESOCIAL);
        // Each returned map carries the amount under VALOR and the event under TP_EVENTO;
        // February's 2000 is the only payroll inside January to March.
        assertEquals(Arrays.asList(2000.0, salario), Arrays.asList(eventos.get(0).get("VALOR"), eventos.get(0).get("TP_EVENTO")));
        HashMap bases = (HashMap) service.execute(CoreRequestContext.newInstance().setAttribute("colaborador", c).setAttribute("periodoApuracao", DateUtil.strToDate("15/02/2024")),
                ServiceRecisaoComplementarEsocial.FIND_BASES_VALORES_INSS_IRRF);
        // The IRRF base is the INSS base minus the INSS withheld: 2000 - 180 = 1820.
        assertEquals("2000.00 180.00 1820.00 0.00", valores(bases.get("BC_INSS"), bases.get("VLR_INSS"), bases.get("BC_IRRF"), bases.get("VLR_IRRF")));

        // The period to compute holds one complement of 1000 for the salary event. Its earlier
        // bases and values are copied from the bases job, with zeros for the 13th salary and
        // dependants.
        RecisaoComplementarPeriodo periodo = new RecisaoComplementarPeriodo();
        ItemRecisaoComplementarPeriodo item = new ItemRecisaoComplementarPeriodo();
        item.setTipoCalculoEvento(salario);
        item.setValor(1000.0);
        periodo.getRecisaoPeriodo().add(item);
        periodo.setBaseInssAnterior(2000.0);
        periodo.setVrInssAnterior(180.0);
        periodo.setBaseIrrfAnterior(1820.0);
        periodo.setBaseInssDecAnterior(0.0);
        periodo.setVrInssdecAnterior(0.0);
        periodo.setBaseIrrfDecAnterior(0.0);
        periodo.setVrIrrfAnterior(0.0);
        periodo.setVrIrrfDecAnterior(0.0);
        periodo.setNrDepIrrf((short) 0);
        // dataPagamento is built from the shared tax-table helper, so the calculation finds an
        // INSS table for that date.
        CoreRequestContext calculo = CoreRequestContext.newInstance().setAttribute("listaValores", Arrays.asList(periodo))
                .setAttribute("dataPagamento", DateUtil.intToDate(tabelasImpostos(), 3, 10));
        service.execute(calculo, ServiceRecisaoComplementarEsocial.CALCULAR_IMPOSTO_VALORES_COMPLEMENTARES);
        // Worked totals: IRRF base 1820 + 1000 - 180 = 2640, and FGTS 80 is 8% of the 1000
        // complement. Discounts are INSS 180 plus IRRF 28.56 = 208.56, so the net is 1000 - 208.56
        // = 791.44 against proventos of 1000.
        assertEquals("12.00 180.00 2640.00 7.50 28.56 80.00 1000.00 208.56 791.44", valores(periodo.getAliquotaInss(), periodo.getVrInss(),
                periodo.getBaseIrrf(), periodo.getAliquotaIrrf(), periodo.getVrIrrf(), periodo.getVrFgts(), periodo.getTotalProventos(), periodo.getTotalDescontos(), periodo.getVlrLiquido()));

        // A payment date in 1900 has no INSS table, so the same request now fails with the table
        // error.
        calculo.setAttribute("dataPagamento", DateUtil.strToDate("01/01/1900"));
        try {
            service.execute(calculo, ServiceRecisaoComplementarEsocial.CALCULAR_IMPOSTO_VALORES_COMPLEMENTARES);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Tabela de Inss não encontrada.", e.getMessage());
        }
    }
}
