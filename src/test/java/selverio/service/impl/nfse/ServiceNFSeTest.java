/*
 * Starts a local SMTP test server and points an e-mail server, a template and the relationship
 * options at it. It then saves a lot with two RPS and runs the NFS-e e-mail operation. The
 * received messages are checked for subject, rendered body, zip attachment name and the XML entry
 * inside it. The server is stopped in a finally block, so the port is released even when an
 * assertion fails.
 */
package selverio.service.impl.nfse;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.touchcomp.basementor.model.vo.LoteRps;
import com.touchcomp.basementor.model.vo.ModeloEmail;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.ServidorEmail;

import java.util.zip.ZipInputStream;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.service.CoreRequestContext;
import selverio.service.CoreService;
import selverio.service.CoreServiceFactory;
import selverio.tools.DateUtil;

import static org.junit.Assert.assertEquals;

public class ServiceNFSeTest {

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    /**
     * Returns the persisted instance, so later links (options to server and template, context to
     * lot) point at saved rows.
     */
    static <T> T save(T vo) throws Exception {
        return (T) CoreService.simpleSave(new CoreGenericDAO(vo.getClass()), vo);
    }

    @Test
    public void enviaAsNFSeDoLoteComOXmlZipadoEACopia() throws Exception {
        // Port 3242 must match the port set on the e-mail server below, or the service sends where
        // the test is not listening.
        GreenMail smtp = new GreenMail(new ServerSetup(3242, "127.0.0.1", "smtp"));
        smtp.start();
        try {
            ServidorEmail s = new ServidorEmail();
            s.setServidorSmtp("127.0.0.1");
            s.setPortaSmtp(3242);
            s.setEmail("nfse@empresa.test");
            // With zipping on, the test expects a single anexos.zip attachment holding
            // NFSe_321.xml.
            s.setZiparEmails((short) 1);
            ModeloEmail m = new ModeloEmail();
            m.setTituloEmail("NFS-e emitida");
            // The newline is expected to come out as <BR>, and the placeholders are filled from
            // the first RPS: 321, 10/03/2025 and ABC123.
            m.setModelo("NFS-e ${numeroNFSe} de ${dataEmissaoNFSe}\nCódigo ${codigoVerificacaoNFSe}".getBytes());
            OpcoesRelacionamento op = new OpcoesRelacionamento();
            op.setServidorEmailNFSe(save(s));
            op.setModeloEmailNFSe(save(m));
            op.setEnviarCopiaNFSe((short) 1);
            op.setEmailCopiaNFSe("copia@empresa.test");
            LoteRps lote = new LoteRps();
            lote.getRps().add(rps(lote, 321L, "tomador@cliente.test"));
            // This RPS has no NFS-e number; with the copy option enabled, the test expects exactly
            // two messages in total.
            lote.getRps().add(rps(lote, null, "outro@cliente.test"));
            CoreServiceFactory.getServiceNFSe().execute(CoreRequestContext.newInstance().setAttribute("loteRps", save(lote))
                    .setAttribute("opcoesRelacionamento", save(op)), ServiceNFSe.ENVIAL_EMAIL_NFSE);

            MimeMessage[] msgs = smtp.getReceivedMessages();
            assertEquals(2, msgs.length);
            assertEquals("NFS-e emitida", msgs[0].getSubject());
            // Part 0 of the first message is the text body and part 1 is the zip.
            MimeMultipart mp = (MimeMultipart) msgs[0].getContent();
            assertEquals("NFS-e 321 de 10/03/2025<BR>Código ABC123", mp.getBodyPart(0).getContent());
            assertEquals("anexos.zip", mp.getBodyPart(1).getFileName());
            ZipInputStream zip = new ZipInputStream(mp.getBodyPart(1).getInputStream());
            assertEquals("NFSe_321.xml", zip.getNextEntry().getName());
            assertEquals(true, new String(zip.readAllBytes()).contains("<CodigoVerificacao>ABC123</CodigoVerificacao>"));
        } finally {
            smtp.stop();
        }
    }

    /**
     * Every RPS gets the same verification code and emission date, which the body and XML
     * assertions depend on.
     */
    private static Rps rps(LoteRps lote, Long numeroNFse, String email) {
        Rps r = new Rps();
        r.setLoteRps(lote);
        r.setNumeroNFse(numeroNFse);
        r.setEmail(email);
        r.setCodigoVerificacao("ABC123");
        r.setDataEmissao(DateUtil.strToDate("10/03/2025"));
        return r;
    }
}
