/*
 * Binds the empty_pic TextView into LivingGameHorVipFragment.ivEmpty and routes clicks on btn_gift
 * to onViewClicked, on top of the base VIP binding; unbind undoes both and then calls the base
 * unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingVipFragment_ViewBinding;

public class LivingGameHorVipFragment_ViewBinding extends BaseLivingVipFragment_ViewBinding {
    private LivingGameHorVipFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View btnGiftView;

    public LivingGameHorVipFragment_ViewBinding(final LivingGameHorVipFragment target, View source) {
        super(target, source);

        this.target = target;

        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'ivEmpty'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onViewClicked'");
        btnGiftView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LivingGameHorVipFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivEmpty = null;

        // Removing the listener stops a late click from calling into a fragment whose fields are
        // already cleared.
        btnGiftView.setOnClickListener(null);
        btnGiftView = null;

        super.unbind();
    }
}
