/*
 * Writes spreadsheet-style time-clock rows into an employee's payroll movement with
 * UtilityGeracaoLancamentos, inside a transaction. Each row is a map that names an event code, a
 * value and a cost centre. The test checks the item references, the absence and certificate day
 * counts, the cost-centre share, and the flag set on the movement afterwards.
 */
package selverio.service.impl.rh.apuracaoponto.leituraplanilha;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ItemIntegracaoPontoFolha;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.ResumoCompetenciaPontoColaborador;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Arrays;
import java.util.HashMap;

import selverio.database.mentor.CoreStartup;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class UtilityGeracaoLancamentosTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds one row map under the keys CODIGO_EVENTO, TIPO, VALOR_REFERENCIA, CENTRO_CUSTO and
     * RESUMO_COMPETENCIA. The event code is read through tp.getEvento(), so the event must have
     * one.
     */
    private static HashMap linha(TipoCalculoEvento tp, double valor, CentroCusto cc) {
        ResumoCompetenciaPontoColaborador resumo = new ResumoCompetenciaPontoColaborador();
        resumo.setTipoCalculoEvento(tp);
        resumo.setQuantidade(valor);
        HashMap h = new HashMap();
        h.put("CODIGO_EVENTO", tp.getEvento().getCodigo());
        h.put("TIPO", (short) 1);
        h.put("VALOR_REFERENCIA", valor);
        h.put("CENTRO_CUSTO", cc);
        h.put("RESUMO_COMPETENCIA", resumo);
        return h;
    }

    @Test
    public void writesThePunchTotalsIntoThePayrollWithTheirCostCentres() throws Exception {
        Empresa empresa = empresa("Empresa Lancamentos");
        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento faltas = save(evento((short) 1, folha));
        TipoCalculoEvento atestado = save(evento((short) 1, folha));
        CentroCusto obra = save(new CentroCusto());
        EmpresaRh rh = new EmpresaRh();
        // The company settings name which events are absences and which are certificates, which is
        // how the rows below are told apart.
        rh.setTpFaltas(faltas);
        rh.setTipoCalculoAtestado(atestado);
        // The payroll starts with a single absence item at 0.0, so that item is at index 0 and the
        // certificate item is expected at index 1.
        MovimentoFolha mov = movimento(colaborador(empresa, "Ivo", "01/01/2020"), abertura(empresa, "01/03/2024", folha), faltas, 0.0);
        emTransacao(() -> {
            // Two absence rows, 2.0 and 1.0, and one certificate row, 3.0, all to the same cost
            // centre.
            new UtilityGeracaoLancamentos().criarLancamentosImportados(mov, Arrays.asList(linha(faltas, 2.0, obra), linha(faltas, 1.0, obra), linha(atestado, 3.0, obra)), rh);
            return null;
        });
        ItemMovimentoFolha itemFaltas = mov.getItensMovimentoFolha().get(0);
        ItemIntegracaoPontoFolha integracao = itemFaltas.getItensPontoFolha().get(0);
        assertEquals(obra, integracao.getCentroCusto());
        // The absence item's reference and day count are expected to be 1.00, the value of the
        // last absence row. Its cost-centre share is expected to hold 3.00, the sum of both rows.
        // The certificate item and day count are expected to be 3.00.
        assertEquals("1.00 1.00 3.00 3.00 3.00", valores(itemFaltas.getReferencia(), mov.getDiasFaltosos(), integracao.getReferenciaRateio(),
                mov.getItensMovimentoFolha().get(1).getReferencia(), mov.getDiasAtestado()));
        // Importing a certificate row is expected to mark the movement's certificate figure as set
        // by hand.
        assertEquals(Short.valueOf((short) 1), mov.getInformarAtestadoManual());
    }
}
