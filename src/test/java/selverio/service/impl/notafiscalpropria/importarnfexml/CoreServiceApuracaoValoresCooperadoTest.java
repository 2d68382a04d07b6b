/*
 * Tests the cooperative member service through three operations keyed in a CoreRequestContext: net
 * value calculation over March 2024, X8 text file generation, and saving with settlement groups.
 * Helpers create members under a fresh TipoCooperado and open titles owned by the shared company,
 * so each calculation by type involves only that scenario's members. The first test follows one
 * calculation through the file and the settlements, then checks a second scenario with a negative
 * member. The second test checks the two registration number errors raised by the file generation.
 */
package selverio.service.impl.notafiscalpropria.importarnfexml;

import com.touchcomp.basementor.model.vo.ApuracaoValoresCooperados;
import com.touchcomp.basementor.model.vo.BaixaTitulo;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ContaValores;
import com.touchcomp.basementor.model.vo.Cooperado;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.EmpresaFinanceiro;
import com.touchcomp.basementor.model.vo.GrupoDeBaixa;
import com.touchcomp.basementor.model.vo.ItemApuracaoValoresCooperados;
import com.touchcomp.basementor.model.vo.ItemTituloApuracCooperado;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.TipoCooperado;
import com.touchcomp.basementor.model.vo.Titulo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

public class CoreServiceApuracaoValoresCooperadoTest {

    /**
     * Created once after startup and shared by every title and calculation in both tests.
     */
    private static Empresa empresa;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        empresa = save(new Empresa());
    }

    private static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    /**
     * Saves person, client and member in that order, because each links to the saved row before
     * it; the registration number may be null. Returns the saved person that titles attach to.
     */
    private static Pessoa cooperado(TipoCooperado tipo, String nome, String matricula) throws Exception {
        Pessoa p = new Pessoa();
        p.setNome(nome);
        Cliente cliente = new Cliente();
        cliente.setPessoa(save(p));
        Cooperado c = new Cooperado();
        c.setCliente(save(cliente));
        c.setCodigoCooperado(matricula);
        c.setTipoCooperado(tipo);
        save(c);
        return cliente.getPessoa();
    }

    /**
     * In the expected results, titles with pagRec 0 add to the member's net value and those with 1
     * subtract from it. The balance equals the value, so each title starts fully open.
     */
    private static void titulo(Pessoa p, short pagRec, double valor, String vencimento) throws Exception {
        Titulo t = new Titulo();
        t.setPessoa(p);
        t.setEmpresa(empresa);
        t.setPagRec(pagRec);
        t.setProvisao((short) 1);
        t.setValor(valor);
        t.setValorSaldo(valor);
        t.setDataVencimento(DateUtil.strToDate(vencimento));
        save(t);
    }

    /**
     * Fixed period 01/03 to 31/03/2024 with a 2% fine. For example, Bruno's 20.0 title due
     * 21/02/2024 shows an embedded fine of 0.4.
     */
    private static List<ItemApuracaoValoresCooperados> apurar(TipoCooperado tipo) throws Exception {
        OpcoesFinanceiras op = new OpcoesFinanceiras();
        op.setPercMulta(2.0);
        return (List<ItemApuracaoValoresCooperados>) CoreServiceFactory.getCoreServiceApuracaoValoresCooperado().execute(CoreRequestContext.newInstance()
                .setAttribute("periodoInicial", DateUtil.strToDate("01/03/2024")).setAttribute("periodoFinal", DateUtil.strToDate("31/03/2024"))
                .setAttribute("empresa", empresa).setAttribute("opcoesFinanceiras", op).setAttribute("tipoCooperado", tipo),
                CoreServiceApuracaoValoresCooperado.APURAR_VALORES_COOPERADO);
    }

    private static ApuracaoValoresCooperados apuracao(List<ItemApuracaoValoresCooperados> itens) {
        ApuracaoValoresCooperados vo = new ApuracaoValoresCooperados();
        vo.setEmpresa(empresa);
        vo.setDataInicial(DateUtil.strToDate("01/03/2024"));
        vo.setDataFinal(DateUtil.strToDate("31/03/2024"));
        vo.setValoresCooperados(itens);
        return vo;
    }

    /**
     * Writes to a temporary file that is removed when the JVM exits, and returns the file's whole
     * text.
     */
    private static String arquivoX8(ApuracaoValoresCooperados vo) throws Exception {
        File f = File.createTempFile("arquivo", ".x8");
        f.deleteOnExit();
        CoreServiceFactory.getCoreServiceApuracaoValoresCooperado().execute(CoreRequestContext.newInstance().setAttribute("apuracaoValoresCooperados", vo)
                .setAttribute("file", f), CoreServiceApuracaoValoresCooperado.GERACAO_ARQUIVO_X8);
        return Files.readString(f.toPath());
    }

    /**
     * Reads the first form of the group and sorts the settled amounts ascending, so the assertion
     * does not depend on the order the service created them.
     */
    private static List<Double> valores(GrupoDeBaixa g) {
        List<Double> v = new ArrayList<>();
        for (BaixaTitulo b : g.getGrupoDeBaixaFormas().get(0).getBaixaTitulo()) {
            v.add(b.getValor());
        }
        v.sort(null);
        return v;
    }

    @Test
    public void apuraOsCooperadosGeraOArquivoX8EAsBaixas() throws Exception {
        TipoCooperado tipo = save(new TipoCooperado());
        Pessoa ana = cooperado(tipo, "Ana", "12");
        Pessoa bruno = cooperado(tipo, "Bruno", "7");
        titulo(ana, (short) 0, 150.0, "10/03/2024");
        titulo(ana, (short) 1, 40.0, "15/03/2024");
        titulo(bruno, (short) 1, 100.0, "10/03/2024");
        titulo(bruno, (short) 1, 50.0, "11/03/2024");
        titulo(bruno, (short) 1, 80.0, "12/03/2024");
        titulo(bruno, (short) 0, 140.0, "20/02/2024");
        titulo(bruno, (short) 1, 20.0, "21/02/2024");

        // Ana nets 150 - 40 = 110 over 2 titles. Bruno nets 140 - (100 + 50 + 80 + 20) = -110 over
        // 5, with the February titles included.
        List<ItemApuracaoValoresCooperados> itens = apurar(tipo);
        assertEquals(2, itens.size());
        assertEquals("Ana 110.0 2, Bruno -110.0 5", itens.get(0).getPessoa().getNome() + " " + itens.get(0).getValor() + " " + itens.get(0).getTitulos().size()
                + ", " + itens.get(1).getPessoa().getNome() + " " + itens.get(1).getValor() + " " + itens.get(1).getTitulos().size());
        // Index 4 is Bruno's 20.0 receivable due 21/02/2024, still fully open.
        ItemTituloApuracCooperado atrasado = itens.get(1).getTitulos().get(4);
        assertEquals("20.0 0.4", atrasado.getSaldoTitulo() + " " + atrasado.getTitulo().getValorMultaEmbutida());

        ApuracaoValoresCooperados vo = apuracao(itens);
        // Only Ana appears in a detail line, with 110.0 written as 11000. Carriage returns are
        // stripped so the comparison holds whatever line ending the file uses.
        assertEquals("X820400012Ana                         0000000000000000000000000000000000000000000011000\n"
                + "X920403202400002000000000011000\n", arquivoX8(vo).replace("\r", ""));

        // The account is saved before settlement and is later found on the receipt settlements.
        vo.setContaBaixas(save(new ContaValores()));
        vo = (ApuracaoValoresCooperados) CoreServiceFactory.getCoreServiceApuracaoValoresCooperado().execute(CoreRequestContext.newInstance()
                .setAttribute("vo", vo).setAttribute("opcoesFinanceiras", new OpcoesFinanceiras()).setAttribute("empresaFinanceira", save(new EmpresaFinanceiro())),
                CoreServiceApuracaoValoresCooperado.SALVAR_AND_GERAR_BAIXA);
        // Reloaded so that the checks read the persisted settlement groups.
        vo = (ApuracaoValoresCooperados) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(ApuracaoValoresCooperados.class), vo.getIdentificador());
        assertEquals(2, vo.getValoresCooperados().size());
        // Bruno's 140 paid settles his receipts from the smallest: 20 and 50 in full, 70 of the 80.
        assertEquals("[140.0, 150.0]", valores(vo.getGrupoBaixaPagamento()).toString());
        // The payment group holds Ana's 150 and Bruno's 140. The receipt group adds Ana's 40 to
        // Bruno's 20, 50 and partial 70.
        assertEquals("[20.0, 40.0, 50.0, 70.0]", valores(vo.getGrupoBaixaRecebimento()).toString());
        assertNotNull(vo.getGrupoBaixaRecebimento().getGrupoDeBaixaFormas().get(0).getBaixaTitulo().get(0).getContasBaixa());

        // A negative member without payables (Carlos) does not stop the next one (Dora) from settling.
        TipoCooperado outro = save(new TipoCooperado());
        titulo(cooperado(outro, "Carlos", "3"), (short) 1, 40.0, "10/03/2024");
        Pessoa dora = cooperado(outro, "Dora", "4");
        titulo(dora, (short) 0, 30.0, "10/03/2024");
        titulo(dora, (short) 1, 50.0, "10/03/2024");
        itens = apurar(outro);
        // Sorted by name so that Carlos comes before Dora, the order this scenario depends on.
        itens.sort((a, b) -> a.getPessoa().getNome().compareTo(b.getPessoa().getNome()));
        vo = apuracao(itens);
        vo.setContaBaixas(save(new ContaValores()));
        vo = (ApuracaoValoresCooperados) CoreServiceFactory.getCoreServiceApuracaoValoresCooperado().execute(CoreRequestContext.newInstance()
                .setAttribute("vo", vo).setAttribute("opcoesFinanceiras", new OpcoesFinanceiras()).setAttribute("empresaFinanceira", save(new EmpresaFinanceiro())),
                CoreServiceApuracaoValoresCooperado.SALVAR_AND_GERAR_BAIXA);
        vo = (ApuracaoValoresCooperados) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(ApuracaoValoresCooperados.class), vo.getIdentificador());
        // Dora's 30 payable settles 30 of her 50 receivable. Carlos has nothing to offset, so his
        // 40 is not settled.
        assertEquals("[30.0]", valores(vo.getGrupoBaixaRecebimento()).toString());
    }

    @Test
    public void arquivoX8RecusaMatriculaAusenteOuAcimaDe5Digitos() throws Exception {
        // Tries a six-digit number and a missing one; each pass uses a fresh type, so the
        // calculation covers only that pass's Carla.
        for (String matricula : new String[]{"123456", null}) {
            TipoCooperado tipo = save(new TipoCooperado());
            titulo(cooperado(tipo, "Carla", matricula), (short) 0, 10.0, "10/03/2024");
            try {
                arquivoX8(apuracao(apurar(tipo)));
                // Reached only if the file was generated without raising the expected error.
                fail();
            } catch (ExceptionService e) {
                // The message names the member and differs between a number that is too long and a
                // missing one.
                assertEquals(matricula != null ? "Numero da Matricula está acima de 5 digitos: Carla" : "Primeiro, informe a Matricula do Cooperado: Carla", e.getMessage());
            }
        }
    }
}
