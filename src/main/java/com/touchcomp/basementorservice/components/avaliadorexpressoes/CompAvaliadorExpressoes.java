package com.touchcomp.basementorservice.components.avaliadorexpressoes;

import com.touchcomp.basementor.model.vo.AvaliadorExpFormulas;
import com.touchcomp.basementor.model.vo.AvaliadorExpressoes;
import com.touchcomp.basementorexceptions.exceptions.impl.avaliadorexpressoes.ExceptionAvaliadorExpressoes;
import com.touchcomp.basementorexceptions.exceptions.impl.jepparser.ExceptionJEPParser;
import com.touchcomp.basementorexceptions.exceptions.impl.reflection.ExceptionReflection;
import com.touchcomp.basementortools.model.string.StringToken;
import com.touchcomp.basementortools.tools.jep.ToolJepExpressionParser;
import com.touchcomp.basementortools.tools.reflections.ToolReflections;
import com.touchcomp.basementortools.tools.string.ToolString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Evaluates the formulas of an expression evaluator over a map of values. A ${key} token takes the
 * map's value of the key or, for "class name.property path", the property of the object the map
 * holds under that class name; either must be a number.
 */
public class CompAvaliadorExpressoes {

    /**
     * The result of the first formula whose application condition is empty or not zero, with
     * that formula and the values its tokens took; null for no evaluator. Refused when no formula
     * applies, a token has no number or an expression does not parse.
     */
    public static AvaliacaoExpressoesResult processAndValidateValue(AvaliadorExpressoes avaliador, Map values) throws ExceptionAvaliadorExpressoes {
        if (avaliador == null) {
            return null;
        }
        for (AvaliadorExpFormulas formula : avaliador.getFormulas()) {
            List<PreExpressao> pre = new ArrayList<>();
            String cond = formula.getCondAplicacao();
            if (cond == null || cond.trim().isEmpty() || avaliar(cond, values, pre) != 0) {
                return new AvaliacaoExpressoesResult(avaliar(formula.getFormula(), values, pre), formula, pre);
            }
        }
        throw new ExceptionAvaliadorExpressoes("Nenhuma formula do avaliador " + avaliador.getIdentificador() + " se aplica aos valores informados.");
    }

    private static Double avaliar(String expressao, Map values, List<PreExpressao> pre) throws ExceptionAvaliadorExpressoes {
        List<StringToken> tokens = ToolString.getReplaceTokens(expressao);
        Map<String, Double> variaveis = new HashMap<>();
        for (StringToken token : tokens) {
            TipoPreExpressao tipo = values.containsKey(token.getChave()) ? TipoPreExpressao.VALOR : TipoPreExpressao.CAMPO;
            Object valor = tipo == TipoPreExpressao.VALOR ? values.get(token.getChave()) : getCampo(token.getChave(), values);
            if (!(valor instanceof Number)) {
                throw new ExceptionAvaliadorExpressoes("Valor nao informado para " + token.getChave() + ".");
            }
            token.setValor("v" + variaveis.size());
            variaveis.put(token.getValor(), ((Number) valor).doubleValue());
            if (pre.stream().noneMatch(p -> p.getChave().equals(token.getChave()))) {
                pre.add(new PreExpressao(token.getChave(), ((Number) valor).doubleValue(), tipo));
            }
        }
        try {
            return ToolJepExpressionParser.evaluate(ToolString.build(expressao, tokens), variaveis);
        } catch (ExceptionJEPParser ex) {
            throw new ExceptionAvaliadorExpressoes(ex.getMessage());
        }
    }

    private static Object getCampo(String chave, Map values) throws ExceptionAvaliadorExpressoes {
        for (Object key : values.keySet()) {
            if (chave.startsWith(key + ".") && values.get(key) != null) {
                try {
                    return ToolReflections.getFieldValueFromGetMethod(chave.substring(key.toString().length() + 1), values.get(key));
                } catch (ExceptionReflection ex) {
                    throw new ExceptionAvaliadorExpressoes("Campo invalido: " + chave + ".");
                }
            }
        }
        return null;
    }

    /**
     * Where a token's value came from: the map's value of the key, or a property of an object.
     */
    public enum TipoPreExpressao {

        VALOR((short) 0),
        CAMPO((short) 1);

        public final Short value;

        TipoPreExpressao(Short value) {
            this.value = value;
        }
    }

    /**
     * A token of the applied formula or its condition, with the value it took.
     */
    public static class PreExpressao {

        private final String chave;
        private final Double valor;
        private final TipoPreExpressao tipo;

        PreExpressao(String chave, Double valor, TipoPreExpressao tipo) {
            this.chave = chave;
            this.valor = valor;
            this.tipo = tipo;
        }

        public String getChave() {
            return chave;
        }

        public Double getValor() {
            return valor;
        }

        public TipoPreExpressao getTipo() {
            return tipo;
        }
    }

    public static class AvaliacaoExpressoesResult {

        private final Double resultado;
        private final AvaliadorExpFormulas avaliadorExpressoesForm;
        private final List<PreExpressao> preExpressoes;

        AvaliacaoExpressoesResult(Double resultado, AvaliadorExpFormulas avaliadorExpressoesForm, List<PreExpressao> preExpressoes) {
            this.resultado = resultado;
            this.avaliadorExpressoesForm = avaliadorExpressoesForm;
            this.preExpressoes = preExpressoes;
        }

        public Double getResultado() {
            return resultado;
        }

        public AvaliadorExpFormulas getAvaliadorExpressoesForm() {
            return avaliadorExpressoesForm;
        }

        public List<PreExpressao> getPreExpressoes() {
            return preExpressoes;
        }
    }
}
