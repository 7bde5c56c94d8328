package com.dallevex.oak.miniapp.core;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * A mini-app module whose calls need the user's authorization: requestWhenAuthorized hands the
 * call to the mini app's AuthorizationManager (attached to the current activity while the host is
 * alive), which answers with success once the user is logged in and has authorized the mini app,
 * or with failed and the reason.
 *
 * @param <T> the request data a call carries
 */
public abstract class BaseAuthMiniAppModule<T> extends BaseMiniAppJavaModule implements LifecycleEventListener {

    private static final int ERROR_NO_INFO = -1;

    private AuthorizationManager attachedManager;

    public BaseAuthMiniAppModule(ReactApplicationContext context, ReactInstanceManager reactInstanceManager) {
        super(context, reactInstanceManager);
        if (context != null) {
            context.addLifecycleEventListener(this);
        }
    }

    protected void requestWhenAuthorized(final int requestCode, final T request, final Promise promise) {
        final MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            failed(requestCode, request, promise, ERROR_NO_INFO, "ext info is null");
            return;
        }
        final AuthorizationManager manager = AuthorizationManager.getInstance(info);
        attach(manager);
        manager.enqueueRequest(new Request() {
            @Override
            public void onAuthorized(@NonNull MiniAppInfo authorizedInfo) {
                success(requestCode, request, promise, authorizedInfo);
            }

            @Override
            public void onFail(int code, String msg) {
                failed(requestCode, request, promise, code, msg);
            }
        });
    }

    private synchronized void attach(AuthorizationManager manager) {
        if (attachedManager == manager) {
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            return;
        }
        detach();
        manager.attach(activity);
        attachedManager = manager;
    }

    private synchronized void detach() {
        if (attachedManager != null) {
            attachedManager.detach();
            attachedManager = null;
        }
    }

    /**
     * The user authorized the mini app: run the call.
     */
    public abstract void success(Integer requestCode, Object request, Promise promise, MiniAppInfo miniAppInfo);

    /**
     * The call can't run (not authorized, not logged in, no mini app): code and reason.
     */
    public abstract void failed(Integer requestCode, Object request, Promise promise, int code, String msg);

    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
        detach();
    }
}
