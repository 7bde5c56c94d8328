/*
 * Catches exceptions that React Native hands to native module call handling, snapshots details
 * about the owning bridge, and passes both to the handler returned by
 * HYReact.getExceptionHandler(). handleException builds the bundle and bridge maps on the calling
 * thread, then posts the report to the ThreadCenter handler, where dispatchException picks a soft
 * JS, JS or native path by exception type. The bridge is held only weakly, so either map is null
 * when the bridge has been collected or is not an HYRNBridge.
 */
package com.dallevex.hybrid.react.exception;

import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * description： 自定义异常处理类
 */
public class ReactNativeExceptionHandler implements NativeModuleCallExceptionHandler {

    private static final String TAG = "ReactNativeExceptionHandler";

    /**
     * Weak so this handler does not keep the bridge alive; typed Object so any bridge can be
     * passed, but only an HYRNBridge yields data.
     */
    private final WeakReference<Object> bridgeRef;

    public ReactNativeExceptionHandler(Object bridge) {
        bridgeRef = new WeakReference<>(bridge);
    }

    @Override
    public void handleException(final Exception e) {
        // Both maps are built before posting so they describe the bridge at the moment of failure;
        // by the time the task runs the weak referent may already be cleared.
        final Map<String, String> bundleInfo = getBundleInfo();
        final Map<String, Object> bridgeInfo = getBridgeInfo();

        Runnable task = () -> reportException(e, bundleInfo, bridgeInfo);
        ThreadCenter.getHandler().post(task);
    }

    private void reportException(final Exception e, final Map<String, String> bundleInfo, final Map<String, Object> bridgeInfo) {
        dispatchException(e, bundleInfo, bridgeInfo);
    }

    private Map<String, Object> getBridgeInfo() {
        if (null != bridgeRef) {
            Object bridge = bridgeRef.get();
            if (bridge instanceof HYRNBridge) {
                Map<String, Object> info = new HashMap<>();
                // Only failCount is recorded, stored under the key "_type".
                info.put("_type", ((HYRNBridge) bridge).failCount);

                return info;
            }
        }
        return null;
    }

    @Nullable
    private Map<String, String> getBundleInfo() {
        if (null != bridgeRef) {
            Object bridge = bridgeRef.get();
            if (bridge instanceof HYRNBridge) {
                HYRNAppBundleConfig loadedConfig = ((HYRNBridge) bridge).loadedConfig;
                // A bridge with no loaded config gives null rather than an empty map, while a
                // config whose moduleName and entry are both null gives an empty map.
                if (loadedConfig != null) {
                    Map<String, String> info = new HashMap<>();
                    if (null != loadedConfig.moduleName) {
                        info.put("module", loadedConfig.moduleName);
                    }
                    if (null != loadedConfig.entry) {
                        info.put("entry", loadedConfig.entry);
                    }
                    return info;
                }
            }
        }

        return null;
    }

    private void dispatchException(final Exception e, final Map<String, String> bundleInfo, final Map<String, Object> bridgeInfo) {
        // Each branch returns, so an exception reaches exactly one of the three handler methods.
        if (e instanceof JavascriptSoftException) {
            ReactLog.logError(TAG, "RNCrash-JavaSoftScript\n%s", e);
            HYReact.getExceptionHandler().handleSoftJavascriptException((JavascriptSoftException) e, bundleInfo, bridgeInfo);
            return;
        }
        if (e instanceof JavascriptException) {
            ReactLog.logError(TAG, "RNCrash-JavaScript\n%s", e);
            HYReact.getExceptionHandler().handleJavascriptException((JavascriptException) e, bundleInfo, bridgeInfo);
            return;
        }

        // Only the native path logs the full stack trace string; the two JS paths log the
        // exception object itself.
        ReactLog.logError(TAG, "RNCrash-Native\n%s", Log.getStackTraceString(e));
        HYReact.getExceptionHandler().handleException(e, bundleInfo, bridgeInfo);
    }
}
