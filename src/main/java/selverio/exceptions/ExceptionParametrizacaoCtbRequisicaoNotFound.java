/*
 * Checked exception carrying only a message, with no cause attached.
 */
package selverio.exceptions;

public class ExceptionParametrizacaoCtbRequisicaoNotFound extends Exception {

    public ExceptionParametrizacaoCtbRequisicaoNotFound(String message) {
        super(message);
    }
}
