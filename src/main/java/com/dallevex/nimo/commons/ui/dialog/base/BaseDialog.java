package com.dallevex.nimo.commons.ui.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.nimo.utils.CommonViewUtil;

/**
 * A dialog over an activity whose content the subclass makes in createContentView (or
 * initContentView). show does nothing on an activity that is finishing or gone; dismiss does
 * nothing when the dialog is not shown.
 */
public abstract class BaseDialog {

    protected final Activity activity;
    protected Dialog dialog;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private DialogShowStateListener showStateListener;

    /**
     * Told when the dialog shows and when it is dismissed.
     */
    public interface DialogShowStateListener {
        void onDialogShown();

        void onDialogDismissed();
    }

    public BaseDialog(Activity activity) {
        this.activity = activity;
    }

    protected View createContentView(Activity activity, LayoutInflater inflater) {
        return initContentView(activity, inflater);
    }

    protected View initContentView(Activity activity, LayoutInflater inflater) {
        return null;
    }

    /**
     * Called when the dialog has been shown.
     */
    public void onDialogShow() {
    }

    /**
     * Called when the dialog has been dismissed, by dismiss or by the person.
     */
    public void onDialogDismiss() {
    }

    public void show() {
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return;
        }
        if (dialog == null) {
            View contentView = createContentView(activity, LayoutInflater.from(activity));
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (backgroundRes != 0) {
                    window.setBackgroundDrawableResource(backgroundRes);
                }
            }
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    onDialogShow();
                    if (showStateListener != null) {
                        showStateListener.onDialogShown();
                    }
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    onDialogDismiss();
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(d);
                    }
                    if (showStateListener != null) {
                        showStateListener.onDialogDismissed();
                    }
                }
            });
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (!dialog.isShowing()) {
            dialog.show();
            applyFullScreen();
        }
    }

    public BaseDialog setShowStateListener(DialogShowStateListener listener) {
        this.showStateListener = listener;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public BaseDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public BaseDialog setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
        return this;
    }

    private int dialogType;
    private boolean fullScreen;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * Tags the dialog with the kind its caller gives (e.g. 4 for the PK result).
     */
    public BaseDialog setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public int getDialogType() {
        return dialogType;
    }

    /**
     * A full-screen dialog's window fills the screen width and height once it is shown.
     */
    public BaseDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        if (dialog != null && dialog.isShowing()) {
            applyFullScreen();
        }
        return this;
    }

    /**
     * Called after onDialogDismiss on every dismiss, also when the listener is set while the
     * content view is made.
     */
    public BaseDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    private void applyFullScreen() {
        Window window = dialog.getWindow();
        if (fullScreen && window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    private int backgroundRes;

    /**
     * The window background of the dialog (a colour or drawable), instead of the transparent one;
     * takes effect when the dialog is made, at its first show.
     */
    public BaseDialog setBackgroundResource(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    /**
     * The activity the dialog shows over.
     */
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Sizes the dialog's window to widthDp wide once it is shown (it may be called while the
     * content view is made, before the window exists).
     */
    public BaseDialog setWidthDp(int widthDp) {
        applyWindowSizeDp(widthDp, 0);
        return this;
    }

    /**
     * Sizes the dialog's window to heightDp high once it is shown.
     */
    public BaseDialog setHeightDp(int heightDp) {
        applyWindowSizeDp(0, heightDp);
        return this;
    }

    private void applyWindowSizeDp(final int widthDp, final int heightDp) {
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return;
        }
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                Window window = dialog != null ? dialog.getWindow() : null;
                if (window == null) {
                    return;
                }
                float density = activity.getResources().getDisplayMetrics().density;
                WindowManager.LayoutParams params = window.getAttributes();
                if (widthDp > 0) {
                    params.width = (int) (widthDp * density + 0.5f);
                }
                if (heightDp > 0) {
                    params.height = (int) (heightDp * density + 0.5f);
                }
                window.setAttributes(params);
            }
        });
    }
}
