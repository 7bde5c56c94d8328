package com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;

/**
 * Keeps the source that the replay player plays, so that its play records (where playback got
 * to) are kept under that source; cleared when memory runs low or the player goes away.
 */
public final class PlayCallBackManager {

    private static volatile DataSource dataSource;

    private PlayCallBackManager() {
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
}
