package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.wrapper.HYSdkApplication;

/**
 * 混音初始化: starts the media SDK wrapper that link mic, voice rooms and the cloud mix of streams
 * go through (HYSdkApplication: SDK init, then the signal login and its session). It runs before
 * any user is known, as user 0; HYSdkApplication.setUserInfo switches the session to the user.
 */
public class MixingInitialTask extends InitializerTask {
    public static final String TAG = "MixingInitialTask";

    public MixingInitialTask(Context context) {
        super(context, TAG);
    }

    @Override
    protected void execute(Context context) {
        HYSdkApplication.Builder builder = new HYSdkApplication.Builder()
                .setContext(AppProvider.getContext())
                .setUserUid(0)
                .setAppId(RegionProvider.getAppId())
                .setAppKey(AppProvider.getAppInfo().getAppKey())
                .setOverseas(true)
                .setDebug(BuildChannel.isTestEnv())
                .setMonitorProductName("nimo")
                .setStatUrl("https://stats.example");
        HYSdkApplication.getInstance().init2(builder);
    }
}
