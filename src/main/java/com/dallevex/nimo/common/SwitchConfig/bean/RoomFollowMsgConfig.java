package com.dallevex.nimo.common.SwitchConfig.bean;

import java.io.Serializable;

/**
 * How long the room's follow messages stay (duration). Parsed by SwitchManager from the server's config list.
 */
public class RoomFollowMsgConfig extends IConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    private int duration;

    @Override
    public void initDefaultValue() {
        duration = 0;
    }

    public int getDuration() {
        return duration;
    }
}
