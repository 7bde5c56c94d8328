/*
 * Static accessors over the MobileRomPreference store for device facts: the detected ROM type and
 * version code, a WebView user agent, and flags for the vivo and oppo audio-live no-video tips.
 * RomManager's detection task writes the type and, for some ROMs, the version code, and RomManager
 * reads the type back to choose a permission handler.
 */
package huya.com.libcommon.permission.romFloat.manager;

import android.text.TextUtils;

import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * 悬浮权限相关的 preference
 */
public class RomPreferenceManager {

    private static final String CONFIG_NAME = "MobileRomPreference";

    // 手机的 rom 类型
    private static final String KEY_ROM_TYPE = "mobileRomTypeVersion2";
    private static final String KEY_WEBVIEW_USERAGENT = "webviewUserAgent";

    // 手机系统版本号
    private static final String KEY_ROM_VERSION_CODE = "mobileRomVersionCodeVersion2";

    // vivo 手机语音直播无录像提示
    private static final String KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP = "vivoAudioWithNoVideo";
    // oppo 手机语音直播无录像提示
    private static final String KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP = "oppoAudioWithNoVideo";


    /**
     * 获取手机的类型（品牌）
     */
    public static String getMobileRomType(){
        // Null before detection has run; RomManager treats null or empty as not yet detected and
        // schedules detection.
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_ROM_TYPE, null);
    }

    /**
     * 记录手机的类型（品牌）
     */
    public static void setMobileRomType(String romType){
        SharedPreferenceManager.putString(CONFIG_NAME, KEY_ROM_TYPE, romType);
    }


    /**
     * Null until setWebViewUserAgent has stored a non-empty value.
     */
    public static String getWebViewUserAgent() {
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_WEBVIEW_USERAGENT, null);
    }

    /**
     * 记录手机品牌的 webview userAgent
     */
    public static void setWebViewUserAgent(String userAgent) {
        // Null or empty agents are ignored, so an earlier stored value is kept.
        if (!TextUtils.isEmpty(userAgent)) {
            SharedPreferenceManager.putString(CONFIG_NAME, KEY_WEBVIEW_USERAGENT, userAgent);
        }
    }

    /**
     * 获取手机的系统版本
     */
    public static String getMobileRomVersionCode(){
        // Only RomManager's huawei and xiaomi branches write this, so for other ROM types it stays
        // null.
        return SharedPreferenceManager.getString(CONFIG_NAME, KEY_ROM_VERSION_CODE, null);
    }

    /**
     * 记录手机的系统版本
     */
    public static void setMobileRomVersionCode(String versionCode){
        SharedPreferenceManager.putString(CONFIG_NAME, KEY_ROM_VERSION_CODE, versionCode);
    }

    /**
     * vivo 手机语音直播时的录像提示
     */
    public static boolean isVivoAudioWithNoVideoTipShown() {
        // Defaults to true when nothing is stored, so it reads true until
        // setVivoAudioWithVideoTipShow writes false.
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP, true);
    }

    /** vivo 手机语音直播时的录像提示 */
    public static void setVivoAudioWithVideoTipShow(boolean hasShown) {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_ROM_VIVO_AUDIO_NO_VIDEO_TIP, hasShown);
    }

    /**
     * oppo 手机语音直播时的录像提示
     */
    public static boolean isOppoAudioWithNoVideoTipShown() {
        // Same default as the vivo flag: true until setOppoAudioWithVideoTipShow writes false.
        return SharedPreferenceManager.getBoolean(CONFIG_NAME, KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP, true);
    }

    /** oppo 手机语音直播时的录像提示 */
    public static void setOppoAudioWithVideoTipShow(boolean hasShown) {
        SharedPreferenceManager.putBoolean(CONFIG_NAME, KEY_ROM_OPPO_AUDIO_NO_VIDEO_TIP, hasShown);
    }
}
