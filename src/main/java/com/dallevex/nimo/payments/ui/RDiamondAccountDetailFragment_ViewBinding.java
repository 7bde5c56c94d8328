/*
 * Connects the account detail fragment to its layout after the superclass has bound its own views.
 * The constructor assigns the bottom view and sends debounced clicks on the WhatsApp tip layout to
 * onViewClicked, and unbind undoes both before the superclass unbinds.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.payments.R;

public class RDiamondAccountDetailFragment_ViewBinding extends AbsAccountDetailsFragment_ViewBinding {
    private RDiamondAccountDetailFragment target;

    /**
     * Held here so unbind can remove the click listener after the target reference is dropped.
     */
    private View viewWhatsappTipLayout;

    @UiThread
    public RDiamondAccountDetailFragment_ViewBinding(final RDiamondAccountDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        // The text names the binding in the exception thrown when this id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.whatsapp_tip_layout, "method 'onViewClicked'");
        viewWhatsappTipLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RDiamondAccountDetailFragment target = this.target;
        // A second unbind call fails here instead of dereferencing null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomView = null;

        viewWhatsappTipLayout.setOnClickListener(null);
        viewWhatsappTipLayout = null;

        super.unbind();
    }
}
