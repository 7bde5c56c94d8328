/*
 * Builds the parameter map for a fan-group rank request. Setters store the room, anchor, language
 * and page. toMap then combines them with the user ids from AppProvider.getUserInfo() and a fixed
 * activity id. The map is built fresh from the fields on each call, so set values before toMap
 * runs.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.dallevex.nimo.provider.AppProvider;

import huya.com.network.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class FanGroupAnchorRankReq extends BaseRequest {
    /**
     * roomId and anchorId default to -1, which is sent as is if their setters are never called;
     * pageId defaults to 0 and aLang to null.
     */
    long roomId = -1;
    long anchorId = -1;
    String aLang;
    int pageId ;
   public void  setAnchorId(long mAnchorId){
        anchorId = mAnchorId;
   }



    public void  setRoomId(long  mRoomId){

        roomId = mRoomId;
    }

    public void setLang(String aLang) {
        this.aLang = aLang;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    /**
     * Both overrides return constants, so every instance reports key type 0 and no encoding to
     * BaseRequest.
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
        // User ids are read from AppProvider each time toMap runs rather than stored on the
        // request, so they reflect the user info current at that moment.
        params.put("userId", AppProvider.getUserInfo().getUserId());
        params.put("udbUserId", AppProvider.getUserInfo().getUdbUserId());
        params.put("pageId", pageId);
        // activityId is fixed at 50001 for every request of this type, and no setter changes it.
        params.put("activityId", 50001);
        params.put("anchorId", anchorId);
        params.put("roomId", roomId);
        // The map is a HashMap, so key order is not insertion order, and a null aLang is stored as
        // a null value.
        params.put("aLang", aLang);
        return params;
    }
}
