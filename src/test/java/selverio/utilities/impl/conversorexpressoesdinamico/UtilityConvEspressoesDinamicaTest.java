/*
 * Exercises turning a stored expression into a number. Tokens of the form ${...} are filled either
 * from values typed by the user or from fields of a source object, and the text is then evaluated.
 * getAuxToken and getAuxField build the token names. Failures reach the caller as
 * ExceptionService, wrapping the parser's exception when parsing or evaluation fails.
 */
package selverio.utilities.impl.conversorexpressoesdinamico;

import com.touchcomp.basementor.model.vo.ConversorExpressoesDinamico;
import com.touchcomp.basementor.model.vo.LocalTicketAtendTouch;
import com.touchcomp.basementor.model.vo.LocalTicketAtendTouchNota;
import com.touchcomp.basementorexceptions.exceptions.impl.jepparser.ExceptionJEPParser;
import com.touchcomp.basementortools.model.string.StringToken;

import java.util.Arrays;
import java.util.List;

import selverio.database.mentor.CoreStartup;
import selverio.exceptions.ExceptionService;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static selverio.utilities.impl.TestEntities.save;

public class UtilityConvEspressoesDinamicaTest {

    private final UtilityConvEspressoesDinamica utility = new UtilityConvEspressoesDinamica();

    @BeforeClass
    public static void start() throws Exception {
        CoreStartup.start();
    }

    private static ConversorExpressoesDinamico conversor(String expressao) throws Exception {
        ConversorExpressoesDinamico conv = new ConversorExpressoesDinamico();
        conv.setObservacao(expressao);
        return save(conv);
    }

    private static StringToken token(String chave, String valor) {
        StringToken t = new StringToken(chave);
        t.setValor(valor);
        return t;
    }

    @Test
    public void evaluatesTheExpressionWithTheTypedValuesAndTheSourceFields() throws Exception {
        // The expression combines one typed token and one token read from the source's
        // notaAtendimento.notaAtendimento path.
        ConversorExpressoesDinamico conv = conversor("${aux:Quantidade} * ${" + utility.getAuxField("notaAtendimento.notaAtendimento") + "} + 1");
        LocalTicketAtendTouchNota nota = new LocalTicketAtendTouchNota();
        nota.setNotaAtendimento((short) 9);
        LocalTicketAtendTouch source = new LocalTicketAtendTouch();
        source.setNotaAtendimento(nota);

        StringToken digitado = token(utility.getAuxToken("quantidade"), "3");
        // getAuxTokens is expected to report both tokens of the expression, the typed one
        // included.
        List<StringToken> tokens = utility.getAuxTokens(conv, Arrays.asList(digitado));
        assertEquals(2, tokens.size());
        assertTrue(tokens.contains(new StringToken("aux:Quantidade")));
        // 3 typed times 9 from the source plus 1 gives 28; with no converter the result is 0
        // rather than an error.
        assertEquals(Double.valueOf(28), utility.buildObs(source, Arrays.asList(digitado), conv));
        assertEquals(Double.valueOf(0), utility.buildObs(source, Arrays.asList(digitado), null));
    }

    @Test
    public void refusesUnknownTokensAndExpressionsThatDoNotParse() throws Exception {
        try {
            // A token without the aux: prefix is rejected with a message naming it.
            utility.buildObs(null, Arrays.asList(), conversor("${valor} * 2"));
            fail();
        } catch (ExceptionService ex) {
            assertEquals("Token invalido: valor", ex.getMessage());
        }
        try {
            // A trailing operator fails to parse, and the parser's exception arrives as the cause.
            utility.buildObs(null, Arrays.asList(token("aux:x", "2")), conversor("${aux:x} * "));
            fail();
        } catch (ExceptionService ex) {
            assertTrue(ex.getCause() instanceof ExceptionJEPParser);
        }
        try {
            // Parses, but the typed text cannot be multiplied.
            utility.buildObs(null, Arrays.asList(token("aux:x", "\"2\"")), conversor("${aux:x} * 2"));
            fail();
        } catch (ExceptionService ex) {
            assertTrue(ex.getCause() instanceof ExceptionJEPParser);
        }
    }
}
