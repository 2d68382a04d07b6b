/*
 * Checked exception that carries only a message and no cause.
 */
package selverio.service.impl.financeiro.cnabnovo.exceptions;

public class ExceptionCnab extends Exception {

    public ExceptionCnab(String message) {
        super(message);
    }
}
