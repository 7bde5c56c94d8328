/*
 * Configures and starts the player SDK singleton during app initialization. execute fills an
 * AVPlayerApplication.Builder with the environment, context, app identity, log and cache paths,
 * and a global listener, then hands the builder to AVPlayerApplication.getInstance().init. The
 * extra-info string is read from RegionProvider when execute runs, so it reflects whatever country
 * was set before this task runs.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVPlayerApplication;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.sdk.api.HYLiveGlobalListenerAdapter;

import huya.com.libcommon.log.utils.NiMoLogUtils;

public class PlayerInitialTask extends InitializerTask {

    public PlayerInitialTask(Context context) {
        super(context, "PlayerInitialTask");
    }

    @Override
    protected void execute(Context context) {
        LogUtil.debug("PlayerInitialTask", "PlayerInitialTask executing");
        // 初始化配置
        String channelInfo = "nimo" + "&" + RegionProvider.getCountry() + "&" + LanguageUtil.getSystemLcid();
        AVPlayerApplication.Builder builder = new AVPlayerApplication.Builder();
        // Passed to setEnvironment: 80 when BuildChannel.isTestEnv() is true, 81 otherwise; the
        // same flag also goes to setTestEnv below.
        final int mTestEnv = BuildChannel.isTestEnv() ? 80 : 81; // 测试环境与正式环境取不同的值

        builder.setEnvironment(mTestEnv);
        builder.setContext(AppProvider.getContext()); // 设置全局Context
        builder.setAppName("nimo");
        builder.setExtraInfo(channelInfo);
        builder.setLogPath(NiMoLogUtils.getNiMoLogPath()); // 设置业务Log保存路径
        builder.setRealtimeCachePath(NiMoLogUtils.getRealtimeCachePath(true));
        builder.setAppKey(AppProvider.getAppInfo().getAppKey());
        builder.setChannel("");
        builder.setStatUrl("https://stats.example");
        builder.setTestEnv(BuildChannel.isTestEnv());
        builder.setEnabled(true);
        builder.setGlobalListener(new HYLiveGlobalListenerAdapter() {
            @Override
            public void onLoginVerify(int result) {
                LogUtil.info("PlayerInitialTask", "onLoginVerify :" + result);
                // Only result 0 hands event code 1056 to EventBusManager.postIfSubscribed; any
                // other result is only logged.
                if (result == 0) {
                    //  0：登录验证成功
                    EventBusManager.postIfSubscribed(new EventCenter<>(1056));
                }
            }
        });

        AVPlayerApplication.getInstance().init(builder);
    }
}
