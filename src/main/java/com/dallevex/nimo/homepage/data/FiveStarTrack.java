/*
 * Sends analytics through DataTrackerManager for the rate invitation pop-up and the low-rate
 * pop-up, one event for each show or click. Show events carry an empty parameter map. Click events
 * put the result string under resultKey, and the rate click also adds the score as decimal text.
 * The Value constants are the result strings this class defines.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;

import java.util.HashMap;

public class FiveStarTrack {

    //fiveStar 弹窗显示
    public static final String rateShowEvent = "sys/show/rate_invatation_pop_up";
    //fiveStar 弹窗用户点击
    public static final String rateClickEvent = "usr/click/rate_invatation_pop_up";
    //差评弹窗显示
    public static final String lowRateShowEvent = "sys/show/low_rate_pop_up";
    //差评弹窗点击
    public static final String lowRateClickEvent = "usr/cilck/low_rate_pop_up";

    //评分
    public static final String scoreKey = "score";
    //结果
    public static final String resultKey = "result";
    //提交
    public static final String submitValue = "submit";
    //拒绝
    public static final String refuseValue = "refuse";
    //关闭
    public static final String closeValue = "close";
    //反馈
    public static final String feedbackValue = "feedback";

    public void trackRateShow() {
        HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().trackEventWithoutExtra(rateShowEvent, map);
    }

    public void trackRateClick(int score, String result) {
        HashMap<String, String> map = new HashMap<>();
        // The score goes out as text, so 4 becomes "4".
        map.put(scoreKey, score+"");
        map.put(resultKey, result);
        DataTrackerManager.getInstance().trackEventWithoutExtra(rateClickEvent, map);
    }

    public void trackLowRateShow() {
        HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().trackEventWithoutExtra(lowRateShowEvent, map);
    }

    public void trackLowRateClick(String result) {
        HashMap<String, String> map = new HashMap<>();
        // The low-rate click carries no score; only the result is sent.
        map.put(resultKey, result);
        DataTrackerManager.getInstance().trackEventWithoutExtra(lowRateClickEvent, map);
    }

}
