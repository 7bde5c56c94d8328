/*
 * Shows one of three states below content: nothing, a loading indicator, or a tip view, all within
 * one inflated container. setStatus stores the state and immediately sets the child visibilities
 * to match; getStatus and isGone read it back.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;

public class CommonLoaderMoreView extends FrameLayout {

    public enum Status {
        GONE,
        LOADING,
        TIPS,
    }

    private Status status;
    private View tipView;
    private View loadingView;
    private View loadingContainer;

    public CommonLoaderMoreView(Context context) {
        this(context, null);
    }

    public CommonLoaderMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoaderMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.app_common_loading_layout, this, true);
        loadingView = findViewById(R.id.common_loading);
        tipView = findViewById(R.id.loading_tip_view);
        loadingContainer = findViewById(R.id.common_loading_container);
        // Starting in GONE gives status a value before any switch on it; setStatus(null) would
        // throw when the switch reads it.
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        updateViewVisibility();
    }

    public boolean isGone() {
        return status == Status.GONE;
    }

    private void updateViewVisibility() {
        switch (status) {
            case GONE:
                // Only the container is hidden. The inner views keep their last visibility, and
                // each visible state sets both again.
                loadingContainer.setVisibility(View.GONE);
                break;
            case LOADING:
                loadingContainer.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden child's space in the layout.
                tipView.setVisibility(View.INVISIBLE);
                break;
            case TIPS:
                loadingContainer.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.INVISIBLE);
                break;
        }
    }

}
