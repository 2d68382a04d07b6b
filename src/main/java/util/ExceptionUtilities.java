package util;

/**
 * Searches the messages of an exception and of its causes.
 */
public class ExceptionUtilities {

    /**
     * True when some message of the chain contains the text. Whitespace is ignored on both sides,
     * so "FOREIGNKEY" finds "FOREIGN KEY".
     */
    public static boolean findMessage(Throwable ex, String text, boolean ignoreCase) {
        String procurado = text.replaceAll("\\s", "");
        for (Throwable t = ex; t != null; t = t.getCause()) {
            String msg = t.getMessage() != null ? t.getMessage().replaceAll("\\s", "") : "";
            if (ignoreCase ? msg.toLowerCase().contains(procurado.toLowerCase()) : msg.contains(procurado)) {
                return true;
            }
        }
        return false;
    }

    public static boolean findMessage(Throwable ex, String text) {
        return findMessage(ex, text, false);
    }
}
