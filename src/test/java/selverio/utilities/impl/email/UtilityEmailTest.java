/*
 * Sends mail through UtilityEmail to a GreenMail SMTP server started locally for the class, then
 * inspects what that server received. The server row saved by servidor() must point at the same
 * host and port as the GreenMail setup.
 */
package selverio.utilities.impl.email;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementorservice.model.Email;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import selverio.dao.CoreGenericDAO;
import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionEmail;
import selverio.service.CoreService;

import static org.junit.Assert.assertEquals;

public class UtilityEmailTest {

    private static GreenMail smtp;

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
        smtp = new GreenMail(new ServerSetup(3125, "127.0.0.1", "smtp"));
        smtp.start();
    }

    @AfterClass
    public static void stop() {
        smtp.stop();
    }

    @Test
    public void enviaPeloServidorDoCadastroComAnexo() throws Exception {
        File anexo = File.createTempFile("pedido", ".txt");
        Files.write(anexo.toPath(), "conteudo".getBytes());
        Email e = new Email(false);
        e.setServidor(servidor());
        e.setRemetente("compras@empresa.test");
        e.setDestinatarios(Arrays.asList("a@fornecedor.test", "b@fornecedor.test"));
        e.setAssunto("Ordem de compra 7");
        e.setCorpoMensagem("Segue a ordem.");
        e.setAnexos(Arrays.asList(anexo));
        new UtilityEmail().sendEmail(e);
        MimeMessage[] recebidas = smtp.getReceivedMessages();
        // GreenMail keeps one received message per recipient, so two addresses give two messages.
        // Each is multipart, with the body and the attached file as its two parts.
        assertEquals(2, recebidas.length);
        assertEquals("Ordem de compra 7", recebidas[0].getSubject());
        assertEquals(2, ((MimeMultipart) recebidas[0].getContent()).getCount());
    }

    @Test(expected = ExceptionEmail.class)
    public void semDestinatarioERecusado() throws Exception {
        Email e = new Email(false);
        e.setServidor(servidor());
        // An email with a server but no recipients is expected to fail with ExceptionEmail.
        new UtilityEmail().sendEmail(e);
    }

    private ServidorEmail servidor() throws Exception {
        ServidorEmail s = new ServidorEmail();
        s.setServidorSmtp("127.0.0.1");
        s.setPortaSmtp(3125);
        return (ServidorEmail) CoreService.simpleSave(new CoreGenericDAO(ServidorEmail.class), s);
    }
}
