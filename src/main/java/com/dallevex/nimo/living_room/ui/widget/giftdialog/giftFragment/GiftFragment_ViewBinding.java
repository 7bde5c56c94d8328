/*
 * Binds GiftFragment's rootView to the gift_root FrameLayout found in a given view, and fails if
 * that view is missing or of another type. Unbinding clears the field and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class GiftFragment_ViewBinding implements Unbinder {
    private GiftFragment target;

    @UiThread
    public GiftFragment_ViewBinding(GiftFragment giftFragment, View source) {
        this.target = giftFragment;
        giftFragment.rootView = (FrameLayout) Utils.findRequiredViewAsType(source, R.id.gift_root, "field 'rootView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftFragment giftFragment = this.target;
        if (giftFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            giftFragment.rootView = null;
        }
    }
}
