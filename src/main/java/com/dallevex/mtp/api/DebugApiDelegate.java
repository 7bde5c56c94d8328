/*
 * Forwards each DebugApi call unchanged to an optional target, given at construction or through
 * setDebugApi. The target is read on every call, so replacing it takes effect at once. Without a
 * target every call is silently dropped.
 */
package com.dallevex.mtp.api;

/**
 * @see DebugApi
 */
public class DebugApiDelegate implements DebugApi {

    private DebugApi delegate;

    public DebugApiDelegate() {
        this(null);
    }

    public DebugApiDelegate(DebugApi delegate) {
        this.delegate = delegate;
    }

    public void setDebugApi(DebugApi debugApi) {
        this.delegate = debugApi;
    }

    @Override
    public void log(String format, Object... args) {
        if (null != delegate) {
            delegate.log(format, args);
        }
    }

    @Override
    public void logException(Throwable throwable, String format, Object... args) {
        if (null != delegate) {
            delegate.logException(throwable, format, args);
        }
    }

    @Override
    public void logIf(boolean b, String format, Object... args) {
        if (null != delegate) {
            delegate.logIf(b, format, args);
        }
    }
}
