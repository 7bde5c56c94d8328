/*
 * Sends a tracking event tagged with the user's gift guide test group. The group is read from the
 * same preference key GiftGuideContext uses.
 */
package com.dallevex.nimo.living_room.ui.manager.giftGuide;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;

public class GiftTestingDataTrackUtil {

    public static void trackTestingEvent(String event){
        String group = SharedPreferenceManager.getString("ab_testing_file_preference" ,
                GiftGuideContext.GIFT_GUIDE_KEY , "unknown");
        // With no stored group, the default "unknown" comes back and nothing is tracked, so events
        // go out only after a group has been saved.
        if(group.equals("unknown")){
            return;
        }
        HashMap<String ,String> map = new HashMap<>();
        map.put("group", group);
        DataTrackerManager.getInstance().trackEvent(
               event,
                map);
    }
}
