/*
 * Runs AVERBAR_CTE against a local ServidorAverbacao and a GreenMail SMTP server, both started
 * once for the class and stopped after it. The test saves company options that send mail to
 * GreenMail and creates two CTes with their XML. It then runs the job with a wrong password, with
 * the right one, and again after a cancellation event. After each run it reads the stored errors
 * and averbações back with HQL.
 */
package selverio.service.impl.averbacaocte;

import averbacte.ServidorAverbacao;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.touchcomp.basementor.model.vo.AverbacaoCte;
import com.touchcomp.basementor.model.vo.Cte;
import com.touchcomp.basementor.model.vo.CteInfo;
import com.touchcomp.basementor.model.vo.Empresa;
import com.touchcomp.basementor.model.vo.ErroAverbacaoCte;
import com.touchcomp.basementor.model.vo.EvtCTeCancelamento;
import com.touchcomp.basementor.model.vo.OpcoesFaturamentoTransp;
import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorxml.model.XMLCTe;
import com.touchcomp.basementorxml.model.XMLEventoCTe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLCTe;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreBdUtil;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UtilAverbaCteTest {

    private static ServidorAverbacao servidor;
    private static GreenMail smtp;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        // The server accepts user "transp" with password "segredo". averbar always sends that user
        // and picks the password per run.
        servidor = new ServidorAverbacao(0, "transp", "segredo");
        System.setProperty("servidor.averbacao", servidor.getEndereco());
        smtp = new GreenMail(new ServerSetup(3241, "127.0.0.1", "smtp"));
        smtp.start();
    }

    @AfterClass
    public static void stop() {
        servidor.stop();
        smtp.stop();
    }

    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void averbaOsCTeGuardaOsErrosAvisaPorEmailEDepoisOCancelamento() throws Exception {
        Empresa empresa = save(new Empresa());
        ServidorEmail s = new ServidorEmail();
        s.setServidorSmtp("127.0.0.1");
        s.setPortaSmtp(3241);
        OpcoesFaturamentoTransp op = new OpcoesFaturamentoTransp();
        op.setEmpresa(empresa);
        op.setEnviarEmailAverbacao((short) 1);
        op.setServidorAverbacao(save(s));
        // Mail on averbação is switched on, with two recipients separated by a semicolon.
        op.setDestinatariosAverbacao("seguro@transp.test;ti@transp.test");
        save(op);
        Cte a = cte(empresa, 501L);
        Cte b = cte(empresa, 502L);

        // The wrong password must leave exactly one error for CTe 501, with detail code "900".
        // GreenMail must hold four mails, the first with a subject ending in that number.
        averbar(a, "errada");
        List<ErroAverbacaoCte> erros = erros(a);
        assertEquals(1, erros.size());
        assertEquals("900", erros.get(0).getErroDetalheAverbacao().get(0).getCodigo());
        assertEquals("501", erros.get(0).getNumDoc());
        assertEquals(4, smtp.getReceivedMessages().length);
        assertTrue(smtp.getReceivedMessages()[0].getSubject().endsWith("CTe Número: 501"));

        // Rerun from the same starting id with the right password. The error for 501 is gone, and
        // 502, created after 501, is averbado. Its series, CNPJ and number match what cte wrote,
        // and its protocol number has 15 characters.
        averbar(a, "segredo");
        assertEquals(0, erros(a).size());
        AverbacaoCte av = averbacoes(b).get(0);
        assertEquals("502", av.getNumDoc());
        assertEquals("1", av.getSerieDoc());
        assertEquals("12345678000199", av.getLinhaArq());
        assertEquals(15, av.getProtocoloAverbacao().getNumeroProtocolo().length());

        // A cancellation event for 501 with status 135 and its sent and received XML makes the
        // next run add a second averbação of tipo 1. The mail count stays at four.
        EvtCTeCancelamento evt = new EvtCTeCancelamento();
        evt.setCte(a);
        evt.setStatus((short) 135);
        evt = save(evt);
        XMLEventoCTe xml = new XMLEventoCTe();
        xml.setIdEvento(evt.getIdentificador());
        xml.setConteudoEnviado("<eventoCTe><infEvento><chCTe>35250312345678000199570010000005011000005010</chCTe></infEvento></eventoCTe>");
        xml.setConteudoRecebido("<retEventoCTe><infEvento><cStat>135</cStat></infEvento></retEventoCTe>");
        ConfApplicationContext.getBean(ServiceXMLCTe.class).saveOrUpdate(xml);
        averbar(a, "segredo");
        List<AverbacaoCte> avs = averbacoes(a);
        assertEquals(2, avs.size());
        assertEquals(Short.valueOf((short) 1), avs.get(1).getTipoAverbacao());
        assertEquals("501", avs.get(1).getNumDoc());
        assertEquals(4, smtp.getReceivedMessages().length);
    }

    /**
     * Saves the CTe with status 100 on its CteInfo. Through ServiceXMLCTe it stores XML holding
     * series 1, the given number and a fixed emitter CNPJ, plus an approval protocol.
     */
    private static Cte cte(Empresa empresa, Long numero) throws Exception {
        CteInfo info = new CteInfo();
        info.setStatus((short) 100);
        Cte c = new Cte();
        c.setEmpresa(empresa);
        c.setNumero(numero);
        c.setCteInfo(save(info));
        c = save(c);
        XMLCTe xml = new XMLCTe();
        xml.setIdCte(c.getIdentificador());
        xml.setConteudoXML("<CTe xmlns=\"http://www.portalfiscal.inf.br/cte\"><infCte><ide><serie>1</serie><nCT>" + numero
                + "</nCT></ide><emit><CNPJ>12345678000199</CNPJ></emit></infCte></CTe>");
        xml.setConteudoAprovacao("<infProt><nProt>135250000000001</nProt></infProt>");
        ConfApplicationContext.getBean(ServiceXMLCTe.class).saveOrUpdate(xml);
        return c;
    }

    private static void averbar(Cte desde, String senha) throws Exception {
        CoreServiceFactory.getServiceAverbacaoCte().execute(CoreRequestContext.newInstance().setAttribute("idInicial", desde.getIdentificador())
                .setAttribute("usuario", "transp").setAttribute("senha", senha).setAttribute("codAtm", "123"), ServiceAverbacaoCte.AVERBAR_CTE);
    }

    private static List<ErroAverbacaoCte> erros(Cte c) {
        return lista("from ErroAverbacaoCte e left join fetch e.erroDetalheAverbacao where e.cte = :cte", c);
    }

    private static List<AverbacaoCte> averbacoes(Cte c) {
        return lista("from AverbacaoCte a join fetch a.protocoloAverbacao where a.cte = :cte order by a.identificador", c);
    }

    /**
     * Runs the HQL inside a Spring transaction. The join fetches in erros and averbacoes load
     * details and protocols there, so the tests can read them afterwards. The identificador
     * ordering puts the later row at index 1.
     */
    private static List lista(String hql, Cte c) {
        return new TransactionTemplate((PlatformTransactionManager) ConfApplicationContext.getBean("transactionManager"))
                .execute(s -> CoreBdUtil.getInstance().getSession().createQuery(hql).setParameter("cte", c).list());
    }
}
