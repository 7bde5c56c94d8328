package com.dallevex.nimo.commons.ui.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import android.app.Dialog;

import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

/**
 * A Dialog that is shown only while its activity is alive and dismissed only while it is showing,
 * so that a late show or dismiss after the activity went away does not crash with a bad window
 * token.
 */
public class SafeDialog extends Dialog {
    private static final String TAG = "SafeDialog";

    public SafeDialog(Context context) {
        super(context);
    }

    public SafeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void show() {
        Activity activity = findActivity();
        if (activity != null && CommonViewUtil.isActivityInvalid(activity)) {
            LogUtil.d(TAG, "activity is finishing or destroyed, dialog not shown");
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            LogUtil.e(TAG, "show failed: " + e.getMessage());
        }
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtil.e(TAG, "dismiss failed: " + e.getMessage());
        }
    }
}
