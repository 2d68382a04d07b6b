/*
 * Runs the salary-complement service end to end against the database that `CoreStartup` opens. The
 * test first saves a collaborator with two 3000.0 movements of one salary event. It then checks
 * the lookup jobs that should find that event and that collaborator. Next it creates complement
 * calculations through `calculo`, integrates them for a payment date, and finally deletes one of
 * them. Every job goes through `run`. The unqualified fixture helpers such as `empresa`,
 * `colaborador`, `evento`, `movimento` and `save` come from the statically imported `RhTestData`.
 * The single test must keep its order, because later jobs read rows that earlier steps saved.
 */
package selverio.service.impl.calculocomplemetosalario;

import com.touchcomp.basementor.model.vo.CadastroConvencaoColetiva;
import com.touchcomp.basementor.model.vo.CalculoComplementoSalario;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.FolhaComplementarPeriodo;
import com.touchcomp.basementor.model.vo.ItemCompSalarioEventoPeriodo;
import com.touchcomp.basementor.model.vo.ItemComplementoSalarioEvento;
import com.touchcomp.basementor.model.vo.PagamentoFolhaCompColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.rh.RhTestData.*;

public class ServiceComplementoSalarioTest {

    /**
     * Shared by every call of `run` and set only in `start`, so no job can run before
     * `CoreStartup.start` has finished.
     */
    private static ServiceComplementoSalario service;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        service = CoreServiceFactory.getServiceComplementoSalario();
    }

    /**
     * `attrs` must alternate a `String` name and its value. For example, `run(JOB, "a", 1, "b",
     * 2)` sets `a=1` and `b=2`. An odd count throws `ArrayIndexOutOfBoundsException` on the last
     * name, and a non-`String` name throws `ClassCastException`.
     */
    private static Object run(String job, Object... attrs) throws Exception {
        CoreRequestContext r = CoreRequestContext.newInstance();
        for (int i = 0; i < attrs.length; i += 2) {
            r.setAttribute((String) attrs[i], attrs[i + 1]);
        }
        return service.execute(r, job);
    }

    /**
     * Builds an unsaved calculation holding one event item, with the links set in both directions.
     * It submits the calculation to the create job for the whole of 2024 and returns the job's
     * result, not the object it built.
     */
    private static CalculoComplementoSalario calculo(short tipoFolha, Date pagamento, TipoCalculoEvento tp) throws Exception {
        CalculoComplementoSalario calc = new CalculoComplementoSalario();
        calc.setTipoCalculoFolha(tipoCalculo(tipoFolha));
        calc.setDataPagamento(pagamento);
        // This 10% rise is what turns the 3000.0 event into the 300.0 complement that the
        // assertions below expect.
        calc.setPercAumento(10.0);
        ItemComplementoSalarioEvento item = new ItemComplementoSalarioEvento();
        item.setTipoCalculo(tp);
        item.setComplementoSalario(calc);
        calc.getItensEvento().add(item);
        // Only keeps the period names and dates together. They are spread back into `run`'s pairs
        // as `periodoInicial` and `periodoFinal`.
        Object[] periodo = {"periodoInicial", DateUtil.strToDate("01/01/2024"), "periodoFinal", DateUtil.strToDate("31/12/2024")};
        return (CalculoComplementoSalario) run(ServiceComplementoSalario.CRIAR_LANCAMENTOS_DE_COMPLEMENTO_SALARIO, "complementoSalario", calc, periodo[0], periodo[1], periodo[2], periodo[3]);
    }

    @Test
    public void complementsTheThirteenthSalaryPaidAndFindsTheComplements() throws Exception {
        Empresa empresa = empresa("Empresa Complemento");
        Colaborador c = colaborador(empresa, "Otto", "01/01/2020");
        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento salario = evento((short) 0, folha);
        // Both flags are set before `save`, so the stored event already carries them when the INSS
        // and thirteenth-salary lookups run.
        salario.setCompoeDissidioColetivo((short) 1);
        salario.setMedia13Salario((short) 2);
        salario = save(salario);
        // Two 3000.0 movements of the same event: one on a January folha of calculation type 0,
        // and one on a December opening of calculation type 2.
        movimento(c, abertura(empresa, "01/01/2024", folha), salario, 3000.0);
        movimento(c, abertura(empresa, "01/12/2024", tipoCalculo((short) 2)), salario, 3000.0);
        Date inicio = DateUtil.strToDate("01/01/2024");
        Date fim = DateUtil.strToDate("31/12/2024");
        assertTrue(((List) run(ServiceComplementoSalario.FIND_TIPO_CALCULO_INCIDE_INSS, "dataInicial", inicio, "dataFinal", fim)).contains(salario));
        assertTrue(((List) run(ServiceComplementoSalario.FIND_EVENTOS_INCIDENCIA_DEC, "dataInicial", inicio, "dataFinal", fim)).contains(salario));
        // The company is created fresh by this test. With `filtrarSindicato` set to 0 and no
        // `sindicato`, the job must return exactly this one collaborator.
        assertEquals(Arrays.asList(c), run(ServiceComplementoSalario.FIND_TODOS_COLABORADORES, "idEmpresa", empresa.getIdentificador(), "periodoFinal", fim, "filtrarSindicato", (short) 0, "sindicato", null));

        Date pagamento = DateUtil.strToDate("20/01/2025");
        // A calculation of folha type 7. The expected listing row is event 3000.00, complement
        // 300.00 (10% of 3000) and folha type 7.00, in that order.
        CalculoComplementoSalario dec = calculo((short) 7, pagamento, salario);
        List<Map> listagem = (List) run(ServiceComplementoSalario.FIND_EVENTO_COMPLEMENTO_POR_PERIODO, "complementoSalario", dec);
        assertEquals("3000.00 300.00 7.00", valores(listagem.get(0).get("valorEvento"), listagem.get(0).get("valorComplemento"), listagem.get(0).get("tipoFolha")));
        // Integrating for the same payment date and collaborator must give back the 300.0
        // complement as its first entry.
        List<ItemCompSalarioEventoPeriodo> integrar = (List) run(ServiceComplementoSalario.INTEGRAR_LANCAMENTOS_COMPLEMENTO_DEC, "dataPagamento", pagamento, "colaborador", c);
        assertEquals(300.0, integrar.get(0).getValorComplemento(), 0);

        // With folha type 6 the created item is expected to hold no period entries for this event.
        CalculoComplementoSalario mensal = calculo((short) 6, pagamento, salario);
        assertTrue(mensal.getItensEvento().get(0).getItensPeriodo().isEmpty());
        // The payment ties the collaborator to the type-6 calculation through one complementary
        // period, with both sides linked before saving. After saving, the salary integration job
        // finds exactly one entry.
        PagamentoFolhaCompColaborador pag = new PagamentoFolhaCompColaborador();
        pag.setColaborador(c);
        pag.setCalculoComplementoSalario(mensal);
        FolhaComplementarPeriodo periodo = new FolhaComplementarPeriodo();
        periodo.setPagamentoComplementar(pag);
        pag.getFolhaComplementares().add(periodo);
        save(pag);
        assertEquals(1, ((List) run(ServiceComplementoSalario.INTEGRAR_LANCAMENTOS_COMPLEMENTO_SALARIO, "dataPagamento", pagamento, "colaborador", c)).size());

        // The convention and the calculation point at each other. The convention is saved first,
        // and the calculation is saved inline in the job arguments, so both have identifiers when
        // the delete job runs.
        CalculoComplementoSalario excluir = calculo((short) 6, pagamento, salario);
        CadastroConvencaoColetiva convencao = new CadastroConvencaoColetiva();
        convencao.setComplementoSalario(excluir);
        excluir.setConvencao(save(convencao));
        run(ServiceComplementoSalario.EXCLUIR_CALCULO_COMPLEMENTO_SALARIO, "calculoComplementoSalario", save(excluir));
        // After deletion the calculation row is gone, and the convention survives with its link to
        // the calculation cleared.
        assertNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(CalculoComplementoSalario.class), excluir.getIdentificador()));
        assertNull(((CadastroConvencaoColetiva) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(CadastroConvencaoColetiva.class), excluir.getConvencao().getIdentificador())).getComplementoSalario());
    }
}
