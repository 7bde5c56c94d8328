/*
 * Supplies the task lists for the main initializer stage. createTasks builds tasks for language
 * setup, night shift, link logging, data tracking, dynamic config, the player, the ad id,
 * feedback, gift updates and mixing. Most of them depend on a shared network task built on the
 * task findTask returns for logTask. createPostTasks adds tasks that fetch and store the Google
 * advertising ID, check the floating-window permission, initialize RLottie and report the Firebase
 * app instance ID once. start wraps the parent's start in a systrace section.
 */
package com.dallevex.nimo.initializer;

import android.app.Application;
import android.content.Context;
import android.os.Trace;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.dynamicFeature.StreamerFeatureInstalledListener;
import com.dallevex.nimo.commons.views.widget.rlottie.RLottie;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.initializer.tasks.DataTrackInitialTask;
import com.dallevex.nimo.initializer.tasks.DynamicConfigInitialTask;
import com.dallevex.nimo.initializer.tasks.FeedbackInitialTask;
import com.dallevex.nimo.initializer.tasks.GiftUpdateTask;
import com.dallevex.nimo.initializer.tasks.GlobalConfigInitTask;
import com.dallevex.nimo.initializer.tasks.HyAdIdTask;
import com.dallevex.nimo.initializer.tasks.MixingInitialTask;
import com.dallevex.nimo.initializer.tasks.NetworkInitialTask;
import com.dallevex.nimo.initializer.tasks.PlayerInitialTask;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.utils.link.LinkLogger;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppMainInitializer extends Initializer {
    public AppMainInitializer(Initializer parent) {
        super(parent);
    }

    @Override
    public void start(Context context, InitExecutorService service) {
        Trace.beginSection("AppMainInitializer.init");
        super.start(context, service);
        Trace.endSection();
    }

    @Override
    protected List<InitializerTask> createTasks() {
        // Not in the returned list; its only use is as a GiftUpdateTask constructor argument.
        InitializerTask imageLoaderTask = new InitializerTask(getContext(), "imageLoaderInitTask") {
            @Override
            protected void execute(Context context) {
                ImageLoadManager.init(AppProvider.getContext());
            }
        };

        InitializerTask languageHandleTask = new InitializerTask(getContext(), 0, "languageHandleInitTask") {
            @Override
            protected void execute(Context context) {
                //记录系统语言
                LanguageUtil.saveSystemLocaleInfo();
                // Runs after saveSystemLocaleInfo in the same task, so the system locale is
                // recorded before the saved language is applied.
                LanguageUtil.setAppLanguage(AppProvider.getContext(), LanguageUtil.getSavedLanguageLcid());

                //注册Feature安装监听
                FeatureManager.getInstance().registerListener(Feature.streamer_assist,new StreamerFeatureInstalledListener() );
            }
        };

        InitializerTask nightShiftInitialTask = new InitializerTask(getContext(), "nightShiftInitialTask") {
            @Override
            protected void execute(Context context) {
                NightShiftManager.getInstance().init(context);
            }
        };

        InitializerTask linkInitialTask = new InitializerTask(getContext(),"linkInitialTask"){

            @Override
            protected void execute(Context context) {
                MintLog.setLogger(new LinkLogger());
                // The cast throws ClassCastException if getApplicationContext returns something
                // other than an Application.
                MintConfig.getInstance().setApplication((Application) context.getApplicationContext());
                MintConfig.getInstance().setEnabled(false);
            }
        };

        // nsInitialTask is not returned itself. It is added as a dependency of the data-track,
        // feedback, dynamic-config, player, mixing and ad-id tasks, and passed into the
        // global-config and gift-update tasks.
        NetworkInitialTask.NSInitialTask nsInitialTask = new NetworkInitialTask.NSInitialTask(getContext(), findTask("logTask"));
        // Also absent from the returned list; it is built from nsInitialTask and the task findTask
        // returns for RegionInitialTask, and is used only by the gift-update task.
        GlobalConfigInitTask globalConfigInitTask = new GlobalConfigInitTask(getContext(), nsInitialTask, findTask("RegionInitialTask"));

        //DataTrack
        DataTrackInitialTask.AppFlyerInitTask appFlyerInitTask = new DataTrackInitialTask.AppFlyerInitTask(getContext());
        // Built from the task findTask returns for firebaseInitialTask.
        DataTrackInitialTask.AppMonitorInitTask monitorInitTask = new DataTrackInitialTask.AppMonitorInitTask(getContext(), findTask("firebaseInitialTask"));
        // The app-flyer and monitor tasks are referenced only through this task's constructor, not
        // through the returned list.
        InitializerTask dataTrackTask = new DataTrackInitialTask(getContext(), appFlyerInitTask, monitorInitTask);
        dataTrackTask.addDependencies(nsInitialTask);

        //FeedBack
        InitializerTask feedbackTask = new FeedbackInitialTask(getContext());
        feedbackTask.addDependencies(nsInitialTask);

        //DynamicConfig
        InitializerTask dynamicConfigTask = new DynamicConfigInitialTask(getContext());
        dynamicConfigTask.addDependencies(nsInitialTask);

        // player初始化
        InitializerTask playTask = new PlayerInitialTask(getContext());
        playTask.addDependencies(nsInitialTask);
        // gift update
        InitializerTask getGiftUpdateTask = new GiftUpdateTask(getContext(), imageLoaderTask, globalConfigInitTask, nsInitialTask);

        // 混音初始化
        InitializerTask initMixing = new MixingInitialTask(getContext());
        initMixing.addDependencies(nsInitialTask);

        //hyAid
        InitializerTask hyAid = new HyAdIdTask(getContext());
        hyAid.addDependencies(nsInitialTask);

        // Lists ten top-level tasks; the helper tasks above appear only as constructor arguments
        // or added dependencies.
        return Arrays.asList(
                languageHandleTask,
                nightShiftInitialTask,
                linkInitialTask,
                dataTrackTask,
                dynamicConfigTask,
                playTask,
                hyAid,
                feedbackTask,
                getGiftUpdateTask,
                initMixing
        );
    }

    @Override
    protected List<InitializerTask> createPostTasks() {
        // googleAdIdTask and reportFirebaseIdTask catch their own exceptions, while checkRomTask
        // and rLottieTask do not.
        return Arrays.asList(
                new InitializerTask(getContext(), "googleAdIdTask") {
                    @Override
                    protected void execute(Context context) {
                        LogUtil.debug("AppMainInitializer", "googleAdIdTask executing");
                        fetchAdvertisingId(context);
                    }
                },
                new InitializerTask(getContext(), "checkRomTask") {
                    @Override
                    protected void execute(Context context) {
                        LivingFloatingMediaManager.getInstance().checkFloatPermissionAsync();
                    }
                },
                new InitializerTask(getContext(), "rLottieTask") {
                    @Override
                    protected void execute(Context context) {
                        RLottie.initialize(context);
                    }
                },
                new InitializerTask(getContext(), "reportFirebaseIdTask") {
                    @Override
                    protected void execute(Context context) {
                        try {
                            // The flag is set only inside reportInstanceId after a successful
                            // fetch, so a failed or pending fetch leaves it false and a later run
                            // tries again; once it is true, the task returns at once.
                            boolean reported = SharedPreferenceManager.getBoolean("home_preference",
                                    "firebase_app_instance_id_reported", false);
                            if (reported) {
                                return;
                            }
                            // getAppInstanceId is asynchronous: the listener runs after execute
                            // has returned, outside this try block, and no failure listener is
                            // attached.
                            FirebaseAnalytics.getInstance(context).getAppInstanceId()
                                    .addOnSuccessListener(fid -> {
                                        reportInstanceId("firebase_app_instance_id_reported", fid);
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    private void reportInstanceId(String key, String fireBaseAppInstanceId) {
                        Map<String, String> value = new HashMap<>();
                        value.put("app_instance_id", fireBaseAppInstanceId);
                        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/firebase/app_instance_id", value);
                        // Stored after the event is tracked, so a throw from
                        // trackEventWithoutExtra leaves the flag unset.
                        SharedPreferenceManager.putBoolean("home_preference", key, true);
                    }
                }
        );
    }

    private void fetchAdvertisingId(Context context) {
        try {
            // Only a cached value that TextUtils.isEmpty treats as empty triggers a query to
            // AdvertisingIdClient, and a non-null result is written back to the same key.
            String googleAdId = SharedPreferenceManager.getString("home_preference",
                    "google_ad_id_key",
                    "");
            String adId = googleAdId;
            if (TextUtils.isEmpty(adId)) {
                // getAdvertisingIdInfo blocks and throws IllegalStateException on the main thread;
                // that error and any service error land in the catch below, which skips setAaid.
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (adInfo.getId() != null) {
                    adId = adInfo.getId();
                    SharedPreferenceManager.putString("home_preference",
                            "google_ad_id_key",
                            adId);
                }
            }
            // Called even when no ID was found, in which case the empty string is passed.
            AccountMgr.getInstance().setAaid(adId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
