/*
 * Wraps an Android Dialog that is built on the first showDialog and reused after that. setContent
 * and setOutsideCancelable each store their value and also apply it to a view or dialog that
 * already exists, so they work before or after the build. The listener is read at click time, so a
 * later setOnButtonClickListener still takes effect. Each button passes this wrapper and the
 * clicked view to the listener; with no listener, both buttons only dismiss, so opening the reward
 * page is left to the listener.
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
 * Shown when an invitation code was accepted: the reward it brought (setContent), a button that
 * closes it (negative) and one that opens the reward page (positive).
 */
public class invitationCodeSuccessDialog {

    private final Activity activity;
    /**
     * Null until the first showDialog that finds the activity alive; after that, the same dialog
     * is shown again each time.
     */
    private Dialog dialog;
    private TextView contentView;
    /**
     * Holds a message set before the build, so showDialog can apply it once the layout is
     * inflated.
     */
    private CharSequence content;
    private boolean outsideCancelable = true;
    private DialogButtonClickListener listener;

    public invitationCodeSuccessDialog(Activity activity) {
        this.activity = activity;
    }

    /** The message: the reward the code brought. */
    public invitationCodeSuccessDialog setContent(CharSequence content) {
        this.content = content;
        // contentView exists only after the first showDialog; before then, the text waits in
        // content.
        if (contentView != null) {
            contentView.setText(content);
        }
        return this;
    }

    /** Whether a touch outside (or back) closes the dialog. */
    public invitationCodeSuccessDialog setOutsideCancelable(boolean outsideCancelable) {
        // Default true: back and outside touches close the dialog.
        this.outsideCancelable = outsideCancelable;
        if (dialog != null) {
            dialog.setCancelable(outsideCancelable);
            dialog.setCanceledOnTouchOutside(outsideCancelable);
        }
        return this;
    }

    public invitationCodeSuccessDialog setOnButtonClickListener(DialogButtonClickListener listener) {
        // Read when a button is clicked, not when the dialog is built.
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
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_invitation_code_success, null);
            contentView = view.findViewById(R.id.tv_invitation_content);
            // With no setContent before the first show, the layout keeps its own text until
            // setContent is called.
            if (content != null) {
                contentView.setText(content);
            }
            view.findViewById(R.id.btn_invitation_negative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener takes over the button entirely and must call dismissDialog itself
                    // if the dialog should close.
                    if (listener != null) {
                        listener.onNegativeButtonClick(invitationCodeSuccessDialog.this, v);
                    } else {
                        dismissDialog();
                    }
                }
            });
            view.findViewById(R.id.btn_invitation_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPositiveButtonClick(invitationCodeSuccessDialog.this, v);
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
        // Later calls skip the build and show the same dialog again, with any content set
        // meanwhile.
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
        void onNegativeButtonClick(invitationCodeSuccessDialog dialog, View view);

        void onPositiveButtonClick(invitationCodeSuccessDialog dialog, View view);
    }
}
