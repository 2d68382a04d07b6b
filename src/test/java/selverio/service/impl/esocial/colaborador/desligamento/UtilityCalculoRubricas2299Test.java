/*
 * Feeds a rescission with three items and fixed tax totals into the S-2299 rubric calculation,
 * then checks the value of every generated rubric in order. The tax totals are set by reflection
 * from two parallel arrays, so each name in campos pairs with the value at the same index in
 * valores.
 */
package selverio.service.impl.esocial.colaborador.desligamento;

import com.touchcomp.basementor.model.vo.EventoColaborador;
import com.touchcomp.basementor.model.vo.ItemMovimentoRescisao;
import com.touchcomp.basementor.model.vo.Recisao;
import com.touchcomp.basementor.model.vo.Rubricas2299;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import selverio.database.mentor.CoreStartup;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.esocial.EsocTestData.*;
import static selverio.service.impl.rh.RhTestData.valores;

public class UtilityCalculoRubricas2299Test {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Wraps the rubric in a new collaborator event and adds it as a rescission item with reference
     * 0, without saving anything.
     */
    private static void item(Recisao r, TipoCalculoEvento tp, double valor) {
        EventoColaborador ev = new EventoColaborador();
        ev.setTipoCalculoEvento(tp);
        ItemMovimentoRescisao item = new ItemMovimentoRescisao();
        item.setEventoColaborador(ev);
        item.setReferencia(0.0);
        item.setValor(valor);
        r.getItemRescisao().add(item);
    }

    @Test
    public void asRubricasDaRescisaoLevamOsImpostosEAsBases() throws Exception {
        Recisao r = new Recisao();
        item(r, rubrica("1", "11", "11", "11"), 3000.0);
        item(r, rubrica("2", "11", "11", "11"), 200.0);
        item(r, rubrica("1", "00", "00", "21"), 500.0);
        double[] valores = {250, 9, 224, 0, 0, 50, 7.5, 0, 0, 0, 0, 1000, 0};
        String[] campos = {"VlrInss", "AliqInssSalario", "VlrTotalBaseMes", "VlrInss13", "AliquotaInss13", "VrlIrrf", "AliquotaIrrf", "VlrIrrfFeriasGozadas",
            "AliqIrrfFerias", "VlrIrrf13", "AliquotaIrrf13", "VlrMultaQuarentaPorCento", "VlrMultaVintePorCentro"};
        for (int i = 0; i < campos.length; i++) {
            // getMethod looks up a setter that takes Double, so each listed field needs a boxed
            // Double setter or the call throws NoSuchMethodException.
            Recisao.class.getMethod("set" + campos[i].replace("VrlIrrf", "VrlIrrf"), Double.class).invoke(r, valores[i]);
        }
        new UtilityCalculoRubricas2299().calculoRubricas2299(r, empresaRh(matriz()));
        StringBuilder sb = new StringBuilder();
        for (Rubricas2299 rub : r.getRubricas()) {
            sb.append(sb.length() == 0 ? "" : " ").append(valores(rub.getValorRubrica()));
        }
        // The first three values are the items and the set totals follow; 2800.00 equals 3000
        // minus 200, and 2550.00 equals that 2800 minus the 250.00 INSS. The order is the order of
        // r.getRubricas().
        assertEquals("3000.00 200.00 500.00 250.00 224.00 50.00 2800.00 0.00 2550.00 0.00 0.00 2800.00 0.00 500.00 1000.00", sb.toString());
    }
}
