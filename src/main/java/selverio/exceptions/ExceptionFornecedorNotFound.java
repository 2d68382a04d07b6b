/*
 * Checked exception carrying only a message, with no cause attached.
 */
package selverio.exceptions;

public class ExceptionFornecedorNotFound extends Exception {

    public ExceptionFornecedorNotFound(String message) {
        super(message);
    }
}
