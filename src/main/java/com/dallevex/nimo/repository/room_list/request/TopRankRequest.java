/*
 * Builds the parameters for the top-rank call on top of UserInfoRequest. It adds the region's
 * country code and the user id, and drops bizToken and version from the user-info part.
 */
package com.dallevex.nimo.repository.room_list.request;

import androidx.annotation.NonNull;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.Commons;

import huya.com.network.base.request.UserInfoRequest;

import java.util.Map;

public class TopRankRequest extends UserInfoRequest {

    protected Map<String, Object> extraParams;

    @Override
    protected void putParams(Map<String, Object> map) {
        super.putParams(map);
        map.put("countryCode", RegionProvider.getCountryCode());
    }

    @Override
    protected void extendUserInfoParam(@NonNull Map<String, Object> map, @NonNull Commons.UserInfo userInfo) {
        super.extendUserInfoParam(map, userInfo);
        map.put("userId",  userInfo.getUserId());
        // These removals run after super, so any bizToken or version the parent put in are taken
        // out again.
        map.remove("bizToken");
        map.remove("version");
    }
}
