/*
 * Checked exception carrying only a message, with no cause attached.
 */
package selverio.exceptions;

public class ExceptionValidation extends Exception {

    public ExceptionValidation(String message) {
        super(message);
    }
}
