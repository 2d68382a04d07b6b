/*
 * Pulls NF-e and CT-e XML documents out of an IMAP mailbox and stores each new one through
 * ServiceXMLNFeCTe. readXMLNFeCTeFromEmail connects, picks the messages to read, and hands them to
 * readProcessMessages. XML is found either as the whole message or as parts whose file name ends
 * in xml. Each document goes through processSaveFile, which parses it and saves it unless its
 * access key is already stored. Afterwards every fetched message is copied to EmailsLidosMentor
 * and flagged deleted, whether or not its XML was saved.
 */
package selverio.service.impl.ctexmlnfectereceive;

import com.touchcomp.basementor.model.vo.OpcoesFaturamentoTransp;
import com.touchcomp.basementorspringcontext.ConfApplicationContext;
import com.touchcomp.basementorxml.model.XMLNFeCTe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFeCTe;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Properties;

import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;

import org.apache.log4j.Logger;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.Namespace;
import org.jdom2.input.SAXBuilder;

class UtilCTeXMLNFeReceive {

    private static Logger logger = Logger.getLogger(UtilCTeXMLNFeReceive.class);

    /**
     * Always returns Boolean.TRUE, even when the connection or folder access fails; such errors
     * reach only the log. A null or blank lerQtsMsgSt means the whole folder is read. A
     * non-numeric value throws NumberFormatException here, outside the try block.
     */
    public Object readXMLNFeCTeFromEmail(String senhaEmail, String email, String lerQtsMsgSt, String servidorEntrada, String pastaEntrada) {
        Properties props = new Properties();

        OpcoesFaturamentoTransp opcoes = null;

        Folder folder = null, folderToCopy;
        Store store = null;
        Session session = Session.getDefaultInstance(props);
        session.setDebug(false);
        Integer lerQtsMsg = 0;
        if (lerQtsMsgSt != null && lerQtsMsgSt.trim().length() > 0) {
            lerQtsMsg = new Integer(lerQtsMsgSt);
        }
        try {
            store = session.getStore("imaps");
            store.connect(servidorEntrada, email, senhaEmail);
            store.getPersonalNamespaces();
            folder = store.getFolder(pastaEntrada);
            // Processed messages are moved to this folder
            folderToCopy = store.getFolder("EmailsLidosMentor");
            if (folderToCopy == null || (!folderToCopy.exists())) {
                folderToCopy.create(Folder.HOLDS_MESSAGES);
            }
            // READ_WRITE is needed because cutMessages sets the DELETED flag on the read messages.
            folder.open(Folder.READ_WRITE);
            Message[] messages = getMessages(folder, lerQtsMsg);
            // Processing happens before the move, so a message whose XML failed to parse is still
            // moved out of the inbox folder.
            readProcessMessages(messages, opcoes);
            cutMessages(folder, folderToCopy, messages);
            // Passing true expunges the messages that cutMessages flagged, which completes the
            // move.
            folder.close(true);
            store.close();
        } catch (Throwable ex) {
            ex.printStackTrace();
            logger.error(ex.getClass(), ex);
        } finally {
            try {
                if (folder != null && folder.isOpen()) {
                    // This runs on the error path and closes with false, so flagged messages are
                    // not expunged there.
                    folder.close(false);
                }
                if (store != null && store.isConnected()) {
                    store.close();
                }
            } catch (MessagingException ex) {
                logger.error(ex.getClass(), ex);
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Only a Multipart is examined. Any other content, such as a plain String body, is ignored.
     * Nested parts are not searched: an inner multipart reaches validarXML and is dropped unless
     * it has a file name ending in xml.
     */
    private void verificarMultipart(Object msgObj, OpcoesFaturamentoTransp opcoes) throws MessagingException, IOException, JDOMException, Exception {
        if (!(msgObj instanceof Multipart)) {
            return;
        }
        Multipart multipart = (Multipart) msgObj;
        for (int i = 0; i < multipart.getCount(); i++) {
            BodyPart part = multipart.getBodyPart(i);
            String contentType = part.getContentType();
            logger.info("Content: " + contentType);
            System.out.println("Content: " + contentType);
            // Plain-text bodies are skipped, while HTML and other non-text parts still go to
            // validarXML and are filtered there by file name.
            if (contentType.startsWith("text/plain")) {
                logger.info("Content: " + contentType);
                System.out.println("Content: " + contentType);
                continue;
            }

            validarXML(part, opcoes);
        }
    }

    private void validarXML(Part part, OpcoesFaturamentoTransp opcoes) throws Exception {
        String fileName = part.getFileName();
        if (fileName == null) {
            return;
        }
        // The match needs no dot, so a name such as "notaxml" also passes.
        if (!fileName.toLowerCase().endsWith("xml")) {
            return;
        }

        Object obj = part.getInputStream();
        if (!(obj instanceof InputStream)) {
            return;
        }
        InputStream is = (InputStream) obj;
        processSaveFile(is, opcoes);
        logger.info("Lendo xml: " + fileName);
    }

    /**
     * JavaMail numbers messages from 1 and the range is inclusive, so this returns the last
     * lerQtsMsg messages. For example, with 10 messages and lerQtsMsg 3 it returns 8..10. If
     * the count is at most lerQtsMsg, the range starts at 1 and covers the whole folder.
     */
    private Message[] getMessages(Folder folder, Integer lerQtsMsg) throws MessagingException {
        Message[] messages = null;
        if (lerQtsMsg != null && lerQtsMsg > 0) {
            if (folder.getMessageCount() <= lerQtsMsg) {
                lerQtsMsg = folder.getMessageCount();
            }
            messages = folder.getMessages(folder.getMessageCount() - lerQtsMsg + 1, folder.getMessageCount());
        } else {
            messages = folder.getMessages();
        }
        return messages;
    }

    private void cutMessages(Folder folder, Folder dfolder, Message[] msgs) throws MessagingException {

        // Returning on an empty array avoids copy and flag calls on the server when the folder had
        // nothing to read.
        if (msgs.length == 0) {
            return;
        }
        // Use setFlags() to copy-delete.
        folder.copyMessages(msgs, dfolder);
        folder.setFlags(msgs, new Flags(Flags.Flag.DELETED), true);
        // Verify that the messages are gone
        for (int i = 0; i < msgs.length; i++) {
            // This only reports a message whose flag did not stick and takes no further action.
            if (!(msgs[i].isSet(Flags.Flag.DELETED))) {
                System.out.println("Message # " + msgs[i] + " not deleted");
            }
        }
    }

    private void readProcessMessages(Message[] messages, OpcoesFaturamentoTransp opcoes) throws Exception {
        for (int i = 0; i < messages.length; i++) {
            // Each message has its own try, so a failure is logged and the loop goes on to the
            // next message.
            try {
                Message message = messages[i];
                // The match ignores case and parameters, such as a charset.
                if (!message.isMimeType("application/xml")) {
                    Object msgObj = message.getContent();
                    verificarMultipart(msgObj, opcoes);
                } else {
                    InputStream inputStream = message.getDataHandler().getDataSource().getInputStream();
                    logger.info(message.getContentType());
                    processSaveFile(inputStream, opcoes);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                logger.error(ex.getMessage());
            }
        }
    }

    private boolean processSaveFile(InputStream f, OpcoesFaturamentoTransp opcoes) throws JDOMException, IOException {

        Date base = new Date();
        Namespace nNFe = Namespace.getNamespace("http://www.portalfiscal.inf.br/nfe");
        Namespace nCTe = Namespace.getNamespace("http://www.portalfiscal.inf.br/cte");

        SAXBuilder s = new SAXBuilder();
        // Disallowing DOCTYPE and not expanding entities means a document that declares a DTD is
        // rejected during parsing.
        s.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        s.setExpandEntities(false);
        String conteudoXML = getXMLFromFile(f);
        // The stored XML is this rebuilt text, with each line trimmed and the line breaks removed,
        // read and encoded as UTF-8.
        Document d = s.build(new ByteArrayInputStream(conteudoXML.getBytes(StandardCharsets.UTF_8)));
        Element root = d.getRootElement();
        XMLNFeCTe x = new XMLNFeCTe();
        // The Id attribute carries a 3-letter prefix before the access key
        if (root.getName().equalsIgnoreCase("nfeProc")) {
            // A nfeProc without NFe or infNFe, or without an Id, throws NullPointerException,
            // which readProcessMessages catches and logs.
            Element infNfe = root.getChild("NFe", nNFe).getChild("infNFe", nNFe);
            x.setChaveNFe(infNfe.getAttributeValue("Id").substring(3));
        } else if (root.getName().equalsIgnoreCase("cteProc")) {
            Element infCte = root.getChild("CTe", nCTe).getChild("infCte", nCTe);
            x.setChaveNFe(infCte.getAttributeValue("Id").substring(3));
            // The xCaracAd text of compl is stored as the aggregated carrier CNPJ only for CT-e,
            // and only when both elements exist.
            if (infCte.getChild("compl", nCTe) != null && infCte.getChild("compl", nCTe).getChild("xCaracAd", nCTe) != null) {
                String xCaracAd = infCte.getChild("compl", nCTe).getChild("xCaracAd", nCTe).getText();
                x.setCnpjTranspAgregado(xCaracAd);
            }
        } else {
            // Any other root element, for example a bare NFe without the nfeProc wrapper, is
            // skipped and nothing is saved.
            return false;
        }
        x.setConteudoXML(conteudoXML);
        x.setDataChegada(base);
        x.setDataAtualizacao(new Timestamp(new Date().getTime()));

        x.setFlag(0);
        ServiceXMLNFeCTe service = ConfApplicationContext.getBean(ServiceXMLNFeCTe.class);
        // The access key is the duplicate check. A second copy of the same document, even in a
        // later run, returns false and is not saved again.
        if (!service.existXMLNFeCte(x.getChaveNFe())) {
            service.saveOrUpdate(x);
            return true;
        }
        return false;
    }

    /**
     * Lines are trimmed and joined with no separator. For example, "<x>" followed by "  a" and "b
     * </x>" gives "<x>ab </x>", so text that spans lines loses its line breaks and leading spaces.
     * On an IOException this returns an empty string instead of throwing.
     */
    private String getXMLFromFile(InputStream f) {
        try (BufferedReader b = new BufferedReader(new InputStreamReader(f, StandardCharsets.UTF_8))) {
            StringBuilder linhatotal = new StringBuilder();
            String linha = "";
            do {
                // b is always non-null inside the try-with-resources, so readLine runs on every
                // pass until it returns null at end of stream.
                if (b != null) {
                    linha = b.readLine();
                }
                if (linha != null) {
                    linhatotal.append(linha.trim());
                }
            } while (linha != null);

            return linhatotal.toString();
        } catch (IOException ex) {
            logger.error(ex.getMessage());
        }

        return "";
    }
}
