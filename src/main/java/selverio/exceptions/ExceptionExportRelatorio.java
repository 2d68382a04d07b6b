/*
 * Checked exception carrying only a message, with no cause attached.
 */
package selverio.exceptions;

public class ExceptionExportRelatorio extends Exception {

    public ExceptionExportRelatorio(String message) {
        super(message);
    }
}
