package selverio.exceptions;

public class ExceptionEmail extends Exception {
}
