package selverio.tools;

import com.touchcomp.basementortools.tools.string.ToolString;

/**
 * Cleans documents typed with their punctuation.
 */
public class ClearUtil {

    /**
     * Only the letters and digits of the text (ToolString.refina).
     */
    public static String refina(String text) {
        return ToolString.refina(text);
    }
}
