/*
 * Swaps placeholder views over an activity's decor view while a target view loads. showLoading
 * hides the target and adds the loading view. showRetry swaps that for a retry view, and tapping
 * retry puts the loading view back and calls the CallBack. showDialogDelayed reveals the target
 * and, two seconds later, removes the loading view and shows the dialog given to setDialog. Both
 * placeholders are added with the params stored by setLayoutParams.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.living_room.R;

public class CommonLoadingView {

    private Activity activity;
    private FrameLayout decorView;
    private View targetView;
    private View loadingView;
    private View retryView;
    private CallBack callBack;
    private FrameLayout.LayoutParams layoutParams;
    private Dialog dialog;

    public CommonLoadingView(Activity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
        // This cast assumes the window's decor view is a FrameLayout, so the placeholders can be
        // layered over all content.
        decorView = (FrameLayout) activity.getWindow().getDecorView();
        loadingView = View.inflate(activity, R.layout.view_common_loading, null);
        retryView = View.inflate(activity, R.layout.view_common_retry, null);
        retryView.setOnClickListener(this::onClickRetry);
    }

    private void onClickRetry(View view) {
        // The retry view is removed before the loading view is added, so only one placeholder
        // covers the screen at a time.
        decorView.removeView(retryView);
        decorView.addView(loadingView, layoutParams);
        if (callBack != null)
            callBack.onRetry();
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void showLoading() {
        // INVISIBLE keeps the target's space in the layout, so nothing shifts while it is covered.
        targetView.setVisibility(View.INVISIBLE);
        // A view can have only one parent. Calling this again before the loading view is removed
        // throws IllegalStateException.
        decorView.addView(loadingView, layoutParams);
    }

    public void showDialogDelayed() {
        targetView.setVisibility(View.VISIBLE);
        // After 2000 ms the loading view is removed and the dialog is shown, unless the activity
        // is finishing or no dialog was set by then.
        targetView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || dialog == null)
                    return;
                decorView.removeView(loadingView);
                dialog.show();
            }
        }, 2000);
    }

    public void showRetry() {
        // removeView is a no-op if the loading view is not attached, so this also works when
        // showLoading was never called.
        decorView.removeView(loadingView);
        decorView.addView(retryView, layoutParams);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public interface CallBack {
        void onRetry();
    }
}
