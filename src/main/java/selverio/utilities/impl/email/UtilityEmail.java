/*
 * Sends an Email over SMTP with JavaMail. The ServidorEmail supplies host, port, SSL and
 * credentials, and the body goes as HTML or plain UTF-8 text. Attachments are sent one by one, or
 * zipped into a temporary file that is deleted afterwards. Any messaging or I/O failure reaches
 * the caller as ExceptionEmail.
 */
package selverio.utilities.impl.email;

import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementor.model.vo.Usuario;
import com.touchcomp.basementorservice.model.Email;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import selverio.exceptions.ExceptionEmail;
import selverio.utilities.CoreUtility;

import org.apache.log4j.Logger;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UtilityEmail extends CoreUtility {

    private static final Logger logger = Logger.getLogger(UtilityEmail.class);

    /**
     * Sends the message through the SMTP server of its ServidorEmail, logging in when the server
     * has a user; with ziparAnexos the files go in a single zip.
     */
    public void sendEmail(Email e) throws ExceptionEmail {
        // Missing recipients are rejected before any session or connection is made.
        if (e.getDestinatarios() == null || e.getDestinatarios().isEmpty()) {
            throw new ExceptionEmail("Nenhum destinatário informado para o e-mail.");
        }
        ServidorEmail s = e.getServidor();
        Properties p = new Properties();
        p.put("mail.smtp.host", s.getServidorSmtp());
        p.put("mail.smtp.port", String.valueOf(s.getPortaSmtp()));
        // Authentication is switched on exactly when the server has a user, matching the
        // Authenticator built below.
        p.put("mail.smtp.auth", String.valueOf(s.getUsuario() != null));
        // SSL is on only when usarSSL is 1; null or any other value leaves it off.
        p.put("mail.smtp.ssl.enable", String.valueOf(s.getUsarSSL() != null && s.getUsarSSL() == 1));
        Session session = Session.getInstance(p, s.getUsuario() == null ? null : new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(s.getUsuario(), s.getSenha());
            }
        });
        // Declared outside the try so the finally block can remove the zip whether sending worked
        // or not.
        File zip = null;
        try {
            MimeMessage m = new MimeMessage(session);
            m.setFrom(new InternetAddress(e.getRemetente()));
            for (String d : e.getDestinatarios()) {
                // Each address is trimmed; a malformed one raises a MessagingException that ends
                // as ExceptionEmail.
                m.addRecipient(Message.RecipientType.TO, new InternetAddress(d.trim()));
            }
            m.setSubject(e.getAssunto(), "UTF-8");
            MimeMultipart mp = new MimeMultipart();
            MimeBodyPart corpo = new MimeBodyPart();
            if (e.isHtml()) {
                corpo.setContent(e.getCorpoMensagem(), "text/html; charset=UTF-8");
            } else {
                corpo.setText(e.getCorpoMensagem(), "UTF-8");
            }
            mp.addBodyPart(corpo);
            // Zipping happens only with the flag on and at least one file. The attachment list
            // must not be null, since the loop below also reads it.
            if (e.isZiparAnexos() && !e.getAnexos().isEmpty()) {
                zip = zipar(e.getAnexos());
            }
            // With a zip, only that one file is attached; otherwise each file is its own part.
            for (File f : zip != null ? Arrays.asList(zip) : e.getAnexos()) {
                MimeBodyPart a = new MimeBodyPart();
                a.attachFile(f);
                mp.addBodyPart(a);
            }
            m.setContent(mp);
            Transport.send(m);
        } catch (MessagingException | IOException ex) {
            throw new ExceptionEmail("Erro ao enviar o e-mail: " + ex.getMessage());
        } finally {
            // The zip is removed before its folder, because the folder can only be deleted once
            // empty.
            if (zip != null) {
                zip.delete();
                zip.getParentFile().delete();
            }
        }
    }

    /**
     * Sends the message and logs who sent it and what it was about.
     */
    public void sendEmail(Email e, Usuario usuario, String dadosLog) throws ExceptionEmail {
        sendEmail(e);
        // Logs only after a successful send; a failure throws before this line. A null user is
        // logged as null.
        logger.info("E-mail enviado pelo usuário " + (usuario == null ? null : usuario.getIdentificador()) + ": " + dadosLog);
    }

    /**
     * The files in one anexos.zip, in a temporary folder of its own.
     */
    private File zipar(List<File> anexos) throws IOException {
        File zip = new File(Files.createTempDirectory("anexos").toFile(), "anexos.zip");
        // Closing the stream finishes the archive before it is attached.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File f : anexos) {
                // Entries use the bare file name, so two files with the same name make
                // ZipOutputStream throw a ZipException.
                out.putNextEntry(new ZipEntry(f.getName()));
                Files.copy(f.toPath(), out);
            }
        }
        return zip;
    }
}
