/*
 * Runs the mail import service against a local GreenMail IMAPS server and checks what it stores
 * and how it leaves the mailbox. start brings up the database and the server on port 3993, then
 * adjusts the JavaMail default session the service and the helpers connect through. Each test uses
 * its own mailbox and delivers messages built by mensagem or by hand. It then runs
 * READ_XML_NFE_CTE_FROM_EMAIL through ler and checks stored rows via the database or
 * ServiceXMLNFeCTe, and the folders via assertLidas.
 */
package selverio.service.impl.ctexmlnfectereceive;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFeCTe;

import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.mail.Folder;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import selverio.database.mentor.CoreBdUtil;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreServiceFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilCTeXMLNFeReceiveTest {

    /**
     * One server and one session serve all tests; each test uses its own address so their messages
     * never mix.
     */
    private static GreenMail imaps;
    private static Session session;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        imaps = new GreenMail(new ServerSetup(3993, "127.0.0.1", "imaps"));
        imaps.start();
        // The job reads the default session (made by whoever asked first): it reaches the
        // stand-in's port and takes its old certificate.
        session = Session.getDefaultInstance(new Properties());
        Properties props = session.getProperties();
        props.setProperty("mail.imaps.port", "3993");
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, new TrustManager[] {new X509ExtendedTrustManager() {
            public void checkClientTrusted(X509Certificate[] c, String a) { }
            public void checkServerTrusted(X509Certificate[] c, String a) { }
            public void checkClientTrusted(X509Certificate[] c, String a, Socket s) { }
            public void checkServerTrusted(X509Certificate[] c, String a, Socket s) { }
            public void checkClientTrusted(X509Certificate[] c, String a, SSLEngine e) { }
            public void checkServerTrusted(X509Certificate[] c, String a, SSLEngine e) { }
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        // IMAPS connections opened from this session take their sockets from the context built
        // above and, on the next line, are limited to TLSv1.2.
        props.put("mail.imaps.ssl.socketFactory", ssl.getSocketFactory());
        props.setProperty("mail.imaps.ssl.protocols", "TLSv1.2");
    }

    @AfterClass
    public static void stop() {
        // Stops the server once, after every test has run.
        imaps.stop();
    }

    /**
     * Delivers the same NFe twice, first with a line break before <NFe> and then without it, plus
     * one CTe whose xCaracAd holds a CNPJ.
     */
    @Test
    public void guardaNFeECTeDosAnexosUmaVezEMoveAsMensagens() throws Exception {
        GreenMailUser user = imaps.setUser("xml@empresa.test", "xml@empresa.test", "senha");
        String chaveNFe = chave("1");
        String chaveCTe = chave("2");
        user.deliver(mensagem(nfe(chaveNFe).replace("<NFe>", "\n  <NFe>")));
        user.deliver(mensagem("<cteProc xmlns=\"http://www.portalfiscal.inf.br/cte\"><CTe><infCte Id=\"CTe" + chaveCTe
                + "\"><compl><xCaracAd>12345678000199</xCaracAd></compl></infCte></CTe></cteProc>"));
        user.deliver(mensagem(nfe(chaveNFe)));

        // With an empty count string this run reads all three messages and the service returns
        // TRUE.
        assertEquals(Boolean.TRUE, ler("xml@empresa.test", ""));

        try (org.hibernate.Session s = CoreBdUtil.getInstance().getSessionFactory().openSession()) {
            // getSingleResult fails on more than one row, so this also proves the NFe key was
            // stored once, with the XML in its form without the line break.
            assertEquals(nfe(chaveNFe), s.createNativeQuery("select CONTEUDO_XML from XML_NFE_CTE where CHAVE_NFE = :c").setParameter("c", chaveNFe).getSingleResult());
            // The CTe row is found by its own key in CHAVE_NFE and carries the CNPJ taken from
            // xCaracAd.
            assertEquals("12345678000199", s.createNativeQuery("select CNPJ_TRANSP_AGREGADO from XML_NFE_CTE where CHAVE_NFE = :c").setParameter("c", chaveCTe).uniqueResult());
        }
        // All three messages, the duplicate included, must reach the read folder, and the whole
        // inbox must be flagged deleted.
        assertLidas("xml@empresa.test", 3, true);
    }

    @Test
    public void leSoAsUltimasMensagensPedidas() throws Exception {
        GreenMailUser user = imaps.setUser("ultimas@empresa.test", "ultimas@empresa.test", "senha");
        String[] chaves = {chave("3"), chave("4"), chave("5")};
        for (String c : chaves) {
            user.deliver(mensagem(nfe(c)));
        }
        // With the count "2" only the two newest of three messages are handled. The first key is
        // not stored, the other two are, and two copies reach the read folder; inbox flags are not
        // checked.
        ler("ultimas@empresa.test", "2");
        ServiceXMLNFeCTe service = ConfApplicationContext.getBean(ServiceXMLNFeCTe.class);
        assertFalse(service.existXMLNFeCte(chaves[0]));
        assertTrue(service.existXMLNFeCte(chaves[1]) && service.existXMLNFeCte(chaves[2]));
        assertLidas("ultimas@empresa.test", 2, false);
    }

    @Test
    public void guardaOXmlQueVemNoCorpoComCharset() throws Exception {
        GreenMailUser user = imaps.setUser("corpo@empresa.test", "corpo@empresa.test", "senha");
        String chave = chave("6");
        // The XML here is the message body itself, typed application/xml with a UTF-8 charset,
        // rather than an attachment.
        MimeMessage m = new MimeMessage(session);
        m.setSubject("XML");
        m.setContent(nfe(chave), "application/xml; charset=UTF-8");
        m.saveChanges();
        user.deliver(m);
        ler("corpo@empresa.test", "");
        assertTrue(ConfApplicationContext.getBean(ServiceXMLNFeCTe.class).existXMLNFeCte(chave));
    }

    /**
     * Request attributes the service reads: password, address (also used as login), message count
     * as a string, server host and source folder.
     */
    private static Object ler(String email, String lerQtsMsgSt) throws Exception {
        return CoreServiceFactory.getServiceCTeXMLNFeReceive().execute(CoreRequestContext.newInstance().setAttribute("senhaEmail", "senha")
                .setAttribute("email", email).setAttribute("lerQtsMsgSt", lerQtsMsgSt).setAttribute("servidorEntrada", "127.0.0.1")
                .setAttribute("pastaEntrada", "INBOX"), ServiceCTeXMLNFeReceive.READ_XML_NFE_CTE_FROM_EMAIL);
    }

    private static String chave(String tipo) {
        // Zero-pads the nanosecond clock to 44 digits, keeps the first 43 and appends the type
        // digit, giving a 44-character key. For 123456789 that is 35 zeros, 12345678, then the
        // type. Different type digits keep keys made in the same instant apart.
        return String.format("%044d", System.nanoTime()).substring(0, 43) + tipo;
    }

    private static String nfe(String chave) {
        return "<nfeProc xmlns=\"http://www.portalfiscal.inf.br/nfe\"><NFe><infNFe Id=\"NFe" + chave + "\"/></NFe></nfeProc>";
    }

    /**
     * A plain text part followed by the XML as an attachment named documento.xml.
     */
    private static MimeMessage mensagem(String xml) throws Exception {
        MimeMessage m = new MimeMessage(session);
        m.setSubject("XML");
        MimeBodyPart texto = new MimeBodyPart();
        texto.setText("Segue o XML.");
        MimeBodyPart anexo = new MimeBodyPart();
        anexo.setContent(xml, "application/xml");
        anexo.setFileName("documento.xml");
        MimeMultipart partes = new MimeMultipart();
        partes.addBodyPart(texto);
        partes.addBodyPart(anexo);
        m.setContent(partes);
        m.saveChanges();
        return m;
    }

    /**
     * That many messages copied to the read folder; with todas, all the inbox flagged deleted (the
     * stand-in's expunge skips some, and its copies share the flags of the originals).
     */
    private static void assertLidas(String email, int lidas, boolean todas) throws Exception {
        // A fresh store from the same session uses the same port and socket settings the service
        // used.
        Store store = session.getStore("imaps");
        store.connect("127.0.0.1", email, "senha");
        assertEquals(lidas, store.getFolder("EmailsLidosMentor").getMessageCount());
        Folder inbox = store.getFolder("INBOX");
        inbox.open(Folder.READ_ONLY);
        // When todas is false this check passes regardless of the inbox state.
        assertTrue(!todas || inbox.getMessageCount() == inbox.getDeletedMessageCount());
        store.close();
    }
}
