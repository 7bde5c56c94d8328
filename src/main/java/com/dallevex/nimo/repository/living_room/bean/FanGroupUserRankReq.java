/*
 * Builds the parameter map for a fan-group user rank request. Setters store the room, anchor, rank
 * type, page and country code. toMap adds the user ids from AppProvider each time it runs and
 * reads every field as it is at call time.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanGroupUserRankReq extends BaseRequest {
    /**
     * No field has an initializer, so unset longs and ints are sent as 0 and countryCode as null.
     * 0 is outside the noted rankType values (1 or 2) and the page range (from 1), so set both
     * before toMap.
     */
    long roomId; // roomId
    long anchorId;//主播Id
    int rankType;// 1:亲密度 2：贡献榜
    int pageId;// 页码 从1开始
    String countryCode;

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Constant overrides: key type 0 and no encoding, matching FanGroupAnchorRankReq.
     */
    @Override
    public int getKeyType() {
        return 0;
    }

    @Override
    public boolean requiredEncode() {
        return false;
    }

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // User ids come from AppProvider when the map is built, so a request whose toMap runs
        // after the user info changes carries the newer ids.
        params.put("userId", AppProvider.getUserInfo().getUserId());
        params.put("udbUserId", AppProvider.getUserInfo().getUdbUserId());
        params.put("anchorId", anchorId);
        params.put("rankType", rankType);
        params.put("pageId", pageId);
        params.put("countryCode", countryCode);
        return params;
    }
}
