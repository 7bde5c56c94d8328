/*
 * A FrameLayout that can be passed wherever a RefreshTrigger is expected but ignores every refresh
 * callback. Each method has an empty body, so pulls, releases, starts, completions, resets and
 * finishes leave the container and its children unchanged.
 */
package com.dallevex.nimo.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.RefreshTrigger;

public class HomeRefreshContainer extends FrameLayout implements RefreshTrigger {

    public HomeRefreshContainer(@NonNull Context context) {
        super(context);
    }

    public HomeRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onPullStart() {

    }

    @Override
    public void onPull(boolean isUnderTouch, int status, int currentPos) {

    }

    @Override
    public void onRelease(boolean isUnderTouch, boolean hasFinishFirstRun, int status) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onFinish() {

    }
}
