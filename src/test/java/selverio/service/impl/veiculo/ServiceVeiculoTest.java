/*
 * Checks the vehicle service against a transport set of two saved vehicles, where the first is
 * marked as the main plate and the second is not. One request context holds the set and the
 * lower-cased plate of the second vehicle. It is used for three lookups: the main vehicle, the
 * list of vehicles that are not main, and the vehicle found by plate.
 */
package selverio.service.impl.veiculo;

import com.touchcomp.basementor.model.vo.ConjuntoTranspVeiculo;
import com.touchcomp.basementor.model.vo.ConjuntoTransportador;
import com.touchcomp.basementor.model.vo.Veiculo;

import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ServiceVeiculoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void encontraOsVeiculosDoConjuntoEPelaPlaca() throws Exception {
        ConjuntoTransportador conjunto = new ConjuntoTransportador();
        Veiculo[] veiculos = new Veiculo[2];
        for (int i = 0; i < 2; i++) {
            veiculos[i] = new Veiculo();
            // The plate joins P, the index and the nanosecond clock modulo 100000, so runs against
            // the same database get different plates. For example, index 1 with a clock ending in
            // 04217 gives P1 plus 4217, i.e. P14217.
            veiculos[i].setPlaca("P" + i + System.nanoTime() % 100000);
            veiculos[i] = (Veiculo) CoreService.simpleSave(new CoreGenericDAO(Veiculo.class), veiculos[i]);
            ConjuntoTranspVeiculo cv = new ConjuntoTranspVeiculo();
            cv.setVeiculo(veiculos[i]);
            // 1 - i gives 1 for the first vehicle and 0 for the second, so exactly one link is the
            // main plate.
            cv.setPlacaPrincipal((short) (1 - i));
            cv.setConjuntoTransportador(conjunto);
            conjunto.getConjuntoTranspVeiculo().add(cv);
        }
        // The set is saved only after both links are attached, and those links already point back
        // to it.
        conjunto = (ConjuntoTransportador) CoreService.simpleSave(new CoreGenericDAO(ConjuntoTransportador.class), conjunto);

        ServiceVeiculo service = CoreServiceFactory.getServiceVeiculo();
        CoreRequestContext request = CoreRequestContext.newInstance().setAttribute("conjuntoTransportador", conjunto)
                .setAttribute("veiculoPlaca", veiculos[1].getPlaca().toLowerCase());
        assertEquals(veiculos[0].getIdentificador(), ((Veiculo) service.execute(request, ServiceVeiculo.BUSCAR_VEICULO_PRINCIPAL)).getIdentificador());
        List<Veiculo> outros = (List<Veiculo>) service.execute(request, ServiceVeiculo.BUSCAR_VEICULOS_NAO_PRINCIPAIS);
        assertEquals(1, outros.size());
        assertEquals(veiculos[1].getIdentificador(), outros.get(0).getIdentificador());
        assertEquals(veiculos[1].getIdentificador(), ((Veiculo) service.execute(request, ServiceVeiculo.BUSCAR_VEICULO_POR_PLACA)).getIdentificador());
    }
}
