/*
 * Extends the base binding by wiring the gift button's click to onViewClicked. The listener is a
 * DebouncingOnClickListener, which ignores rapid repeat clicks. unbind removes the listener and
 * then lets the base class clear its own bindings.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingVipFragment_ViewBinding;

public class LivingGameVipFragment_ViewBinding extends BaseLivingVipFragment_ViewBinding {
    private LivingGameVipFragment target;

    private View btn_gift;

    public LivingGameVipFragment_ViewBinding(LivingGameVipFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onViewClicked'");
        btn_gift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // This check runs before super.unbind, so a second call fails here and the base bindings
        // are only cleared once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        btn_gift.setOnClickListener(null);
        btn_gift = null;

        super.unbind();
    }
}
