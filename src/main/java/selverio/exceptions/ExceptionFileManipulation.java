/*
 * Checked exception carrying a message together with the cause it wraps.
 */
package selverio.exceptions;

public class ExceptionFileManipulation extends Exception {

    public ExceptionFileManipulation(String message, Throwable cause) {
        super(message, cause);
    }
}
