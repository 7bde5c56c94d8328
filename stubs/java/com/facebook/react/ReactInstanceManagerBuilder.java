// Stand-in for React Native's com.facebook.react.ReactInstanceManagerBuilder.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {

    Application application;
    String bundleAssetName;
    String jsMainModulePath;
    JSBundleLoader jsBundleLoader;
    final List<ReactPackage> packages = new ArrayList<>();
    boolean useDeveloperSupport;
    NativeModuleCallExceptionHandler exceptionHandler;
    LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;

    ReactInstanceManagerBuilder() {
    }

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        this.bundleAssetName = bundleAssetName;
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
        this.jsMainModulePath = jsMainModulePath;
        return this;
    }

    public ReactInstanceManagerBuilder setJSBundleLoader(JSBundleLoader jsBundleLoader) {
        this.jsBundleLoader = jsBundleLoader;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        packages.add(reactPackage);
        return this;
    }

    public ReactInstanceManagerBuilder addPackages(List<ReactPackage> reactPackages) {
        packages.addAll(reactPackages);
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        this.useDeveloperSupport = useDeveloperSupport;
        return this;
    }

    public ReactInstanceManagerBuilder setNativeModuleCallExceptionHandler(NativeModuleCallExceptionHandler handler) {
        this.exceptionHandler = handler;
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
        this.initialLifecycleState = state;
        return this;
    }

    public ReactInstanceManager build() {
        if (application == null) {
            throw new IllegalStateException("Application property has not been set with this builder");
        }
        // A main module path alone passes here even with developer support off, where React Native
        // also demands a bundle asset or loader in that case.
        if (jsBundleLoader == null && bundleAssetName == null && jsMainModulePath == null) {
            throw new IllegalStateException("JS main module path or bundle asset name must be set");
        }
        return new ReactInstanceManager(this);
    }
}
