/*
 * Checked exception carrying only a message, with no cause attached.
 */
package selverio.exceptions;

public class ExceptionEmail extends Exception {

    public ExceptionEmail(String message) {
        super(message);
    }
}
