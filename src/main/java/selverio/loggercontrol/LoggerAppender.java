/*
 * Console appender kept as one lazily created shared instance that also holds a list of listeners,
 * which callers register and unregister.
 */
package selverio.loggercontrol;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.ConsoleAppender;

public class LoggerAppender extends ConsoleAppender {

    private List<LoggerListener> listeners = new ArrayList<LoggerListener>();
    private static LoggerAppender instance;

    private LoggerAppender() {
        super();
    }


    public void addListener(LoggerListener log) {
        listeners.add(log);
    }

    public void removeListener(LoggerListener log) {
        // Removes only the first equal entry; addListener accepts duplicates, so a listener added
        // twice needs two removals.
        listeners.remove(log);
    }

    public static LoggerAppender getInstance() {
        if (instance == null) {
            instance = new LoggerAppender();
        }
        return instance;
    }
}
