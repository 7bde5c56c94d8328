/*
 * Wraps an Android Dialog that is built on the first showDialog and reused after that. The setters
 * work before or after the build: setOutsideCancelable stores the flag and also applies it to a
 * dialog that already exists. The listener is read at click time, so a later
 * setOnButtonClickListener still takes effect. Each button passes this wrapper and the clicked
 * view to the listener; with no listener, a click only dismisses the dialog.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dallevex.nimo.R;

/**
 * Shown when an invitation code was refused (used up, own code, or not found): its fixed message
 * and two buttons that close it.
 */
public class invitationCodeFailDialog {

    private final Activity activity;
    /**
     * Null until the first showDialog that finds the activity alive; after that, the same dialog
     * is shown again each time.
     */
    private Dialog dialog;
    private TextView contentView;
    private CharSequence content;
    /**
     * Default true: back and outside touches close the dialog.
     */
    private boolean outsideCancelable = true;
    /**
     * Read when a button is clicked, not when the dialog is built.
     */
    private DialogButtonClickListener listener;

    public invitationCodeFailDialog(Activity activity) {
        this.activity = activity;
    }

    /** Whether a touch outside (or back) closes the dialog. */
    public invitationCodeFailDialog setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
        if (dialog != null) {
            dialog.setCancelable(outsideCancelable);
            dialog.setCanceledOnTouchOutside(outsideCancelable);
        }
        return this;
    }

    public invitationCodeFailDialog setOnButtonClickListener(DialogButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds and shows the dialog; does nothing once the activity is finishing. */
    public void showDialog() {
        // Avoids attaching a window to an activity that is going away. The dialog stays unbuilt,
        // so a later call can still try.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            // Inflated with no parent, because setContentView below attaches it to the dialog's
            // window.
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_invitation_code_fail, null);
            contentView = view.findViewById(R.id.tv_invitation_content);
            if (content != null) {
                contentView.setText(content);
            }
            view.findViewById(R.id.btn_invitation_negative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener takes over the button entirely and must call dismissDialog itself
                    // if the dialog should close.
                    if (listener != null) {
                        listener.onNegativeButtonClick(invitationCodeFailDialog.this, v);
                    } else {
                        dismissDialog();
                    }
                }
            });
            view.findViewById(R.id.btn_invitation_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPositiveButtonClick(invitationCodeFailDialog.this, v);
                    } else {
                        dismissDialog();
                    }
                }
            });
            dialog = new Dialog(activity);
            // Must come before setContentView, because requesting a window feature after content
            // is set throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.setCancelable(outsideCancelable);
            dialog.setCanceledOnTouchOutside(outsideCancelable);
        }
        // Later calls skip the build and show the same dialog again.
        dialog.show();
    }

    public void dismissDialog() {
        // Does nothing before the first show or while the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Handlers receive the wrapper, so they can call dismissDialog, and the button view that was
     * clicked.
     */
    public interface DialogButtonClickListener {
        void onNegativeButtonClick(invitationCodeFailDialog dialog, View view);

        void onPositiveButtonClick(invitationCodeFailDialog dialog, View view);
    }
}
