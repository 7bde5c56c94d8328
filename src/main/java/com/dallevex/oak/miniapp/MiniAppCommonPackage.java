/*
 * Supplies a React Native package that exposes the mini app's native API modules to scripts and
 * registers no custom views. Each call to createNativeModules builds a fresh set of modules bound
 * to the given context, and most of them also take the package's instance manager.
 */
package com.dallevex.oak.miniapp;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.oak.miniapp.api.common.MiniAppBackend;
import com.dallevex.oak.miniapp.api.common.MiniAppContext;
import com.dallevex.oak.miniapp.api.common.MiniAppEbs;
import com.dallevex.oak.miniapp.api.common.MiniAppEnvironment;
import com.dallevex.oak.miniapp.api.common.MiniAppFileSystem;
import com.dallevex.oak.miniapp.api.common.MiniAppObserver;
import com.dallevex.oak.miniapp.api.common.MiniAppOrder;
import com.dallevex.oak.miniapp.api.common.MiniAppPanel;
import com.dallevex.oak.miniapp.api.common.MiniAppStorage;
import com.dallevex.oak.miniapp.api.common.MiniAppVip;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Mini App Common Package
 */
public class MiniAppCommonPackage extends ReactInstanceManagerPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Ten modules are created on each call, and every one except MiniAppObserver is handed
        // getReactInstanceManager(), which ties those modules to this package's instance manager.
        // Arrays.asList wraps the array as a fixed-size list, so callers cannot add or remove
        // entries.
        return Arrays.asList(new NativeModule[]{
                new MiniAppEnvironment(reactContext, getReactInstanceManager()),
                new MiniAppOrder(reactContext, getReactInstanceManager()),
                new MiniAppStorage(reactContext, getReactInstanceManager()),
                new MiniAppVip(reactContext, getReactInstanceManager()),
                new MiniAppEbs(reactContext, getReactInstanceManager()),
                new MiniAppObserver(reactContext),
                new MiniAppFileSystem(reactContext, getReactInstanceManager()),
                new MiniAppBackend(reactContext, getReactInstanceManager()),
                new MiniAppContext(reactContext, getReactInstanceManager()),
                new MiniAppPanel(reactContext, getReactInstanceManager())
        });
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        // No native view managers are registered, so scripts get only the modules above.
        return Collections.emptyList();
    }
}
