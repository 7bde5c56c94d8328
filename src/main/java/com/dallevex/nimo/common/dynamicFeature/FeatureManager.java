/*
 * Tracks and drives on-demand installation of feature modules through a single app-wide
 * SplitInstallManager. One listener, registered in the constructor, follows every install session:
 * in-progress statuses mark modules as pending, and success, failure or cancel clear them and post
 * a FeatureInstallStateEvent, with success and failure also calling the per-feature callback.
 * isFeatureInstalled combines the manifest's split requirement, the streamer assist file check and
 * the pending list. Callers either start FeatureDownloadConfirmActivity, which later calls
 * requestInstall, or call requestInstall directly from within the package.
 */
package com.dallevex.nimo.common.dynamicFeature;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.event.FeatureInstallStateEvent;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 组件安装管理类
 */
public class FeatureManager {
    public static final String TAG = "FeatureManager";

    /**
     * Created once from the application context and shared with FeatureDownloadConfirmActivity
     * through getSplitInstallManager.
     */
    private final SplitInstallManager splitInstallManager;
    /**
     * Module names whose install session is running. A name appears at most once, and while it is
     * present the module counts as not installed and new install requests for it are ignored.
     */
    private final List<String> pendingFeatures = new ArrayList<>();
    /**
     * Holds one callback per feature name, so a later registration for the same feature replaces
     * the earlier one.
     */
    private final Map<String, OnFeatureInstalledListener> listeners = new HashMap<>();

    /**
     * The holder class defers creating the instance until getInstance is first called, relying on
     * class initialization for thread safety.
     */
    private static class SingletonHolder {
        private static final FeatureManager INSTANCE = new FeatureManager();
    }

    private FeatureManager() {
        splitInstallManager = SplitInstallManagerFactory.create(NiMoApplication.getContext());
        // This listener stays registered for the life of the singleton, so pending state is
        // tracked even when no activity is listening.
        splitInstallManager.registerListener(new SplitInstallListener());
    }

    public static FeatureManager getInstance() {
        return FeatureManager.SingletonHolder.INSTANCE;
    }

    SplitInstallManager getSplitInstallManager() {
        return splitInstallManager;
    }

    /**
     * 注册安装监听
     */
    public void registerListener(Feature featureName, OnFeatureInstalledListener listener) {
        // Features that are already installed get no callback registered, so callers must check
        // installation themselves before waiting on it.
        if (isFeatureInstalled(featureName.name())) {
            return;
        }
        listeners.put(featureName.name(), listener);
    }

    public boolean isFeatureInstalled(String featureName) {
        // When the build does not require splits, every feature counts as installed.
        if (!isSplitRequired(AppProvider.getContext())) {
            return true;
        }
        // The streamer assist module must also pass the file check in SplitCompatWrapper, and it
        // counts as missing until updatePackageInfo sets that flag.
        if (Feature.streamer_assist.name().equals(featureName) && !SplitCompatWrapper.streamerAssistValid) {
            return false;
        }
        // A module that is still pending is reported missing even if the platform already lists
        // it, which keeps callers from using it before the success handling has run.
        return splitInstallManager.getInstalledModules().contains(featureName) && !pendingFeatures.contains(featureName);
    }

    /**
     * Reads the manifest meta-data flag. Missing meta-data or a failed package lookup yields true,
     * while meta-data present without the key yields false.
     */
    public boolean isSplitRequired(Context context) {
        boolean isRequired = true;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo.metaData != null) {
                isRequired = applicationInfo.metaData.getBoolean("com.android.vending.splits.required", false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return isRequired;
    }

    public void startConfirmActivity(String featureName, String confirmText) {
        // No dialog is opened while the feature is already being installed.
        if (isPending(featureName)) {
            return;
        }
        Intent intent = new Intent(AppProvider.getContext(), FeatureDownloadConfirmActivity.class);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(FeatureDownloadConfirmActivity.EXTRA_FEATURE, featureName);
        intent.putExtra(FeatureDownloadConfirmActivity.EXTRA_CONFIRM_TEXT, confirmText);
        AppProvider.getApplication().startActivity(intent);
    }

    private boolean isPending(String featureName) {
        return pendingFeatures.contains(featureName);
    }

    void addPending(String featureName) {
        if (!pendingFeatures.contains(featureName)) {
            pendingFeatures.add(featureName);
        }
    }

    void removePending(String featureName) {
        pendingFeatures.remove(featureName);
    }

    /**
     * Starts a session only when the feature is neither installed nor pending; in those two cases
     * it returns silently and neither listener is called. Pending is not set here but by the
     * session listener, once the first in-progress status arrives.
     */
    void requestInstall(String featureName, OnSuccessListener<Integer> successListener, OnFailureListener failureListener) {
        if (isFeatureInstalled(featureName)) {
            return;
        }
        if (isPending(featureName)) {
            return;
        }
        SplitInstallRequest request = SplitInstallRequest.newBuilder()
                .addModule(featureName)
                .build();
        Task<Integer> task = splitInstallManager.startInstall(request);
        if (successListener != null) {
            task.addOnSuccessListener(successListener);
        }
        if (failureListener != null) {
            task.addOnFailureListener(failureListener);
        }
    }

    private void notifyInstalled(String featureName) {
        OnFeatureInstalledListener featureInstalledListener = listeners.get(featureName);
        if (featureInstalledListener != null) {
            featureInstalledListener.onInstalled();
        }
    }

    private void notifyInstallFailed(String featureName, int errorCode) {
        OnFeatureInstalledListener featureInstalledListener = listeners.get(featureName);
        if (featureInstalledListener != null) {
            featureInstalledListener.onInstallFailed(errorCode);
        }
    }

    private void postInstallState(String featureName, int state, float progress) {
        FeatureInstallStateEvent event = new FeatureInstallStateEvent();
        event.featureName = featureName;
        event.state = state;
        event.progress = progress;
        EventBusManager.postIfSubscribed(event);
    }

    private class SplitInstallListener implements SplitInstallStateUpdatedListener {

        @Override
        public void onStateUpdate(SplitInstallSessionState state) {
            LogUtil.e(TAG, "state code:" + state.status());
            // Statuses 0 and 8 change nothing here, since 8 is handled by the confirmation
            // activity.
            switch (state.status()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 9:
                    if (state.moduleNames() != null) {
                        for (String module : state.moduleNames()) {
                            if (!TextUtils.isEmpty(module)) {
                                LogUtil.e(TAG, "wait for install finish module:" + module);
                                addPending(module);
                                // Progress is the downloaded fraction: 512 of 2048 bytes gives
                                // 0.25, and a total of 0 makes the float division give NaN (0/0)
                                // instead of throwing.
                                postInstallState(module, state.status(), state.bytesDownloaded() / (float) state.totalBytesToDownload());
                            }
                        }
                    }
                    break;
                case 8:
                    break;
                // 已取消
                case 7:
                    // Cancel clears pending state and posts progress 0 but does not call the
                    // feature's callback.
                    if (state.moduleNames() != null) {
                        for (String module : state.moduleNames()) {
                            if (!TextUtils.isEmpty(module)) {
                                LogUtil.e(TAG, "install cancel module:" + module);
                                removePending(module);
                                postInstallState(module, state.status(), 0);
                            }
                        }
                    }
                    LogUtil.e(TAG, "CANCELED");
                    break;
                // 安装失败
                case 6:
                    // Failure clears pending state before calling onInstallFailed, so a retry
                    // started from inside the callback is not ignored as pending.
                    if (state.moduleNames() != null) {
                        for (String module : state.moduleNames()) {
                            if (!TextUtils.isEmpty(module)) {
                                LogUtil.e(TAG, "install fail module:" + module);
                                removePending(module);
                                notifyInstallFailed(module, state.errorCode());
                                postInstallState(module, state.status(), 0);
                            }
                        }
                    }
                    LogUtil.e(TAG, "FAILED");
                    break;
                // 安装成功
                case 5:
                    // SplitCompat is installed on the application context before the loop, so
                    // callbacks run after the new split's code and resources are added. Pending is
                    // cleared before onInstalled, so isFeatureInstalled can already return true
                    // inside that callback.
                    SplitCompatWrapper.install(AppProvider.getContext());
                    if (state.moduleNames() != null) {
                        for (String module : state.moduleNames()) {
                            if (!TextUtils.isEmpty(module)) {
                                LogUtil.e(TAG, "install success module:" + module);
                                removePending(module);
                                notifyInstalled(module);
                                postInstallState(module, state.status(), 1);
                            }
                        }
                    }
                    LogUtil.e(TAG, "INSTALLED");
                    break;
                default:
                    break;
            }
        }
    }
}
