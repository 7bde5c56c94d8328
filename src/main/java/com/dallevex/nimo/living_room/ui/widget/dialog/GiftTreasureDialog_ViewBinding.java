/*
 * Binds GiftTreasureDialog's back image by id and sends its clicks to onViewClicked through a
 * debouncing listener. unbind clears the field and the listener, and throws if called a second
 * time.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class GiftTreasureDialog_ViewBinding implements Unbinder {
    private GiftTreasureDialog target;

    private View backView;

    @UiThread
    public GiftTreasureDialog_ViewBinding(GiftTreasureDialog target, View source) {
        this.target = target;

        View view;
        // The assignment inside the argument captures the found view in view, so the same view is
        // cast into ivBack and also given the listener below.
        target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftTreasureDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;

        // backView is kept separately because the dialog's ivBack field has just been nulled.
        backView.setOnClickListener(null);
        backView = null;
    }
}
