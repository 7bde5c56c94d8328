/*
 * Assigns the user to one of two A/B test groups and saves the choice, so later calls return the
 * same value. getAbTestGroup keeps an int group of 1 or 2 under preference_setting. getAbTestLabel
 * keeps a string label under payment_pref, and only for users who pass the first-install check; it
 * reports the assignment to the data tracker.
 */
package com.dallevex.nimo.usersystem.util;

import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.Random;

public class ABTestUtil {

    public static final int GROUP_A = 1;
    public static final int GROUP_B = 2;

    public static int getAbTestGroup() {
        int group = SharedPreferenceManager.getInt("preference_setting", "ABTestGroup", 0);
        // Any other stored value, including the default 0 for a missing key, counts as unassigned.
        if(group == GROUP_A || group == GROUP_B){
            return group;
        }else {
            Random rand = new Random();
            int groupNumber = rand.nextInt(100);
            // nextInt(100) gives 0..99, so the 50 even draws map to A and the 50 odd draws map to
            // B.
            group = (groupNumber % 2) == 0 ? GROUP_A : GROUP_B;
            SharedPreferenceManager.putInt("preference_setting", "ABTestGroup", group);
            return group;
        }
    }

    public static String getAbTestLabel(){
        String label = "a";
        // Users who fail the first-install check get "a" every time, and nothing is saved or
        // tracked for them.
        if (!ScoreUtils.checkFirstInstallFlag()) {
            return label;
        }
            String  labelNew = SharedPreferenceManager.getString("payment_pref", "ab_test_label_new", null);
            if (TextUtils.isEmpty(labelNew)) {
                Random rand = new Random();
                int groupNumber = rand.nextInt(100);
                int group = (groupNumber % 2);
                HashMap<String,String> map = new HashMap<>();
                // The parity is the reverse of getAbTestGroup: an odd draw gives "a".
                if(group == 1){
                    labelNew = "a";
                    map.put("type", "a");
                }else{
                    labelNew = "b";
                    map.put("type", "b");
                }
                LogUtil.debugFormatted("pzy1001","label=%s",labelNew);
                // The event fires only on the first assignment, because the label is saved right
                // after and later calls skip this block.
                DataTrackerManager.getInstance().trackEventWithoutExtra("app_newuser_test", map);
                SharedPreferenceManager.putString("payment_pref", "ab_test_label_new", labelNew);
            }
            return labelNew;
    }


}
