// Stand-in for the log of the live media SDK (com.dallevex.sdk), outside code that no registry
// serves. A message with arguments is a format string; without arguments it is printed as it is.
package com.dallevex.sdk.live.utils;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class YCLog {

    private YCLog() {
    }

    private static String text(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    public static void info(Object tag, String msg, Object... args) {
        Log.i(String.valueOf(tag), text(msg, args));
    }

    public static void warn(Object tag, String msg, Object... args) {
        Log.w(String.valueOf(tag), text(msg, args));
    }

    public static void error(Object tag, String msg, Object... args) {
        Log.e(String.valueOf(tag), text(msg, args));
    }

    public static String getExceptionString(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
