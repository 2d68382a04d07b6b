/*
 * Checked exception carrying only a message, with no cause attached.
 */
package selverio.exceptions;

public class ExceptionParametrizacaoFinanceiraFolhaNotFound extends Exception {

    public ExceptionParametrizacaoFinanceiraFolhaNotFound(String message) {
        super(message);
    }
}
