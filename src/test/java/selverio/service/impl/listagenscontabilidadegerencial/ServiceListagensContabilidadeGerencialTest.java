/*
 * Tests the listing of management accounting entries grouped by cost center. It saves one company,
 * one cost center and one management account plan. It then saves three entries through a helper:
 * two are marked realised and one is not. The listing runs twice. The only change between runs is
 * the provisioning attribute, and the subtotal shows which entries were counted.
 */
package selverio.service.impl.listagenscontabilidadegerencial;

import com.touchcomp.basementor.model.vo.CentroCusto;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.LancamentoCtbGerencial;
import com.touchcomp.basementor.model.vo.PlanoContaGerencial;

import java.util.HashMap;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static selverio.service.impl.lancamentoctbgerencial.ServiceLancamentoCtbGerencialTest.save;

public class ServiceListagensContabilidadeGerencialTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds and saves an entry with a fixed register date, entry type 2 and debCred 0. The
     * history is "Lanc " followed by the value, so 30.0 gives "Lanc 30.0" and the text shows which
     * entry each row is.
     */
    private static LancamentoCtbGerencial lanc(Empresa empresa, CentroCusto cc, PlanoContaGerencial plano, Short provRealizado, Double valor) throws Exception {
        LancamentoCtbGerencial l = new LancamentoCtbGerencial();
        l.setEmpresa(empresa);
        l.setCentroCusto(cc);
        l.setPlanoContaGerencial(plano);
        l.setDataCadastro(DateUtil.strToDate("12/04/2025"));
        l.setTipoLancamento((short) 2);
        l.setDebCred((short) 0);
        l.setProvRealizado(provRealizado);
        l.setHistorico("Lanc " + valor);
        l.setValor(valor);
        return save(l);
    }

    @Test
    public void listaOsLancamentosDoCentroDeCustoComSubtotal() throws Exception {
        Empresa empresa = save(new Empresa());
        CentroCusto cc = new CentroCusto();
        cc.setCodigo("07.01");
        cc.setNome("Laticinio");
        cc = save(cc);
        PlanoContaGerencial plano = new PlanoContaGerencial();
        plano.setCodigo("3.1.1");
        plano.setDescricao("Leite");
        plano = save(plano);
        // Two entries have provRealizado 1 and add up to 30.0 + 12.5 = 42.5. The third has 0 and a
        // value of 99.0, which makes it easy to spot in the text.
        lanc(empresa, cc, plano, (short) 1, 30.0);
        lanc(empresa, cc, plano, (short) 1, 12.5);
        lanc(empresa, cc, plano, (short) 0, 99.0);

        // The date and company filters are on and the plan filter is off. Both cost center bounds
        // are the same id. PROVISIONAMENTO 1 keeps only the entries with provRealizado 1.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("FILTRAR_DATA", (short) 1).setAttribute("DATA_INICIAL", DateUtil.strToDate("12/04/2025"))
                .setAttribute("DATA_FINAL", DateUtil.strToDate("12/04/2025")).setAttribute("FILTRAR_PLANO_GERENCIAL", (short) 0).setAttribute("FILTRAR_EMPRESA", (short) 1)
                .setAttribute("ID_EMPRESA_INICIAL", empresa.getIdentificador()).setAttribute("ID_EMPRESA_FINAL", empresa.getIdentificador())
                .setAttribute("FILTRAR_CENTRO_CUSTO", (short) 1).setAttribute("ID_CENTRO_CUSTO_INICIAL", cc.getIdentificador()).setAttribute("ID_CENTRO_CUSTO_FINAL", cc.getIdentificador())
                .setAttribute("TIPO_RELATORIO", (short) 0).setAttribute("TIPO_DATA", (short) 2).setAttribute("DEBITO_CREDITO", (short) 0).setAttribute("PROVISIONAMENTO", (short) 1)
                .setAttribute("EXIBIR_LANCAMENTO", (short) 1).setAttribute("FECHO", "Fim").setAttribute("PARAMETROS", new HashMap());
        // Execute returns a JasperPrint, and CoreReportServiceTest.texto turns it into the
        // line-based text the asserts match.
        String texto = CoreReportServiceTest.texto((JasperPrint) CoreServiceFactory.getServiceListagensContabilidadeGerencial()
                .execute(r, ServiceListagensContabilidadeGerencial.GERAR_LISTAGEM_LANC_GERENCIAL_POR_CENTRO_CUSTO));
        // The header lines come in a fixed order: title, "code - name" of the cost center, date,
        // then "code description" of the plan. Each entry's history line is followed by an empty
        // line and its formatted value.
        assertTrue(texto, texto.startsWith("Lançamentos gerenciais por centro de custo\n07.01 - Laticinio\n12/04/2025\n3.1.1 Leite\nLanc ") && texto.contains("Lanc 30.0\n\n30.00\n"));
        // The subtotal 30.00 + 12.50 = 42.50 comes just before the closing text.
        assertTrue(texto, texto.endsWith("\n42.50\nFim\n"));
        // The unrealised entry of 99.0 is not listed.
        assertEquals(texto, -1, texto.indexOf("99.00"));

        // PROVISIONAMENTO 2 takes all three entries, so the amount 30.00 + 12.50 + 99.00 = 141.50
        // appears.
        r.setAttribute("PROVISIONAMENTO", (short) 2);
        texto = CoreReportServiceTest.texto((JasperPrint) CoreServiceFactory.getServiceListagensContabilidadeGerencial()
                .execute(r, ServiceListagensContabilidadeGerencial.GERAR_LISTAGEM_LANC_GERENCIAL_POR_CENTRO_CUSTO));
        assertTrue(texto, texto.contains("141.50"));
    }
}
