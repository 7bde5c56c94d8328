/*
 * Binds QuizMainDialog's holder view to its field and sends debounced clicks on it to
 * onViewClicked. unbind clears the field and the listener, and throws if it is called twice.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.living_room.R;

public class QuizMainDialog_ViewBinding implements Unbinder {

    private QuizMainDialog target;
    private View viewFltHolder;

    @UiThread
    public QuizMainDialog_ViewBinding(final QuizMainDialog target, View source) {
        this.target = target;

        View view;
        // The holder is required, so a layout without flt_holder makes the constructor throw.
        view = Utils.findRequiredView(source, R.id.flt_holder, "field 'fltHolder' and method 'onViewClicked'");
        target.fltHolder = Utils.castView(view, R.id.flt_holder, "field 'fltHolder'", NiMoAutoAdjustFrameLayout.class);
        viewFltHolder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        QuizMainDialog target = this.target;
        // Null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fltHolder = null;
        // Detaching the listener drops the view's reference back to the dialog.
        viewFltHolder.setOnClickListener(null);
        viewFltHolder = null;
    }
}
