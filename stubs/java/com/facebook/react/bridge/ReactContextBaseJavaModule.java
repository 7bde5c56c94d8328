// Stand-in for React Native's com.facebook.react.bridge.ReactContextBaseJavaModule: a native
// module that keeps the ReactApplicationContext it was made with.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule extends BaseJavaModule {

    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule() {
        this(null);
    }

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    protected final Activity getCurrentActivity() {
        return mReactApplicationContext == null ? null : mReactApplicationContext.getCurrentActivity();
    }
}
