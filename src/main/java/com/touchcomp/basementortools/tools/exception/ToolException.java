/*
 * Turns an exception's stack trace into a String by printing it into an in-memory writer.
 */
package com.touchcomp.basementortools.tools.exception;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ToolException {

    /**
     * The stack trace as printed, causes included.
     */
    public static String getFullPrintStrack(Exception ex) {
        StringWriter w = new StringWriter();
        ex.printStackTrace(new PrintWriter(w));
        return w.toString();
    }
}
