/*
 * Wires ErrorUiConsumer's three views. Each view is found by id in the inflated layout, cast to
 * its field type and stored on the target. Clicks from all three are routed to target.onViewClick
 * through a debouncing listener. The view references are kept so that unbind can clear the fields
 * and remove the listeners exactly once.
 */
package com.dallevex.nimo.demand.consumer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

/**
 * error ui
 */

public class ErrorUiConsumer_ViewBinding implements Unbinder {
    private ErrorUiConsumer target;

    private View errorReasonView;
    private View retryView;
    private View backIconView;

    public ErrorUiConsumer_ViewBinding(final ErrorUiConsumer target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the id, so the layout
        // and the binding must stay in step.
        view = Utils.findRequiredView(source, R.id.error_reason, "field 'mErrorReason' and method 'onViewClick'");
        target.mErrorReason = Utils.castView(view, R.id.error_reason, "field 'mErrorReason'", TextView.class);
        errorReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_retry, "field 'mRetry' and method 'onViewClick'");
        target.mRetry = Utils.castView(view, R.id.error_retry, "field 'mRetry'", TextView.class);
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.error_back_icon, "field 'mBackIcon' and method 'onViewClick'");
        target.mBackIcon = Utils.castView(view, R.id.error_back_icon, "field 'mBackIcon'", ImageView.class);
        backIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ErrorUiConsumer target = this.target;
        // target is nulled below, so a second call always lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mErrorReason = null;
        target.mRetry = null;
        target.mBackIcon = null;

        // Removing each listener drops the anonymous class that holds the consumer.
        errorReasonView.setOnClickListener(null);
        errorReasonView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
