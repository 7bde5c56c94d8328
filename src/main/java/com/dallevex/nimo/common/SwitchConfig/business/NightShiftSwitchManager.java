/*
 * Manages the night mode switch state and a one-time random trial that decides whether a user is
 * put into night mode. The trial result and the launch state are reported through
 * DataTrackerManager. The remote NightShiftSwitch config is read once, when the singleton is
 * built, and supplies the trial ratio. Local flags live in two preference stores: one holds the
 * master switch, and the other holds the click, trial-run and day-or-night start flags.
 */
package com.dallevex.nimo.common.SwitchConfig.business;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.NightShiftSwitch;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 夜间模式
 */
public class NightShiftSwitchManager {

    /**
     * Snapshot taken in the constructor, so config that SwitchManager loads later is not seen by
     * this instance.
     */
    private NightShiftSwitch nightShiftSwitch  ;

    private static final String TAG = "NightShiftSwitchManager";
    private static final String KEY_SWITCH = "nightShiftKeySwitch";
    private static final String KEY_STATUS = "status";

    private static final String SETTING_PREFS = "nightShiftSetting";
    private static final String KEY_CLICK_STATUS = "clickStatus";
    private static final String KEY_TO_DAY = "toDay";
    private static final String KEY_RANDOM = "random";

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private volatile static NightShiftSwitchManager instance;

    public static NightShiftSwitchManager getInstance() {
        if (instance == null) {
            synchronized (NightShiftSwitchManager.class) {
                if (instance == null) {
                    instance = new NightShiftSwitchManager();
                }
            }
        }
        return instance;
    }

    private NightShiftSwitchManager() {
        nightShiftSwitch = getNightShiftSwitch() ;
    }

    private NightShiftSwitch getNightShiftSwitch() {
        NightShiftSwitch config = SwitchManager.getInstance().getConfig(NightShiftSwitch.class);
        if (config != null) {
            return config ;
        }

        return new NightShiftSwitch() ;
    }

    /**
     * 总开关是否开启
     *
     * @return true 开启
     */
    public boolean isNightShiftKeySwitchOn() {
        // Defaults to true, so the switch counts as on until setNightShiftKeySwitch(false) is
        // stored.
        return SharedPreferenceManager.getBoolean(KEY_SWITCH, KEY_STATUS, true);
    }

    /**
     * 设置开关值
     *
     * @param on true 开启
     */
    public void setNightShiftKeySwitch(boolean on) {
        SharedPreferenceManager.putBoolean(KEY_SWITCH, KEY_STATUS, on);
    }

    /**
     * 开关是否被点击过
     *
     * @return true已经被点击过
     */
    public boolean isClickStatus() {
        return SharedPreferenceManager.getBoolean(SETTING_PREFS, KEY_CLICK_STATUS, false);
    }

    /**
     * 设置开关点击状态
     *
     * @param clickStatus true:已经点击
     */
    public void setClickStatus(boolean clickStatus) {
        SharedPreferenceManager.putBoolean(SETTING_PREFS, KEY_CLICK_STATUS, clickStatus);
    }

    private void setRandom(boolean random) {
        SharedPreferenceManager.putBoolean(SETTING_PREFS, KEY_RANDOM, random);
    }

    /**
     * 本次随机是否已经执行过
     *
     * @return 执行过：true
     */
    private boolean isRandom() {
        return SharedPreferenceManager.getBoolean(SETTING_PREFS, KEY_RANDOM, false);
    }

    public void setToDay(boolean toDay) {
        SharedPreferenceManager.putBoolean(SETTING_PREFS, KEY_TO_DAY, toDay);
    }

    /**
     * 体验开始时，白天还是夜间
     *
     * @return true 白天
     */
    public boolean isToDay() {
        return SharedPreferenceManager.getBoolean(SETTING_PREFS, KEY_TO_DAY, false);
    }


    /**
     * 是否随机命中
     *
     * @return 命中 true
     */
    public boolean isNightShiftRandomHit() {
        int ratio = nightShiftSwitch.getRatio() ;

        // A ratio of zero or less turns the trial off without marking it as run.
        if (ratio <= 0) {
            return false;
        }

        //如果开关已经被点击过 不会重新随机命中
        if (!isClickStatus() && !NightShiftManager.getInstance().isNightMode() && !isRandom()) {
            // Marked before rolling so the trial cannot repeat, even on a later launch.
            setRandom(true);
            // nextInt(100) yields 0 to 99, so the % 100 changes nothing and random runs from 1 to
            // 100.
            int random = new Random().nextInt(100) % 100 + 1;
            LogUtil.debugFormatted(TAG, "current Random value:%d", random);

            boolean result = false;
            // Example: a ratio of 30 hits for random values 1 to 30, about a 30 percent chance. A
            // ratio of 100 or more always hits.
            if (random <= ratio) {
                result = true;
            }

            // Both outcomes are reported, as type A for a hit and type B for a miss.
            uploadRandomResult(result);

            return result;
        }
        return false;
    }

    /**
     * 实验结果上传
     *
     * @param nightShift 是否随机命中
     */
    private void uploadRandomResult(boolean nightShift) {
        String value = "B";
        if (nightShift) {
            value = "A";
        }

        Map<String, String> params = new HashMap<>();
        params.put("type", value);
        LogUtil.debugFormatted(TAG, "uploadParams:  value:%s", value);

        DataTrackerManager.getInstance().trackEventWithoutExtra("setting_nightmodes_test", params);

    }

    /**
     * app打开状态上传
     */
    public void uploadAppStartStatus() {
        // The event name itself carries the night mode state at launch, and the country is sent as
        // the only parameter.
        String value = "setting_nightmodeswitch_off";
        if (NightShiftManager.getInstance().isNightMode()) {
            value = "setting_nightmodeswitch_on";
        }
        Map<String, String> params = new HashMap<>();
        params.put("country", RegionProvider.getCountry());

        LogUtil.debugFormatted(TAG, "appStartNightModeUpLoad:%s", value);
        DataTrackerManager.getInstance().trackEventWithoutExtra(value, params);
    }

    /**
     * Red dot on the Me tab for night mode: shown while night mode is switched on for the app and
     * its switch has never been clicked.
     */
    public boolean needShowRedDot() {
        return isNightShiftKeySwitchOn() && !isClickStatus();
    }
}
