/*
 * Attaches a React fragment to the host activity's fragment container and sends the fragment's
 * load events and page arguments back to the host. attachFragment reads a long key from the
 * launching intent's extras and looks up a fragment in ReactMapManager. A fragment already sitting
 * in the container takes precedence over that lookup. An HYReactFragment is wired to the shared
 * listener and delegate, and the fragment is added only when the container is empty. Load events
 * reach the frame host through the private notify methods, and arguments go to the toolbar host
 * first, then to the host.
 */
package com.dallevex.hybrid.react.ui.impl;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.ReactMapManager;

public class OAKReactFragmentController extends CrossPlatformFragmentController {
    /**
     * Intent extra that holds the long key used to fetch the fragment from ReactMapManager.
     */
    public static final String extraFragmentKey = "extra_oak_react_fragment_key";
    private static final String logTag = "ReactFragmentController";

    /**
     * Tag given to the fragment when it is added to the container.
     */
    private static final String fragmentTag = "oak_react_fragment_tag";

    public OAKReactFragmentController(@NonNull CrossPlatformFragmentHostCallback crossPlatformFragmentHostCallback) {
        super(crossPlatformFragmentHostCallback);
    }

    /**
     * Each early exit reports a load error and returns: no activity, no extras, no fragment
     * manager, or no fragment found. Load start is reported only once extras exist, so the first
     * two failures send an error without a preceding start.
     */
    public void attachFragment() {
        Activity activity = requireHost().getActivity();
        Fragment fragment = null;
        if (activity == null) {
            notifyLoadError();
            return;
        }

        Intent intent = activity.getIntent();
        Bundle bundle = intent == null ? null : intent.getExtras();
        if (bundle == null) {
            notifyLoadError();
            return;
        }
        notifyLoadStart();
        // Presence is checked first because getLong returns 0 for a missing key, and 0 would
        // otherwise be looked up as a real key.
        if (bundle.get(extraFragmentKey) != null) {
            long fragmentKey = bundle.getLong(extraFragmentKey);
            fragment = ReactMapManager.getInstance().getFragment(fragmentKey);
        }

        FragmentManager manager = activity.getFragmentManager();
        if (manager == null) {
            notifyLoadError();
            return;
        }

        // A fragment already in the container replaces the one from the map. Because of this,
        // calling again rewires the existing fragment instead of producing a second one.
        if (manager.findFragmentById(requireHost().getFragmentContainer()) != null) {
            fragment = manager.findFragmentById(requireHost().getFragmentContainer());
        }

        if (fragment == null) {
            notifyLoadError();
            return;
        }

        // Only an HYReactFragment receives the listener and delegate. Any other fragment is
        // attached but never reports load progress or arguments.
        if (fragment instanceof HYReactFragment) {
            ((HYReactFragment) fragment).setOnReactLoadListener(loadListener);
            ((HYReactFragment) fragment).setControllerDelegate(controllerDelegate);
        }

        // The add happens only when the container is empty. If a fragment was found in the
        // container above, it is just rewired and not added twice.
        if (manager.findFragmentById(requireHost().getFragmentContainer()) == null) {
            manager.beginTransaction().add(requireHost().getFragmentContainer(), fragment, fragmentTag).commit();
        }
    }

    /**
     * Forwards the fragment's load events to the frame host. The error message is dropped because
     * notifyLoadError takes no argument.
     */
    private final OnReactLoadListener loadListener = new OnReactLoadListener() {
        @Override
        public void onLoadStart() {
            notifyLoadStart();
        }

        @Override
        public void onLoadFinished() {
            notifyLoadFinished();
        }

        @Override
        public void onLoadError(String message) {
            notifyLoadError();
        }
    };

    /**
     * Offers each argument to the toolbar host first, then to the host itself, and returns true on
     * the first one that handles it. It logs and returns false when the host is null or neither
     * dispatch accepts the argument.
     */
    private final HYReactFragment.IControllerDelegate controllerDelegate = new HYReactFragment.IControllerDelegate() {
        @Override
        public boolean handleArgument(ReactPageController.Argument argument) {
            CrossPlatformFragmentHost host = requireHost().onGetHost();
            if (host != null) {

                CrossPlatformToolbarHost toolbarHost = host.onGetToolbarHost();
                if (toolbarHost != null && ReactPageController.dispatchToToolbar(toolbarHost, argument)) {
                    return true;
                }

                if (ReactPageController.dispatchToHost(host, argument)) {
                    return true;
                }
            }
            ReactLog.logDebug(logTag, "host is null??or actionBar and activity has no action to process");

            return false;
        }
    };

    /**
     * Only asks an HYReactFragment to show its debug info and does nothing for other fragments. No
     * navigation happens here.
     */
    public void dispatchBackPressed() {
        Fragment fragment = getFragment();
        if (fragment instanceof HYReactFragment) {
            ((HYReactFragment) fragment).showDebugInfo();
        }
    }

    /**
     * getFrameHost may return null, in which case the event is silently dropped. The same holds
     * for the other two notify methods.
     */
    private void notifyLoadStart() {
        CrossPlatformFrameHost frameHost = getFrameHost();
        if (frameHost != null) {
            frameHost.onLoadStart();
        }
    }

    private void notifyLoadFinished() {
        CrossPlatformFrameHost frameHost = getFrameHost();
        if (frameHost != null) {
            frameHost.onLoadFinished();
        }
    }

    private void notifyLoadError() {
        CrossPlatformFrameHost frameHost = getFrameHost();
        if (frameHost != null) {
            frameHost.onLoadError();
        }
    }
}
