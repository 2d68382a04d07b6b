/*
 * Closes a month of time-clock data into the payroll and splits each payroll item, plus INSS and
 * FGTS, among cost centres. A ten-day allocation of the employee to one centre and an explicit
 * overtime share send part of the values there, and the rest falls to the company's default
 * centre. fechamento builds a closing whose period carries an INSS calculation for the opening.
 * fechar runs the close and returns the refusal message it expects. The test checks two refusals,
 * a missing default centre and an employee without an allocation, around one successful close.
 */
package selverio.service.impl.rh.apuracaoponto.fechamentoponto;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.ApuracaoPontoFolhaPagamento;
import com.touchcomp.basementor.model.vo.CalculoInssAberturaPeriodo;
import com.touchcomp.basementor.model.vo.CalculoInssEmpresa;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ColaboradorApuracaoPontoFolha;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.FechamentoPeriodo;
import com.touchcomp.basementor.model.vo.FechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemFechamentoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemIntegracaoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Arrays;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static selverio.service.impl.rh.RhTestData.*;

public class CoreServiceFechamentoPontoFolhaTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Returns an unsaved closing for 01/03 to 30/03, whose closing period is saved and read back
     * by key before being attached.
     */
    private static FechamentoPontoFolha fechamento(AberturaPeriodo ab) throws Exception {
        CalculoInssEmpresa calculo = new CalculoInssEmpresa();
        CalculoInssAberturaPeriodo calcAb = new CalculoInssAberturaPeriodo();
        calcAb.setCalculoInss(calculo);
        calcAb.setAberturaPeriodo(ab);
        calculo.getAberturasPeriodo().add(calcAb);
        FechamentoPeriodo periodo = new FechamentoPeriodo();
        periodo.setCalculoInss(save(calculo));
        periodo = save(periodo);
        FechamentoPontoFolha f = new FechamentoPontoFolha();
        f.setFechamentoPeriodo((FechamentoPeriodo) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(FechamentoPeriodo.class), periodo.getIdentificador()));
        f.setDataInicial(DateUtil.strToDate("01/03/2024"));
        f.setDataFinal(DateUtil.strToDate("30/03/2024"));
        return f;
    }

    /**
     * fail throws an AssertionError that this catch does not take, so a close that succeeds fails
     * the test; the final return is only for the compiler.
     */
    private static String fechar(FechamentoPontoFolha f, EmpresaRh rh) throws Exception {
        try {
            CoreServiceFactory.getCoreServiceFechamentoPontoFolha().execute(CoreRequestContext.newInstance().setAttribute("fechamentoPonto", f).setAttribute("empresaRh", rh),
                    CoreServiceFechamentoPontoFolha.SALVAR_E_FECHAR_PONTO_FOLHA);
            fail();
        } catch (ExceptionService e) {
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void splitsEachPayrollItemAndTheTaxesAmongTheCostCentres() throws Exception {
        Empresa empresa = empresa("Empresa Fechamento");
        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento salario = save(evento((short) 0, folha));
        TipoCalculoEvento horaExtra = save(evento((short) 0, folha));
        Colaborador c = colaborador(empresa, "Zeca", "01/01/2020");
        AberturaPeriodo marco = abertura(empresa, "01/03/2024", folha);
        CentroCusto obra = save(new CentroCusto());
        CentroCusto sede = save(new CentroCusto());
        MovimentoFolha mov = movimento(c, marco, salario, 3000.0, horaExtra, 600.0);
        // The second item is the overtime one, because movimento was given salary first and
        // overtime second.
        ItemMovimentoFolha itemHoraExtra = mov.getItensMovimentoFolha().get(1);
        ItemIntegracaoPontoFolha integracao = new ItemIntegracaoPontoFolha();
        integracao.setItemFolha(itemHoraExtra);
        integracao.setCentroCusto(obra);
        // Assigns 400.0 of the 600.0 overtime to the site centre outright, with a reference of
        // 4.0.
        integracao.setReferenciaRateio(4.0);
        integracao.setValorRateio(400.0);
        itemHoraExtra.getItensPontoFolha().add(integracao);
        // INSS of 270.0 and FGTS of 240.0 are the amounts the close is expected to spread over the
        // centres.
        mov.setVrInssSalario(270.0);
        mov.setVrFgtsSalario(240.0);
        save(mov);
        ApuracaoPontoFolhaPagamento apuracao = new ApuracaoPontoFolhaPagamento();
        apuracao.setAberturaPeriodo(marco);
        apuracao.setCentroCusto(obra);
        apuracao.setDataInicio(DateUtil.strToDate("01/03/2024"));
        // The employee is allocated to the site centre from 01/03 to 10/03, ten of the thirty days
        // covered by the closing.
        apuracao.setDataFinal(DateUtil.strToDate("10/03/2024"));
        ColaboradorApuracaoPontoFolha colabApuracao = new ColaboradorApuracaoPontoFolha();
        colabApuracao.setApuracaoPontoFolha(apuracao);
        colabApuracao.setColaborador(c);
        apuracao.getApuracaoPontoColaborador().add(colabApuracao);
        save(apuracao);
        EmpresaRh rh = new EmpresaRh();
        rh.setValidarAlocacaoTomador((short) 0);
        rh.setTpInss(save(evento((short) 1, folha)));
        rh.setTpFgts(save(evento((short) 1, folha)));
        // No default cost centre is set yet, so the close is expected to refuse before splitting
        // anything.
        assertEquals("Primeiro, cadastre um Centro de Custo na Empresa RH", fechar(fechamento(marco), rh));
        rh.setCentroCustoPadrao(sede);

        FechamentoPontoFolha f = (FechamentoPontoFolha) CoreServiceFactory.getCoreServiceFechamentoPontoFolha().execute(CoreRequestContext.newInstance()
                .setAttribute("fechamentoPonto", fechamento(marco)).setAttribute("empresaRh", rh), CoreServiceFechamentoPontoFolha.SALVAR_E_FECHAR_PONTO_FOLHA);
        // Index positions in this list label the events in the expected string: 0 salary, 1
        // overtime, 2 INSS, 3 FGTS.
        List<TipoCalculoEvento> eventos = Arrays.asList(salario, horaExtra, rh.getTpInss(), rh.getTpFgts());
        StringBuilder itens = new StringBuilder();
        // The closing is read back by key so the check sees the items that were stored, in the
        // order the reload gives them.
        for (ItemFechamentoPontoFolha i : ((FechamentoPontoFolha) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(FechamentoPontoFolha.class), f.getIdentificador())).getItensFechamento()) {
            itens.append(eventos.indexOf(i.getTpCalculoEvento())).append(i.getCentroCusto().equals(obra) ? " obra " : " sede ").append(valores(i.getValor())).append(";");
        }
        // Salary 1000.00 matches 3000 × 10/30. Overtime gives the fixed 400.00, with the remaining
        // 200.00 to the default centre. The site then holds 1400 of 3600, so INSS 270 × 1400/3600
        // = 105.00 and FGTS 240 × 1400/3600 = 93.33, with the rest to the default centre.
        assertEquals("0 obra 1000.00;0 sede 2000.00;1 obra 400.00;1 sede 200.00;2 obra 105.00;2 sede 165.00;3 obra 93.33;3 sede 146.67;", itens.toString());

        // With tomador allocation now checked, an employee who has a March payroll but no
        // time-clock allocation is expected to block the close by name.
        rh.setValidarAlocacaoTomador((short) 1);
        movimento(colaborador(empresa, "Sem apuracao", "01/01/2020"), marco, salario, 1000.0);
        assertEquals("Colaboradores sem alocação em tomador na apuração do ponto: Sem apuracao", fechar(fechamento(marco), rh));
    }
}
