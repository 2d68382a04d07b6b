package selverio.exceptions;

public class ExceptionExportRelatorio extends Exception {
}
