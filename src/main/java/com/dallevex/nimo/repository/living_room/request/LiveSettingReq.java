/*
 * Sends live room settings such as theme, type, sort, anchor identity, room id, announcement,
 * language id and business type on top of UserInfoRequest's parameters, with key type 1.
 */
package com.dallevex.nimo.repository.living_room.request;

import huya.com.network.base.request.UserInfoRequest;

import java.util.Map;

public class LiveSettingReq extends UserInfoRequest {
    public String roomTheme;
    public long roomType;
    /**
     * Boxed Integer that starts at 0, so the map gets 0 unless a caller assigns another value or
     * null.
     */
    public Integer roomSort = 0;
    public long anchorId;
    public String anchorName;
    public long roomId;
    public String anchorAnnouncement;
    public long lcid;
    public int businessType;

    @Override
    protected void putParams(Map<String, Object> params) {
        // Base user info parameters are added before the room settings.
        super.putParams(params);
        params.put("roomTheme", roomTheme);
        params.put("roomType", roomType);
        params.put("roomSort", roomSort);
        params.put("anchorId", anchorId);
        params.put("anchorName", anchorName);
        params.put("roomId", roomId);
        params.put("anchorAnnouncement", anchorAnnouncement);
        params.put("lcid", lcid);
        params.put("businessType", businessType);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
