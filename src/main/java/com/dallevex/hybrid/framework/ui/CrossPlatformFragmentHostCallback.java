package com.dallevex.hybrid.framework.ui;

import android.app.Activity;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * What a fragment controller gets from its host: the activity, the container the page fragment
 * goes into, the host screen and the view that shows the load state.
 */
public interface CrossPlatformFragmentHostCallback {

    @Nullable
    Activity getActivity();

    @IdRes
    int getFragmentContainer();

    @Nullable
    CrossPlatformFragmentHost onGetHost();

    @Nullable
    CrossPlatformFrameHost onGetFrameHost();
}
