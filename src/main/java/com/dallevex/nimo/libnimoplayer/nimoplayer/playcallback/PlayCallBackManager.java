package com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;

/**
 * Keeps the source that the replay player plays, so that its play records (where playback got
 * to) are kept under that source; cleared when memory runs low or the player goes away.
 */
public final class PlayCallBackManager {

    private static volatile DataSource dataSource;
    private static volatile RecordConfig recordConfig;

    private PlayCallBackManager() {
    }

    /**
     * Sets how play records are kept: the shortest playback worth recording and the key a source's
     * record is kept under. A later call replaces the earlier config.
     */
    public static void init(RecordConfig config) {
        recordConfig = config;
    }

    public static void setDataSource(DataSource source) {
        dataSource = source;
    }

    public static DataSource getDataSource() {
        return dataSource;
    }

    public static void clear() {
        dataSource = null;
    }

    /**
     * How play records are kept; built with {@link Builder}.
     */
    public static final class RecordConfig {

        private final int minRecordDuration;
        private final PlayCallBackKeyProvider keyProvider;

        private RecordConfig(Builder builder) {
            minRecordDuration = builder.minRecordDuration;
            keyProvider = builder.keyProvider;
        }

        public static final class Builder {

            private int minRecordDuration;
            private PlayCallBackKeyProvider keyProvider;

            /**
             * Playback shorter than this many milliseconds is not recorded.
             */
            public Builder setMinRecordDuration(int minRecordDuration) {
                this.minRecordDuration = minRecordDuration;
                return this;
            }

            public Builder setKeyProvider(PlayCallBackKeyProvider keyProvider) {
                this.keyProvider = keyProvider;
                return this;
            }

            public RecordConfig build() {
                return new RecordConfig(this);
            }
        }
    }
}
