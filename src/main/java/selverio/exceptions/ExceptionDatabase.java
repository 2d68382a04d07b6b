/*
 * Checked exception carrying a message together with the cause it wraps.
 */
package selverio.exceptions;

public class ExceptionDatabase extends Exception {

    public ExceptionDatabase(String message, Throwable cause) {
        super(message, cause);
    }
}
