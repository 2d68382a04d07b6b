/*
 * Checked exception with no message or cause; recognised by type alone.
 */
package selverio.exceptions;

public class ExceptionCalculoICMS extends Exception {
}
