/*
 * A plain FrameLayout that can be passed wherever a RefreshTrigger is expected, with every trigger
 * callback left empty.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.RefreshTrigger;

public class CommonRefreshContainer extends FrameLayout implements RefreshTrigger {

    /**
     * Every constructor only forwards to the matching FrameLayout constructor.
     */
    public CommonRefreshContainer(@NonNull Context context) {
        super(context);
    }

    public CommonRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonRefreshContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Reset, pull, release, start, complete and finish are all received and ignored, so pull
     * offsets and thresholds have no visual effect here; a subclass can override the stages it
     * needs.
     */
    @Override
    public void onReset() {

    }

    @Override
    public void onPull(boolean isActionPullTop, int offset, int threshold) {

    }

    @Override
    public void onRelease(boolean isActionPullTop, boolean isHasComplete, int offset) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onFinish() {

    }
}
