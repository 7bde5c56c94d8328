/*
 * Holds the settings that XLogClient.init reads, built through a fluent Builder whose setters
 * store values as given and return the same builder for chaining. build copies every field into a
 * new config with final fields, so later builder changes do not affect configs already built.
 * Validation happens only when init runs checkConfig.
 */
package com.dallevex.mtp.xlog;


public class XLogConfig {
    public static class Builder {
        /**
         * The defaults pass checkConfig as they stand: level 0, async mode, non-null strings, and
         * zero size and count. The null checks there fail only when a setter is given null.
         */
        boolean consoleLogOpen = false;
        int level = XLogClient.LEVEL_ALL;
        int appenderMode = XLogClient.MODE_ASYNC;
        String cacheDir = "";
        String logDir = "";
        String namePrefix = "";
        long maxFileSize = 0;
        int maxFileCount = 0;
        boolean fsProtMode = false;
        /**
         * init hands -1 unchanged to Xlog.setApiLevel; checkConfig puts no bound on this field.
         */
        int apiLevel = -1;

        public Builder() {

        }

        public Builder setConsoleLogOpen(boolean consoleLogOpen) {
            this.consoleLogOpen = consoleLogOpen;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setAppenderMode(int appenderMode) {
            this.appenderMode = appenderMode;
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public Builder setNamePrefix(String namePrefix) {
            this.namePrefix = namePrefix;
            return this;
        }

        public Builder setMaxFileSize(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setMaxFileCount(int maxFileCount) {
            this.maxFileCount = maxFileCount;
            return this;
        }

        public Builder setFsProtMode(boolean fsProtMode) {
            this.fsProtMode = fsProtMode;
            return this;
        }

        public Builder setApiLevel(int apiLevel) {
            this.apiLevel = apiLevel;
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several configs that differ
         * only in the fields changed between calls.
         */
        public XLogConfig build() {
            return new XLogConfig(this);
        }
    }

    /**
     * Package-private so XLogClient, in the same package, reads these fields directly without
     * getters.
     */
    final boolean consoleLogOpen;
    final int level;
    final int appenderMode;
    final String cacheDir;
    final String logDir;
    final String namePrefix;
    final long maxFileSize;
    final int maxFileCount;
    final boolean fsProtMode;
    final int apiLevel;

    private XLogConfig(Builder builder) {
        this.consoleLogOpen = builder.consoleLogOpen;
        this.level = builder.level;
        this.appenderMode = builder.appenderMode;
        this.cacheDir = builder.cacheDir;
        this.logDir = builder.logDir;
        this.namePrefix = builder.namePrefix;
        this.maxFileCount = builder.maxFileCount;
        this.maxFileSize = builder.maxFileSize;
        this.fsProtMode = builder.fsProtMode;
        this.apiLevel = builder.apiLevel;
    }
}
