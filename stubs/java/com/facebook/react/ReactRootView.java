// Stand-in for React Native's com.facebook.react.ReactRootView (the engine runs JavaScript
// natively and can't run here): starting an application attaches the root to its instance, which
// creates its context when needed; the JavaScript component's views are not rendered, a plain
// view naming the started component stands for them.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ReactRootView extends FrameLayout {

    private ReactInstanceManager mReactInstanceManager;
    private String mJSModuleName;
    private Bundle mAppProperties;
    private boolean mIsAttachedToInstance;
    /**
     * Does nothing on layout, where React Native's listener reports keyboard, size and orientation
     * changes to JavaScript.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
    };

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
        startReactApplication(reactInstanceManager, moduleName, null);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        if (mReactInstanceManager != null) {
            throw new IllegalStateException("This root view has already been attached to a catalyst instance manager");
        }
        mReactInstanceManager = reactInstanceManager;
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        reactInstanceManager.attachRootView(this);
    }

    void onReactContextReady(ReactInstanceManager manager) {
        if (mIsAttachedToInstance || manager != mReactInstanceManager) {
            return;
        }
        mIsAttachedToInstance = true;
        TextView component = new TextView(getContext());
        component.setText(mJSModuleName);
        addView(component, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void unmountReactApplication() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.detachRootView(this);
        }
        mReactInstanceManager = null;
        mIsAttachedToInstance = false;
        removeAllViews();
    }

    private void removeOnGlobalLayoutListener() {
        getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }

    public void setAppProperties(Bundle appProperties) {
        mAppProperties = appProperties;
    }
}
