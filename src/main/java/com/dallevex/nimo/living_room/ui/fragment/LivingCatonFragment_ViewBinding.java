/*
 * Looks up two required views under the given root, casts them and stores them in a
 * LivingCatonFragment's container and text fields, following ButterKnife's Unbinder contract.
 * unbind nulls both fields, and it may run only once for each binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingCatonFragment_ViewBinding implements Unbinder
{
    private LivingCatonFragment target;

    @UiThread
    public LivingCatonFragment_ViewBinding(LivingCatonFragment target, View source) {
        this.target = target;

        target.mCatonContainer = Utils.findRequiredViewAsType(source, R.id.living_caton_container, "field 'mCatonContainer'", LinearLayout.class);
        target.mTxtMultiline = Utils.findRequiredViewAsType(source, R.id.txt_multiline, "field 'mTxtMultiline'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingCatonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a second unbind call hits the
        // exception above instead of touching the fragment again.
        this.target = null;

        target.mCatonContainer = null;
        target.mTxtMultiline = null;
    }
}
