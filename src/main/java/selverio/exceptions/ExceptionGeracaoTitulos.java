/*
 * Checked exception carrying only a message, with no cause attached.
 */
package selverio.exceptions;

public class ExceptionGeracaoTitulos extends Exception {

    public ExceptionGeracaoTitulos(String message) {
        super(message);
    }
}
