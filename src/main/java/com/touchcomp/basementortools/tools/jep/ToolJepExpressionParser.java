/*
 * Evaluates a numeric expression with JEP. Each call builds a fresh parser, so variables never
 * carry over between calls.
 */
package com.touchcomp.basementortools.tools.jep;

import com.touchcomp.basementorexceptions.exceptions.impl.jepparser.ExceptionJEPParser;

import java.util.Map;

import org.nfunk.jep.JEP;

public class ToolJepExpressionParser {

    /**
     * The value of the expression, with the standard functions and constants and the given
     * variables.
     */
    public static Double evaluate(String expression, Map<String, Double> variables) throws ExceptionJEPParser {
        JEP parser = new JEP();
        parser.addStandardFunctions();
        parser.addStandardConstants();
        // Each map entry becomes a variable; with {a=3.0}, "a*2" gives 6.0. A null map throws
        // NullPointerException.
        variables.forEach(parser::addVariable);
        parser.parseExpression(expression);
        Double value = parser.getValue();
        // JEP records parse and evaluation errors instead of throwing them, so the check follows
        // getValue and the value computed on error is discarded.
        if (parser.hasError()) {
            throw new ExceptionJEPParser("Erro ao avaliar a expressao " + expression + ": " + parser.getErrorInfo());
        }
        return value;
    }
}
