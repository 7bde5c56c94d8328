package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * How many like messages the room shows and how often (interval). Parsed by SwitchManager from the server's config list.
 */
public class RoomLikeMsgConfig extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private int count;
    private int interval;

    @Override
    public void initDefaultValue() {
        count = 0;
        interval = 0;
    }

    public int getCount() {
        return count;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * How many like notices pass per interval while the server sends no count.
     */
    public static final int DEFAULT_LIKE_COUNT = 10;
}
