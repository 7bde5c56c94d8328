/*
 * Binds the royal banner view of the wallet account fragment on top of the superclass bindings.
 * The view goes into mPayRoyalBanner, and a debouncing listener routes its clicks to
 * onViewClicked, and unbind clears both before the superclass unbinds.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.payments.R;

public class RDiamondAccountFragment_ViewBinding extends AbsUserAccountFragment_ViewBinding {
    private RDiamondAccountFragment target;

    private View viewPayRoyalBanner;

    @UiThread
    public RDiamondAccountFragment_ViewBinding(final RDiamondAccountFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.pay_royal_banner, "field 'mPayRoyalBanner' and method 'onViewClicked'");
        target.mPayRoyalBanner = view;
        // A separate reference, so unbind can still clear the listener after nulling the
        // fragment's field.
        viewPayRoyalBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RDiamondAccountFragment target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPayRoyalBanner = null;

        viewPayRoyalBanner.setOnClickListener(null);
        viewPayRoyalBanner = null;

        super.unbind();
    }
}
