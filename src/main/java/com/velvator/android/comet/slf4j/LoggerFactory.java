package com.velvator.android.comet.slf4j;

import androidx.annotation.NonNull;

/**
 * Holds the {@link LoggerProvider} that the comet modules log through; until the app sets one,
 * messages go to the {@link NopLoggerProvider}.
 */
public final class LoggerFactory {

    private static volatile LoggerProvider provider = NopLoggerProvider.getInstance();

    private LoggerFactory() {
    }

    public static void setLoggerProvider(@NonNull LoggerProvider loggerProvider) {
        provider = loggerProvider;
    }

    @NonNull
    public static Logger getLogger() {
        return provider.getLogger();
    }
}
