package nfe.exception;

/**
 * Stands in for the NF-e client library's exception for a message that breaks its schema.
 */
public class NFeValidateException extends NFeException {

    public NFeValidateException(String message) {
        super(message);
    }
}
