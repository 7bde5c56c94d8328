/*
 * Registers the app with the feedback service through a callback, so that logs can be uploaded for
 * a user report or a server request. The callback carries the app id, package, debug flags and a
 * 20 MiB cap per upload. The user id and launch id are read on each call, not fixed at start.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;

import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.FeedbackInitInfo;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.nimo.BuildConfig;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.login.manager.UserMgr;

/**
 * 初始化日志反馈：注册反馈服务的应用信息和当前用户，之后用户反馈和服务器下发的捞日志请求才能上传日志
 */
public class FeedbackInitialTask extends InitializerTask {
    public static final String TAG = "FeedbackInitialTask";

    /**
     * 单次上传的日志上限
     */
    private static final long MAX_LOG_SIZE = 20 * 1024 * 1024;

    public FeedbackInitialTask(Context context) {
        super(context, TAG);
    }

    @Override
    protected void execute(Context context) {
        final String appId = RegionProvider.getAppId();
        final FeedbackInitInfo initInfo = new FeedbackInitInfo(appId, context.getPackageName());
        // Feedback is always enabled; reporting is on only in debug builds.
        initInfo.enabled = true;
        initInfo.reportEnabled = BuildConfig.DEBUG;
        FeedbackManager.getInstance().init(new FeedbackInitCallback() {
            @Override
            public FeedbackInitInfo getInitInfo() {
                return initInfo;
            }

            @Override
            public String getAppId() {
                return appId;
            }

            @Override
            public String getAppKey() {
                return initInfo.appKey;
            }

            @Override
            public boolean isDebug() {
                return BuildConfig.DEBUG;
            }

            @Override
            public long getMaxLogSize() {
                // 20 * 1024 * 1024 = 20,971,520 bytes per upload.
                return MAX_LOG_SIZE;
            }

            @Override
            public long getUid() {
                // 0 表示未登录，FeedbackUtils 会换成按启动生成的id
                return UserMgr.getInstance().getUdbId();
            }

            @Override
            public String getLaunchId() {
                // Looks up the launch service that NSInitialTask registers with NS, so it needs
                // that task to have run before the service calls this getter.
                return NS.get(NSLaunchApi.class).getLaunchId();
            }

            @Override
            public boolean isOverseas() {
                // Always reports overseas, whatever the region.
                return true;
            }
        });
    }
}
