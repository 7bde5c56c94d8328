/*
 * Sends discovery analytics events through DataTrackerManager, each with a small parameter map or
 * none. trackShowSetting also limits its event to one per calendar day by storing a day number in
 * shared preferences.
 */
package com.dallevex.nimo.app_main;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.Calendar;
import java.util.HashMap;

public class DiscoveryTracker {
    public static final String  HOME_DIS_SHOW_SETTING_TABLE = "home_dis_show_setting_table";
    public static final String  HOME_DIS_SHOW_SETTING_KEY = "home_dis_show_setting_key";
    public static final String  LIVE_TRACK_SHOW_TABLE = "live_track_show_table";
    public static final String  LIVE_TRACK_SHOW_KEY = "live_track_show_key";
    public static final String ENTER_ACTION = "enter";
    public static final String UPDATE_ACTION = "update";

    public static void trackShowSetting(int filterSetting) {
        HashMap<String, String> map = new HashMap<>();

        // Setting 1 maps to the audience-size state; every other value, including 0 or negatives,
        // maps to AI recommend.
        if(filterSetting == 1) {
            map.put(DiscoveryConstant.STATE_KEY, DiscoveryConstant.AUDIENCE_SIZE_VALUE);
        }else {
            map.put(DiscoveryConstant.STATE_KEY, DiscoveryConstant.AI_RECOMMEND_VALUE);
        }

        // 按天上报一次，日期编码为 yyyyMMdd 形式的整数
        int showSCompareSetting = Calendar.getInstance().get(Calendar.YEAR) *10000 + Calendar.getInstance().get(Calendar.MONTH) * 100
                + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // This is 0 when nothing has been stored, so the first call always reports.
        int showSLastSetting = SharedPreferenceManager.getInt(LIVE_TRACK_SHOW_TABLE, LIVE_TRACK_SHOW_KEY, 0);


        // Calendar.MONTH is zero-based, so March adds 200 rather than 300. The number still grows
        // with every later day, so any positive difference means a new day, while a clock set back
        // gives no event.
        if(showSCompareSetting - showSLastSetting >= 1) {
            DataTrackerManager.getInstance().onEvent(DiscoveryConstant.SHOW_ALLLIVE_SETTING_EVENT, map);
            // Stored only after reporting, so a skipped call leaves the last reported day in
            // place.
            SharedPreferenceManager.putInt(LIVE_TRACK_SHOW_TABLE, LIVE_TRACK_SHOW_KEY, showSCompareSetting);
        }
    }

    /**
     * Uses the same 1-versus-other mapping as trackShowSetting but sends on every call, with no
     * daily limit.
     */
    public static void trackSettingClick(int browse) {
        HashMap<String, String> map = new HashMap<>();

        if(browse == 1) {
            map.put(DiscoveryConstant.STATE_KEY, DiscoveryConstant.AUDIENCE_SIZE_VALUE);
        }else {
            map.put(DiscoveryConstant.STATE_KEY, DiscoveryConstant.AI_RECOMMEND_VALUE);
        }

        DataTrackerManager.getInstance().onEvent(DiscoveryConstant.CLICK_ALLLIVE_SETTING_EVENT, map);
    }

    public static void trackTitleClick() {
        DataTrackerManager.getInstance().onEvent(DiscoveryConstant.CLICK_ALLLIVE_TITLE_EVENT, null);

    }

    public static void trackDiscoverClick() {
        DataTrackerManager.getInstance().onEvent(DiscoveryConstant.DISCOVER_CLICK_EVENT, null);
    }

    public static void trackAllLiveClick(String enterType) {
        HashMap<String, String> map = new HashMap<>();
        map.put(DiscoveryConstant.RESULT_KEY, enterType);
        DataTrackerManager.getInstance().onEvent(DiscoveryConstant.CLICK_ALLLIVE_EVENT, map);
    }
}
