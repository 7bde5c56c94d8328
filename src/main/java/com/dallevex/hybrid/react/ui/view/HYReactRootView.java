/*
 * React root view that ties its lifetime to an HYRNBridge. startBridgeApplication starts the app
 * on the bridge's instance manager and retains the bridge, and unmountReactApplication releases
 * it, so each start should be matched by one unmount. On the first child view it records a timing
 * report if the bridge is not yet ready and tells the load listener that loading finished.
 * Detaching from the window also calls ReactRootView's removeOnGlobalLayoutListener by reflection.
 */
package com.dallevex.hybrid.react.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.ReactRootView;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.bridge.HYRNBridgeManager;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.mtp.utils.Reflect;

public class HYReactRootView extends ReactRootView {

    private static final String logTag = "HYReactRootView";

    /**
     * Stays null until startBridgeApplication runs. Unmounting before a start passes null to
     * releaseBridge.
     */
    private HYRNBridge bridge = null;

    private OnReactLoadListener loadListener;

    /**
     * Set on the first added view and never reset, so the report and the finish notice happen at
     * most once per view instance.
     */
    private boolean loadNotified = false;

    public HYReactRootView(Context context) {
        super(context);
    }

    public HYReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startBridgeApplication(HYRNBridge bridge, String appKey, @Nullable Bundle props) {
        // The bridge is stored before starting so that onViewAdded and unmount can read it.
        this.bridge = bridge;
        super.startReactApplication(bridge.reactInstanceManager, appKey, props);

        HYRNBridgeManager.getInstance().retainBridge(bridge);
    }

    @Override
    public void unmountReactApplication() {
        super.unmountReactApplication();
        HYRNBridgeManager.getInstance().releaseBridge(bridge);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // remove the global layout listener through reflection
        try {
            // The method is invoked by name through reflection. Any exception is printed and
            // ignored so detaching still completes.
            Reflect.on(HYReactRootView.this).call("removeOnGlobalLayoutListener");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // report and notify only once, on the first added view
        if (!loadNotified) {
            loadNotified = true;
            // The report is sent only while the bridge is not ready. It stamps the current time as
            // viewAddedTime and sets loadState to 1.
            if (bridge != null && !bridge.isReady()) {
                bridge.reportEntry.viewAddedTime = System.currentTimeMillis();
                bridge.reportEntry.loadState = 1;
                HYReact.getStatisticsReport().onReactReport(bridge.reportEntry);
            }
            // A listener set after the first view was added never gets onLoadFinished, because
            // loadNotified is already true.
            if (loadListener != null) {
                ReactLog.logInfo(logTag, "onLoadFinished");
                loadListener.onLoadFinished();
            }
        }
    }

    public void setOnReactLoadListener(OnReactLoadListener listener) {
        this.loadListener = listener;
    }

}
