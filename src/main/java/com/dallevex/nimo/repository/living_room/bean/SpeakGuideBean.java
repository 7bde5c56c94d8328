/*
 * Both ids are public and are set only through the constructor, in the order roomId, anchorId.
 */
package com.dallevex.nimo.repository.living_room.bean;

/**
 * 引导观众发言：所在房间与主播
 */
public class SpeakGuideBean {
    public long roomId;
    public long anchorId;

    public SpeakGuideBean(long roomId, long anchorId) {
        this.roomId = roomId;
        this.anchorId = anchorId;
    }
}
