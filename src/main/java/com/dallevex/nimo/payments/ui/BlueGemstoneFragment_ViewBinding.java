/*
 * ButterKnife binding for BlueGemstoneFragment. The constructor finds its four annotated views in
 * the inflated layout and assigns them to the fragment's fields, and unbind sets those fields back
 * to null so the fragment keeps no view references.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.widget.GemDataSelectView;

public class BlueGemstoneFragment_ViewBinding implements Unbinder {
    private BlueGemstoneFragment target;

    @UiThread
    public BlueGemstoneFragment_ViewBinding(BlueGemstoneFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent, using the field description in the error
        // message.
        target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
        target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
        target.gemDataSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'gemDataSelectView'", GemDataSelectView.class);
        target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);

    }



    @Override
    @CallSuper
    public void unbind() {
        BlueGemstoneFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mDetailsList = null;
        target.gemDataSelectView = null;
        target.totalText = null;
    }
}
