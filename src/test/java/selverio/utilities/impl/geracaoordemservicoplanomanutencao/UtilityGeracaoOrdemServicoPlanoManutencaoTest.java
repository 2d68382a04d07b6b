/*
 * Checks the maintenance-plan service-order flow against the database, from finding a plan's last
 * maintenance date and listing plans due in a date window, to turning them into service orders,
 * saving the generation with its orders and deleting it again. The one test builds its own
 * company, equipment, plans and a closed service order through the salvar helper, so
 * CoreStartup.start must have run first.
 */
package selverio.utilities.impl.geracaoordemservicoplanomanutencao;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Equipamento;
import com.touchcomp.basementor.model.vo.FechamentoOrdemServico;
import com.touchcomp.basementor.model.vo.GeracaoOrdemServicoPlanoManutencao;
import com.touchcomp.basementor.model.vo.OrdemServico;
import com.touchcomp.basementor.model.vo.OrdemServicoAlteracaoDataProgramacao;
import com.touchcomp.basementor.model.vo.PlanoManutencaoAtivo;
import com.touchcomp.basementor.model.vo.PlanoManutencaoAtivoAtivo;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreService;
import selverio.tools.DateUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class UtilityGeracaoOrdemServicoPlanoManutencaoTest {

    /**
     * Runs once before any test, because every salvar call and every utility call below needs the
     * started core.
     */
    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void planosVencidosNoPeriodoGeramOrdensDeServico() throws Exception {
        Empresa empresa = salvar(new Empresa());
        Equipamento eq = new Equipamento();
        // The current reading of 1500 is above the accumulative plan's last reading 400 plus its
        // period 1000, which is 1400.
        eq.setLeituraAtual(1500.0);
        eq = salvar(eq);
        Date hoje = DateUtil.getCurrentDate();
        PlanoManutencaoAtivo periodico = plano(empresa, eq, (short) 0, 30, 0.0);
        periodico.setDataInicial(DateUtil.previousDays(hoje, 90));
        periodico = salvar(periodico);
        PlanoManutencaoAtivo acumulativo = salvar(plano(empresa, eq, (short) 1, 1000, 400.0));
        OrdemServico os = new OrdemServico();
        os.setEquipamento(eq);
        os.setEmpresa(empresa);
        os.setPlanoManutencaoAtivo(periodico);
        FechamentoOrdemServico f = new FechamentoOrdemServico();
        f.setOrdemServico(salvar(os));
        // This closing, 25 days ago, is the only one recorded for the periodic plan; 25 days back
        // plus a 30-day period lands 5 days ahead, inside both windows queried below.
        f.setDataFechamento(DateUtil.previousDays(hoje, 25));
        salvar(f);

        assertEquals(DateUtil.dateToStr(f.getDataFechamento()), DateUtil.dateToStr(UtilityGeracaoOrdemServicoPlanoManutencao.getDataUltimaManutencao(periodico, eq, (short) 0, empresa)));
        // The accumulative plan has no closed order, so no last date is found for it.
        assertNull(UtilityGeracaoOrdemServicoPlanoManutencao.getDataUltimaManutencao(acumulativo, eq, (short) 0, empresa));
        List<PlanoManutencaoAtivoAtivo> devidos = UtilityGeracaoOrdemServicoPlanoManutencao.getPlanoManutencaoAtivoTodos(hoje, DateUtil.nextDays(hoje, 10), null, null, empresa, (short) 0);
        assertEquals(2, devidos.size());
        // Moving the window start from today to tomorrow must leave only one of the two plans
        // found above.
        assertEquals(1, UtilityGeracaoOrdemServicoPlanoManutencao.getPlanoManutencaoAtivoTodos(DateUtil.nextDays(hoje, 1), DateUtil.nextDays(hoje, 10), null, null, empresa, (short) 0).size());

        List<OrdemServicoAlteracaoDataProgramacao> ordens = UtilityGeracaoOrdemServicoPlanoManutencao.gerarOrdemServicoPlanoManutencao(devidos, (short) 0, null);
        GeracaoOrdemServicoPlanoManutencao g = new GeracaoOrdemServicoPlanoManutencao();
        g.setEmpresa(empresa);
        g.getOrdensServico().addAll(ordens);
        // The returned generation is the saved one, and its first order must now carry a database
        // identifier and the test equipment.
        g = UtilityGeracaoOrdemServicoPlanoManutencao.salvarGeracao(g);
        assertNotNull(g.getOrdensServico().get(0).getOrdemServico().getIdentificador());
        assertEquals(eq.getIdentificador(), g.getOrdensServico().get(0).getOrdemServico().getEquipamento().getIdentificador());
        // Deleting the generation must remove it from the database, so a lookup by its old
        // identifier finds nothing.
        UtilityGeracaoOrdemServicoPlanoManutencao.deleteGeracao(g);
        assertNull(CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(GeracaoOrdemServicoPlanoManutencao.class), g.getIdentificador()));
    }

    /**
     * Builds an unsaved plan for the given company and equipment; this test uses tipo 0 for the
     * periodic plan and 1 for the accumulative one.
     */
    private PlanoManutencaoAtivo plano(Empresa empresa, Equipamento eq, short tipo, int periodicidade, Double leitura) {
        PlanoManutencaoAtivo p = new PlanoManutencaoAtivo();
        p.setEmpresa(empresa);
        p.setEquipamento(eq);
        p.setTipoPlano(tipo);
        p.setPeriodicidade(periodicidade);
        p.setLeituraUltimaManutencao(leitura);
        p.setDescricao("Revisão");
        return p;
    }

    /**
     * Saves any entity through a generic DAO built for its runtime class and returns what
     * simpleSave gives back, with an unchecked cast; callers go on with the returned instance.
     */
    private <T> T salvar(T o) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(o.getClass()), o);
    }
}
