/*
 * Adds view lookup and resource helpers on top of ParentFragment that still work when the fragment
 * has no view or no activity. getOrientation reads its configuration through getSafeResources, so
 * it returns a value even while detached.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.IdRes;

import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

public abstract class BaseFragment extends ParentFragment {

    public final <T extends View> T getViewById(@IdRes int id) {
        final View view = getView();
        // Returns null instead of failing when the view is not yet created or already destroyed.
        return view != null ? view.<T>findViewById(id) : null;
    }

    /**
     * Falls back to the application resources when the fragment is not attached.
     */
    public Resources getSafeResources() {
        if (getActivity() != null) {
            return getResources();
        } else {
            return MiniAppProxy.getContext().getResources();
        }
    }

    protected int getOrientation() {
        final Configuration configuration = getSafeResources().getConfiguration();
        return configuration != null ? configuration.orientation : Configuration.ORIENTATION_UNDEFINED;
    }
}
