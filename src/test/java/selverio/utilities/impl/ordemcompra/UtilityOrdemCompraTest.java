/*
 * Checks purchase-order calculations and the order e-mail. One test runs items through value
 * calculation, totals, spreading of accessory values, IPI tax and the installment split of the
 * order's titles, with each step reading what the one before wrote into the items. Another test
 * requires a zero-quantity item to be refused. A third sends the order by e-mail to a local SMTP
 * server and inspects what arrives.
 */
package selverio.utilities.impl.ordemcompra;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.touchcomp.basementor.model.vo.BusinessIntelligence;
import com.touchcomp.basementor.model.vo.BusinessIntelligenceFiles;
import com.touchcomp.basementor.model.vo.Complemento;
import com.touchcomp.basementor.model.vo.EmailPessoa;
import com.touchcomp.basementor.model.vo.EmailsOrdemCompra;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.Fornecedor;
import com.touchcomp.basementor.model.vo.IncidenciaIpi;
import com.touchcomp.basementor.model.vo.ItemOrdemCompra;
import com.touchcomp.basementor.model.vo.ModeloEmail;
import com.touchcomp.basementor.model.vo.ModeloFiscal;
import com.touchcomp.basementor.model.vo.ModeloFiscalIpi;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.OrdemCompra;
import com.touchcomp.basementor.model.vo.OrdemCompraVencimentos;
import com.touchcomp.basementor.model.vo.Pessoa;
import com.touchcomp.basementor.model.vo.Produto;
import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementor.model.vo.Titulo;
import com.touchcomp.basementor.model.vo.UnidadeFatFornecedor;
import com.touchcomp.basementor.model.vo.Usuario;

import java.util.Arrays;
import java.util.List;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;
import selverio.service.CoreService;
import selverio.utilities.CoreUtilityFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UtilityOrdemCompraTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    @Test
    public void valoresImpostosEVencimentosDaOrdem() throws Exception {
        // Item a is 10 × 10 = 100 and item b is 1 × 300 = 300, 400 in all once
        // calculoValoresOrdemCompra has filled in the item totals.
        ItemOrdemCompra a = item(10.0, 10.0);
        ItemOrdemCompra b = item(1.0, 300.0);
        List<ItemOrdemCompra> itens = Arrays.asList(a, b);
        UtilityOrdemCompra u = CoreUtilityFactory.getUtilityOrdemCompra();
        u.calculoValoresOrdemCompra(itens);
        assertEquals(400.0, u.getValorTotalItens(itens), 0.001);
        // The expectations split both discount and freight as 10 for a and 30 for b, which is 25%
        // and 75%, following the item totals of 100 and 300.
        u.ratearValoresAcessorios(itens, 40.0, 0.0, (short) 0, 0.0, 0.0, (short) 0, 0.0, 10.0, (short) 1, 0.0, 0.0, (short) 0);
        assertEquals(10.0, a.getValorDesconto(), 0.001);
        assertEquals(30.0, b.getValorDesconto(), 0.001);
        assertEquals(30.0, b.getValorFrete(), 0.001);
        // With IPI rate 10 on the product and incidence code 00, item a gets IPI 10 on its 100,
        // and its total becomes 100 − 10 discount + 10 freight + 10 IPI = 110.
        u.calcularImpostosFiscaisItOrdemCompra(itens, null, null, null);
        assertEquals(10.0, a.getItemOrdemCompraLF().getValorIpi(), 0.001);
        assertEquals(100.0 - 10.0 + 10.0 + 10.0, a.getItemOrdemCompraLF().getValorTotal(), 0.001);
        OrdemCompra oc = new OrdemCompra();
        // Titles of 250 and 750 make the first installment 250 / 1000 = 25%, and installment
        // numbers are taken from the titles.
        oc.getTitulos().add(titulo(250.0, (short) 1));
        oc.getTitulos().add(titulo(750.0, (short) 2));
        List<OrdemCompraVencimentos> v = u.getVencimentosOrdemCompra(salvar(oc));
        assertEquals(25.0, v.get(0).getPercPagOrdemCompra(), 0.001);
        assertEquals(Short.valueOf((short) 2), v.get(1).getNumeroParcela());
    }

    @Test(expected = ExceptionService.class)
    public void itemSemQuantidadeERecusado() throws Exception {
        // A quantity of 0 must be refused with ExceptionService.
        CoreUtilityFactory.getUtilityOrdemCompra().calculoValoresOrdemCompra(Arrays.asList(item(0.0, 10.0)));
    }

    @Test
    public void emailDaOrdemComOPdfAnexo() throws Exception {
        GreenMail smtp = new GreenMail(new ServerSetup(3126, "127.0.0.1", "smtp"));
        smtp.start();
        try {
            ServidorEmail s = new ServidorEmail();
            s.setServidorSmtp("127.0.0.1");
            s.setPortaSmtp(3126);
            s.setEmail("compras@empresa.test");
            ModeloEmail m = new ModeloEmail();
            m.setTituloEmail("Ordem de compra");
            // The placeholders ${numero} and ${fornecedor} must become the order identifier and
            // the supplier person's name.
            m.setModelo("Pedido ${numero} para ${fornecedor}".getBytes());
            OpcoesRelacionamento op = new OpcoesRelacionamento();
            op.setServidorEmailOrdemCompra(salvar(s));
            op.setModeloEmailOrdemCompra(salvar(m));
            op.setEmailCopiaOrdemCompra("copia@empresa.test");
            Complemento c = new Complemento();
            EmailPessoa e = new EmailPessoa();
            // A single e-mail record holds two addresses separated by a semicolon, with
            // enviarDadosCotacao set to 1.
            e.setEmail("vendas@fornecedor.test;outro@fornecedor.test");
            e.setEnviarDadosCotacao((short) 1);
            e.setComplemento(c);
            c.getEmails().add(e);
            Pessoa p = new Pessoa();
            p.setNome("Fornecedor B");
            p.setComplemento(salvar(c));
            Fornecedor f = new Fornecedor();
            f.setPessoa(salvar(p));
            UnidadeFatFornecedor uf = new UnidadeFatFornecedor();
            uf.setFornecedor(salvar(f));
            OrdemCompra oc = new OrdemCompra();
            oc.setUnidadeFatFornecedor(salvar(uf));
            EmailsOrdemCompra extra = new EmailsOrdemCompra();
            // This address repeats one already on the supplier, and a copy address is set on the
            // options.
            extra.setEmail("vendas@fornecedor.test");
            extra.setOrdemCompra(oc);
            oc.getEmailsOrdemCompra().add(extra);
            oc = salvar(oc);
            BusinessIntelligenceFiles jrxml = new BusinessIntelligenceFiles();
            jrxml.setNome("ordem.jrxml");
            // A minimal report whose only text is "Ordem " plus the P_ID_ORDEM_COMPRA parameter;
            // the e-mail code turns it into the PDF attachment.
            jrxml.setArquivo(("<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"oc\" pageWidth=\"595\" pageHeight=\"842\" columnWidth=\"555\">"
                    + "<parameter name=\"P_ID_ORDEM_COMPRA\" class=\"java.lang.Long\"/><title><band height=\"20\"><textField><reportElement x=\"0\" y=\"0\" width=\"300\" height=\"20\"/>"
                    + "<textFieldExpression><![CDATA[\"Ordem \" + $P{P_ID_ORDEM_COMPRA}]]></textFieldExpression></textField></band></title></jasperReport>").getBytes());
            BusinessIntelligence bi = new BusinessIntelligence();
            bi.getBusinessIntelligenceFiles().add(jrxml);
            Usuario usuario = new Usuario();
            usuario.setPessoa(p);
            CoreUtilityFactory.getUtilityEmailOrdemCompra().criarEmail(oc, op, bi, new Empresa(), usuario);
            MimeMessage[] r = smtp.getReceivedMessages();
            // Three deliveries are expected, to the two supplier addresses and the copy address,
            // so the repeated address is not sent a second time.
            assertEquals(3, r.length);
            // Part 0 of the first message is the filled template text, and part 1 is the
            // attachment, whose name must end in .pdf.
            MimeMultipart mp = (MimeMultipart) r[0].getContent();
            assertEquals("Pedido " + oc.getIdentificador() + " para Fornecedor B", mp.getBodyPart(0).getContent());
            assertTrue(mp.getBodyPart(1).getFileName().endsWith(".pdf"));
        } finally {
            smtp.stop();
        }
    }

    /**
     * An unsaved title with only value and installment number, enough for the installment split.
     */
    private Titulo titulo(Double valor, Short parcela) {
        Titulo t = new Titulo();
        t.setValor(valor);
        t.setNumParcTituloEstnota(parcela);
        return t;
    }

    /**
     * Each item gets its own saved IPI incidence, fiscal model and product at rate 10, so the IPI
     * step can reach the rate through the item.
     */
    private ItemOrdemCompra item(Double quantidade, Double unitario) throws Exception {
        IncidenciaIpi inc = new IncidenciaIpi();
        inc.setCodigo("00");
        ModeloFiscalIpi ipi = new ModeloFiscalIpi();
        ipi.setIncidenciaIpi(salvar(inc));
        ModeloFiscal mf = new ModeloFiscal();
        mf.setModeloFiscalIpiPrev(salvar(ipi));
        Produto p = new Produto();
        p.setAliquotaIpi(10.0);
        ItemOrdemCompra i = new ItemOrdemCompra();
        i.setProduto(salvar(p));
        i.setModeloFiscal(salvar(mf));
        i.setQuantidade(quantidade);
        i.setValorUnitario(unitario);
        return i;
    }

    /**
     * Generic save by runtime class; the cast is unchecked.
     */
    private <T> T salvar(T o) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(o.getClass()), o);
    }
}
