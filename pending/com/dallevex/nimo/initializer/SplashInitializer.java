/*
 * Sets up the splash stage of app start-up as a list of immediate tasks and a list of delayed
 * tasks that the Initializer base class runs. The immediate tasks are a GDPR region check and a
 * finish marker, each exposed to callers as a Flowable. The delayed tasks look up the advertising
 * ID, fetch Firebase Remote Config into shared preferences, maybe start the rating prompt and run
 * the floating-media ROM check. The two task fields are filled only by createTasks, so the getters
 * and waitForFinish must not be called before it.
 */
package com.dallevex.nimo.initializer;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.privacy.util.GdprPrivacyUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashInitializer extends Initializer {

    private static final String TAG = "SplashInitializer";

    /**
     * Null until createTasks runs, so getGdprStatus would throw a NullPointerException if called
     * earlier.
     */
    private GdprStatusTask gdprStatusTask;
    private FinishTask finishTask;
    public SplashInitializer(Initializer parent) {
        super(parent);
    }

    @Override
    protected List<InitializerTask> createTasks() {
        // The tasks are kept in fields as well as returned, so the public getters reach the same
        // instances the base class executes.
        gdprStatusTask = new GdprStatusTask(getContext());
        finishTask = new FinishTask(getContext() );
        return Arrays.asList(
                gdprStatusTask,
                finishTask
        );
    }

    @Override
    protected List<InitializerTask> createDelayedTasks() {
        return Arrays.asList(
                new InitializerTask(getContext(), "googleAdIdTask") {
                    @Override
                    protected void execute(Context context) {
                        LogUtil.log(TAG, "googleAdIdTask executing");
                        loadGoogleAdId(context);
                    }
                },
                new InitializerTask(getContext(), "fetchFirebaseRemoteConfig") {
                    @Override
                    protected void execute(Context context) {
                        LogUtil.log(TAG, "fetchFirebaseRemoteConfig executing");
                        fetchRemoteConfig(context);
                    }
                },
                new InitializerTask(getContext(), "scoreTask") {
                    @Override
                    protected void execute(Context context) {
                        LogUtil.log(TAG, "scoreTask executing");
                        // The rating prompt starts only when it is allowed and has not been shown
                        // yet, so it runs at most once per the ScoreUtils record.
                        if(ScoreUtils.shouldShowScore() && !ScoreUtils.hasShownScore()){
                            ScoreUtils.getInstance().start();
                        }
                    }
                },
                new InitializerTask(getContext(), "checkRomTask") {
                    @Override
                    protected void execute(Context context) {
                        LogUtil.log(TAG, "checkRomTask executing");
                        LivingFloatingMediaManager.getInstance().checkRom();
                    }
                }
        );
    }

    public Flowable<Integer> getGdprStatus() {
        return gdprStatusTask.getStatus();
    }

    public Flowable<Boolean> getFinishStatus(){
        return  finishTask.getFinishFlowable();
    }

    /**
     * Blocks the calling thread for at most 1000 ms, and ignores whether the wait ended early,
     * timed out or was interrupted.
     */
    public void waitForFinish(){
        this.finishTask.awaitFinish();
    }

    private void loadGoogleAdId(Context context) {
        // The callable's returned ID is not used here; what matters is the storage done inside
        // fetchGoogleAdId.
        Observable.fromCallable(() -> fetchGoogleAdId(context))
                .subscribeOn(Schedulers.b())
                .subscribe();
    }

    /**
     * Returns the advertising ID, or "" when the lookup fails or yields a null ID. Every exception
     * is caught here, so the declared throws never reaches the caller.
     */
    private static String fetchGoogleAdId(Context context) throws Exception {
        String adId = "";
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // A null ID writes nothing, so any ID stored earlier in preferences and in AccountMgr
            // is kept.
            if (info.getId() != null) {
                adId = info.getId();
                SharedPreferenceManager.put("home_preference", "google_ad_id_key", adId);
                AccountMgr.getInstance().setGoogleAdId(adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adId;
    }


    private void fetchRemoteConfig(Context context){
        try{
            // Remote Config is set up only when a non-null FirebaseApp comes back, and any
            // exception from the setup is printed rather than thrown.
            FirebaseApp firebaseApp = FirebaseApp.b(context);
            if(firebaseApp != null){
                FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.a();
                FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                        .c();
                firebaseRemoteConfig.a(settings);
                firebaseRemoteConfig.a(0L).addOnCompleteListener(
                        task -> onRemoteConfigFetched(firebaseRemoteConfig, task)
                );
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onRemoteConfigFetched(FirebaseRemoteConfig firebaseRemoteConfig, Task task){
        if(task.isSuccessful()){
            Log.d(TAG, "fetch firebase remote config success and save");
            firebaseRemoteConfig.c();
            saveRemoteConfig(firebaseRemoteConfig);
        }else {
            Log.d(TAG, "fetch firebase remote config fail");
            // On a failed fetch, fixed fallbacks are written: online service status true and
            // WhatsApp hidden, so readers never see a value missing after a failure.
            SharedPreferenceManager.put("android_remote_config", "android_onLineServiceStatus", true);
            SharedPreferenceManager.put("android_remote_config", "android_shouldShowWhatsApp", false);
        }
    }

    private void saveRemoteConfig(FirebaseRemoteConfig firebaseRemoteConfig){
        boolean shouldShowWhatsAppy = firebaseRemoteConfig.b("android_shouldShowWhatsApp");
        SharedPreferenceManager.put("android_remote_config", "android_onLineServiceStatus", firebaseRemoteConfig.b("android_onLineServiceStatus"));
        SharedPreferenceManager.put("android_remote_config", "android_shouldShowWhatsApp", shouldShowWhatsAppy);

        boolean shouldShowFollowTip = firebaseRemoteConfig.b("android_shouldShowFollowTip");
        long showFollowTipTimeInterval = firebaseRemoteConfig.d("android_showFollowTipTimeInterval");
        long showFollowTipTimesPerDay = firebaseRemoteConfig.d("android_showFollowTipTimesPerDay");

        SharedPreferenceManager.put("android_remote_config", "android_shouldShowFollowTip", shouldShowFollowTip);
        // The long values are narrowed with intValue, so a value above Integer.MAX_VALUE wraps
        // around; for example 4294967297L is stored as 1.
        SharedPreferenceManager.put("android_remote_config", "android_showFollowTipTimeInterval", Long.valueOf(showFollowTipTimeInterval).intValue());
        SharedPreferenceManager.put("android_remote_config", "android_showFollowTipTimesPerDay", Long.valueOf(showFollowTipTimesPerDay).intValue());
        // 成为主播
        SharedPreferenceManager.put("android_remote_config", "android_showBecomeTheAnchor", firebaseRemoteConfig.b("android_showBecomeTheAnchor"));
    }

    private static class GdprStatusTask extends InitializerTask{
        private Flowable<Integer> statusFlowable;
        public GdprStatusTask(Context context) {
            super(context, "GdprStatusTask");
            // The Flowable is built from checkRegion when the task is constructed, before execute
            // runs, so getStatus can hand it out early.
            statusFlowable = GdprPrivacyUtil.checkRegion().toFlowable(BackpressureStrategy.LATEST).l();
        }

        @Override
        protected void execute(Context context) {
            Log.d(TAG, "GdprStatusTask init");
            // Only when execute runs on the main looper's thread is the flowable replaced with a
            // wrapped one. Callers that read getStatus before execute hold the earlier instance.
            if(Thread.currentThread() == Looper.getMainLooper().getThread()){
                statusFlowable = statusFlowable.c(Schedulers.b());
            }
            statusFlowable.M();
        }

        public Flowable<Integer> getStatus(){
            Log.d(TAG, "GdprStatusTask get");
            return statusFlowable;
        }
    }

    private static class FinishTask extends InitializerTask{
        private final Flowable<Boolean> finishFlowable ;

        public FinishTask(Context context) {
            super(context, "FinishTask");
            // Built from the single value true at construction.
            finishFlowable = Flowable.a(true).l();
        }

        @Override
        protected void execute(Context context) {
            finishFlowable.M();
            Log.d(TAG, "finish task complete");
        }

        /**
         * Returns true when the count is already zero or the timed wait returns, even if the 1000
         * ms run out with the count still above zero. Only an interrupt yields false.
         */
        public boolean awaitFinish(){
            if(getCount() != 0){
                try {
                    Log.d(TAG, "waiting task finish");
                    this.await(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }

        public Flowable<Boolean> getFinishFlowable(){
            Log.d(TAG, "call is finish");
            // If the wait was interrupted, callers get a fresh Flowable of false instead of the
            // stored one.
            if(awaitFinish() ){
                return finishFlowable;
            }
            return Flowable.a(false);
        }
    }
}
