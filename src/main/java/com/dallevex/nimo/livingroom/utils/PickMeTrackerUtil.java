/*
 * Sends pick-me tracking events to DataTrackerManager. Each public track method starts from
 * buildBaseParams, which returns a new map holding streamtype_, set to liveshow when the room's
 * current index is 2 and to game otherwise. The method then adds any event-specific fields and
 * hands the map, with a fixed event id, to trackEvent.
 */
package com.dallevex.nimo.livingroom.utils;

import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;

public class PickMeTrackerUtil {
    public static final String PICK_ME_TAG = "pick-me";



    public static void trackEvent(String eventId, HashMap<String,String> eventParams) {
        // Events with an empty id or empty params are dropped silently; maps from buildBaseParams
        // always hold streamtype_, so calls made through this class pass the check.
        if (!TextUtils.isEmpty(eventId) && eventParams != null && eventParams.size() != 0) {
            DataTrackerManager.getInstance().trackEventWithoutExtra(eventId,eventParams);
        }
    }

    public static HashMap<String,String> buildBaseParams(){
        String streamtype_ = "game";
        if (LivingRoomManager.getInstance().getCurrentIndex() == 2) {
            //liveshow
            streamtype_ = "liveshow";
        }
        // A new map for each call, so a caller can add fields without affecting other events.
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("streamtype_",streamtype_);
        LogUtil.debug(PICK_ME_TAG,"streamType =" +streamtype_);
        return hashMap;
    }

    /**
     * wintype_: winner or other
     * **/
    public static void trackWinnerShow(boolean isWin){
        HashMap<String, String> events = buildBaseParams();
        String winType = "winner";
        if (!isWin) {
            winType = "other";
        }
        events.put("wintype_",winType);

        trackEvent("sys/show/winner/pickme", events);
    }



    /**分享winner打点**/
    public static void trackShareWinner(){
        trackEvent("usr/click/share/pickme_winner",buildBaseParams());
    }

    /**粉丝团引导-点击送出***/
    public static void trackFanclubGuideSend(){
        trackEvent("usr/click/send/pickme_fanclubguide",buildBaseParams());
    }

    /**粉丝团引导-曝光***/
    public static void trackFanclubGuideShow(){
        trackEvent("sys/show/pickme_fanclubguide",buildBaseParams());
    }

    /**关注 曝光打点***/
    public static void trackSubscribeShow(){
        trackEvent("sys/show/pickme_subscribe",buildBaseParams());
    }

    /**
     * 入口点击事件打点
     */
    public static void trackEntryClick(){
        trackEvent("usr/click/entry/pickme",buildBaseParams());
    }

    /**
     * icon入口曝光打点事件 **/
    public static void trackIconEntryShow(){
        trackEvent("sys/show/pickme_iconentry",buildBaseParams());
    }

    /**结果页曝光打点***/
    public static void trackResultShow(String userType) {
        HashMap<String, String> events = buildBaseParams();
        events.put("usertype", userType);
        // The current user's udb id is added as a string; trackResultContact sends usertype
        // without it.
        events.put("udbid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        trackEvent("sys/show/pickme_result", events);
    }

    /**结果页-联系点击*/
    public static void trackResultContact(String userType) {
        HashMap<String, String> events = buildBaseParams();
        events.put("usertype", userType);
        trackEvent("usr/click/contact/pickme_result", events);
    }

}
