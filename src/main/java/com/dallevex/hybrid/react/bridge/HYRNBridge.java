package com.dallevex.hybrid.react.bridge;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * An independent Bridge
 * This bridge indicates a rn engine which is constructed by base bundle with one busi module
 */
public final class HYRNBridge {

    private static final String TAG = "HYRNBridge";

    /**
     * The actual real instance manager object
     */
    public ReactInstanceManager reactInstanceManager;

    /**
     * This bridge is ready to handler load request or not
     */
    private boolean bridgeReady = false;

    /**
     * Base module has loaded or not
     */
    public boolean baseLoaded = false;

    /**
     * Busi module has loaded or not
     */
    public boolean busiLoaded = false;

    public HYRNAppBundleConfig baseConfig = null;

    /**
     * A loaded busi module config
     */
    public HYRNAppBundleConfig loadedConfig = null;
    
    /**
     * Used to store downloading module config
     * Do not do anything unless load failed ,we will try to load this config
     */
    private boolean pendingLoad = false;
    private HYRNAppBundleConfig pendingConfig = null;
    private OnBridgeInflateListener inflateListener = null;

    /**
     * listener map and extra data kept until the instance manager is available
     */
    private Map<String, Object> pendingMap = null;
    private Map<String, Object> pendingExtras = null;

    /**
     * load config from local or not
     */
    private boolean searchLocal = false;

    /**
     * this bridge has been recycled
     */
    private boolean recycled = false;

    public int retryCount = 0;

    public int failCount = 0;

    /**
     * report entry filled in datas
     */
    public IReactStatisticsReport.ReactReportEntry reportEntry = new IReactStatisticsReport.ReactReportEntry(0);

    /**
     * recycled listener to get notify whether this bridge can be destroyed
     */
    public interface OnBridgeRecycledListener {
        /**
         * this bridge has been recycled
         * @param bridge the recycled bridge
         */
        void onBridgeRecycled(HYRNBridge bridge);
    }
    private OnBridgeRecycledListener recycledListener = null;

    /**
     * Initialize a bridge object and record its creation time
     */
    public HYRNBridge() {
        this.reportEntry.createTime = System.currentTimeMillis();
    }

    public HYRNBridge(HYRNAppBundleConfig config) {
        this();
        // Maps passed in before tryLoad succeeds are buffered rather than applied.
        pendingLoad = true;
        pendingConfig = config;
    }

    public HYRNBridge(HYRNAppBundleConfig config, boolean searchLocal) {
        this(config);
        this.searchLocal = searchLocal;
    }

    /**
     * Record listener map, applied at once when the bridge is loaded
     * @param map listener map
     */
    public void applyPendingMap(@Nullable Map<String, Object> map) {
        if (!pendingLoad && reactInstanceManager != null) {
            ReactMapManager.getInstance().applyListenerMap(reactInstanceManager, map);
        } else {
            // A later call replaces an earlier stored map rather than merging with it.
            pendingMap = map;
        }
    }

    /**
     * Record extra map, applied at once when the bridge is loaded
     * @param extras extra map
     */
    public void applyPendingExtras(@Nullable Map<String, Object> extras) {
        if (!pendingLoad && reactInstanceManager != null) {
            ReactMapManager.getInstance().applyExtraMap(reactInstanceManager, extras);
        } else {
            pendingExtras = extras;
        }
    }

    /**
     * try to apply the stored maps to the instance manager
     */
    public void applyPendingMaps() {
        // Stored extras are applied only when a listener map was also stored; extras alone stay
        // kept. The extras passed here may be null.
        if (reactInstanceManager != null && pendingMap != null) {
            ReactMapManager.getInstance().applyListenerMap(reactInstanceManager, pendingMap);
            ReactMapManager.getInstance().applyExtraMap(reactInstanceManager, pendingExtras);
        }
    }

    /**
     * Make a try into load config
     */
    public void tryLoad() {
        ReactLog.logDebug(TAG, "tryLoad");
        // Once a load succeeds, pendingLoad is false and later calls do nothing. Bridges built
        // with the no-arg constructor never load here.
        if (!pendingLoad || pendingConfig == null) {
            ReactLog.logDebug(TAG, "this bridge has ready or config is invalid");
            return;
        }

        HYRNAppBundleConfig configToLoad = null;

        if (searchLocal) {
            if (pendingConfig.moduleName == null) {
                ReactLog.logError(TAG, "this bridge has ready or config moduleName is null");
                return;
            }
            List<HYRNAppBundleConfig> configList = HYRNBundleManager.getInstance().listConfigs(
                pendingConfig.moduleName, true, true
            );
            if (configList != null && configList.size() > 0) {
                for (HYRNAppBundleConfig config : configList) {
                    // The loop variable is reassigned, so the list keeps its entries. The first
                    // config, in list order, whose bundles all exist locally wins.
                    config = HYRNBundleManager.getInstance().fillLocalConfig(config);
                    if (config != null && config.isAllJsBundleExists()) {
                        configToLoad = config;
                        break;
                    }
                }
            }
        } else {
            if (pendingConfig.moduleName == null || pendingConfig.md5 == null) {
                ReactLog.logDebug(TAG, "this bridge has no waiting download config");
                return;
            }

            // result-> '.first' is base config while '.second' is busi config
            HYRNAppBundleConfig.FullConfig fullConfig = HYRNBundleManager.getInstance().getFullConfig(pendingConfig);

            // A base config as the pending config is rejected, leaving configToLoad null so the
            // load fails.
            if (pendingConfig.isBaseBundle) {
                ReactLog.logError(TAG, "mDownloadingConfig can not be base!!!");
            } else if (fullConfig.first != null && fullConfig.second != null
                    && fullConfig.first.isJsBundleExists() && fullConfig.second.isJsBundleExists()) {
                // The base is attached to the busi config so the check before reloading can verify
                // both files.
                configToLoad = fullConfig.second;
                configToLoad.baseBundle = fullConfig.first;
            }

            // A config for a different module is discarded even if its files exist.
            if (!HYRNAppBundleConfig.isConfigModuleMatch(pendingConfig, configToLoad)) {
                configToLoad = null;
            }
        }

        // already config to load now
        if (pendingLoad && configToLoad != null && configToLoad.isJsBundleExists()
                && configToLoad.baseBundle != null && configToLoad.baseBundle.isJsBundleExists()) {
            // pendingLoad is cleared only after reloadBridge returns, so applyPendingMap or
            // applyPendingExtras calls made during the reload still store their maps instead of
            // applying them.
            HYRNBridgeManager.getInstance().reloadBridge(this, configToLoad, pendingExtras);
            ReactLog.logDebug(TAG, "tryLoad success config=%s", configToLoad);

            pendingLoad = false;
            // The listener fires once and is then dropped. onBridgeInflateFailed is never called
            // from this method.
            if (inflateListener != null) {
                inflateListener.onBridgeInflated();
                inflateListener = null;
            }
        } else {
            ReactLog.logDebug(TAG, "tryLoad failed %b,config=%s", pendingLoad, configToLoad);
        }
    }

    /**
     * Mark this bridge is ready
     */
    public void markReady() {
        bridgeReady = true;
    }

    /**
     * This bridge is avaliable or not
     * @return true if this bridge is ready
     */
    public boolean isReady() {
        return bridgeReady;
    }

    /**
     * This bridge is waiting for load
     * @return true if a config is still waiting to be loaded
     */
    public boolean isPendingLoad() {
        return pendingLoad;
    }

    /**
     * mark this bridge has been recycled
     */
    public void markRecycled() {
        recycled = true;
    }

    /**
     * check whether this bridge has recycled or not
     * @return true if this bridge has been recycled
     */
    public boolean isRecycled() {
        return recycled;
    }

    public void onHostDestroy(){
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy();
        }
    }

    /**
     * called when this bridge recycled
     */
    public void recycle() {
        // With a listener set, teardown is left to the listener and nothing is destroyed here.
        // This method does not set the recycled flag; that is done by markRecycled.
        if (recycledListener != null) {
            recycledListener.onBridgeRecycled(this);
        } else if (reactInstanceManager != null) {
            // Without a listener, destruction runs 500 ms later on the ThreadCenter handler.
            ThreadCenter.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ReactLog.logInfo(TAG, "destroy bridge");
                    reactInstanceManager.onHostDestroy();
                    reactInstanceManager.destroy();
                }
            }, 500);
        }
    }

    public void setRecycledListener(OnBridgeRecycledListener listener) {
        recycledListener = listener;
    }

    public void setInflateListener(OnBridgeInflateListener listener) {
        inflateListener = listener;
    }

    /**
     * The callback interface when inflate this bridge success or failed
     */
    public interface OnBridgeInflateListener {

        void onBridgeInflated();

        void onBridgeInflateFailed();
    }

    /**
     * The callback interface when load bundle script success or failed
     */
    public interface OnScriptLoadListener {

        void onScriptLoaded();

        void onScriptLoadFailed();

    }

    /**
     * load js bundle , including a busi js bundle
     * @param config a busi config
     * @param listener whether load success or failed
     */
    public void loadScript(@NonNull final HYRNAppBundleConfig config, final @Nullable OnScriptLoadListener listener) {
        // Invalid configs are rejected before any state changes.
        if (TextUtils.isEmpty(config.filePath)) {
            ReactLog.logError(TAG, "loadScript failed cause filePath is empty");
            if (listener != null) {
                listener.onScriptLoadFailed();
            }
            return;
        }

        if (config.isBaseBundle()) {
            ReactLog.logError(TAG, "loadScript failed cause config is base");
            if (listener != null) {
                listener.onScriptLoadFailed();
            }
            return;
        }

        // A script runs only after the base is loaded and before any busi module, so a bridge
        // holds at most one busi module.
        if (baseLoaded && !busiLoaded) {
            final Runnable callback = new Runnable() {
                @Override
                public void run() {
                    ReactLog.logInfo( TAG, "loadScript Success");
                    // The end time is recorded in the callback, not when the load call returns.
                    reportEntry.scriptLoadEndTime = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onScriptLoaded();
                    }
                }
            };
            try {
                reportEntry.scriptLoadStartTime = System.currentTimeMillis();
                if (config.isFromAssets()) {
                    ReactLog.logInfo(TAG, "load script from assets: %s", config.filePath);
                    reactInstanceManager.loadScriptFromAssets(
                        HYReact.getApplication().getAssets(), config.filePath, callback
                    );
                } else {
                    ReactLog.logInfo(TAG, "load script from sandbox: %s", config.filePath);
                    reactInstanceManager.loadScriptFromFile(
                        config.filePath, config.filePath, callback
                    );
                }
                // These are set only when the load call returns without throwing, so a failed
                // attempt leaves busiLoaded false and can be retried.
                reportEntry.busiVersion = config.version;
                loadedConfig = config;
                busiLoaded = true;
            } catch (Exception e) {
                // load failed like jsBundle is not correct .
                ReactLog.logError(TAG, "loadScript failed %s", e);
                if (listener != null) {
                    listener.onScriptLoadFailed();
                }
            }
        } else {
            // With no busi config recorded yet, for example before the base has loaded, the config
            // is only recorded and success is reported without running any script.
            if (loadedConfig == null) {
                loadedConfig = config;
                ReactLog.logError(TAG, "loadScript success cause bridge busi is null");
                if (listener != null) {
                    listener.onScriptLoaded();
                }
            } else {
                ReactLog.logError(TAG, "loadScript failed cause isLoadBase=%b,isLoadBusi=%b", baseLoaded, busiLoaded);
                if (listener != null) {
                    listener.onScriptLoadFailed();
                }
            }
        }
    }

}
