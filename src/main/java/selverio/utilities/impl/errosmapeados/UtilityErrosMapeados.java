/*
 * Converts an exception into a message for the user. getProcessedMessage tries four sources in
 * order: the foreign-key hint built by AuxProcessaForeign, a message from the
 * ERROS_MAPEADOS.properties resource whose key occurs in the exception, the replace tokens found
 * in the full stack trace, and finally the exception's own message. Mapped messages may contain
 * placeholders, which processaMensagem fills with tokens extracted from the exception chain.
 */
package selverio.utilities.impl.errosmapeados;

import com.touchcomp.basementortools.model.string.StringToken;
import com.touchcomp.basementortools.tools.exception.ToolException;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import selverio.exceptions.ExceptionService;

import org.apache.log4j.Logger;

import util.ExceptionUtilities;

public class UtilityErrosMapeados {

    private static Logger logger = Logger.getLogger(UtilityErrosMapeados.class);

    public static String getProcessedMessage(Throwable ex) throws ExceptionService {
        try {
            // A foreign-key error returns here even when no table name is recognized; in that case
            // the result is null.
            if (ExceptionUtilities.findMessage(ex, "FOREIGNKEY", true)) {
                return processMessageErro(ex);
            }
            Properties props = new Properties();
            InputStream in = UtilityErrosMapeados.class.getResourceAsStream("/selverio/utilities/impl/errosmapeados/ERROS_MAPEADOS.properties");
            if (in != null) {
                try {
                    props.load(in);
                } finally {
                    in.close();
                }
                // Properties is a Hashtable, so keys are tried in no defined order; when two keys
                // both occur in the exception, either message may be chosen.
                Enumeration e = props.keys();
                while (e.hasMoreElements()) {
                    String aux = (String) e.nextElement();
                    if (ExceptionUtilities.findMessage(ex, aux, true)) {
                        String msg = props.getProperty(aux);
                        return processaMensagem(ex, msg);
                    }
                }
                // Throwables that are not Exceptions, such as Errors, are wrapped so their full
                // trace can be printed. The keys of all tokens found are joined with no separator.
                String full = ToolException.getFullPrintStrack(ex == null || ex instanceof Exception ? (Exception) ex : new Exception(ex));
                List<StringToken> tokens = ToolString.getReplaceTokens(full);
                if (tokens.size() > 0) {
                    String temp = "";
                    for (StringToken token : tokens) {
                        temp += token.getChave();
                    }
                    return temp;
                }
                if (ex != null) {
                    return ex.getMessage();
                }
                logger.error(ex.getClass(), ex);
                throw new ExceptionService("Erro ao tentar verificar a origem do erro.");
            }
            // Reached only when the properties resource is not found on the classpath.
            return ex.getMessage();
        } catch (IOException ex1) {
            logger.error(ex1.getClass(), ex1);
            throw new ExceptionService("Erro ao tentar verificar a origem do erro.");
        }
    }

    private static String processaMensagem(Throwable ex, String msg) {
        String ret = msg;
        Object[] tokens = ToolString.getReplaceTokensInArray(getFullException(ex));
        Object[] tokensToReplace = ToolString.getReplaceTokensInArray(msg);
        // Placeholders are paired with extracted tokens by position: the i-th token from the
        // exception fills the i-th placeholder of the message. If there are more extracted tokens
        // than placeholders, the extra index throws, the error is caught and printed, and that
        // token is dropped.
        if (tokensToReplace.length > 0) {
            HashMap h = new HashMap();
            for (int i = 0; i < tokens.length; i++) {
                try {
                    StringToken token = (StringToken) tokens[i];
                    StringToken token1 = (StringToken) tokensToReplace[i];
                    h.put(token1.getChave(), token.getChave());
                } catch (Throwable t) {
                    t.printStackTrace();
                }

            }
            ret = ToolString.build(msg, h);
        } else {
            for (Object object : tokens) {
                ret += "\n" + String.valueOf(object);
            }
        }
        return ret;
    }

    /**
     * Returns null if the exception is null, if AuxProcessaForeign cannot be built, or if no table
     * name matches. Otherwise the match gets a fixed explanatory prefix.
     */
    private static String processMessageErro(Throwable ex) {
        String st = null;
        if (ex != null) {
            try {
                st = AuxProcessaForeign.getInstance().toStringErrorViolation(ex);
                if ((st == null) || (st.trim().length() == 0)) {
                    st = null;
                }
            } catch (Exception ex1) {
                logger.error(ex1.getClass(), ex1);
            }
        }
        if (st == null) {
            return null;
        }
        return "Existem registros vinculados ao registro que você está tentando excluir. " + st;
    }

    /**
     * Concatenates the messages of the whole cause chain without separators; a null message adds
     * the text null.
     */
    private static String getFullException(Throwable ex) {
        String st = "";
        while (ex != null) {
            st += ex.getMessage();
            ex = ex.getCause();
        }
        return st;
    }

}
