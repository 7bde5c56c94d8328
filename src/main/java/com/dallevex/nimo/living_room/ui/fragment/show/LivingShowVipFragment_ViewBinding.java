/*
 * Butterknife binding that adds the gift button's click to the base VIP binding, routing taps
 * through a debouncing listener to onViewClicked. unbind() checks and clears its own target,
 * removes the click listener, and only then hands over to the base unbind for the inherited
 * fields.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingVipFragment_ViewBinding;

public class LivingShowVipFragment_ViewBinding extends BaseLivingVipFragment_ViewBinding {
    private LivingShowVipFragment target;

    private View clickView;

    public LivingShowVipFragment_ViewBinding(final LivingShowVipFragment target, View source) {
        super(target, source);
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btn_gift, "method 'onViewClicked'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listener stops a late tap from calling onViewClicked on a released
        // fragment.
        this.clickView.setOnClickListener(null);
        this.clickView = null;

        super.unbind();
    }
}
