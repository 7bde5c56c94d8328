/*
 * Binds LoadingUiConsumer's cover and back images from the inflated layout. Only the back icon
 * gets a debouncing click listener, which forwards to target.onViewClick. unbind may run only
 * once: it clears both fields and removes the back listener, and any further call throws.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class LoadingUiConsumer_ViewBinding implements Unbinder {
    private LoadingUiConsumer target;
    private View backView;

    public LoadingUiConsumer_ViewBinding(final LoadingUiConsumer target, View source) {
        this.target = target;

        View view;
        // The cover has no click handler, so the typed lookup is enough here.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.demand_loading_cover, "field 'mIvCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.demand_loading_back, "field 'mIvBack' and method 'onViewClick'");
        target.mIvBack = Utils.castView(view, R.id.demand_loading_back, "field 'mIvBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoadingUiConsumer target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvCover = null;
        target.mIvBack = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
