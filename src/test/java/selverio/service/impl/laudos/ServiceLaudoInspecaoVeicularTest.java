/*
 * Tests the lookup of a vehicle inspection period from the vehicle's age. Class setup saves one
 * company, its inspection options and one inspection type, then two age bands: ages 0 to 5 with
 * period 12, and 6 to 10 with period 6. Each lookup passes type, age and company through the
 * request. The test ends by adding an overlapping band to the shared data, so the refusal check
 * has to come after the plain lookups.
 */
package selverio.service.impl.laudos;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.OpcoesInspecaoVeicular;
import com.touchcomp.basementor.model.vo.OpcoesInspecaoVeicularVencimentos;
import com.touchcomp.basementor.model.vo.TipoInspecao;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

public class ServiceLaudoInspecaoVeicularTest {

    private static Empresa empresa;
    private static OpcoesInspecaoVeicular opcoes;
    private static TipoInspecao tipo;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        empresa = save(new Empresa());
        opcoes = new OpcoesInspecaoVeicular();
        opcoes.setEmpresa(empresa);
        opcoes = save(opcoes);
        tipo = new TipoInspecao();
        tipo.setDescricao("PERIODICA");
        tipo = save(tipo);
        // As the asserts below show, both band edges count: age 5 falls in the first band and age
        // 6 in the second.
        vencimento(0, 5, 12);
        vencimento(6, 10, 6);
    }

    private static <T> T save(T vo) throws ExceptionService {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    private static void vencimento(int anoInicial, int anoFinal, int periodo) throws ExceptionService {
        OpcoesInspecaoVeicularVencimentos v = new OpcoesInspecaoVeicularVencimentos();
        v.setOpcoesInspecaoVeicular(opcoes);
        v.setTipoInspecao(tipo);
        v.setAnoInicial(anoInicial);
        v.setAnoFinal(anoFinal);
        v.setPeriodo(periodo);
        save(v);
    }

    /**
     * Returns the period of the band holding the age, or null when no band holds it.
     */
    private static Object buscar(int idade) throws ExceptionService {
        return CoreServiceFactory.getServiceLaudoInspecaoVeicular().execute(CoreRequestContext.newInstance().setAttribute("tipoInspecao", tipo)
                .setAttribute("idade", idade).setAttribute("empresa", empresa), ServiceLaudoInspecaoVeicular.BUSCAR_VENCIMENTOS_POR_IDADE_VEICULO);
    }

    @Test
    public void achaOPeriodoDaFaixaDeIdadeNenhumForaDasFaixasERecusaDuasFaixas() throws Exception {
        assertEquals(12, buscar(5));
        assertEquals(6, buscar(6));
        // Age 11 lies above every band, so nothing is found.
        assertNull(buscar(11));
        // The band 8 to 15 overlaps 6 to 10, so age 9 matches two bands; the service refuses,
        // naming the type's description in the message.
        vencimento(8, 15, 3);
        try {
            buscar(9);
            fail();
        } catch (ExceptionService e) {
            assertEquals("Existem dois vencimentos para o tipo de inspeção: PERIODICA", e.getMessage());
        }
    }
}
