/*
 * Registers MiniAppInnerAdvance as the package's only native module, handing it the package's
 * instance manager, and adds no view managers.
 */
package com.dallevex.oak.miniapp.inner;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MiniAppInnerPackage extends ReactInstanceManagerPackage {

    /**
     * Called for each ReactApplicationContext; Arrays.asList returns a fixed-size list, so it
     * can't be added to.
     */
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {

        // Builds one MiniAppInnerAdvance per React context, passing the instance manager returned
        // by getReactInstanceManager().
        return Arrays.asList(
                new NativeModule[]{new MiniAppInnerAdvance(reactContext, getReactInstanceManager())}
        );
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
