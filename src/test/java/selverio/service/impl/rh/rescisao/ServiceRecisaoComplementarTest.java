/*
 * Checks the job that gathers, per event, the earlier payroll amounts that make up a complementary
 * termination over a period. The single expected row shows which movements are left out: movements
 * outside the period, the payroll of calculation type 2, and the event not flagged for the
 * collective agreement.
 */
package selverio.service.impl.rh.rescisao;

import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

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

public class ServiceRecisaoComplementarTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void sumsPerEventThePayrollsThatMakeUpTheComplement() throws Exception {
        Empresa empresa = empresa("Empresa Dissidio");
        Colaborador c = colaborador(empresa, "Joao", "01/01/2020");
        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento salario = evento((short) 0, folha);
        salario.setCompoeDissidioColetivo((short) 1);
        salario = save(salario);
        TipoCalculoEvento vale = save(evento((short) 1, folha));
        // The January, February and April payrolls each pay 2000 of salary and 100 of the
        // unflagged event. A March payroll of another calculation type pays 1000 of salary.
        for (String mes : new String[]{"01/01/2024", "01/02/2024", "01/04/2024"}) {
            movimento(c, abertura(empresa, mes, folha), salario, 2000.0, vale, 100.0);
        }
        movimento(c, abertura(empresa, "01/03/2024", tipoCalculo((short) 2)), salario, 1000.0);
        List<HashMap> ret = (List) CoreServiceFactory.getServiceRecisaoComplementar().execute(CoreRequestContext.newInstance().setAttribute("colaborador", c)
                .setAttribute("periodoInicial", DateUtil.strToDate("01/01/2024")).setAttribute("periodoFinal", DateUtil.strToDate("31/03/2024")),
                ServiceRecisaoComplementar.BUSCAR_LANCAMENTOS_FOLHAS_ANTERIORES_RECISAO);
        // Only the salary event appears, with 2000 + 2000 = 4000. April is outside the period, the
        // March type 2 payroll is not added, and the unflagged event is left out.
        assertEquals(1, ret.size());
        assertEquals(4000.0, ret.get(0).get("VALOR"));
        assertEquals(salario, ret.get(0).get("TP_EVENTO"));
    }
}
