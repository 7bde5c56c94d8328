/*
 * Shows a floating-window permission prompt and reports the user's choice through OnConfirmResult.
 * showPermissionDialog first marks the extra-info bean as having shown a dialog. It then sends
 * type 4022 to the leave-room dialog and every other type to the shared FloatingPermissionDialog,
 * which carries a cover image URL. Both dialogs report taps through notifyResult, which calls the
 * callback and then stores dialog state 0 for ignore or 1 for agree in PermissionApplyState.
 */
package com.dallevex.nimo.livingroom.floating;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.floating.widget.FloatingPermissionDialog;
import com.dallevex.nimo.livingroom.floating.widget.LeaveLivingRoomPermissionDialog;

import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;
import huya.com.libcommon.permission.romFloat.state.PermissionApplyState;

/**
 * 权限弹框
 **/

public class FloatingPermissionDialogUtil {

    public static void showPermissionDialog(Context mContext, int type, FloatExtraInfoBean floatExtraInfoBean,
                                      final OnConfirmResult result) {
        // floatExtraInfoBean is used here without a null check, so callers must pass a non-null
        // bean.
        floatExtraInfoBean.setShowPermissionDialog(true);
        // 4022: leaving the living room
        if (type == 4022) {
            showLeaveRoomDialog(mContext, result);
        } else {
            showFloatDialog(mContext, floatExtraInfoBean, result);
        }
    }

    private static void showFloatDialog(Context mContext, FloatExtraInfoBean floatExtraInfoBean, OnConfirmResult result) {
        String url = "";
        if (floatExtraInfoBean != null) {
            url = floatExtraInfoBean.getCoverPhotoUrl();
        }
        FloatingPermissionDialog dialog = FloatingPermissionDialog.getInstance();
        // getInstance hands back a shared dialog, so arguments left from an earlier call are
        // reused and only the cover URL key is overwritten. A new Bundle is created only when none
        // is set yet.
        Bundle bundle = dialog.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putString("floating_permission_cover_url", url);
            dialog.setArguments(bundle);
        } else {
            bundle.putString("floating_permission_cover_url", url);
        }
        dialog.loadCoverImage();
        // Both listeners are replaced on every call, so a tap reports only to the result passed in
        // most recently.
        dialog.setIgnoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(result, false, 0);
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(result, true, 1);
                dialog.dismiss();
            }
        });

        // Nothing is shown if the context is not an Activity, if the Activity is finishing, or if
        // the dialog is already showing. In those cases the callback is never called, although the
        // bean is already marked as shown.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.showFromActivity(activity);
            }
        }
    }

    /**
     * A new leave-room dialog is created on each call. Each button reports the result first and
     * then sends its own tracking event.
     */
    private static void showLeaveRoomDialog(Context mContext, OnConfirmResult result) {
        LeaveLivingRoomPermissionDialog.create(mContext, new LeaveLivingRoomPermissionDialog.OnPermissionTipListener() {
            @Override
            public void onIgnoreClicked(View view) {
                notifyResult(result, false, 0);
                DataTrackerManager.getInstance().trackEventWithoutExtra("live_float_permission_popup_close_click", null);
            }

            @Override
            public void onAgreeClicked(View view) {
                notifyResult(result, true, 1);
                DataTrackerManager.getInstance().trackEventWithoutExtra("live_float_permission_popup_open_click", null);
            }
        }).show();

    }

    /**
     * The callback runs before the state is stored. result must be non-null, because it is called
     * without a check.
     */
    private static void notifyResult(OnConfirmResult result, boolean allow, int state) {
        result.onConfirm(allow);
        PermissionApplyState.setDialogState(state);
    }

    public interface OnConfirmResult {
        /**
         * Receives true when the user agreed and false when the user ignored the prompt.
         */
        void onConfirm(boolean confirm);
    }
}
