/*
 * Holds a shared logger created by init, and an assertion helper that throws AssertionError on a
 * false condition.
 */
package com.dallevex.mtp.logger;

import android.content.Context;

public class DroidDebug {

    public static DroidLogger logger;

    public static void init(Context context, boolean toFile){
        // Later calls are ignored, so the first call's toFile choice stays in force.
        if(logger == null){
            logger = new DroidLogger(context);
            logger.setLogToFile(toFile);
        }
    }

    public static void assertTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError("assertion failed");
        }
    }

    public static final boolean ENABLED = true;
}
