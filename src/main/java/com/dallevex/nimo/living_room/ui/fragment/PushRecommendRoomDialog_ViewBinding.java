/*
 * Connects the dialog's shadow, rebound and close views to its onViewClick handler and undoes that
 * wiring in unbind. Each view gets a debouncing listener, so rapid repeated taps reach the handler
 * only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class PushRecommendRoomDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, where it also marks the bindings as already released.
     */
    private PushRecommendRoomDialog target;

    private View shadowView;

    private View reboundView;

    private View closeView;

    @UiThread
    public PushRecommendRoomDialog_ViewBinding(PushRecommendRoomDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming onViewClick, if the layout lacks this view.
        view = Utils.findRequiredView(source, R.id.shadow, "method 'onViewClick'");
        shadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rebound, "method 'onViewClick'");
        reboundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listeners and nulling the fields drops the references to the dialog and its
        // views.
        shadowView.setOnClickListener(null);
        shadowView = null;
        reboundView.setOnClickListener(null);
        reboundView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
