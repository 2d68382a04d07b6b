/*
 * Builds and sends one e-mail per RPS of a batch, but only for RPS that already carry an issued
 * NFS-e number. sendEmailNFSe loops over the batch and calls criarEmail. criarEmail sets the
 * sender, the RPS address, an optional copy address and the subject. It also fills a body from the
 * template with its tokens replaced, attaches the XML file written to the JVM temp directory and
 * takes the zip flag from the mail server. criarEmail returns null when options, server or
 * template are missing, when the RPS has no address, or when building fails. Checked errors are
 * logged rather than thrown from sendEmailNFSe.
 */
package selverio.service.impl.nfse.util;

import com.touchcomp.basementor.model.vo.LoteRps;
import com.touchcomp.basementor.model.vo.OpcoesRelacionamento;
import com.touchcomp.basementor.model.vo.Rps;
import com.touchcomp.basementor.model.vo.ServidorEmail;
import com.touchcomp.basementorservice.model.Email;
import com.touchcomp.basementortools.model.string.StringToken;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import selverio.exceptions.ExceptionEmail;
import selverio.exceptions.ExceptionFileManipulation;
import selverio.exceptions.ExceptionService;
import selverio.utilities.CoreUtilityFactory;
import selverio.utilities.impl.nfse.UtilNFSeBuildText;

import org.apache.log4j.Logger;

public class UtilEmailNFSe {

    private static Logger logger = Logger.getLogger(UtilEmailNFSe.class);

    public void sendEmailNFSe(LoteRps loteRps, OpcoesRelacionamento opRel) {
        for (Rps r : loteRps.getRps()) {
            Email email = null;
            // A null or non-positive NFS-e number skips the RPS, so unissued RPS in the batch are
            // not e-mailed.
            if (r.getNumeroNFse() != null && r.getNumeroNFse() > 0) {
                try {
                    email = criarEmail(r, opRel);
                    CoreUtilityFactory.getUtilityEmail().sendEmail(email);
                } catch (IOException | ExceptionEmail ex) {
                    // A failure for one RPS is only logged, and the loop moves on to the next RPS.
                    logger.error(ex.getClass(), ex);
                }
            }
        }
    }

    public static Email criarEmail(Rps r, OpcoesRelacionamento op) throws IOException {
        // All three settings are required; if any is missing, no e-mail is built and the method
        // returns null.
        if ((op != null)
                && (op.getServidorEmailNFSe() != null)
                && (op.getModeloEmailNFSe() != null)) {
            try {
                // When the RPS has no usable address, this branch is skipped and the method falls
                // through to return null.
                if (validarEnvioEmail(r)) {
                    ServidorEmail servidor = op.getServidorEmailNFSe();
                    final Email email = new Email(true);

                    // Servidor
                    email.setRemetente(servidor.getEmail());
                    email.setDestinatarios(getRecipientes(r.getEmail()));
                    String aux = op.getEmailCopiaNFSe();
                    // The copy address is added only when the flag is exactly 1 and the address
                    // has non-blank text; a null flag or an address of only spaces skips it.
                    if ((op.getEnviarCopiaNFSe() != null)
                            && (op.getEnviarCopiaNFSe().shortValue() == 1)
                            && (aux != null)
                            && (aux.trim().length() > 0)) {
                        email.getDestinatarios().add(aux);
                    }
                    email.setAssunto(op.getModeloEmailNFSe().getTituloEmail());
                    // The template is turned into a String, its tokens are filled from this RPS,
                    // and then newlines become <BR> so the body shows line breaks as HTML.
                    String texto = getTextoEmail(new String(op.getModeloEmailNFSe().getModelo()), r);
                    texto = texto.replace("\n", "<BR>");
                    email.setCorpoMensagem(texto);
                    email.setServidor(servidor);

                    // Anexos
                    email.setAnexos(getAnexos(r));

                    // zipar ?
                    email.setZiparAnexos(
                            (servidor.getZiparEmails() != null)
                            && (servidor.getZiparEmails().shortValue() == 1)
                    );

                    return email;
                }
            } catch (ExceptionService | ExceptionFileManipulation ex) {
                // Only the message is logged, and the caller gets null as if sending were not
                // configured.
                logger.error(ex.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * An address of only spaces is neither null nor empty, so it still passes this check.
     */
    private static boolean validarEnvioEmail(Rps r) throws ExceptionService {
        if (r.getEmail() == null) {
            return false;
        } else if (r.getEmail().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * A HashSet is used so that if the copy address added later equals this one, it collapses into
     * a single recipient.
     */
    private static HashSet<String> getRecipientes(String email) {
        HashSet<String> emails = new HashSet<>();
        emails.add(email);
        return emails;
    }

    /**
     * Each token found in the template is resolved by its key against the RPS through
     * UtilNFSeBuildText, and ToolString.build then writes the collected values into the template.
     */
    private static String getTextoEmail(String modelo, Rps r) {
        List lTk = ToolString.getReplaceTokens(modelo);
        HashMap values = new HashMap();
        for (Object o : lTk) {
            StringToken tk = (StringToken) o;
            String value = UtilNFSeBuildText.getInstance().getValueEmail(tk.getChave(), r);
            values.put(tk.getChave(), value);
        }
        return ToolString.build(modelo, values);
    }

    /**
     * The list holds at most the NFS-e XML file; it stays empty when no file is produced.
     */
    private static List getAnexos(Rps r) throws IOException, ExceptionService, ExceptionFileManipulation {
        List anexos = new ArrayList();
        File f = getNFSeXMLFile(r);
        if (f != null) {
            anexos.add(f);
        }
        return anexos;
    }

    public static File getNFSeXMLFile(Rps r) throws ExceptionFileManipulation {
        // The RPS XML is written under the directory given by the java.io.tmpdir system property.
        return CoreUtilityFactory.getUtilityNFe().recordToFileNFSe(r, System.getProperty("java.io.tmpdir"));
    }
}
