package com.dallevex.mtp.crashreport;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The crash reporter of the MTP framework: one per process. Besides uncaught crashes it reports
 * caught Java exceptions (an ANR the watchdog found, for example), which the app reaches through
 * reportJavaException.
 */
public class CrashHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private int reportedCount;

    protected CrashHandler() {
    }

    public static CrashHandler instance() {
        return INSTANCE;
    }

    /**
     * How many Java exceptions this process has reported.
     */
    public synchronized int getReportedCount() {
        return reportedCount;
    }

    private synchronized void reportJavaException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        reportedCount++;
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        Log.e(TAG, "java exception reported:\n" + writer);
    }
}
