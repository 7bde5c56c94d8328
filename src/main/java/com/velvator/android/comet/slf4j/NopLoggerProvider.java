/*
 * Shared provider whose logger drops every message without formatting its arguments and always
 * returns 0.
 */
package com.velvator.android.comet.slf4j;

import androidx.annotation.NonNull;

public class NopLoggerProvider implements LoggerProvider {

    private final Logger NOP_LOGGER = new Logger() {
        @Override
        public int log(int level, String tag, String msg, Object... args) {
            return 0;
        }
    };

    public static NopLoggerProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Logger getLogger() {
        return NOP_LOGGER;
    }

    @NonNull
    @Override
    public String getName() {
        return "NopLoggerProvider";
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class, and the JVM's
     * class-initialization rules make that thread-safe.
     */
    private static class Holder {
        private static final NopLoggerProvider INSTANCE = new NopLoggerProvider();
    }

}
