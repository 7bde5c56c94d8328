/*
 * Shows a loading view over an activity's content by adding it to the window's decor view, and
 * later either removes it and opens a dialog, or adds a tappable exception view. Callers set
 * layout params, an optional dialog and a retry callback, then call showLoading, followed by
 * showDialogAfterDelay on success or showException on failure. Tapping the exception view puts the
 * loading view back and calls onRetry, so the caller can request again.
 */
package com.dallevex.nimo.usercard.extend;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;

/**
 * 拉取数据过程中的loading view
 * 1、请求中在DecorView上显示loading视图
 * 2、延迟两秒后移除loading视图,显示对话框
 * 3、如果请求异常,则显示exception样式,点击后重新显示loading并回调
 */
public class CommonLoadingView {

    private Activity activity;
    private FrameLayout decorView;

    private View contentView;

    private View loadingView;
    private Dialog loadingDialog;

    private View exceptionView;

    private FrameLayout.LayoutParams layoutParams;

    private CallBack callBack;

    public CommonLoadingView(Activity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;

        // The cast relies on the decor view being a FrameLayout, and both overlay views are added
        // to it.
        decorView = (FrameLayout) activity.getWindow().getDecorView();

        loadingView = View.inflate(activity, R.layout.common_loading_layout, null);

        exceptionView = View.inflate(activity, R.layout.common_loading_exception, null);
        exceptionView.setOnClickListener(this::onExceptionClick);
    }

    /**
     * The loading view is removed before it is added again because addView throws if the view
     * still has a parent, as it does after showException left it attached.
     */
    private void onExceptionClick(View view) {
        decorView.removeView(exceptionView);
        decorView.removeView(loadingView);
        decorView.addView(loadingView, layoutParams);

        if (callBack != null) {
            callBack.onRetry();
        }
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * 显示请求中loading
     */
    public void showLoading() {
        contentView.setVisibility(View.INVISIBLE);
        // Uses whatever layoutParams holds, so setLayoutParams comes first; a second call without
        // a removal in between throws, since loadingView would already have a parent.
        decorView.addView(loadingView, layoutParams);
    }

    /**
     * 两秒后移除loading视图并显示对话框
     */
    public void showDialogAfterDelay() {
        contentView.setVisibility(View.VISIBLE);

        // 延迟两秒
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 2000 ms later on the content view's queue. The dialog is shown only if
                // loadingDialog has been set by then and the activity is not finishing.
                decorView.removeView(loadingView);
                if (loadingDialog != null && !activity.isFinishing()) {
                    loadingDialog.show();
                }
            }
        }, 2000);
    }

    /**
     * 显示异常视图
     */
    public void showException() {
        decorView.addView(exceptionView, layoutParams);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * 提供获取异常状态下,重新加数据的回调
     */
    public interface CallBack {

        void onRetry();
    }

    public void setLoadingDialog(Dialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }
}
