/*
 * Implements ILog by forwarding each call to the static KLog logger, which the constructor
 * configures from a Builder. Instances come from Builder.build(), and each build calls KLog.init
 * and the KLog setters again.
 */
package com.dallevex.nimo;

import android.content.Context;

import com.dallevex.mtp.logwrapper.KLog;

public class LogImpl implements ILog {


    /**
     * Fields not set on the Builder reach KLog as Java defaults: a null tag, level 0, and both
     * console and file output off.
     */
    private LogImpl(Builder builder) {
        KLog.init(builder.context, builder.tag);
        KLog.setMinLevel(builder.level);
        KLog.setPrintStdout(builder.consoleEnabled);
        KLog.setFileEnabled(builder.fileEnabled);
    }

    @Override
    public void infoFormatted(String tag, String msg, Object... args) {
        // The formatted variants pass msg and args on as they are, leaving formatting to KLog.
        KLog.info(tag, msg, args);
    }

    @Override
    public void errorFormatted(String tag, String msg, Object... args) {
        KLog.error(tag, msg, args);

    }

    @Override
    public void debugFormatted(String tag, String msg, Object... args) {
        KLog.debug(tag, msg, args);

    }

    public void logWarn(String tag, String msg, Object... args) {
        KLog.warn(tag, msg, args);

    }

    @Override
    public void verboseFormatted(String tag, String msg, Object... args) {
        KLog.verbose(tag, msg, args);
    }

    /**
     * Goes to the same KLog.debug call as debugFormatted.
     */
    @Override
    public void debugFormattedSecondary(String tag, String msg, Object... args) {
        KLog.debug(tag, msg, args);
    }

    @Override
    public void info(String tag, String msg) {
        KLog.info(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        KLog.error(tag, msg);
    }

    @Override
    public void debug(String tag, String msg) {
        KLog.debug(tag, msg);
    }

    @Override
    public void warning(String tag, String msg) {
        KLog.warn(tag, msg);
    }

    @Override
    public void verbose(String tag, String msg) {
        KLog.verbose(tag, msg);
    }

    /**
     * Collects the settings that the LogImpl constructor reads; the Context must be given up
     * front, and each setter returns this for chaining.
     */
    public static class Builder{
        private final Context context;
        private String tag;
        private int level;
        private boolean consoleEnabled;
        private boolean fileEnabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setConsoleEnabled(boolean consoleEnabled) {
            this.consoleEnabled = consoleEnabled;
            return this;
        }

        public Builder setFileEnabled(boolean fileEnabled) {
            this.fileEnabled = fileEnabled;
            return this;
        }

        public ILog build() {
            return new LogImpl(this);
        }
    }
}
