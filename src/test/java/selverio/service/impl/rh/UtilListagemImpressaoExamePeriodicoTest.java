/*
 * Tests the periodic exam listing. Two employees share one function and cost center and were
 * admitted on 15/01/2024 and 01/02/2024. An exam of 6 days is tied to that function, and the
 * listing runs for 01/07/2024 with argument 2. Only the employee admitted on 15/01/2024 may
 * appear. The listing runs inside a transaction, and its text is flattened with the report test's
 * helper.
 */
package selverio.service.impl.rh;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Colaborador;
import com.touchcomp.basementor.model.vo.ControleExames;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ExamePeriodo;
import com.touchcomp.basementor.model.vo.Funcao;
import com.touchcomp.basementor.model.vo.ItemControleExamesFuncao;

import java.util.HashMap;

import selverio.database.mentor.CoreStartup;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static selverio.service.impl.rh.RhTestData.*;

public class UtilListagemImpressaoExamePeriodicoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void listsWhoseExamFallsDueInThePeriod() throws Exception {
        Empresa empresa = empresa("Empresa Exame Periodico");
        Funcao funcao = new Funcao();
        funcao.setDescricao("Soldador " + novoCodigo());
        funcao = save(funcao);
        CentroCusto cc = new CentroCusto();
        cc.setNome("Obra");
        cc = save(cc);
        for (String admissao : new String[]{"15/01/2024", "01/02/2024"}) {
            Colaborador c = colaborador(empresa, "Admitido em " + admissao, admissao);
            c.setFuncao(funcao);
            c.setCentroCusto(cc);
            // Both employees get register number "7" instead of the generated one, so the expected
            // line can begin with it.
            c.setNumeroRegistro("7");
            save(c);
        }
        ExamePeriodo exame = new ExamePeriodo();
        exame.setDescricao("Audiometria");
        // The exam's day count, which feeds the due-date check of the listing.
        exame.setQtdadeDias(6);
        ControleExames controle = new ControleExames();
        controle.setExame(save(exame));
        ItemControleExamesFuncao item = new ItemControleExamesFuncao();
        item.setControleExame(save(controle));
        item.setFuncao(funcao);
        save(item);
        // controle is effectively final, so the lambda can read its exam. The listing runs inside
        // a transaction, as the jobs do.
        JasperPrint print = emTransacao(() -> (JasperPrint) new UtilListagemImpressaoExamePeriodico().impressaoControleExamePeriodico(new HashMap(), controle.getExame(),
                DateUtil.strToDate("01/07/2024"), 2));
        // Expected text: a title line, then one line with the register number, name, admission
        // date, function and cost center.
        assertEquals("LISTAGEM EXAME AUDIOMETRIA\n7 Admitido em 15/01/2024 2024-01-15 " + funcao.getDescricao() + " Obra", CoreReportServiceTest.texto(print));
    }
}
