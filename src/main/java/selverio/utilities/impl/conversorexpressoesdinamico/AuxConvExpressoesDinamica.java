/*
 * Evaluates a numeric formula stored as the observation text of a ConversorExpressoesDinamico.
 * build parses the replace tokens out of that text. It fills each token either from the caller's
 * typed values (aux: keys, via getValorDigitado) or from a getter on the source object (field:
 * keys, via getField). It then rebuilds the text with those values and hands it to the JEP parser
 * with an empty variable map. Parser failures are logged and rethrown as ExceptionService.
 */
package selverio.utilities.impl.conversorexpressoesdinamico;

import com.touchcomp.basementor.model.vo.ConversorExpressoesDinamico;
import com.touchcomp.basementorexceptions.exceptions.impl.jepparser.ExceptionJEPParser;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;
import com.touchcomp.basementortools.model.string.StringToken;
import com.touchcomp.basementortools.tools.jep.ToolJepExpressionParser;
import com.touchcomp.basementortools.tools.reflections.ToolReflections;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import selverio.exceptions.ExceptionService;

class AuxConvExpressoesDinamica {

    public AuxConvExpressoesDinamica() {
    }

    /**
     * A null converter or a null observation yields 0.0 without any parsing. A key that starts
     * with neither aux: nor field: aborts the whole evaluation, so a subObs: key made by
     * getAuxSubObs in the utility class is rejected here.
     */
    Double build(Object source, List<StringToken> tokens, ConversorExpressoesDinamico obs) throws ExceptionService {
        try {
            if ((obs == null) || (obs.getObservacao() == null)) {
                return 0.0;
            }
            List<StringToken> all = ToolString.getReplaceTokens(obs.getObservacao());
            for (StringToken token : all) {
                if (token.getChave().startsWith("aux:")) {
                    token.setValor(getValorDigitado(tokens, token.getChave()));
                } else if (token.getChave().startsWith("field:")) {
                    token.setValor(getField(token.getChave(), source));
                } else {
                    throw new ExceptionService("Token invalido: " + token.getChave());
                }
            }
            return ToolJepExpressionParser.evaluate(ToolString.build(obs.getObservacao(), all), new HashMap<String, Double>());
        } catch (ExceptionJEPParser ex) {
            Logger.getLogger(AuxConvExpressoesDinamica.class.getName()).log(Level.SEVERE, null, ex);
            throw new ExceptionService(ex);
        }
    }

    private String getField(String token, Object source) throws ExceptionService {
        try {
            String field = token.substring("field:".length());
            Object value = ToolReflections.getFieldValueFromGetMethod(field, source);
            // String.valueOf turns a null getter result into the text null, which then goes into
            // the formula unchanged.
            return String.valueOf(value);
        } catch (ExceptionReflection ex) {
            throw new ExceptionService(ex);
        }
    }

    private String getValorDigitado(List<StringToken> tokens, String chave) {
        // Keys are compared ignoring case and the first matching token wins; with no match the
        // placeholder is replaced by an empty string.
        for (StringToken token : tokens) {
            if (token.getChave().equalsIgnoreCase(chave)) {
                return token.getValor();
            }
        }
        return "";
    }
}
