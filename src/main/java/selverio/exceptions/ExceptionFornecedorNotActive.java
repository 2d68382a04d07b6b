/*
 * Checked exception carrying only a message, with no cause attached.
 */
package selverio.exceptions;

public class ExceptionFornecedorNotActive extends Exception {

    public ExceptionFornecedorNotActive(String message) {
        super(message);
    }
}
