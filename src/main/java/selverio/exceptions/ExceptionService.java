/*
 * Checked exception built from a message, a cause or both; DAOTabelaPrecoCodigo throws it when no
 * price line matches.
 */
package selverio.exceptions;

public class ExceptionService extends Exception {

    public ExceptionService(String message) {
        super(message);
    }

    public ExceptionService(Throwable cause) {
        super(cause);
    }

    public ExceptionService(String message, Throwable cause) {
        super(message, cause);
    }
}
