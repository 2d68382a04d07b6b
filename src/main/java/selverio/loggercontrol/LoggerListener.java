package selverio.loggercontrol;

/**
 * A party told of the messages of LoggerAppender.
 */
public interface LoggerListener {
}
