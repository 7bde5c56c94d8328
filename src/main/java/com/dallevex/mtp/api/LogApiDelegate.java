/*
 * Forwards every LogApi call unchanged to an optional target, given at construction or through
 * setLogApi. The target is read on each call, so swapping it applies to the next message. Without
 * a target, logging calls do nothing and isLoggable reports false, so callers that check it first
 * skip building messages. Each level from verbose to wtf has five shapes: message only, with a
 * target object, with format arguments, with a throwable, and a throwable only.
 */
package com.dallevex.mtp.api;

/**
 * {@link LogApi} 的代理实现
 */

public class LogApiDelegate implements LogApi {

    private LogApi logApi;

    public LogApiDelegate() {
    }

    public LogApiDelegate(LogApi logApi) {
        this.logApi = logApi;
    }

    public void setLogApi(LogApi logApi) {
        this.logApi = logApi;
    }

    @Override
    public void verbose(String format) {
        if (logApi != null) {
            logApi.verbose(format);
        }
    }

    @Override
    public void verbose(Object target, String format) {
        if (logApi != null) {
            logApi.verbose(target, format);
        }
    }

    @Override
    public void verbose(Object target, String format, Object... args) {
        if (logApi != null) {
            // The varargs array is passed on as is, not wrapped in a new array.
            logApi.verbose(target, format, args);
        }
    }

    /**
     * A call with a Throwable third argument binds here rather than to the varargs overload,
     * because Java prefers fixed arity. The throwable is then not treated as a format argument.
     */
    @Override
    public void verbose(Object target, String format, Throwable throwable) {
        if (logApi != null) {
            logApi.verbose(target, format, throwable);
        }
    }

    @Override
    public void verbose(Object target, Throwable throwable) {
        if (logApi != null) {
            logApi.verbose(target, throwable);
        }
    }

    @Override
    public void debug(String format) {
        if (logApi != null) {
            logApi.debug(format);
        }
    }

    @Override
    public void debug(Object target, String format) {
        if (logApi != null) {
            logApi.debug(target, format);
        }
    }

    @Override
    public void debug(Object target, String format, Object... args) {
        if (logApi != null) {
            logApi.debug(target, format, args);
        }
    }

    @Override
    public void debug(Object target, String format, Throwable throwable) {
        if (logApi != null) {
            logApi.debug(target, format, throwable);
        }
    }

    @Override
    public void debug(Object target, Throwable throwable) {
        if (logApi != null) {
            logApi.debug(target, throwable);
        }
    }

    @Override
    public void info(String format) {
        if (logApi != null) {
            logApi.info(format);
        }
    }

    @Override
    public void info(Object target, String format) {
        if (logApi != null) {
            logApi.info(target, format);
        }
    }

    @Override
    public void info(Object target, String format, Object... args) {
        if (logApi != null) {
            logApi.info(target, format, args);
        }
    }

    @Override
    public void info(Object target, String format, Throwable throwable) {
        if (logApi != null) {
            logApi.info(target, format, throwable);
        }
    }

    @Override
    public void info(Object target, Throwable throwable) {
        if (logApi != null) {
            logApi.info(target, throwable);
        }
    }

    @Override
    public void warn(String format) {
        if (logApi != null) {
            logApi.warn(format);
        }
    }

    @Override
    public void warn(Object target, String format) {
        if (logApi != null) {
            logApi.warn(target, format);
        }
    }

    @Override
    public void warn(Object target, String format, Object... args) {
        if (logApi != null) {
            logApi.warn(target, format, args);
        }
    }

    @Override
    public void warn(Object target, String format, Throwable throwable) {
        if (logApi != null) {
            logApi.warn(target, format, throwable);
        }
    }

    @Override
    public void warn(Object target, Throwable throwable) {
        if (logApi != null) {
            logApi.warn(target, throwable);
        }
    }

    @Override
    public void error(String format) {
        if (logApi != null) {
            logApi.error(format);
        }
    }

    @Override
    public void error(Object target, String format) {
        if (logApi != null) {
            logApi.error(target, format);
        }
    }

    @Override
    public void error(Object target, String format, Object... args) {
        if (logApi != null) {
            logApi.error(target, format, args);
        }
    }

    @Override
    public void error(Object target, String format, Throwable throwable) {
        if (logApi != null) {
            logApi.error(target, format, throwable);
        }
    }

    @Override
    public void error(Object target, Throwable throwable) {
        if (logApi != null) {
            logApi.error(target, throwable);
        }
    }

    @Override
    public void wtf(String format) {
        if (logApi != null) {
            logApi.wtf(format);
        }
    }

    @Override
    public void wtf(Object target, String format) {
        if (logApi != null) {
            logApi.wtf(target, format);
        }
    }

    @Override
    public void wtf(Object target, String format, Object... args) {
        if (logApi != null) {
            logApi.wtf(target, format, args);
        }
    }

    @Override
    public void wtf(Object target, String format, Throwable throwable) {
        if (logApi != null) {
            logApi.wtf(target, format, throwable);
        }
    }

    @Override
    public void wtf(Object target, Throwable throwable) {
        if (logApi != null) {
            logApi.wtf(target, throwable);
        }
    }

    /**
     * The only overload that logs a throwable with no target object; it exists for verbose alone.
     */
    @Override
    public void verbose(Throwable ex) {
        if (logApi != null) {
            logApi.verbose(ex);
        }
    }

    @Override
    public void flush() {
        // With no target there is nothing to flush and the call returns at once.
        if (logApi != null) {
            logApi.flush();
        }
    }

    @Override
    public boolean isLoggable(int level) {
        // The meaning of level is left to the target; this class only forwards it.
        if (logApi != null) {
            return logApi.isLoggable(level);
        }
        return false;
    }
}
