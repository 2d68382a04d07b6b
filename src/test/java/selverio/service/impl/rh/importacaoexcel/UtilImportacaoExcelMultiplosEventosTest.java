/*
 * Checks that imported spreadsheet rows become items of a payroll movement. Each row names an
 * event code, a type and a value, and the utility turns it into an item reference or an item
 * value. The row for the EmpresaRh absence event also sets the movement's absent days.
 */
package selverio.service.impl.rh.importacaoexcel;

import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaRh;
import com.touchcomp.basementor.model.vo.ItemMovimentoFolha;
import com.touchcomp.basementor.model.vo.MovimentoFolha;
import com.touchcomp.basementor.model.vo.TipoCalculo;
import com.touchcomp.basementor.model.vo.TipoCalculoEvento;

import java.util.Arrays;
import java.util.HashMap;

import selverio.database.mentor.CoreStartup;
import selverio.service.impl.rh.RhTestData;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class UtilImportacaoExcelMultiplosEventosTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Hides the static import of the shared evento, so that helper is called by its qualified
     * name. converterHora is stored on the event and decides whether its reference is read as a
     * clock time.
     */
    private static TipoCalculoEvento evento(TipoCalculo folha, short converterHora) throws Exception {
        TipoCalculoEvento tp = RhTestData.evento((short) 0, folha);
        tp.setConverterRerenciaHora(converterHora);
        return save(tp);
    }

    /**
     * One imported row, keyed as the utility reads it: CODIGO_EVENTO, TIPO and VALOR_REFERENCIA.
     */
    private static HashMap linha(TipoCalculoEvento tp, short tipo, double valor) {
        HashMap h = new HashMap();
        h.put("CODIGO_EVENTO", tp.getEvento().getCodigo());
        h.put("TIPO", tipo);
        h.put("VALOR_REFERENCIA", valor);
        return h;
    }

    @Test
    public void writesTheImportedEventsIntoThePayrollMovement() throws Exception {
        Empresa empresa = empresa("Empresa Importacao");
        TipoCalculo folha = tipoCalculo((short) 0);
        TipoCalculoEvento horas = evento(folha, (short) 1);
        TipoCalculoEvento premio = evento(folha, (short) 0);
        TipoCalculoEvento faltas = evento(folha, (short) 0);
        TipoCalculoEvento ignorado = evento(folha, (short) 0);
        EmpresaRh rh = new EmpresaRh();
        rh.setTpFaltas(faltas);
        MovimentoFolha mov = movimento(colaborador(empresa, "Vera", "01/01/2020"), abertura(empresa, "01/03/2024", folha), horas, 0.0);
        // mov is changed in place inside the transaction; its items and absent days are read
        // afterwards.
        emTransacao(() -> {
            new UtilImportacaoExcelMultiplosEventos().criarLancamentosImportados(mov, Arrays.asList(linha(horas, (short) 1, 7.30),
                    linha(premio, (short) 2, 150.0), linha(faltas, (short) 1, 2.0), linha(ignorado, (short) 2, 0.0)), rh);
            return null;
        });
        StringBuilder itens = new StringBuilder();
        for (ItemMovimentoFolha i : save(mov).getItensMovimentoFolha()) {
            // Codes are printed relative to horas. So 0 is horas, and 1 and 2 are premio and
            // faltas, in the order they were created.
            itens.append(i.getEventoColaborador().getTipoCalculoEvento().getEvento().getCodigo() - horas.getEvento().getCodigo()).append(":")
                    .append(valores(i.getReferencia(), i.getValor())).append(i.getReferenciaHora() == null ? "" : " " + i.getReferenciaHora()).append(";");
        }
        // On the hour-converting event, 7.30 is read as 7h30: reference 7.50, with 7.3 kept as
        // referenciaHora. The type-2 row becomes a value of 150.00. The zero-valued row for
        // ignorado produces no item.
        assertEquals("0:7.50 0.00 7.3;1:0.00 150.00;2:2.00 0.00;", itens.toString());
        // Two absent days, taken from the row of the event set as tpFaltas.
        assertEquals(2.0, mov.getDiasFaltosos(), 0);
    }
}
