/*
 * Wraps android.util.Log so that, only while enabled is true, each message is prefixed with the
 * file, line and method of the code that called the public logging method. Formatted overloads run
 * String.format first; the two-argument overloads pass text unchanged, so a literal percent sign
 * goes through only them without a format error.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.util.Log;

public class NiMoLogManager
{
    private final static int LEVEL_INFO = 1;
    private final static int LEVEL_DEBUG = 2;
    private final static int LEVEL_WARN = 3;
    private final static int LEVEL_ERROR = 4;
    private final static int LEVEL_VERBOSE = 5;

    /**
     * Starts false; every public logging method returns without formatting or writing while it is
     * false.
     */
    private static boolean enabled;

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void info(String tag, String format, Object... args)
    {
        if (enabled) writeLog(tag, format(format, args), LEVEL_INFO);
    }

    public static void error(String tag, String format, Object... args)
    {
        if (enabled) writeLog(tag, format(format, args), LEVEL_ERROR);
    }

    public static void debug(String tag, String format, Object... args)
    {
        if (enabled) writeLog(tag, format(format, args), LEVEL_DEBUG);
    }

    public static void warn(String tag, String format, Object... args)
    {
        if (enabled) writeLog(tag, format(format, args), LEVEL_WARN);
    }

    public static void verbose(String tag, String format, Object... args)
    {
        if (enabled) writeLog(tag, format(format, args), LEVEL_VERBOSE);
    }

    public static void debug(String tag, String log)
    {
        if (enabled) writeLog(tag, log, LEVEL_DEBUG);
    }

    public static void verbose(String tag, String log)
    {
        if (enabled) writeLog(tag, log, LEVEL_VERBOSE);
    }

    public static void warn(String tag, String log)
    {
        if (enabled) writeLog(tag, log, LEVEL_WARN);
    }

    public static void error(String tag, String log)
    {
        if (enabled) writeLog(tag, log, LEVEL_ERROR);
    }

    public static void info(String tag, String log)
    {
        if (enabled) writeLog(tag, log, LEVEL_INFO);
    }

    /**
     * Uses the default locale; a format string that does not match its arguments throws
     * IllegalFormatException to the caller, but only while logging is enabled.
     */
    private static String format(String fmt, Object[] args)
    {
        return String.format(fmt, args);
    }

    private static void writeLog(String tag, String message, int level)
    {

        StackTraceElement stackTraceElement = null;
        // Index 4 is read as the caller of the public logging method, which depends on each public
        // method calling writeLog directly; an extra wrapper layer would shift it.
        final StackTraceElement[] stackArray = Thread.currentThread()
                .getStackTrace();
        if (stackArray != null && stackArray.length > 4)
        {
            stackTraceElement = stackArray[4];
        }
        // Fallbacks when the stack is too short: empty file name, line -1 and empty method name.
        String fileName = "";
        String methodName = "";
        int lineNumber = -1;
        if (stackTraceElement != null)
        {
            fileName = stackTraceElement.getFileName();
            lineNumber = stackTraceElement.getLineNumber();
            methodName = stackTraceElement.getMethodName();
        }
        // A level outside the five constants writes nothing.
        switch (level)
        {
            case LEVEL_ERROR:
                Log.e(tag, buildMessage(fileName, lineNumber, methodName,
                        message));
                break;
            case LEVEL_DEBUG:
                Log.d(tag, buildMessage(fileName, lineNumber, methodName,
                        message));
                break;
            case LEVEL_INFO:
                Log.i(tag, buildMessage(fileName, lineNumber, methodName,
                        message));
                break;
            case LEVEL_WARN:
                Log.w(tag, buildMessage(fileName, lineNumber, methodName,
                        message));
                break;
            case LEVEL_VERBOSE:
                Log.v(tag, buildMessage(fileName, lineNumber, methodName,
                        message));
                break;
            default:
                break;
        }
    }

    /**
     * Produces text like "Foo.java (line:42) (methodName:bar) message"; a null file name is
     * appended as the word null.
     */
    private static String buildMessage(String fileName, int lineNumber,
                                       String methodName, String message)
    {
        return new StringBuffer().append(fileName).append(" (line:")
                .append(lineNumber).append(") ").append("(methodName:")
                .append(methodName + ") ").append(message).toString();
    }
}
