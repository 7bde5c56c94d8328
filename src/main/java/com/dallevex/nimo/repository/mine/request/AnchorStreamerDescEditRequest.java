/*
 * Carries a room ID, an anchor ID and announcement text for editing a room announcement. When
 * putParams runs, it appends the three values to the base account parameters from
 * AccountBaseRequest.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

/**
 * 主播端编辑房间公告
 *
 */
public class AnchorStreamerDescEditRequest extends AccountBaseRequest {
    private long roomId; //房间号ID
    private long anchorId; //主播ID
    /**
     * Stays null until setAnnouncement is called, and putParams passes that null through as is.
     */
    private String announcement; //主播公告

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("roomId", roomId);
        params.put("anchorId", anchorId);
        // The announcement goes out under the key "anchorAnnouncement", not the field name, so a
        // reader of the map must look for that key.
        params.put("anchorAnnouncement", announcement);
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }
}
