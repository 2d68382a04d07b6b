/*
 * Tests the report of customers who bought before a no-turnover period but not during it, each
 * shown with its last invoice. Person and save helpers come from a shared entity helper, and each
 * customer unit gets its representative through its billing record. The report is rendered to a
 * JasperPrint and flattened to text by the report test helper. Assertions then match substrings of
 * that text.
 */
package selverio.service.impl.listagemclientessemgiro;

import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ClienteFaturamento;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.NotaFiscalPropria;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Representante;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.touchcomp.basementor.model.vo.ValoresNfPropria;

import java.util.HashMap;

import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class ServiceListagemClientesSemGiroTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Builds a customer with a billing record linked back to it, saves it, and gives the unit the
     * person's address so the state filter and the address printout have data.
     */
    private static UnidadeFatCliente unidade(String nome, Representante rep) throws Exception {
        Pessoa p = pessoa(nome, "12345678000190");
        Cliente c = new Cliente();
        c.setPessoa(p);
        c.setFaturamento(new ClienteFaturamento());
        c.getFaturamento().setCliente(c);
        c.getFaturamento().setRepresentante(rep);
        UnidadeFatCliente u = new UnidadeFatCliente();
        u.setCliente(save(c));
        // The address comes from the shared person helper; the test later reads its city's state
        // and expects the address line in the output.
        u.setEndereco(p.getEndereco());
        return save(u);
    }

    private static void nota(UnidadeFatCliente u, Empresa empresa, String data, int numero, double valor) throws Exception {
        NotaFiscalPropria n = new NotaFiscalPropria();
        n.setUnidadeFatCliente(u);
        n.setEmpresa(empresa);
        n.setDataEmissaoNota(DateUtil.strToDate(data));
        n.setNumeroNota(numero);
        n.setSerie("1");
        n.setStatus((short) 100);
        n.setValoresNfPropria(new ValoresNfPropria());
        n.getValoresNfPropria().setValorTotal(valor);
        save(n);
    }

    @Test
    public void listaQuemComprouMasNaoNoPeriodoSemGiroComSuaUltimaNota() throws Exception {
        Empresa empresa = save(new Empresa());
        Representante rep = new Representante();
        rep.setPessoa(pessoa("Representante Giro", "1"));
        rep = save(rep);
        UnidadeFatCliente semGiro = unidade("Cliente Sem Giro", rep);
        UnidadeFatCliente comGiro = unidade("Cliente Com Giro", rep);
        // The no-turnover customer buys twice in January (100 + 150 = 250, last invoice number 2);
        // the other customer also buys on 10/02, inside the period, so it is left out.
        nota(semGiro, empresa, "10/01/2025", 1, 100.0);
        nota(semGiro, empresa, "20/01/2025", 2, 150.0);
        nota(comGiro, empresa, "15/01/2025", 3, 80.0);
        nota(comGiro, empresa, "10/02/2025", 4, 90.0);

        // The no-turnover period is February and the purchase-period filter is off. The
        // representative, company and state filters are on, and addresses are printed.
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("DATA_PERIODO_SEM_GIRO_INICIAL", DateUtil.strToDate("01/02/2025"))
                .setAttribute("DATA_PERIODO_SEM_GIRO_FINAL", DateUtil.strToDate("28/02/2025")).setAttribute("FILTRAR_DATA_PERIODO_COMPRAS", (short) 0)
                .setAttribute("DATA_PERIODO_COMPRAS_INICIAL", DateUtil.strToDate("01/03/2025")).setAttribute("DATA_PERIODO_COMPRAS_FINAL", DateUtil.strToDate("31/03/2025"))
                .setAttribute("FILTRAR_CLIENTE", (short) 0).setAttribute("CLIENTE_INICIAL", 0L).setAttribute("CLIENTE_FINAL", 0L)
                .setAttribute("FILTRAR_REPRESENTANTE", (short) 1).setAttribute("REPRESENTANTE_INICIAL", rep.getIdentificador()).setAttribute("REPRESENTANTE_FINAL", rep.getIdentificador())
                .setAttribute("FILTRAR_EMPRESA", (short) 1).setAttribute("EMPRESA_INICIAL", empresa.getIdentificador()).setAttribute("EMPRESA_FINAL", empresa.getIdentificador())
                .setAttribute("FILTRAR_UNIDADE_FEDERATIVA", (short) 1).setAttribute("UNIDADE_FEDERATIVA", semGiro.getEndereco().getCidade().getUf())
                .setAttribute("FILTRAR_CIDADE", (short) 0).setAttribute("EXIBIR_ENDERECO", (short) 1).setAttribute("PARAMETROS", new HashMap());
        String texto = texto(r);
        // Expected line: customer id, name, a null field, representative, 2 invoices totalling
        // 250.0, and last invoice number 2 of series 1.
        assertTrue(texto, texto.contains(semGiro.getCliente().getIdentificador() + " Cliente Sem Giro null Representante Giro 2 250.0 ult. nota 2/1 "));
        assertTrue(texto, texto.contains("Rua XV, 10"));
        assertFalse(texto, texto.contains("Cliente Com Giro"));

        // The same request is reused; turning on the March purchase-period filter drops the
        // customer, whose purchases were all in January.
        r.setAttribute("FILTRAR_DATA_PERIODO_COMPRAS", (short) 1);
        assertFalse(texto(r).contains("Cliente Sem Giro"));
    }

    /**
     * Runs the report and turns the resulting JasperPrint into plain text for substring checks.
     */
    private static String texto(CoreRequestContext r) throws Exception {
        return CoreReportServiceTest.texto((JasperPrint) CoreServiceFactory.getServiceListagemClientesSemGiro()
                .execute(r, ServiceListagemClientesSemGiro.GERAR_LISTAGEM_CLIENTES_SEM_GIRO));
    }
}
