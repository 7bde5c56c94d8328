/*
 * Binds the fragment's rootContainer field to the root_container view found in the given source
 * view, and unbind sets that field back to null.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class RechargeIncentiveGiftBagFragment_ViewBinding implements Unbinder {
    private RechargeIncentiveGiftBagFragment target;

    @UiThread
    public RechargeIncentiveGiftBagFragment_ViewBinding(RechargeIncentiveGiftBagFragment target, View source) {
        this.target = target;

        target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeIncentiveGiftBagFragment target = this.target;
        // Unbinding works only once; the target is cleared right after, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootContainer = null;
    }
}
