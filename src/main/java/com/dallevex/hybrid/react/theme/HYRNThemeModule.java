/*
 * Exposes the native theme to React Native as one constant, currentTheme, set to light or dark
 * from the night bits of the UI mode.
 */
package com.dallevex.hybrid.react.theme;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Map;

/**
 * 向RN提供当前native主题（light / dark）
 */
public class HYRNThemeModule extends ReactContextBaseJavaModule {

    private static final String TAG = "HYRNThemeModule";
    private static final String REACT_CLASS = "HYRNThemeModule";

    public HYRNThemeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Nullable
    @Override
    public Map<String, Object> getConstants() {
        int uiMode;
        // Prefers the current activity's configuration, then the React application context, then
        // the app-wide application, each used only when the one before it is null.
        Context context = getCurrentActivity();
        if (context == null) {
            context = getReactApplicationContext();
        }
        if (context == null) {
            context = HYReact.getApplication();
        }
        try {
            uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        } catch (Exception e) {
            ReactLog.logError(TAG, "get uiMode failed %s", e);
            // Any failure reading the configuration, including a null context, is reported as
            // light.
            uiMode = Configuration.UI_MODE_NIGHT_NO;
        }
        // Only UI_MODE_NIGHT_NO maps to light; any other value, including an undefined night mode,
        // maps to dark.
        return MapBuilder.of("currentTheme", uiMode == Configuration.UI_MODE_NIGHT_NO ? "light" : "dark");
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
