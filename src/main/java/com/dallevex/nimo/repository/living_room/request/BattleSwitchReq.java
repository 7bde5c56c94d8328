/*
 * Builds the battle switch query map from the fields the caller set plus values read at map time:
 * region country, logged-in user id, product and app version. Numeric fields are sent as strings,
 * and the request is not encoded.
 */
package com.dallevex.nimo.repository.living_room.request;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.utils.CommonViewUtil;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class BattleSwitchReq extends BaseRequest {
    /**
     * String ids are sent exactly as set and can be null.
     */
    private String anchorId;
    private String roomId;
    private String gameId;
    private String anchorIdCountryCode;
    private int roomSort;
    private int businessType;


    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        // Country comes from RegionProvider each time toMap runs, not when the request is built.
        map.put("countryCode", RegionProvider.getCountry());
        map.put("anchorId", anchorId);
        map.put("roomId", roomId);
        map.put("gameId", gameId);
        // The udbUserId key is added only when user info exists, so a request without a user omits
        // it instead of sending null.
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo != null) {
            map.put("udbUserId", String.valueOf(userInfo.getUdbUserId()));
        }

        map.put("product", "android");
        // App version name is read from CommonViewUtil at map time.
        map.put("version", CommonViewUtil.getVersionName());

        map.put("anchorIdCountryCode",anchorIdCountryCode);
        // ints are converted with String.valueOf, so unset values go out as "0".
        map.put("roomSort",String.valueOf(roomSort));
        map.put("businessType",String.valueOf(businessType));
        return map;
    }

    @Override
    public boolean requiredEncode() {
        return false;
    }

    @Override
    public int getKeyType() {
        return 0;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setAnchorIdCountryCode(String anchorIdCountryCode) {
        this.anchorIdCountryCode = anchorIdCountryCode;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
