/*
 * Exercises order saving and the order listing by payment condition, using local builders for
 * billing units, payment conditions, statuses, orders and overdue titles. The save test runs a
 * local SMTP server on the host and port set in the mail server entity, then reads back the
 * message the service sends. The refusal test loops over configurations that must each stop the
 * save with a given message. emTransacao is public and static so other test classes can run helper
 * calls inside a Spring transaction.
 */
package selverio.service.impl.pedido;

import com.touchcomp.basementor.constants.enums.pedido.EnumValidacaoPedido;
import com.touchcomp.basementor.model.impl.ValidacaoPedidoItem;
import com.touchcomp.basementor.model.vo.CentroEstoque;
import com.touchcomp.basementor.model.vo.Cliente;
import com.touchcomp.basementor.model.vo.ClienteFaturamento;
import com.touchcomp.basementor.model.vo.CondicoesPagamento;
import com.touchcomp.basementor.model.vo.ConfValidacaoPedidos;
import com.touchcomp.basementor.model.vo.CotacaoVendas;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.InfPagamentoPedido;
import com.touchcomp.basementor.model.vo.ItemPedido;
import com.touchcomp.basementor.model.vo.OpcoesFaturamento;
import com.touchcomp.basementor.model.vo.OpcoesFinanceiras;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.Pedido;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementor.model.vo.SituacaoCotacaoVendas;
import com.touchcomp.basementor.model.vo.SituacaoPedidos;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.UnidadeFatCliente;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;

import java.util.Arrays;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import java.util.concurrent.Callable;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.service.impl.report.CoreReportServiceTest;
import selverio.tools.DateUtil;

import net.sf.jasperreports.engine.JasperPrint;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.utilities.impl.TestEntities.pessoa;
import static selverio.utilities.impl.TestEntities.save;

public class AuxSavePedidoTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Runs the work in a transaction, as the services that call these helpers do.
     */
    public static <T> T emTransacao(Callable<T> work) throws Exception {
        // TransactionTemplate callbacks cannot throw checked exceptions. So a failure is marked
        // rollback-only and handed out as the callback's result, then rethrown here once the
        // template returns. A result that is itself an Exception is thrown as well.
        Object r = new TransactionTemplate((PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager")).execute(s -> {
            try {
                return work.call();
            } catch (Exception e) {
                s.setRollbackOnly();
                return e;
            }
        });
        if (r instanceof Exception) {
            throw (Exception) r;
        }
        return (T) r;
    }

    /**
     * Wraps the single order in a list under "pedidos" and casts the service result to the
     * validation outcome.
     */
    private static ValidacaoPedidoItem salvar(CoreRequestContext request, Pedido p) throws ExceptionService {
        return (ValidacaoPedidoItem) CoreServiceFactory.getServicePedido().execute(request.setAttribute("pedidos", Arrays.asList(p)), ServicePedido.SAVE_UPDATE_PEDIDOS);
    }

    /**
     * Builds a client whose billing record links back to it, then a billing unit that uses the
     * person's address. The client is saved first because the unit refers to it.
     */
    private static UnidadeFatCliente unidade(String nome) throws Exception {
        Pessoa p = pessoa(nome, "12345678000190");
        Cliente c = new Cliente();
        c.setPessoa(p);
        c.setFaturamento(new ClienteFaturamento());
        c.getFaturamento().setCliente(c);
        UnidadeFatCliente u = new UnidadeFatCliente();
        u.setCliente(save(c));
        u.setEndereco(p.getEndereco());
        return save(u);
    }

    /**
     * Every condition built here has two installments due every 30 days; only the name and the
     * minimum installment vary.
     */
    private static CondicoesPagamento condicao(String nome, double minimoParcela) throws Exception {
        CondicoesPagamento c = new CondicoesPagamento();
        c.setNome(nome);
        c.setNumeroParcelas((short) 2);
        c.setNumeroDiasVencimento((short) 30);
        c.setValorMinimoParcela(minimoParcela);
        return save(c);
    }

    /**
     * The flag is copied as given. The listing test gives one order a status with 1 and expects
     * that order to be absent from the shares.
     */
    private static SituacaoPedidos situacao(short cancelarTitulos) throws Exception {
        SituacaoPedidos s = new SituacaoPedidos();
        s.setCancelarTitulos(cancelarTitulos);
        return save(s);
    }

    /**
     * Builds an unsaved order with one item of quantity 4 and one payment line. All of them carry
     * the same value and the order's condition, and the emission date is fixed.
     */
    private static Pedido pedido(Empresa empresa, UnidadeFatCliente u, SituacaoPedidos s, CondicoesPagamento c, double valor) {
        Pedido p = new Pedido();
        p.setEmpresa(empresa);
        p.setUnidadeFatCliente(u);
        p.setSituacaoPedido(s);
        p.setCondicoesPagamento(c);
        p.setDataEmissao(DateUtil.strToDate("05/03/2025"));
        p.setValorTotal(valor);
        ItemPedido i = new ItemPedido();
        i.setPedido(p);
        i.setQuantidadeTotal(4.0);
        i.setValorTotal(valor);
        p.getItemPedido().add(i);
        InfPagamentoPedido inf = new InfPagamentoPedido();
        inf.setPedido(p);
        inf.setCondicoesPagamento(c);
        inf.setValor(valor);
        p.getInfPagamentoPedido().add(inf);
        return p;
    }

    /**
     * Creates a 50.0 title for the client's person, due before the orders' emission date. It is
     * what triggers the overdue-titles warning or block.
     */
    private static void tituloVencido(UnidadeFatCliente u) throws Exception {
        Titulo t = new Titulo();
        t.setPessoa(u.getCliente().getPessoa());
        t.setPagRec((short) 1);
        t.setProvisao((short) 1);
        t.setValor(50.0);
        t.setDataVencimento(DateUtil.strToDate("01/02/2025"));
        save(t);
    }

    /**
     * Wraps a saved validation configuration holding the overdue-titles level. The tests use 1,
     * which lets the save pass with a recorded problem, and 2, which blocks it.
     */
    private static OpcoesFaturamento opcoes(short nivelTitulosVencidos) throws Exception {
        ConfValidacaoPedidos conf = new ConfValidacaoPedidos();
        conf.setNivelTitulosVencidos(nivelTitulosVencidos);
        OpcoesFaturamento op = new OpcoesFaturamento();
        op.setConfValidacaoPedidos(save(conf));
        return op;
    }

    @Test
    public void salvaOsPedidosComTitulosReservaAvisoCotacaoAtualizadaEEmailComONumero() throws Exception {
        UnidadeFatCliente u = unidade("Cliente Pedido");
        EmailPessoa email = new EmailPessoa();
        email.setEmail("cliente@pedido.com");
        email.setComplemento(u.getCliente().getPessoa().getComplemento());
        email.getComplemento().getEmails().add(email);
        save(email.getComplemento());
        tituloVencido(u);
        Pedido p = pedido(save(new Empresa()), u, situacao((short) 0), condicao("30/60", 0.0), 200.0);
        p.setCentroEstoqueReserva(save(new CentroEstoque()));
        p.setCotacaoVendas(save(new CotacaoVendas()));
        OpcoesFaturamento op = opcoes((short) 1);
        op.setSituacaoCotVendasPedido(save(new SituacaoCotacaoVendas()));
        ServidorEmail servidor = new ServidorEmail();
        servidor.setServidorSmtp("127.0.0.1");
        servidor.setPortaSmtp(3126);
        servidor.setEmail("vendas@empresa.test");
        OpcoesRelacionamento rel = new OpcoesRelacionamento();
        rel.setServidorEmailPedido(save(servidor));

        // The host and port match the ServidorEmail above, so the service's mail reaches this
        // server. The server is stopped in finally even when an assertion fails.
        GreenMail smtp = new GreenMail(new ServerSetup(3126, "127.0.0.1", "smtp"));
        smtp.start();
        try {
            ValidacaoPedidoItem val = salvar(CoreRequestContext.newInstance().setAttribute("opcoesFaturamento", op)
                    .setAttribute("opcoesFinanceiras", new OpcoesFinanceiras()).setAttribute("opcoesRelacionamento", rel)
                    .setAttribute("validarPedido", EnumValidacaoPedido.VALIDAR), p);
            Pedido salvo = val.getPedidos().get(0);
            assertTrue(salvo.getIdentificador() != null);
            // The 200.0 order under a two-installment condition yields two titles of 100.0 each.
            assertEquals(2, salvo.getInfPagamentoPedido().get(0).getTitulos().size());
            assertEquals(100.0, salvo.getInfPagamentoPedido().get(0).getTitulos().get(1).getValor(), 0.001);
            // The reserved quantity equals the item's quantity of 4.
            assertEquals(4.0, salvo.getItemPedido().get(0).getQuantidadeReservada(), 0.001);
            // At level 1 the overdue title is recorded as a problem, but the order is still saved.
            assertTrue(val.contemErro((short) 1));
            assertEquals("Cliente Cliente Pedido possui titulos vencidos.", val.getProblemasEncontrados());
            // The quote is reread from the database to confirm its status was set to the one named
            // in the billing options.
            CotacaoVendas cotacao = (CotacaoVendas) CoreService.simpleFindByPrimaryKey(new CoreGenericDAO(CotacaoVendas.class), p.getCotacaoVendas().getIdentificador());
            assertEquals(op.getSituacaoCotVendasPedido().getIdentificador(), cotacao.getSituacaoCotacaoVendas().getIdentificador());

            // Waits up to 10 seconds for one message. Its subject and body are built from the
            // order number, date and total.
            assertTrue(smtp.waitForIncomingEmail(10000, 1));
            MimeMessage m = smtp.getReceivedMessages()[0];
            assertEquals("cliente@pedido.com", m.getAllRecipients()[0].toString());
            assertEquals("Pedido " + salvo.getIdentificador(), m.getSubject());
            assertEquals("Pedido " + salvo.getIdentificador() + " de 05/03/2025, valor total 200.0.", ((MimeMultipart) m.getContent()).getBodyPart(0).getContent());
        } finally {
            smtp.stop();
        }
    }

    @Test
    public void recusaPedidoComTitulosVencidosBloqueantesOuParcelaAbaixoDoMinimo() throws Exception {
        UnidadeFatCliente u = unidade("Cliente Bloqueado");
        tituloVencido(u);
        Empresa empresa = save(new Empresa());
        // Each case holds the billing options, the condition's minimum installment and the
        // expected message. The first case blocks on the overdue title at level 2. The second uses
        // default options with a 150.0 minimum against two installments of 100.0.
        Object[][] casos = {{opcoes((short) 2), 0.0, "Cliente Cliente Bloqueado possui titulos vencidos."},
            {new OpcoesFaturamento(), 150.0, "Valor do titulo é menor que o valor minimo da parcela determinada nas condições de pagamento."}};
        for (Object[] caso : casos) {
            // A new order, status and condition are built for each case, so the second case does
            // not reuse state from the first.
            Pedido p = pedido(empresa, u, situacao((short) 0), condicao("30/60", (Double) caso[1]), 200.0);
            try {
                salvar(CoreRequestContext.newInstance().setAttribute("opcoesFaturamento", caso[0]).setAttribute("opcoesFinanceiras", new OpcoesFinanceiras()), p);
                fail();
            } catch (ExceptionService ex) {
                assertEquals(caso[2], ex.getMessage());
            }
        }
    }

    @Test
    public void listaOsPedidosPorCondicaoComSuaParticipacaoNoTotal() throws Exception {
        Empresa empresa = save(new Empresa());
        UnidadeFatCliente u = unidade("Cliente Listagem");
        CondicoesPagamento a = condicao("Cond A", 0.0);
        CondicoesPagamento b = condicao("Cond B", 0.0);
        // The two orders with status flag 0 total 400.0; the 900.0 order uses flag 1.
        save(pedido(empresa, u, situacao((short) 0), a, 300.0));
        save(pedido(empresa, u, situacao((short) 0), b, 100.0));
        save(pedido(empresa, u, situacao((short) 1), b, 900.0));
        CoreRequestContext r = CoreRequestContext.newInstance().setAttribute("DATA_INICIAL", DateUtil.strToDate("01/03/2025"))
                .setAttribute("DATA_FINAL", DateUtil.strToDate("31/03/2025")).setAttribute("EMPRESA", empresa).setAttribute("TIPO_DATA", (short) 0);
        String texto = CoreReportServiceTest.texto(emTransacao(() -> new AuxListagemPedidosCondPagamento().listagemPedidosPorCondicoesPagamento(r)));
        // The expected shares are 0.75 = 300/400 and 0.25 = 100/400. These hold only if the 900.0
        // order is left out of the total.
        assertTrue(texto, texto.contains(a.getIdentificador() + " Cond A null 300.0 0.75\n" + b.getIdentificador() + " Cond B null 100.0 0.25"));
    }
}
