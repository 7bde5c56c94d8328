/*
 * Reads the system default WebView user agent and stores it both in
 * AndroidDeviceParamUtils.userAgent and through RomPreferenceManager.setWebViewUserAgent.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;
import android.webkit.WebSettings;

import com.dallevex.nimo.homepage.splash.AndroidDeviceParamUtils;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

public class WebUserAgentTask extends InitializerTask {
    public static final String TAG = "WebUserAgentTask";
    public WebUserAgentTask(Context context) {
        super(context, TAG);
    }

    @Override
    protected void execute(Context context) {
        LogUtil.debug(TAG, "WebUserAgentTask executing");

        // Any Throwable from the lookup or the stores is caught and logged, so it does not leave
        // execute and the earlier user-agent values remain.
        try {
            String userAgent = WebSettings.getDefaultUserAgent(context);
            LogUtil.info(TAG, "AndroidDeviceParamUtils task getUserAgent run : " + userAgent);
            AndroidDeviceParamUtils.userAgent = userAgent;
            RomPreferenceManager.setWebViewUserAgent(AndroidDeviceParamUtils.userAgent);
        } catch (Throwable t) {
            LogUtil.info(TAG, "AndroidDeviceParamUtils task WebUserAgentTask getUserAgent run error");
            t.printStackTrace();
        }
    }
}
