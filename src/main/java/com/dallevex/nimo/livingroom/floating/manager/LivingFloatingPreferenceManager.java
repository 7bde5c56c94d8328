/*
 * Static facade over FloatingPreferenceManager that stores the floating-window switches, the
 * close-prompt and close-tip flags, and the last window position. A position is saved as the
 * string from LivingFloatingRecordPosition.toInfoString and rebuilt with parseInfoString when
 * read.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import android.text.TextUtils;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatingRecordPosition;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.permission.romFloat.manager.FloatingPreferenceManager;

public class LivingFloatingPreferenceManager {
    private static final String TAG = "LivingFloatingPreferenceManager";

    public static boolean isClosePromptNeeded() {
        return FloatingPreferenceManager.isNeedShowFloatingClosePrompt();
    }

    public static void saveClosePrompt() {
        FloatingPreferenceManager.saveShowFloatingClosePrompt();
    }

    public static boolean isFloatingNeeded() {
        return FloatingPreferenceManager.isNeedShowFloating();
    }

    /**
     * True only when the A/B flag isFloatInAppDisabled is set and the stored no-permission switch
     * is on. If either is false, the result is false, whatever the other holds.
     */
    public static boolean isNoPermissionFloatingNeeded() {
        boolean is = ABTestManager.getInstance().isFloatInAppDisabled()
                && FloatingPreferenceManager.isNeedShowNoPerFloating();
        return is;
    }

    public static void saveFloatingEnabled(boolean enabled) {
        FloatingPreferenceManager.saveShowFloating(enabled);
    }

    public static void saveNoPermissionFloating(boolean enabled){
        FloatingPreferenceManager.saveShowNoPerFloating(enabled);
    }

    /**
     * A null position is logged and ignored, so an earlier saved position stays in place.
     */
    public static void saveFloatingPosition(LivingFloatingRecordPosition livingFloatingRecordPosition) {
        if (livingFloatingRecordPosition == null) {
            LogUtil.info(TAG, "livingFloatingRecordPosition is null");
            return;
        }
        LogUtil.debugFormatted(TAG, "enter saveFloatingPositionInfo, %s", livingFloatingRecordPosition.toInfoString());
        FloatingPreferenceManager.saveFloatingPositionInfo(livingFloatingRecordPosition.toInfoString());
    }

    /**
     * Returns null when no position string is stored (null or empty); otherwise it fills a new
     * object from that string.
     */
    public static LivingFloatingRecordPosition getFloatingPosition() {
        String infoString = FloatingPreferenceManager.getLivingFloatingRecordPositionInfo();
        if (TextUtils.isEmpty(infoString)) {
            return null;
        }
        LivingFloatingRecordPosition livingFloatingRecordPosition = new LivingFloatingRecordPosition();
        livingFloatingRecordPosition.parseInfoString(infoString);
        LogUtil.debugFormatted(TAG, "enter getFloatingPositionInfo, %s", livingFloatingRecordPosition.toString());
        return livingFloatingRecordPosition;
    }

    public static void saveCloseShowTips(boolean b) {
        FloatingPreferenceManager.saveCloseShowTips(b);
    }

    public static boolean getCloseShowTips() {
        return FloatingPreferenceManager.getCloseShowTips();
    }

}
