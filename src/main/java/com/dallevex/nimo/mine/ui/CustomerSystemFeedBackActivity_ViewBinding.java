/*
 * Butter Knife binding that looks up fl_container in the activity's decor view, or in a given root
 * view, and stores it in mRootFrame; unbind clears the field and the stored activity.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class CustomerSystemFeedBackActivity_ViewBinding implements Unbinder {

    private CustomerSystemFeedBackActivity activity;

    @UiThread
    public CustomerSystemFeedBackActivity_ViewBinding(CustomerSystemFeedBackActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CustomerSystemFeedBackActivity_ViewBinding(CustomerSystemFeedBackActivity activity, View source) {
        this.activity = activity;
        // Butter Knife throws here if the view is missing or is not a FrameLayout.
        activity.mRootFrame = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mRootFrame'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomerSystemFeedBackActivity activity = this.activity;

        // A second unbind throws, because the first set the activity to null.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mRootFrame = null;
    }
}
