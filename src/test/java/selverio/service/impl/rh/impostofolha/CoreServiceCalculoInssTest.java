/*
 * Covers two INSS jobs. The first computes the maternity amount deducted from the
 * thirteenth-salary GPS, using a December movement with a maternity event and a leave reaching the
 * end of the year. It returns 0.0 for a year without such data. The second groups a month's
 * movements by the service taker linked to their cost centre and adds the company's INSS share.
 */
package selverio.service.impl.rh.impostofolha;

import com.touchcomp.basementor.model.vo.AberturaPeriodo;
import com.touchcomp.basementor.model.vo.AfastamentoColaborador;
import com.touchcomp.basementor.model.vo.AfastamentoSefip;
import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ItemMovDec;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.SalarioDec;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;
import com.touchcomp.basementor.model.vo.TomadorPrestadorRps;
import com.touchcomp.basementor.model.vo.TomadorPrestadorRpsCentroCusto;

import java.util.HashMap;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class CoreServiceCalculoInssTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void deductsTheMaternityLeaveFromTheThirteenthGpsAndSplitsTheInssPerTaker() throws Exception {
        Empresa empresa = empresa("Empresa INSS");
        Colaborador c = colaborador(empresa, "Rita", "01/01/2020");
        TipoCalculoEvento maternidade = save(evento((short) 0, tipoCalculo((short) 2)));
        AberturaPeriodo dezembro = abertura(empresa, "01/12/2024", tipoCalculo((short) 2));
        // A December movement with a single maternity item of 3000.0. The item is linked below to
        // a SalarioDec of 12 avos, and bcInss13Sal gets the same 3000.0.
        MovimentoFolha mov = movimento(c, dezembro, maternidade, 3000.0);
        SalarioDec salario = new SalarioDec();
        salario.setNrAvos((short) 12);
        ItemMovDec itemDec = new ItemMovDec();
        itemDec.setSalarioDec(save(salario));
        mov.getItensMovimentoFolha().get(0).setItemMovDec(save(itemDec));
        mov.setBcInss13Sal(3000.0);
        save(mov);
        AfastamentoSefip q1 = new AfastamentoSefip();
        // A Q1 leave from 01/09 to 29/12/2024, inside the year asked for below.
        q1.setCodigo("Q1");
        AfastamentoColaborador af = new AfastamentoColaborador();
        af.setColaborador(c);
        af.setAfastamentoSefip(save(q1));
        af.setDataAfastamento(DateUtil.strToDate("01/09/2024"));
        af.setDataRetorno(DateUtil.strToDate("29/12/2024"));
        save(af);
        // Re-read by primary key, so the service gets the period as persisted after the movement
        // and leave were saved, not the instance built before them.
        dezembro = (AberturaPeriodo) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(AberturaPeriodo.class), dezembro.getIdentificador());
        CoreServiceCalculoInss service = CoreServiceFactory.getCoreServiceCalculoInss();
        // For 2024 the deduction is 991.67, below the 3000.0 base.
        assertEquals(991.67, (Double) service.execute(CoreRequestContext.newInstance().setAttribute("tipoCalculo", maternidade).setAttribute("ano", 2024)
                .setAttribute("aberturaPeriodo", dezembro), CoreServiceCalculoInss.APURAR_VALORES_MATERNIDADE_GPS_DEC), 0);
        // Nothing matches 2023, which gives 0.0 rather than null.
        assertEquals(0.0, (Double) service.execute(CoreRequestContext.newInstance().setAttribute("tipoCalculo", maternidade).setAttribute("ano", 2023)
                .setAttribute("aberturaPeriodo", dezembro), CoreServiceCalculoInss.APURAR_VALORES_MATERNIDADE_GPS_DEC), 0);

        // obra is the only cost centre tied to a taker.
        CentroCusto obra = save(new CentroCusto());
        TomadorPrestadorRps tomador = new TomadorPrestadorRps();
        tomador.setPessoa(pessoa("Construtora Tomadora", "11222333000181"));
        TomadorPrestadorRpsCentroCusto ccTomador = new TomadorPrestadorRpsCentroCusto();
        ccTomador.setTomadorPrestadorRps(save(tomador));
        ccTomador.setCentroCusto(obra);
        save(ccTomador);
        AberturaPeriodo maio = abertura(empresa, "01/05/2024", tipoCalculo((short) 0));
        // Two May movements with a 2000.0 base and 160.0 INSS each: one in obra and one in a cost
        // centre with no taker.
        for (CentroCusto cc : new CentroCusto[]{obra, save(new CentroCusto())}) {
            MovimentoFolha m = movimento(colaborador(empresa, "Tomado", "01/01/2020"), maio);
            m.setCentroCusto(cc);
            m.setBcInssSalario(2000.0);
            m.setVrInssSalario(160.0);
            save(m);
        }
        EmpresaRh rh = new EmpresaRh();
        rh.setEmpresa(empresa);
        rh.setPercInssEmpresa(20.0);
        List<HashMap> tomadores = (List) service.execute(CoreRequestContext.newInstance().setAttribute("abertura", maio).setAttribute("empresaRh", save(rh)),
                CoreServiceCalculoInss.APURAR_TOMADORES_SERVICO);
        // Only the movement in obra counts: one taker with one collaborator.
        assertEquals(1, tomadores.size());
        assertEquals("Construtora Tomadora 1", tomadores.get(0).get("TOMADOR") + " " + tomadores.get(0).get("QTD_COLABORADORES"));
        // The company share is percInssEmpresa 20% of the 2000.00 base = 400.00, shown next to the
        // base and the 160.00 withheld.
        assertEquals("2000.00 160.00 400.00", valores(tomadores.get(0).get("BC_INSS"), tomadores.get(0).get("VR_INSS"), tomadores.get(0).get("VR_INSS_EMPRESA")));
    }
}
