/*
 * Stores living-room settings in one private SharedPreferences file reached through a lazily
 * created singleton, with static accessors for the barrage model, alpha and size, video info
 * flags, magazine JSON and arbitrary int and float keys. Brightness and volume can be held either
 * in static fields for the life of the process or in preferences, and separate methods apply them
 * back to a window or to the music stream. One-time flags for first launch, first VR launch and
 * first magazine read the stored int once into a static field, where -1 means not loaded yet, and
 * later calls answer from that cache. UNSET_INT marks brightness and volume values that were never
 * captured.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;

import huya.com.libcommon.CommonApplication;

public class ChannelConfig {

    private static final String TAG = "ChannelConfig";

    public static final int INVALID_VALUE = -1;
    private static final String PREF_NAME = "ChannelConfig";
    /**
     * Marker for never-captured values; savedBrightness holds it as a float, so the comparisons
     * with it happen as floats.
     */
    private static final int UNSET_INT = -814;
    private static final int UNSET_INT_2 = -814;
    private static final String KEY_CHANNEL_BRIGHTNESS = "channel_brightness";
    private static final String KEY_CHANNEL_VOLUME = "channel_volume";
    private static final String KEY_BARRAGE_ALPHA = "barrage_alpha";
    private static final String KEY_BARRAGE_MODEL = "barrage_model";
    private static final String KEY_VIDEO_BARRAGE_MODEL = "video_barrage_model";
    private static final String KEY_VIDEO_FRAME_INFO_VISIBLE = "video_frameInfo_visible";
    private static final String KEY_VIDEO_OTHER_INFO_VISIBLE = "video_otherInfo_visible";
    private static final String KEY_I_AM_FIRST = "i_am_first";
    private static final String KEY_FIRST_FLING_OPEN_HOT_TAB = "first_fling_open_hot_tab";
    private static final String KEY_FORCE_LANDSCAPE_ACTIVITY = "force_landscape_activity";

    private static final String KEY_FIRST_MAGAZINE = "first_magazine";
    private static final String KEY_CUSTOM_MAGAZINE_JSON = "custom_magazine_json";
    private static final String KEY_MAGAZINE_JSON = "magazine_json";
    private static final String KEY_INDEX_LANDSCAPE_HOT_TAB = "index_landscape_hot_tab";
    private static final String KEY_BARRAGE_SIZE = "barrage_size";
    private static final String KEY_BARRAGE_SIZE_NEW_1 = "barrage_size_new_1";
    private static final String KEY_BARRAGE_SIZE_TYPE = "barrage_size_type";
    private static final String KEY_HAS_ENTERED_LIVING_ROOM = "hasEnteredLivingRoom";
    private static final String KEY_LAUNCH_VR_FIRST = "launch_vr_first";
    private static final String KEY_SCREEN_ORIENTATION_LOCK_STATE = "screenOrientaionLockState";
    private static final String KEY_ONLY_VOICE = "only_voice";
    private static final String KEY_REPORT_LOCATION ="report_location";
    private static final String KEY_LAST_SHOW_GAME_INFO_DATE_TYPE = "last_show_game_info_date_type";
    private static final String KEY_EDIT_MAGAZINE = "editMagazine";
    private static final String KEY_FIRST_SHOW_NEW_MAGAZINE_TIPS = "firstShowNewMagazineTips";
    private static final String KEY_SHOW_SPEAK_LIMIT_TIPS = "showSpeakLimitTips";
    private static final String KEY_SHOW_MAGAZINE_VIEW_USE_TIPS = "showMagazineViewUseTips";
    private static final String KEY_LEFT_SEND_GUIDE = "leftSendGuide";
    private static final String KEY_DOWN_SEND_GUIDE = "downSendGuide";
    private static final String KEY_RIGHT_SEND_GUIDE = "rightSendGuide";
    private static final String KEY_HAS_SEND_CONTENT = "hasSendContent";
    private static final String KEY_IS_SCREEN_DISPLAY_STYLE = "isScreenDisplayStyle";
    private static final String KEY_CANCEL_ADMIN_TIPS_TIMES = "cancelAdminTipsTimes";
    private static final String KEY_EVER_SHOW_REPORT_GUIDE = "everShowReportGuide";
    private static final String KEY_EFFECT_SWITCH_OPEN = "effectSwitchOpen";
    private static final String KEY_NOTICE_SWITCH_OPEN = "noticeSwitchOpen";
    private static final String KEY_TICKET_TIPS = "ticket_tips";
    private static final String KEY_EVER_JUMP_BY_BARRAGE = "everJumpByBarrage";
    /**
     * Opened once in the private constructor; every static accessor reaches it through
     * getInstance.
     */
    private SharedPreferences preferences;
    private static ChannelConfig instance;

    /**
     * Kept only in memory and lost when the process ends; persistBrightness is the only path that
     * writes brightness to preferences.
     */
    private static int savedVolume = UNSET_INT;
    private static float savedBrightness = UNSET_INT;

    /**
     * Each first-time state is -1 until loaded, then the stored value, 1 meaning the first time is
     * still pending and 0 meaning it has passed.
     */
    private static int iAmFirstState = -1;
    private static int firstMagazineState = -1;
    private static int launchVrFirstState = -1;

    /**
     * Created on first use; it needs CommonApplication's context to be available when first
     * called.
     */
    public static ChannelConfig getInstance() {
        if (instance == null) {
            instance = new ChannelConfig();
        }

        return instance;
    }

    private ChannelConfig() {
        preferences = CommonApplication.getContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBrightness(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE means the window follows the system setting, so nothing is
        // captured and any earlier saved value is kept.
        if (WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE != lp.screenBrightness) {
            savedBrightness = lp.screenBrightness;
        }
    }

    public static void persistBrightness() {
        // Writes only when a brightness was captured during this process.
        if (UNSET_INT != savedBrightness) {
            getInstance().preferences.edit().
                    putFloat(KEY_CHANNEL_BRIGHTNESS, savedBrightness)
                    .apply();
        }
    }

    public static void restoreBrightness(Activity activity) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }

        float value = savedBrightness;

        // With nothing captured in memory, falls back to the persisted value; a stored -1 or no
        // stored value leaves the window unchanged.
        if (UNSET_INT == value) {
            value = getInstance().preferences.getFloat(KEY_CHANNEL_BRIGHTNESS, -1);
            if (-1 == value) {
                return;
            }
        }

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = value;
        window.setAttributes(lp);
    }

    public static void restoreSystemBrightness(Activity activity) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        int sysBrightness = Settings.System.getInt(CommonApplication.getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, UNSET_INT);
        // Example: a system brightness of 128 is applied as 128 / 255, about 0.502, then the
        // override is reset to -1 so the window goes back to following the system setting.
        if (UNSET_INT != sysBrightness) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.screenBrightness = sysBrightness / 255.0f;
            window.setAttributes(lp);
            lp.screenBrightness = -1.0f;
            window.setAttributes(lp);
        }
    }

    public static void saveVolume() {
        AudioManager am = (AudioManager) CommonApplication.getContext()
                .getSystemService(Context.AUDIO_SERVICE);

        if (am == null) {
            return;
        }

        // Failures while reading the stream volume are ignored and nothing is stored.
        try {
            int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            getInstance().preferences.edit().putInt(KEY_CHANNEL_VOLUME, volume).apply();
        } catch (Exception e) {
        }
    }

    public static void restoreVolume() {
        AudioManager am = (AudioManager) CommonApplication.getContext()
                .getSystemService(Context.AUDIO_SERVICE);

        if (am == null) {
            return;
        }

        // Only a volume that was previously persisted is applied; a missing key leaves the volume
        // alone.
        int volume = getInstance().preferences.getInt(KEY_CHANNEL_VOLUME, UNSET_INT);
        if (UNSET_INT != volume) {
            setVolumeSafely(am, volume);
        }
    }

    public static void restoreSavedVolume() {
        AudioManager am = (AudioManager) CommonApplication.getContext()
                .getSystemService(Context.AUDIO_SERVICE);

        if (am == null) {
            return;
        }

        // Applies the volume captured in memory by saveCurrentVolume, not the persisted one.
        if (UNSET_INT != savedVolume) {
            setVolumeSafely(am, savedVolume);
        }
    }

    public static void saveCurrentVolume() {
        AudioManager am = (AudioManager) CommonApplication.getContext()
                .getSystemService(Context.AUDIO_SERVICE);

        if (am == null) {
            return;
        }
        try {
            // Held only in the static field; saveVolume is the version that persists.
            int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            savedVolume = volume;
        } catch (Exception e) {
        }
    }

    private static void setVolumeSafely(AudioManager am, int volume) {
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Clamps to the stream maximum: a stored 20 with a maximum of 15 sets 15. Errors from
        // setting the volume are ignored.
        if (volume > maxVolume) {
            volume = maxVolume;
        }
        try {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        } catch (Exception e) {
        }
    }


    public static boolean isFirstLaunch() {
        // The stored value is read only on the first call, defaulting to 1 when absent; later
        // calls answer from the cache.
        if (-1 == iAmFirstState) {
            iAmFirstState = getInstance().preferences.getInt(KEY_I_AM_FIRST, 1);
            if (1 == iAmFirstState) {
                return true;
            }
        }
        return 1 == iAmFirstState;
    }

    public static void markNotFirstLaunch() {
        // Writes only if the cached state is 1, so isFirstLaunch must have run earlier in the
        // process; with the state still -1 nothing is saved.
        if (1 == iAmFirstState) {
            iAmFirstState = 0;
            getInstance().preferences.edit().putInt(KEY_I_AM_FIRST, iAmFirstState).apply();
        }
    }

    public boolean hasEnteredLivingRoom() {
        return getEnteredLivingRoomState() == 1;
    }

    // flag hasEnteredLivingRoom = 0 has not entered 1 has entered
    private int getEnteredLivingRoomState() {
        return preferences.getInt(KEY_HAS_ENTERED_LIVING_ROOM, 0);
    }

    public void toggleEnteredLivingRoom() {
        // A state of 0 becomes 1; any other state, including 1, is written as -1, so
        // hasEnteredLivingRoom is true only straight after a toggle from 0.
        if (getEnteredLivingRoomState() == 0) {
            preferences.edit().putInt(KEY_HAS_ENTERED_LIVING_ROOM, 1).apply();
        } else {
            preferences.edit().putInt(KEY_HAS_ENTERED_LIVING_ROOM, -1).apply();
        }
    }

    public static boolean isFirstLaunchVr() {
        // Same caching as isFirstLaunch, with markVrLaunched following the same rule of writing
        // only when the cached state is 1.
        if (-1 == launchVrFirstState) {
            launchVrFirstState = getInstance().preferences.getInt(KEY_LAUNCH_VR_FIRST, 1);
            if (1 == launchVrFirstState) {
                return true;
            }
        }
        return 1 == launchVrFirstState;
    }

    public static void markVrLaunched() {
        if (1 == launchVrFirstState) {
            launchVrFirstState = 0;
            getInstance().preferences.edit().putInt(KEY_LAUNCH_VR_FIRST, launchVrFirstState).apply();
        }
    }

    public static boolean consumeFirstMagazine() {
        // The first call returns true when the stored value is 1 and writes 0 at the same time;
        // every later call in the process returns false. A stored value other than 0 or 1 makes
        // every call return true.
        if (-1 == firstMagazineState) {
            firstMagazineState = getInstance().preferences.getInt(KEY_FIRST_MAGAZINE, 1);
            if (1 == firstMagazineState) {
                getInstance().preferences.edit().putInt(KEY_FIRST_MAGAZINE, 0).apply();
                firstMagazineState = 0;
                return true;
            }
        }

        return 0 != firstMagazineState;
    }


    public static boolean isVideoFrameInfoVisible() {
        return getInstance().preferences.getBoolean(KEY_VIDEO_FRAME_INFO_VISIBLE, false);
    }

    public static boolean isVideoOtherInfoVisible() {
        return getInstance().preferences.getBoolean(KEY_VIDEO_OTHER_INFO_VISIBLE, false);
    }

    public static void setVideoFrameInfoVisible(boolean visible) {
        getInstance().preferences.edit().putBoolean(KEY_VIDEO_FRAME_INFO_VISIBLE, visible).apply();
    }

    public static void setVideoOtherInfoVisible(boolean visible) {
        getInstance().preferences.edit().putBoolean(KEY_VIDEO_OTHER_INFO_VISIBLE, visible).apply();
    }


    public static void setCustomMagazineJson(String json) {
        // Opens the same preference file by name instead of going through the singleton instance.
        CommonApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_CUSTOM_MAGAZINE_JSON, json).apply();
    }

    public static String getCustomMagazineJson(String defaultValue) {
        return CommonApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(KEY_CUSTOM_MAGAZINE_JSON, defaultValue);
    }

    public static void setBarrageAlpha(float value) {
        getInstance().preferences.edit().putFloat(KEY_BARRAGE_ALPHA, value).apply();
    }

    public static float getBarrageAlpha(float defaultValue) {
        return getInstance().preferences.getFloat(KEY_BARRAGE_ALPHA, defaultValue);
    }

    public static int getBarrageSizeNew() {
        // Defaults to 80 when unset, while migrateBarrageSize reads the same key with a default of
        // 0 and removes it.
        return getInstance().preferences.getInt(KEY_BARRAGE_SIZE_NEW_1, 80);
    }

    public static void setBarrageSizeNew(int value) {
        getInstance().preferences.edit().putInt(KEY_BARRAGE_SIZE_NEW_1, value).apply();
    }

    public static void setBarrageSizeType(int type) {
        getInstance().preferences.edit().putInt(KEY_BARRAGE_SIZE_TYPE, type).apply();
    }

    /**
     * Arbitrary keys share the file with the named keys above, so a colliding key overwrites that
     * setting.
     */
    public static void putIntValue(String key, int value) {
        getInstance().preferences.edit().putInt(key, value).apply();
    }

    public static int getIntValue(String key, int defaultValue) {
        return getInstance().preferences.getInt(key, defaultValue);
    }

    // 前后意义兼容, 同时会被替换为新的字段 KEY_BARRAGE_SIZE_TYPE
    public static int migrateBarrageSize() {

        // A non-zero legacy size is removed and mapped to a size type: SIZE_SMALL to 3,
        // SIZE_MIDDLE to 2, SIZE_BIG to 1; any other value is removed without setting a type.
        int barrageSize = getInstance().preferences.getInt(KEY_BARRAGE_SIZE_NEW_1, 0);
        if (barrageSize != 0) {
            getInstance().preferences.edit().remove(KEY_BARRAGE_SIZE_NEW_1).apply();
            // 强制设置旧的弹幕设置有效
            if (barrageSize == BarrageConfig.SIZE_SMALL) {
                setBarrageSizeType(3);
            } else if (barrageSize == BarrageConfig.SIZE_MIDDLE ){
                setBarrageSizeType(2);
            } else if (barrageSize == BarrageConfig.SIZE_BIG) {
                setBarrageSizeType(1);
            }
        }

        // Returns the stored type, or 2 when none was ever set, so later calls after migration
        // read only this key.
        return getInstance().preferences.getInt(KEY_BARRAGE_SIZE_TYPE, 2);
    }

    public static int getBarrageModel() {
        // Defaults to 1, which BaseGLBarrageView treats as MODE_ON.
        return getInstance().preferences.getInt(KEY_BARRAGE_MODEL, 1);
    }

    public static void setBarrageModel(int value) {
        getInstance().preferences.edit().putInt(KEY_BARRAGE_MODEL, value).apply();
    }

    public static int getVideoBarrageModel() {
        return getInstance().preferences.getInt(KEY_VIDEO_BARRAGE_MODEL, 1);
    }

    public static void setVideoBarrageModel(int value) {
        getInstance().preferences.edit().putInt(KEY_VIDEO_BARRAGE_MODEL, value).apply();
    }


    public static float getFloatValue(String key, float defaultValue){
        return getInstance().preferences.getFloat(key, defaultValue);
    }

    public static void putFloatValue(String key, float value) {
        getInstance().preferences.edit().putFloat(key, value).apply();
    }

    public static int getIntByKey(String key, int defaultValue){
        return getInstance().preferences.getInt(key, defaultValue);
    }

}
