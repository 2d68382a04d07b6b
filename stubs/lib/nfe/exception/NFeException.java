package nfe.exception;

/**
 * Stands in for the NF-e client library's exception: a failed exchange with SEFAZ.
 */
public class NFeException extends Exception {

    public NFeException(String message) {
        super(message);
    }

    public NFeException(String message, Throwable cause) {
        super(message, cause);
    }
}
