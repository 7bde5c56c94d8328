// Stand-in for React Native's com.facebook.react.devsupport.DevInternalSettings (see the React
// stand-in): the developer settings of an instance with developer support, kept in its own
// shared preferences as React Native keeps them.
package com.facebook.react.devsupport;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

public class DevInternalSettings implements DeveloperSettings {

    private static final String PREFS = "react_native_dev_settings";
    private static final String KEY_FPS_DEBUG = "fps_debug";
    private static final String KEY_REMOTE_JS_DEBUG = "remote_js_debug";
    private static final String KEY_INSPECTOR = "inspector_debug";
    private static final String KEY_HOT_MODULE_REPLACEMENT = "hot_module_replacement";

    private final SharedPreferences preferences;

    public DevInternalSettings(Context context) {
        // React Native's class reads the app's default shared preferences and takes a listener
        // that it tells when these settings change. In this stub they sit in their own file, and
        // no one is told of a change.
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isFpsDebugEnabled() {
        return preferences.getBoolean(KEY_FPS_DEBUG, false);
    }

    @Override
    public void setFpsDebugEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_FPS_DEBUG, enabled).apply();
    }

    @Override
    public boolean isRemoteJSDebugEnabled() {
        return preferences.getBoolean(KEY_REMOTE_JS_DEBUG, false);
    }

    @Override
    public void setRemoteJSDebugEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_REMOTE_JS_DEBUG, enabled).apply();
    }

    @Override
    public boolean isElementInspectorEnabled() {
        return preferences.getBoolean(KEY_INSPECTOR, false);
    }

    public void setElementInspectorEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_INSPECTOR, enabled).apply();
    }

    public boolean isHotModuleReplacementEnabled() {
        return preferences.getBoolean(KEY_HOT_MODULE_REPLACEMENT, false);
    }

    public void setHotModuleReplacementEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_HOT_MODULE_REPLACEMENT, enabled).apply();
    }
}
