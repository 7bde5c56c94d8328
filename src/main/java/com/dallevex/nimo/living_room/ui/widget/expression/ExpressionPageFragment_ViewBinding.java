/*
 * Connects an ExpressionPageFragment's view fields to views found inside a given root view, and
 * later releases them. The constructor runs on the UI thread with the inflated root. Each lookup
 * throws when the id is absent or the view has a different type, so after binding the fragment
 * never holds a null or wrongly typed field. unbind clears the same fields and the stored target,
 * so it can succeed only once per binding.
 */
package com.dallevex.nimo.living_room.ui.widget.expression;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class ExpressionPageFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as already released.
     */
    private ExpressionPageFragment target;

    @UiThread
    public ExpressionPageFragment_ViewBinding(ExpressionPageFragment target, View source) {
        this.target = target;

        target.rlv_expression = Utils.findRequiredViewAsType(source, R.id.rlv_expression, "field 'rlv_expression'", RecyclerView.class);
        target.remindFrame = Utils.findRequiredViewAsType(source, R.id.remind_frame, "field 'remindFrame'", FrameLayout.class);
        target.expressionFrame = Utils.findRequiredViewAsType(source, R.id.expression_tips_layout, "field 'expressionFrame'", ExpressionRechargeView.class);
        target.remind = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remind'", RelativeLayout.class);
        target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", TextView.class);
        target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpressionPageFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so this binding object no
        // longer points at the fragment.
        this.target = null;

        target.rlv_expression = null;
        target.remindFrame = null;
        target.expressionFrame = null;
        target.remind = null;
        target.subscribe = null;
        target.des = null;
    }
}
