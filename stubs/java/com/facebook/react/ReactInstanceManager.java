// Stand-in for React Native's com.facebook.react.ReactInstanceManager, as the app's React Native
// build has it (extra values, scripts loaded on top of a running instance). The engine runs
// JavaScript natively and can't run here: creating the context makes the instance's
// ReactApplicationContext, asks every package for its native modules and view managers and
// registers them by name, and hands the bundle loader a delegate that records the scripts it
// loads, in order. Runs on the calling thread.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DisabledDevSupportManager;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactInstanceManager {

    private final Application application;
    private final String bundleAssetName;
    private final String jsMainModulePath;
    private final JSBundleLoader bundleLoader;
    private final List<ReactPackage> packages;
    private final boolean useDeveloperSupport;
    private final NativeModuleCallExceptionHandler exceptionHandler;
    /**
     * Stays disabled whatever setUseDeveloperSupport says, where React Native makes a working
     * developer support manager when that flag is true.
     */
    private final DisabledDevSupportManager devSupportManager = new DisabledDevSupportManager();
    private final Map<String, Object> extras = new ConcurrentHashMap<>();
    private final List<String> loadedScripts = new CopyOnWriteArrayList<>();
    private final List<ViewManager> viewManagers = new CopyOnWriteArrayList<>();
    private final List<ReactRootView> attachedRootViews = new CopyOnWriteArrayList<>();

    private LifecycleState lifecycleState;
    private volatile boolean hasStartedCreatingInitialContext;
    private volatile ReactApplicationContext currentReactContext;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        this.application = builder.application;
        this.bundleAssetName = builder.bundleAssetName;
        this.jsMainModulePath = builder.jsMainModulePath;
        this.bundleLoader = builder.jsBundleLoader;
        this.packages = new ArrayList<>(builder.packages);
        this.useDeveloperSupport = builder.useDeveloperSupport;
        this.exceptionHandler = builder.exceptionHandler;
        this.lifecycleState = builder.initialLifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    private final JSBundleLoaderDelegate recordingDelegate = new JSBundleLoaderDelegate() {
        @Override
        public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
            loadedScripts.add(assetURL.startsWith("assets://") ? assetURL : "assets://" + assetURL);
        }

        @Override
        public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
            loadedScripts.add(fileName);
        }

        @Override
        public void setSourceURLs(String deviceURL, String remoteURL) {
            devSupportManager.setSourceUrl(deviceURL);
        }
    };

    public boolean hasStartedCreatingInitialContext() {
        return hasStartedCreatingInitialContext;
    }

    public void createReactContextInBackground() {
        if (hasStartedCreatingInitialContext) {
            return;
        }
        recreateReactContextInBackground();
    }

    public void recreateReactContextInBackground() {
        // Unlike React Native, which asserts it is on the UI thread and builds the context on a
        // background thread, this accepts any thread and has the context set up before it returns.
        hasStartedCreatingInitialContext = true;
        ReactApplicationContext previous = currentReactContext;
        if (previous != null) {
            previous.destroy();
        }
        ReactApplicationContext context = new ReactApplicationContext(application);
        viewManagers.clear();
        try {
            for (ReactPackage reactPackage : packages) {
                if (reactPackage instanceof ReactInstanceManagerPackage) {
                    ((ReactInstanceManagerPackage) reactPackage).setReactInstanceManager(this);
                }
                List<NativeModule> modules = reactPackage.createNativeModules(context);
                if (modules != null) {
                    for (NativeModule module : modules) {
                        registerModule(context, module);
                    }
                }
                List<ViewManager> managers = reactPackage.createViewManagers(context);
                if (managers != null) {
                    viewManagers.addAll(managers);
                }
            }
            for (NativeModule module : context.getNativeModules()) {
                module.initialize();
            }
            String sourceUrl;
            if (bundleLoader != null) {
                sourceUrl = bundleLoader.loadScript(recordingDelegate);
            } else if (bundleAssetName != null) {
                recordingDelegate.loadScriptFromAssets(application.getAssets(), bundleAssetName, false);
                sourceUrl = "assets://" + bundleAssetName;
            } else {
                sourceUrl = jsMainModulePath;
                loadedScripts.add(jsMainModulePath);
            }
            if (devSupportManager.getSourceUrl() == null) {
                devSupportManager.setSourceUrl(sourceUrl);
            }
        } catch (RuntimeException e) {
            if (exceptionHandler != null) {
                exceptionHandler.handleException(e);
            } else {
                throw e;
            }
        }
        currentReactContext = context;
        for (ReactRootView rootView : attachedRootViews) {
            rootView.onReactContextReady(this);
        }
    }

    private static void registerModule(ReactApplicationContext context, NativeModule module) {
        try {
            java.lang.reflect.Method register = ReactContext.class.getDeclaredMethod("registerNativeModule", NativeModule.class);
            register.setAccessible(true);
            register.invoke(context, module);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public List<ReactPackage> getPackages() {
        return Collections.unmodifiableList(packages);
    }

    public List<ViewManager> getOrCreateViewManagers(ReactApplicationContext context) {
        // Ignores its context argument and copies the managers gathered at the last context
        // creation (empty before any), where React Native asks the packages once and keeps that
        // list.
        return new ArrayList<>(viewManagers);
    }

    /**
     * The scripts loaded into this instance, in order ("assets://name" for assets).
     */
    public List<String> getLoadedScripts() {
        return new ArrayList<>(loadedScripts);
    }

    /**
     * Loads a script from the assets on top of the running instance; callback runs once loaded.
     */
    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, Runnable callback) {
        recordingDelegate.loadScriptFromAssets(assetManager, assetURL, false);
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Loads a script file on top of the running instance; callback runs once loaded.
     */
    public void loadScriptFromFile(String fileName, String sourceURL, Runnable callback) {
        recordingDelegate.loadScriptFromFile(fileName, sourceURL, false);
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Values the app keeps with the instance (its interceptors, host level and white lists).
     */
    public void putExtra(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            extras.remove(key);
        } else {
            extras.put(key, value);
        }
    }

    public Object getExtra(String key) {
        return key == null ? null : extras.get(key);
    }

    public DevSupportManager getDevSupportManager() {
        return devSupportManager;
    }

    public boolean getUseDeveloperSupport() {
        return useDeveloperSupport;
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }

    void attachRootView(ReactRootView rootView) {
        if (!attachedRootViews.contains(rootView)) {
            attachedRootViews.add(rootView);
        }
        if (currentReactContext != null) {
            rootView.onReactContextReady(this);
        } else {
            createReactContextInBackground();
        }
    }

    void detachRootView(ReactRootView rootView) {
        attachedRootViews.remove(rootView);
    }

    public void onHostResume(Activity activity) {
        lifecycleState = LifecycleState.RESUMED;
        if (currentReactContext != null) {
            currentReactContext.onHostResume(activity);
        }
    }

    /**
     * The activity is ignored here, where React Native asserts it is the current activity before
     * pausing.
     */
    public void onHostPause(Activity activity) {
        onHostPause();
    }

    public void onHostPause() {
        lifecycleState = LifecycleState.BEFORE_RESUME;
        if (currentReactContext != null) {
            currentReactContext.onHostPause();
        }
    }

    /**
     * The activity is ignored here, where React Native destroys only when it is the current
     * activity.
     */
    public void onHostDestroy(Activity activity) {
        onHostDestroy();
    }

    public void onHostDestroy() {
        lifecycleState = LifecycleState.BEFORE_CREATE;
        if (currentReactContext != null) {
            currentReactContext.onHostDestroy();
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (currentReactContext != null) {
            currentReactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        ReactApplicationContext context = currentReactContext;
        if (context != null && context.getCurrentActivity() != null) {
            context.onNewIntent(context.getCurrentActivity(), intent);
        }
    }

    public void destroy() {
        ReactApplicationContext context = currentReactContext;
        currentReactContext = null;
        hasStartedCreatingInitialContext = false;
        attachedRootViews.clear();
        if (context != null) {
            context.destroy();
        }
    }
}
