/*
 * Tests three jobs of ServiceCalculoComplementoSalarioEsocial on one collaborator: listing the
 * events paid in a period, reading a month's INSS and IRRF bases, and taxing a complementary
 * payroll. A salary event with INSS, IRRF and FGTS incidence is paid 3000 in February 2024. A
 * second event without incidence acts as a discount in the complement. The RhTestData helpers
 * supply the company, collaborator, events and movement.
 */
package selverio.service.impl.calculocomplemetosalario;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EsocIncidenciaRubrica;
import com.touchcomp.basementor.model.vo.EsocTipoRubrica;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodo;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodoItem;
import com.touchcomp.basementor.model.vo.ItemComplementoSalarioEvento;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.PagamentoFolhaCompColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceCalculoComplementoSalarioEsocialTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void listsTheEventsPaidAndTaxesTheComplement() throws Exception {
        Empresa empresa = empresa("Empresa Complemento eSocial");
        Colaborador c = colaborador(empresa, "Paulo", "01/01/2020");
        TipoCalculo folha = tipoCalculo((short) 0);
        // Rubric type "1" goes to the salary event. Type "2" goes to the vale, whose 20 later
        // shows up in the 116 of discounts.
        EsocTipoRubrica vencimento = new EsocTipoRubrica();
        vencimento.setCodigo("1");
        EsocTipoRubrica desconto = new EsocTipoRubrica();
        desconto.setCodigo("2");
        TipoCalculoEvento salario = evento((short) 0, folha);
        salario.setEsocTipoRubrica(save(vencimento));
        salario.setIncidenciaInss((short) 1);
        salario.setIncidenciaIrrf((short) 1);
        EsocIncidenciaRubrica fgts = new EsocIncidenciaRubrica();
        fgts.setCodigo("11");
        salario.setEsocRubricaFgts(save(fgts));
        salario = save(salario);
        TipoCalculoEvento vale = evento((short) 1, folha);
        vale.setIncidenciaInss((short) 0);
        vale.setIncidenciaIrrf((short) 0);
        vale.setEsocTipoRubrica(save(desconto));
        vale = save(vale);
        // The movement holds 3000 with one IRRF dependent, INSS of 300 and IRRF of 40. These are
        // the values the two queries below must return.
        MovimentoFolha mov = movimento(c, abertura(empresa, "01/02/2024", folha), salario, 3000.0);
        mov.setNrDepIrrf((short) 1);
        mov.setBcInssSalario(3000.0);
        mov.setVrInssSalario(300.0);
        mov.setVrIrrfSalario(40.0);
        save(mov);
        PagamentoFolhaCompColaborador pag = new PagamentoFolhaCompColaborador();
        pag.setColaborador(c);
        ItemComplementoSalarioEvento ev = new ItemComplementoSalarioEvento();
        ev.setTipoCalculo(salario);
        ServiceCalculoComplementoSalarioEsocial service = CoreServiceFactory.getServiceCalculoComplementoSalarioEsocial();
        // Asks for payments of the salary event from January to March. The single February
        // movement yields one map holding its value, the dependents, the event and the payment
        // passed in.
        List<HashMap> pagos = (List) service.execute(CoreRequestContext.newInstance().setAttribute("colaboradores", Arrays.asList(pag)).setAttribute("eventos", Arrays.asList(ev))
                .setAttribute("periodoInicial", DateUtil.strToDate("01/01/2024")).setAttribute("periodoFinal", DateUtil.strToDate("31/03/2024")), ServiceCalculoComplementoSalarioEsocial.CALCULAR_COMPLEMENTO_SALARIAL_ESOCIAL);
        assertEquals(Arrays.asList(3000.0, (short) 1, salario, pag), Arrays.asList(pagos.get(0).get("VALOR"), pagos.get(0).get("NR_DEP_IRRF"), pagos.get(0).get("TP_EVENTO"), pagos.get(0).get("PAGAMENTO")));
        HashMap bases = (HashMap) service.execute(CoreRequestContext.newInstance().setAttribute("colaborador", c).setAttribute("periodoApuracao", DateUtil.strToDate("10/02/2024")),
                ServiceCalculoComplementoSalarioEsocial.FIND_BASES_VALORES_INSS_IRRF);
        // The IRRF base is 3000 less the 300 of INSS, which gives 2700.
        assertEquals("3000.00 300.00 2700.00 40.00", valores(bases.get("BC_INSS"), bases.get("VLR_INSS"), bases.get("BC_IRRF"), bases.get("VLR_IRRF")));

        FolhaComplementarPeriodo periodo = new FolhaComplementarPeriodo();
        for (Object[] ev2 : new Object[][]{{salario, 300.0}, {vale, 20.0}}) {
            FolhaComplementarPeriodoItem item = new FolhaComplementarPeriodoItem();
            item.setTipoCalculoEvento((TipoCalculoEvento) ev2[0]);
            item.setValorComplemento((Double) ev2[1]);
            periodo.getFolhaComplementarPeriodoItem().add(item);
        }
        // The previous bases repeat what FIND_BASES_VALORES_INSS_IRRF returned, and the fields
        // named Dec are zero.
        periodo.setBaseInssAnterior(3000.0);
        periodo.setVrInssAnterior(300.0);
        periodo.setBaseIrrfAnterior(2700.0);
        periodo.setVrIrrfAnterior(40.0);
        periodo.setNrDepIrrf((short) 1);
        periodo.setBaseInssDecAnterior(0.0);
        periodo.setVrInssdecAnterior(0.0);
        periodo.setBaseIrrfDecAnterior(0.0);
        periodo.setVrIrrfDecAnterior(0.0);
        pag.getFolhaComplementares().add(periodo);
        service.execute(CoreRequestContext.newInstance().setAttribute("list", Arrays.asList(pag)).setAttribute("dataPagamento", DateUtil.intToDate(tabelasImpostos(), 2, 20)),
                ServiceCalculoComplementoSalarioEsocial.CALCULAR_IMPOSTO_FOLHA_COMPLEMENTAR);
        // INSS 96 matches 12% of 3300 (3000 plus the 300 complement) less the 300 already
        // withheld. The IRRF base 2714.41 is 3300 less 396 less 189.59. FGTS 24 is 8% of 300.
        // Discounts 116 are 96 plus the 20 vale, and the net 184 is 300 less 116.
        assertEquals("12.00 96.00 2714.41 7.50 0.00 24.00 300.00 116.00 184.00", valores(periodo.getAliquotaInss(), periodo.getVrInss(), periodo.getBaseIrrf(), periodo.getAliquotaIrrf(),
                periodo.getVrIrrf(), periodo.getVrFgts(), periodo.getTotalProventos(), periodo.getTotalDescontos(), periodo.getVlrLiquido()));
    }
}
