/*
 * Static accessors over one preference file, CONFIG_NAME, for floating-window settings: whether to
 * show the floating window with or without overlay permission, the close prompt and close tips,
 * and the saved window position. Nothing is cached, and every call goes straight to
 * SharedPreferenceManager, so values persist across launches. Each getter returns its own
 * hard-coded default until the matching setter has written a value.
 */
package huya.com.libcommon.permission.romFloat.manager;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * 悬浮窗使用的 preference
 */
public class FloatingPreferenceManager {

    private static final String TAG = "LivingFloatingPreferenceManager";
    private static final String CONFIG_NAME = "FloatingPreferences";

    private static final String KEY_FLOATING_SHOW_TIPS = "floatingShow";

    private static final String KEY_SHOW_FLOATING = "isNeedShowFloatingVersion3";
    private static final String KEY_IS_SHOW_FLOATING_ON_OTHER_APP = "isShowFloatingOnOtherAppVersion3";
    private static final String KEY_FLOATING_POSITION_INFO = "floatingPositionInfo";

    private static final String KEY_SHOW_FLOATING_CLOSE_PROMPT = "isNeedShowFloatingClosePromptNew";
    private static final String KEY_SHOW_NO_PER_FLOATING = "isNeedShowNoPerFloatingVersion3";

    private static final String KEY_SHOW_FLOATING_VERSION_CODE = "3";

    /**
     * True until saveShowFloatingClosePrompt has stored false; no method here sets it back to
     * true.
     */
    public static boolean isNeedShowFloatingClosePrompt() {
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_SHOW_FLOATING_CLOSE_PROMPT, true);
    }

    public static void saveShowFloatingClosePrompt() {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_SHOW_FLOATING_CLOSE_PROMPT, false);
    }

    /**
     * Defaults to false, so floating stays off until saveShowFloating(true) is written.
     */
    public static boolean isNeedShowFloating() {
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_SHOW_FLOATING, false);
    }

    /**
     * Unlike isNeedShowFloating, this defaults to true on a fresh store.
     */
    public static boolean isNeedShowNoPerFloating() {
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_SHOW_NO_PER_FLOATING, true);
    }

    public static void saveShowFloating(boolean isshow) {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_SHOW_FLOATING, isshow);
    }

    public static void saveShowNoPerFloating(boolean isshow) {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_SHOW_NO_PER_FLOATING, isshow);
    }

    //虚浮标位置
    public static void saveFloatingPositionInfo(String positionInfo) {
        // A null or empty string is dropped with a log line, so any previously saved position
        // stays in place.
        if (CommonUtil.isNullOrEmpty(positionInfo)) {
            LogUtil.info(TAG, "livingFloatingRecordPosition is null");
            return;
        }
        SharedPreferenceManager.putString(CONFIG_NAME, KEY_FLOATING_POSITION_INFO, positionInfo);
    }

    /**
     * Returns null when no position has ever been saved.
     */
    public static String getLivingFloatingRecordPositionInfo() {
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_FLOATING_POSITION_INFO, null);
    }

    public static void saveCloseShowTips(boolean isShow) {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_FLOATING_SHOW_TIPS, isShow);
    }

    /**
     * Defaults to false when saveCloseShowTips has never been called.
     */
    public static boolean getCloseShowTips() {
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_FLOATING_SHOW_TIPS,false);
    }

}
