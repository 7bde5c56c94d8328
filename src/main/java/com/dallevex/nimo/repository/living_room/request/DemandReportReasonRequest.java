/*
 * Carries a report with a reason code, detail text, room type name and video id, and adds the
 * logged-in user's token, ids and version when the map is built; it uses key type 1.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报
 */

public class DemandReportReasonRequest extends BaseRequest {

    //举报原因
    private int reason;
    //举报内容
    private String detail;

    private String roomTypeName;

    private String videoId;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public int getKeyType() {
        return 1;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // Fixed client type sent with every report.
        map.put("clientType", 4);
        // User info is read when toMap runs and its getters are called directly, so this must run
        // only while getUserInfo returns a user.
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        map.put("bizToken", userInfo.getAccessToken());
        map.put("udbUserId", userInfo.getUdbUserId());
        // The same user id goes out under both udbUserId and reportUid.
        map.put("reportUid", userInfo.getUdbUserId());
        map.put("detail", detail);
        map.put("reason",reason);
        map.put("roomTypeName", roomTypeName);
        // Version comes from the user info object, not from the app build.
        map.put("version", userInfo.getVersion());
        map.put("videoId", videoId);
        return map;
    }
}
