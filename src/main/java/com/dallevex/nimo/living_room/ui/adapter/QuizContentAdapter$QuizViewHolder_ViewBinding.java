/*
 * Fills a QuizContentAdapter.QuizViewHolder's view fields with child views of a given root. Each
 * id is looked up and checked against the expected view type, and unbind later clears every field.
 * The constructor does all the binding in one pass, with each field named in the message used if a
 * view is missing or has the wrong type. unbind may run only once; a second call throws.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.RadiusButton;

/**
 * Implements ButterKnife's Unbinder so that its caller can release the holder's view references.
 */
public class QuizContentAdapter$QuizViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder whose fields were filled; set to null on unbind, which marks the bindings
     * as cleared.
     */
    private QuizContentAdapter.QuizViewHolder target;

    @UiThread
    public QuizContentAdapter$QuizViewHolder_ViewBinding(QuizContentAdapter.QuizViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or its view is of another type, so the
        // layout must contain all fourteen views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOp1 = Utils.findRequiredViewAsType(source, R.id.tv_op1, "field 'tvOp1'", TextView.class);
        target.tvOp2 = Utils.findRequiredViewAsType(source, R.id.tv_op2, "field 'tvOp2'", TextView.class);
        target.btnOp1 = Utils.findRequiredViewAsType(source, R.id.btn_op1, "field 'btnOp1'", RadiusButton.class);
        target.btnOp2 = Utils.findRequiredViewAsType(source, R.id.btn_op2, "field 'btnOp2'", RadiusButton.class);
        target.tvPool = Utils.findRequiredViewAsType(source, R.id.tv_pool, "field 'tvPool'", TextView.class);
        target.tvResult1 = Utils.findRequiredViewAsType(source, R.id.tv_result1, "field 'tvResult1'", TextView.class);
        target.tvResult2 = Utils.findRequiredViewAsType(source, R.id.tv_result2, "field 'tvResult2'", TextView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'mRoot'", RelativeLayout.class);
        target.tvPoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_pool_title, "field 'tvPoolTitle'", TextView.class);
        target.tvVs = Utils.findRequiredViewAsType(source, R.id.tv_vs, "field 'tvVs'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.ivLargeCurrency = Utils.findRequiredViewAsType(source, R.id.iv_large_currency, "field 'ivLargeCurrency'", ImageView.class);
        target.ivSmallCurrency = Utils.findRequiredViewAsType(source, R.id.iv_small_currency, "field 'ivSmallCurrency'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // any later unbind sees null and throws.
        QuizContentAdapter.QuizViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the views it was bound to.
        target.tvTitle = null;
        target.tvOp1 = null;
        target.tvOp2 = null;
        target.btnOp1 = null;
        target.btnOp2 = null;
        target.tvPool = null;
        target.tvResult1 = null;
        target.tvResult2 = null;
        target.mRoot = null;
        target.tvPoolTitle = null;
        target.tvVs = null;
        target.tvTimer = null;
        target.ivLargeCurrency = null;
        target.ivSmallCurrency = null;

    }
}
