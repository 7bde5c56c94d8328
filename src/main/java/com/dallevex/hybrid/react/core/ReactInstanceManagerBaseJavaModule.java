/*
 * Abstract base for native modules that need both the React application context and a
 * ReactInstanceManager: the constructor passes the context to ReactContextBaseJavaModule and keeps
 * the manager in a final field, which subclasses read through getReactInstanceManager().
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * @ClassName: ReactInstanceManagerBaseJavaModule
 * @PackageName: com.dallevex.hybrid.react.core
 */
public abstract class ReactInstanceManagerBaseJavaModule extends ReactContextBaseJavaModule {

    private final ReactInstanceManager mReactInstanceManager;

    public ReactInstanceManagerBaseJavaModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext);
        this.mReactInstanceManager = reactInstanceManager;
    }

    protected ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }
}
