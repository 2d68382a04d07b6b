package com.touchcomp.basementortools.tools.string;

import com.touchcomp.basementortools.model.string.StringToken;

import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers: cleaning, padding and the placeholders ${key} of templates.
 */
public class ToolString {

    private static final Pattern TOKEN = Pattern.compile("\\$\\{([^}]*)\\}");

    /**
     * Only the letters and digits of the text: "12.345.678/0001-90" gives "12345678000190". Null
     * gives "".
     */
    public static String refina(String text) {
        return text == null ? "" : text.replaceAll("[^\\p{L}\\p{N}]", "");
    }

    /**
     * The text with its accented letters and cedilla written without marks, and any other
     * character outside ASCII dropped. Null gives "".
     */
    public static String substituiCaractereEspecial(String text) {
        if (text == null) {
            return "";
        }
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").replaceAll("[^\\x20-\\x7E]", "");
    }

    /**
     * The text without the bytes that are not valid UTF-8 characters nor printable: control
     * characters other than line breaks and tabs, and the replacement character. Null stays null.
     */
    public static String clearInvalidUTF8Char(String text) {
        if (text == null) {
            return null;
        }
        String valid = new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        return valid.replaceAll("[\\p{Cc}&&[^\\r\\n\\t]]|\\uFFFD", "");
    }

    /**
     * The text padded with zeros to that size, on the left or on the right; a longer text is
     * cut to the size.
     */
    public static String completaZeros(String text, int size, boolean left) {
        return complete(text, size, '0', left);
    }

    /**
     * The text padded with spaces on the right to that size; a longer text is cut.
     */
    public static String completaEspacos(String text, int size) {
        return complete(text, size, ' ', false);
    }

    private static String complete(String text, int size, char fill, boolean left) {
        String value = text == null ? "" : text;
        if (value.length() >= size) {
            return value.substring(0, size);
        }
        String pad = String.valueOf(fill).repeat(size - value.length());
        return left ? pad + value : value + pad;
    }

    public static boolean stringIsANumberInteger(String text) {
        return text != null && text.matches("\\d+");
    }

    public static boolean stringIsANumber(String text) {
        return text != null && text.matches("[+-]?\\d+([.,]\\d+)?");
    }

    /**
     * The placeholders ${key} of the text, in their order, each once.
     */
    public static List<StringToken> getReplaceTokens(String text) {
        List<StringToken> tokens = new ArrayList<>();
        if (text == null) {
            return tokens;
        }
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            StringToken token = new StringToken(m.group(1));
            if (!tokens.contains(token)) {
                tokens.add(token);
            }
        }
        return tokens;
    }

    public static Object[] getReplaceTokensInArray(String text) {
        return getReplaceTokens(text).toArray();
    }

    /**
     * The text with each placeholder ${key} replaced by the value of its key in the map; a key
     * that the map lacks leaves its placeholder as it is.
     */
    public static String build(String text, Map values) {
        return replace(text, key -> values.containsKey(key) ? String.valueOf(values.get(key)) : null);
    }

    /**
     * The text with each placeholder replaced by the value of the token of its key.
     */
    public static String build(String text, List<StringToken> tokens) {
        return replace(text, key -> {
            int index = tokens.indexOf(new StringToken(key));
            return index < 0 ? null : tokens.get(index).getValor();
        });
    }

    private static String replace(String text, java.util.function.Function<String, String> value) {
        if (text == null) {
            return null;
        }
        Matcher m = TOKEN.matcher(text);
        StringBuffer s = new StringBuffer();
        while (m.find()) {
            String v = value.apply(m.group(1));
            m.appendReplacement(s, Matcher.quoteReplacement(v == null ? m.group() : v));
        }
        m.appendTail(s);
        return s.toString();
    }
}
