/*
 * Turns tweet-composer upload broadcasts into share analytics events. It first derives tags from
 * the current room in LivingRoomManager, then branches on the intent action. A success action
 * tracks two events and a failure action tracks one. Any other action tracks nothing, but the room
 * lookup still runs.
 */
package com.dallevex.nimo.livingroom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import java.util.HashMap;

public class TwitterResultReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The room is read before the action check, so the tags are computed for every broadcast
        // this receiver gets.
        Object roomValue = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        String libType = "1";
        String screenType = "2";
        String livetype = null;

        if (roomValue != null) {
            // Business type 1 gives livetype "game" and lib type "1". Screen stays "2" unless the
            // live-status value is false, which sets it to "1".
            if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getBusinessType() == 1) {
                if (!LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()) {
                    screenType = "1";
                }
                livetype = "game";
            } else if (LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getBusinessType() == 2) {
                livetype = "starshow";
                libType = "2";
            } else {
                // Any other business type, like a missing room, leaves all three tags null, so
                // none of them is added to the events.
                libType = null;
                screenType = null;
            }
        } else {
            libType = null;
            screenType = null;
        }

        if("com.twitter.sdk.android.tweetcomposer.UPLOAD_SUCCESS".equals(intent.getAction())){
            // Worked example: a type-1 room whose live status is false produces share params
            // {livetype:"1", screen:"1", shareid:"7"} and result params {result:"success",
            // liveroom:"game"}.
            HashMap<String, String> resultParams = new HashMap<>();
            HashMap<String, String> shareParams = new HashMap<>();
            if (libType != null) {
                shareParams.put("livetype", libType);
            }
            if (screenType != null) {
                shareParams.put("screen", screenType);
            }
            shareParams.put("shareid", "7");
            resultParams.put("result", "success");
            if(livetype!=null){
                resultParams.put("liveroom",livetype);
                shareParams.put("livetype", libType);
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share/success", shareParams);
            DataTrackerManager.getInstance().trackEventWithoutExtra("share_twitter_click", resultParams);
        }else if("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE".equals(intent.getAction())){
            // The failure event carries no share params, only the result and, when known, the room
            // kind.
            HashMap<String, String> resultParams = new HashMap<>();
            resultParams.put("result", "fail");
            if(livetype!=null){
                resultParams.put("liveroom",livetype);
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra("share_twitter_click", resultParams);
        }
    }
}
