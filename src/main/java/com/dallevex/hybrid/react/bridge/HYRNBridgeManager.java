/*
 * Creates and pools React Native bridges, each a HYRNBridge wrapping a ReactInstanceManager, for
 * app bundle configs. preload builds bridges for base modules and for preload-flagged modules, and
 * parks them in two pools. openBridge turns a URI into a config and tries a pooled bridge first,
 * then a fresh one, then fallbacks that only start a download or a remote fetch;
 * reportEntry.source records which path was taken. initBridge is where bundle-backed instances are
 * built, and its loader runs the base script before the business script. Bridges are registered in
 * ReactMapManager and bridgesByKey, and retainBridge/releaseBridge count uses so a bridge is
 * recycled when its count reaches zero.
 */
package com.dallevex.hybrid.react.bridge;

import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.common.LifecycleState;
import com.dallevex.hybrid.react.HYExtension;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleFetcher;
import com.dallevex.hybrid.react.core.IReactStatisticsReport;
import com.dallevex.hybrid.react.event.FetchModuleEvent;
import com.dallevex.hybrid.react.exception.ReactNativeExceptionHandler;
import com.dallevex.hybrid.react.pkg.ConfigWrapper;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPackageHelper;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HYRNBridgeManager {
    private static final String TAG = "HYRNBridgeManager";

    /**
     * Preloaded base-bundle bridges keyed by the base config's md5, one per md5;
     * takeRecycledBridge refills the slot whenever it hands one out.
     */
    private Map<String, HYRNBridge> baseBridges;
    /**
     * Preloaded business bridges, keyed first by module name and then by config md5; an entry is
     * removed while its bridge is in use and put back by the bridge's recycled listener.
     */
    private Map<String, Map<String, HYRNBridge>> moduleBridges;
    /**
     * Created bridges keyed by their toString(); retainBridge and releaseBridge act only on
     * bridges found here, and an entry is dropped when its use count reaches zero.
     */
    private Map<String, HYRNBridge> bridgesByKey;

    /**
     * Returns the shared instance held by Holder, which is built the first time this is called.
     */
    public static HYRNBridgeManager getInstance() {
        return Holder.INSTANCE;
    }

    public HYRNBridgeManager() {
        baseBridges = new HashMap<>(2);
        moduleBridges = new HashMap<>(2);
        bridgesByKey = new HashMap<>(2);
    }

    public void preload() {
        createPreloadBridges();
    }

    /**
     * Entry point for opening a page: the URI becomes a bundle config, and the URI string is
     * stored on the bridge's report entry for statistics.
     */
    public HYRNBridge openBridge(Uri uri, Map<String, Object> params) {
        HYRNAppBundleConfig config = HYRNAppBundleConfig.createWithUri(uri);
        HYRNBridge bridge = createBridgeForConfig(config, params);
        if (bridge != null) {
            bridge.reportEntry.setUrl(uri.toString());
        }
        return bridge;
    }

    /**
     * Debug path that bypasses the bundle pools. The URI sets the dev host in shared preferences,
     * rnext selects the ext type (0 when absent) and rnbusi the business id, and both feed package
     * selection and interceptors.
     */
    public HYRNBridge createBridgeFromUri(@NonNull Uri uri, Map<String, Object> interceptors) {
        configureDebugHost(uri.toString());
        final int extType = ReactUriHelper.getQueryIntOrDefault(uri, "rnext", 0);
        final String busi = ReactUriHelper.getQueryParam(uri, "rnbusi");
        String bundleName = bundleNameFromUri(uri);
        return createBridgeFromBundle(bundleName, extType, busi, interceptors);
    }

    /**
     * Builds an instance with React Native developer support, using bundleName as the main module
     * path and no custom loader; no context is started here. The bridge is marked ready at once
     * and registered like those from initBridge, so releaseBridge can find it.
     */
    private HYRNBridge createBridgeFromBundle(String bundleName, int ext, String busi, Map<String, Object> interceptors) {
        final HYRNBridge bridge = new HYRNBridge();
        bridge.reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(HYReact.getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath(bundleName)
                .addPackages(ReactPackageHelper.getPackages(ext, busi))
                .setUseDeveloperSupport(true)
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(bridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();
        bridge.failCount = ext;
        // false leaves out the security interceptor that initBridge adds for ext apps.
        applyInterceptors(false, ext, bridge.reactInstanceManager, interceptors);
        bridge.markReady();
        ReactMapManager.getInstance().put(bridge.reactInstanceManager, bridge);
        bridgesByKey.put(bridge.toString(), bridge);
        return bridge;
    }

    /**
     * Strips the leading slash and everything from the first .bundle onward, checking .bundle
     * before .delta: /pages/home.bundle and /pages/home.delta both give pages/home. An empty path,
     * a path without a leading slash, or a path with neither suffix yields index.
     */
    private static String bundleNameFromUri(@NonNull Uri uri) {
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path) && path.startsWith("/")) {
            if (path.contains(".bundle")) {
                return path.substring(1, path.indexOf(".bundle"));
            }
            if (path.contains(".delta")) {
                return path.substring(1, path.indexOf(".delta"));
            }
        }
        return "index";
    }

    /**
     * Writes the dev-host settings into the default shared preferences, committing each key with
     * its own apply. An empty URI resets them to no proxy host, dev mode on and minify off.
     */
    private void configureDebugHost(String uri) {
        if (TextUtils.isEmpty(uri)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_minify_debug", false).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_dev_mode_debug", true).apply();
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putString("debug_proxy_host", null).apply();
            return;
        }

        Uri jsUri = Uri.parse(uri);
        String host = jsUri.getHost();
        int port = jsUri.getPort() == -1 ? 8081 : jsUri.getPort();
        if (TextUtils.isEmpty(host) || "localhost".equals(host)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putString("debug_proxy_host", null).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putString("debug_proxy_host", String.format(Locale.US, "%s:%d", host, port)).apply();
        }

        // dev and minify are switched on only for the exact value true; any other value, such as
        // True or 1, turns them off.
        String dev = jsUri.getQueryParameter("dev");
        if (!TextUtils.isEmpty(dev) && "true".equals(dev)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_dev_mode_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_dev_mode_debug", false).apply();
        }

        String minify = jsUri.getQueryParameter("minify");
        if (!TextUtils.isEmpty(minify) && "true".equals(minify)) {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_minify_debug", true).apply();
        } else {
            PreferenceManager.getDefaultSharedPreferences(HYReact.getApplication()).edit().putBoolean("js_minify_debug", false).apply();
        }
    }

    /**
     * Does nothing when preloading is disabled. Otherwise base modules, and other configs whose
     * preload flag is set, get a bridge through the same path as openBridge, so downloads and
     * fallbacks apply to them as well.
     */
    private void createPreloadBridges() {
        if (HYReact.isDisablePreload()) {
            return;
        }

        List<HYRNAppBundleConfig> allConfigs = HYRNBundleManager.getInstance().getAllConfigs();
        for (HYRNAppBundleConfig config : allConfigs) {
            // config 里 preload 为 true 时，强制预加载
            boolean preload = config.isBaseModule();
            if (config.preload) { preload = true; }
            if (!preload) { continue; }

            HYRNBridge preloadBridge = createBridgeForConfig(config, null);
            // Base modules go to baseBridges and replace any earlier bridge with the same md5;
            // other configs go to the per-module pool, where takeRecycledBridge can hand them out.
            if (preloadBridge != null && config.isBaseModule()) {
                // base
                baseBridges.put(config.md5, preloadBridge);
                preloadBridge.reportEntry.moduleType = 1;
            } else if (preloadBridge != null) {
                // busi
                Map<String, HYRNBridge> map = moduleBridges.get(config.moduleName);
                if (map == null) {
                    map = new HashMap<>(2);
                    moduleBridges.put(config.moduleName, map);
                }
                map.put(config.md5, preloadBridge);
                preloadBridge.reportEntry.preloadMode = 1;
            }
        }
    }

    /**
     * Tries in order: a bridge for the resolved config (source 0); an empty bridge when the config
     * is forced and can be downloaded (source 2); a bridge for another locally listed config of
     * the same module (source 1); an empty bridge when a download is available (source 2); and a
     * placeholder bridge that waits on the module fetcher (source 3). The download for the
     * resolved config is started before any fallback is chosen.
     */
    private HYRNBridge createBridgeForConfig(@NonNull HYRNAppBundleConfig config, @Nullable Map<String, Object> interceptors) {
        // Ext apps that have no base bundle are given the ext base config.
        if (config.isExtApp() && config.baseBundle == null) {
            config.baseBundle = HYRNBundleManager.getInstance().getExtConfig();
        }
        ConfigWrapper wrapper = new ConfigWrapper(config);
        HYRNBridge bridge = createBridgeForWrapper(wrapper, interceptors);
        // Reads back the config that createBridgeForWrapper may have replaced with the full one,
        // so the download and the fallbacks use the resolved data.
        config = wrapper.config;
        HYRNBundleManager.getInstance().downloadBundle(config);
        if (bridge == null) {
            if (config.isForce() && HYRNBundleManager.getInstance().isConfigDownloadAvailable(config)) {
                ReactLog.logDebug(TAG, "rnforce=1 and config can download,just create an empty bridge");
                bridge = new HYRNBridge(config);
            }
            if (bridge == null) {
                List<HYRNAppBundleConfig> configs = HYRNBundleManager.getInstance().listConfigs(config.moduleName, true, true);
                if (configs != null && configs.size() > 0) {
                    // Listed configs that isConfigModuleMatch rejects are skipped; the first one
                    // whose bridge can be built wins.
                    for (HYRNAppBundleConfig each : configs) {
                        if (!HYRNAppBundleConfig.isConfigModuleMatch(config, each)) {
                            continue;
                        }
                        bridge = createBridgeForWrapper(new ConfigWrapper(each), interceptors);
                        if (bridge == null) {
                            continue;
                        }
                        bridge.reportEntry.source = 1;
                        break;
                    }
                }
            } else {
                bridge.reportEntry.source = 2;
            }
        } else {
            bridge.reportEntry.source = 0;
        }

        if (bridge == null && HYRNBundleManager.getInstance().isConfigDownloadAvailable(config)) {
            ReactLog.logDebug(TAG, "can not find available bridge and config can download,just create an empty bridge");
            bridge = new HYRNBridge(config);
            bridge.reportEntry.source = 2;
        }
        if (bridge == null) {
            ReactLog.logDebug(TAG, "can not find available bridge,try publish platform");
            // The second argument marks this as the fetch placeholder; the callback below decides
            // what happens to it.
            bridge = new HYRNBridge(config, true);
            bridge.reportEntry.source = 3;


            final String moduleName = config.moduleName;
            final String entry = config.entry;
            final HYRNBridge needRecycleBrige = bridge;
            HYReact.getModuleFetcher().fetch(moduleName, new IReactModuleFetcher.OnFetcherCallback() {
                @Override
                public void onResult(String onResult) {
                    ReactLog.logDebug(TAG, "getReactModuleFetcher().fetch，onResult : %s", onResult);
                    if (!TextUtils.isEmpty(onResult)) {
                        // The fetcher result is a query string, so it is prefixed with ? to parse
                        // it with the same URI-based factory that openBridge uses.
                        HYRNAppBundleConfig fetchedConfig = HYRNAppBundleConfig.createWithUri(Uri.parse("?" + onResult));
                        HYRNAppBundleConfig localConfig = HYRNBundleManager.getInstance().fillLocalConfig(fetchedConfig);
                        // If a bundle is missing locally, only a download is started here; when
                        // all bundles exist, a success FetchModuleEvent is posted with the
                        // original module name and entry.
                        if (localConfig == null || !localConfig.isAllJsBundleExists()) {
                            HYRNBundleManager.getInstance().downloadBundle(fetchedConfig);
                        } else {
                            ReactLog.logInfo(TAG, "all download");
                            EventBus.getDefault().post(new FetchModuleEvent(true, moduleName, entry));
                        }
                    } else {
                        // 如果获取不到，需要回收掉刚才的引擎，然后上抛出去
                        needRecycleBrige.markRecycled();
                        EventBus.getDefault().post(new FetchModuleEvent(false, moduleName, entry));
                    }
                }
            });
        }

        // Base bundles leave moduleName unset in the report.
        if (bridge != null && !config.isBaseBundle()) {
            bridge.reportEntry.moduleName = config.moduleName;
        }

        if (bridge == null) {
            HYReact.getStatisticsReport().onReactReport(new IReactStatisticsReport.ReactReportEntry(config.origin, config.moduleName, 404));
            ReactLog.logDebug(TAG, "create bridge failed");
        }
        return bridge;
    }

    /**
     * FullConfig.first is the base bundle and second the resolved config; a base bundle needs only
     * second on disk, and any other config needs both. On success the wrapper's config is replaced
     * so the caller sees the resolved one, and business configs get first attached as baseBundle.
     * A pooled bridge is then tried before a new one is built.
     */
    private HYRNBridge createBridgeForWrapper(@NonNull ConfigWrapper wrapperConfig, @Nullable Map<String, Object> interceptors) {
        HYRNAppBundleConfig config = wrapperConfig.config;

        HYRNAppBundleConfig.FullConfig fullConfig = HYRNBundleManager.getInstance().getFullConfig(config);

        if (config.isBaseBundle()) {
            if (fullConfig.second == null || !fullConfig.second.isJsBundleExists()) {
                return null;
            }
        } else {
            if (fullConfig.first == null || !fullConfig.first.isJsBundleExists() || fullConfig.second == null || !fullConfig.second.isJsBundleExists()) {
                return null;
            }
        }

        if (config.isBaseBundle()) {
            config = fullConfig.second;
            wrapperConfig.config = config;
        } else {
            config = fullConfig.second;
            wrapperConfig.config = config;
            config.baseBundle = fullConfig.first;
        }

        HYRNBridge bridge = takeRecycledBridge(config);
        if (bridge != null) {
            return bridge;
        }

        return createBaseBridge(config, interceptors);
    }

    /**
     * Hands out a pooled bridge for a business config, preferring one preloaded for the same
     * module and md5 over a pooled base bridge; base and ext configs always get null.
     */
    private HYRNBridge takeRecycledBridge(@NonNull HYRNAppBundleConfig config) {
        // 如果是基础包的情况，就不要再继续找了。
        if (config.isBaseBundle() || config.isExtApp()) {
            return null;
        }

        Map<String, HYRNBridge> mapping = moduleBridges.get(config.moduleName);
        HYRNBridge bridge = mapping != null ? mapping.get(config.md5) : null;
        if (bridge != null) {
            // Removing the entry gives the caller sole use. The listener puts the bridge back
            // under its loaded module and md5 once it is recycled, but only if that module still
            // has a map.
            mapping.remove(config.md5);
            bridge.setRecycledListener(new HYRNBridge.OnBridgeRecycledListener() {
                @Override
                public void onBridgeRecycled(HYRNBridge notifyBridge) {
                    Map<String, HYRNBridge> map = moduleBridges.get(notifyBridge.loadedConfig.moduleName);
                    if (map != null) {
                        map.put(notifyBridge.loadedConfig.md5, notifyBridge);
                    }
                }
            });
            return bridge;
        }

        // Falls back to a warm base bridge for this config's base md5, which
        // createBridgeForWrapper set before calling here.
        bridge = baseBridges.get(config.baseBundle.md5);
        if (bridge != null) {
            baseBridges.remove(config.baseBundle.md5);
            HYRNAppBundleConfig baseConfig = config.baseBundle;
            // A replacement base bridge is created at once so the next request still finds one; if
            // creation fails, the slot stays empty.
            HYRNBridge baseBridge = createBaseBridge(baseConfig, null);
            if (baseBridge != null) {
                baseBridges.put(baseConfig.md5, baseBridge);
            }
            // The business script is loaded into the taken base bridge; the load result is not
            // acted on here.
            bridge.loadScript(config, new HYRNBridge.OnScriptLoadListener() {
                @Override
                public void onScriptLoaded() {
                }

                @Override
                public void onScriptLoadFailed() {
                }
            });
            return bridge;
        }

        return null;
    }

    /**
     * Runs initBridge on an existing bridge object, which gives it a new ReactInstanceManager and
     * registers it again under its toString key.
     */
    public void reloadBridge(@NonNull HYRNBridge bridge, @NonNull HYRNAppBundleConfig config, @Nullable Map<String, Object> interceptors) {
        initBridge(bridge, config, interceptors);
    }

    private HYRNBridge createBaseBridge(@NonNull HYRNAppBundleConfig config, Map<String, Object> interceptors) {
        HYRNBridge bridge = new HYRNBridge();
        return initBridge(bridge, config, interceptors);
    }

    /**
     * Returns null unless the needed scripts exist: a base config needs its own file, and a
     * business config needs both its own file and its baseBundle's. The bridge is registered and
     * returned before its context has finished loading.
     */
    private HYRNBridge initBridge(@NonNull final HYRNBridge bridge, @NonNull HYRNAppBundleConfig inputConfig, @Nullable Map<String, Object> interceptors) {
        final HYRNAppBundleConfig baseRef;
        final HYRNAppBundleConfig busiRef;
        if (inputConfig.isBaseBundle()) {
            if (!inputConfig.isJsBundleExists()) {
                ReactLog.logError(TAG, "create base bridge failed %s", inputConfig);
                return null;
            }
            baseRef = inputConfig;
            busiRef = null;
        } else {
            baseRef = inputConfig.baseBundle;
            if (baseRef == null || !baseRef.isJsBundleExists() || !inputConfig.isJsBundleExists()) {
                ReactLog.logError(TAG, "create busi bridge failed %s", inputConfig);
                return null;
            }
            busiRef = inputConfig;
        }

        // Runs when the instance loads its JS: the base script first, then the business script,
        // recording start and end times and versions. For a base-only bridge, a loadedConfig
        // already set on the bridge is loaded as well. The return value is the file path of the
        // last script loaded.
        JSBundleLoader loader = new JSBundleLoader() {
            @Override
            public String loadScript(JSBundleLoaderDelegate delegate) {
                bridge.reportEntry.baseLoadStart = System.currentTimeMillis();
                loadConfigScript(delegate, baseRef);
                bridge.reportEntry.baseLoadEnd = System.currentTimeMillis();
                bridge.reportEntry.baseVersion = baseRef.version;
                bridge.baseConfig = baseRef;
                bridge.baseLoaded = true;
                if (busiRef == null) {
                    if (bridge.loadedConfig != null) {
                        bridge.reportEntry.busiLoadStart = System.currentTimeMillis();
                        loadConfigScript(delegate, bridge.loadedConfig);
                        bridge.reportEntry.busiLoadEnd = System.currentTimeMillis();
                        bridge.reportEntry.busiVersion = bridge.loadedConfig.version;
                        bridge.busiLoaded = true;
                        return bridge.loadedConfig.filePath;
                    } else {
                        return baseRef.filePath;
                    }
                } else {
                    bridge.reportEntry.busiLoadStart = System.currentTimeMillis();
                    loadConfigScript(delegate, busiRef);
                    bridge.reportEntry.busiLoadEnd = System.currentTimeMillis();
                    bridge.reportEntry.busiVersion = busiRef.version;
                    bridge.loadedConfig = busiRef;
                    bridge.busiLoaded = true;
                    return busiRef.filePath;
                }
            }

            private void loadConfigScript(@NonNull JSBundleLoaderDelegate delegate, @NonNull HYRNAppBundleConfig config) {
                // Asset configs are read from the APK assets; others are loaded from filePath,
                // which is also passed as the source URL.
                if (config.isFromAssets()) {
                    delegate.loadScriptFromAssets(HYReact.getApplication().getAssets(),
                            config.filePath,
                            false);
                } else {
                    ReactLog.logInfo(TAG, "load local script with config %s", config);
                    delegate.loadScriptFromFile(config.filePath, config.filePath, false);
                }
            }
        };

        final ReactInstanceManager manager = ReactInstanceManager.builder()
                .setApplication(HYReact.getApplication())
                .addPackages(ReactPackageHelper.getPackages(inputConfig.ext, inputConfig.busi))
                .setUseDeveloperSupport(false)
                .setJSBundleLoader(loader)
                .setNativeModuleCallExceptionHandler(new ReactNativeExceptionHandler(bridge))
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();
        ReactLog.logInfo(TAG, "create bridge with config %s", inputConfig);
        // createReactContextInBackground is called on the main thread: directly when already
        // there, otherwise posted to the main handler. In either case it is skipped if context
        // creation has already started.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if(!manager.hasStartedCreatingInitialContext()) {
                ReactLog.logInfo(TAG, "createReactContextInBackground has on main thread");
                manager.createReactContextInBackground();
            }
        } else {
            ReactLog.logDebug(TAG, "createReactContextInBackground is not on main thread");
            ThreadCenter.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(!manager.hasStartedCreatingInitialContext()) {
                        ReactLog.logInfo(TAG, "post run createReactContextInBackground on main thread");
                        manager.createReactContextInBackground();
                    }
                }
            });
        }
        bridge.failCount = inputConfig.ext;
        bridge.reactInstanceManager = manager;
        // true adds the security interceptor when the config is an ext app.
        applyInterceptors(true, inputConfig.ext, bridge.reactInstanceManager, interceptors);

        bridge.reportEntry.createTime = System.currentTimeMillis();
        bridge.reportEntry.extApp = inputConfig.isExtApp() ? 1 : 0;

        // Registering under the manager and under the toString key lets releaseBridge find and
        // unregister the bridge later.
        ReactMapManager.getInstance().put(bridge.reactInstanceManager, bridge);
        bridgesByKey.put(bridge.toString(), bridge);
        return bridge;
    }


    /**
     * Only an ext value of 1 sets extras: the host level and whitelists from interceptors when
     * given, the HYExtension interceptors, and the security interceptor only when forceInterceptor
     * is true. Any other ext value leaves the instance without extras.
     */
    private void applyInterceptors(boolean forceInterceptor, int ext, @NonNull ReactInstanceManager instanceManager, Map<String, Object> interceptors) {
        if (ext == 1) {
            // is external app must apply interceptors
            instanceManager.putExtra("isExtApp", true);

            if (interceptors != null) {
                instanceManager.putExtra("hostLevel", interceptors.get("hostLevel"));
                instanceManager.putExtra("imageHostWl", interceptors.get("imageHostWl"));
                instanceManager.putExtra("networkHostWl", interceptors.get("networkHostWl"));
                instanceManager.putExtra("mediaHostWl", interceptors.get("mediaHostWl"));
            }

            instanceManager.putExtra("imageInterceptor", HYExtension.getImageSourceInterceptor());
            instanceManager.putExtra("networkInterceptor", HYExtension.getNetworkInterceptor());
            instanceManager.putExtra("mediaInterceptor", HYExtension.getMediaInterceptor());
            if (forceInterceptor) {
                instanceManager.putExtra("securityInterceptor", HYExtension.getSecurityInterceptor());
            }
            instanceManager.putExtra("cacheInterceptor", HYExtension.getFileCacheInterceptor());
        }
    }

    /**
     * Holder is loaded on the first getInstance call, and INSTANCE is built at that moment.
     */
    private static class Holder {
        static final HYRNBridgeManager INSTANCE = new HYRNBridgeManager();
    }


    /**
     * Increments retryCount, used here as the use count, on the registered bridge with the same
     * key; bridges that are not registered are ignored.
     */
    public void retainBridge(HYRNBridge brige) {
        if (brige == null) return;
        HYRNBridge bridge = bridgesByKey.get(brige.toString());
        if (bridge != null) {
            bridge.retryCount++;
        }
    }

    /**
     * Decrements the count and, at exactly zero, recycles the bridge and removes it from both
     * registries. The ReactMapManager removal uses the instance manager of the bridge passed in,
     * which shares the key of the one found.
     */
    public void releaseBridge(HYRNBridge brige) {
        if (brige == null) return;
        String keyString = brige.toString();
        HYRNBridge bridge = bridgesByKey.get(keyString);
        if (bridge != null) {
            bridge.retryCount--;
            if (bridge.retryCount == 0) {
                // 引用计数为0时，直接回收引擎
                bridge.recycle();
                bridgesByKey.remove(keyString);
                ReactMapManager.getInstance().remove(brige.reactInstanceManager);
            }
        }
    }
}
