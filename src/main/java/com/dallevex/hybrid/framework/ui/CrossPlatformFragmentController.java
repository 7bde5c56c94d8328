package com.dallevex.hybrid.framework.ui;

import android.app.Activity;
import android.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Puts a cross-platform page fragment into its host and tells the host how it loads.
 */
public abstract class CrossPlatformFragmentController {

    @NonNull
    private final CrossPlatformFragmentHostCallback hostCallback;

    public CrossPlatformFragmentController(@NonNull CrossPlatformFragmentHostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    @NonNull
    public CrossPlatformFragmentHostCallback requireHost() {
        return hostCallback;
    }

    /**
     * Adds the page fragment to the host's container (or takes the one restored there).
     */
    public abstract void attachFragment();

    /**
     * The fragment in the host's container, null before it is attached.
     */
    @Nullable
    public Fragment getFragment() {
        Activity activity = hostCallback.getActivity();
        return activity == null ? null
                : activity.getFragmentManager().findFragmentById(hostCallback.getFragmentContainer());
    }

    @Nullable
    public CrossPlatformFrameHost getFrameHost() {
        return hostCallback.onGetFrameHost();
    }
}
