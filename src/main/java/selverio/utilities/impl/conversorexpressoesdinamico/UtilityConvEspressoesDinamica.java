/*
 * Builds the prefixed token keys that the formula evaluator understands and collects the typed-in
 * tokens a formula needs. getAuxTokens merges the caller's tokens with those parsed from the
 * observation text and keeps only aux: keys. buildObs delegates evaluation to a new
 * AuxConvExpressoesDinamica on each call.
 */
package selverio.utilities.impl.conversorexpressoesdinamico;

import com.touchcomp.basementor.model.vo.ConversorExpressoesDinamico;
import com.touchcomp.basementortools.model.string.StringToken;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import selverio.exceptions.ExceptionService;
import selverio.utilities.CoreUtility;

public class UtilityConvEspressoesDinamica extends CoreUtility {

    public String getAuxToken(String token) {
        return "aux:" + token;
    }

    public String getAuxField(String token) {
        return "field:" + token;
    }

    public String getAuxSubObs(String token, ConversorExpressoesDinamico aux) {
        return "subObs:" + aux.getIdentificador() + "," + "field:" + token;
    }

    /**
     * dto is a raw list, so every element must be a StringToken or the loop below fails with a
     * ClassCastException. Results come in HashSet order rather than input order, and tokens equal
     * under StringToken's equals collapse into one.
     */
    public List<StringToken> getAuxTokens(ConversorExpressoesDinamico objectObsDinamica, List dto) {
        if (objectObsDinamica == null) {
            return new ArrayList<StringToken>();
        }
        HashSet<StringToken> tokens = new HashSet<StringToken>(dto);
        tokens.addAll(ToolString.getReplaceTokens(objectObsDinamica.getObservacao()));
        List<StringToken> filtered = new LinkedList<StringToken>();
        for (StringToken t : tokens) {
            if (t.getChave().startsWith("aux:")) {
                filtered.add(t);
            }
        }
        return filtered;
    }

    public Double buildObs(Object source, List<StringToken> tokens, ConversorExpressoesDinamico obs) throws ExceptionService {
        return new AuxConvExpressoesDinamica().build(source, tokens, obs);
    }
}
