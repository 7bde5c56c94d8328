/*
 * Builds a confirmation dialog about a user through CommonTextDialog, choosing the message by
 * whether the user is already a room manager and inserting the user's nickname. buildDialog stores
 * the dialog in the inherited dialog field. The positive button dismisses and then calls the
 * OnManagerClick listener, the negative button only dismisses, and setCancelable(false) is
 * applied. The listener is read at click time, so setClickListener works before or after building.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseLivingRoomDialog;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.UserInfo;

public class ManagerDialog extends BaseLivingRoomDialog {

    public BaseLivingRoomDialog create() {
        return buildDialog();
    }

    public interface OnManagerClick {
        void onConfirm();
    }


    OnManagerClick clickListener;
    UserInfo userInfo;

    /**
     * context must be an Activity, since buildDialog casts it.
     */
    public ManagerDialog(Context context, UserInfo userInfo) {
        super();
        this.context = context;
        this.userInfo = userInfo;
    }

    public ManagerDialog buildDialog() {
        String content = ResourceUtils.getString(2131756788);
        content = String.format(content, userInfo.getSNickName());

        // A room manager gets the other string, which replaces the first message entirely.
        if (userInfo.getBIsRoomManager()){
            content = ResourceUtils.getString(2131756781);
            content = String.format(content, userInfo.getSNickName());
        }
        // Each call creates a new dialog and replaces the previous one in the field.
        dialog = new CommonTextDialog((Activity)context)
                .setMessage(content)
                .setNegativeText(ResourceUtils.getContextString(NiMoApplication.getContext(), 2131755455))
                .setPositiveText(ResourceUtils.getContextString(NiMoApplication.getContext(), 2131755696))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                    }

                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onConfirm();
                        }
                    }
                }).setCancelable(false);

        return this;
    }

    public BaseLivingRoomDialog setClickListener(OnManagerClick click) {
        this.clickListener = click;
        return this;
    }
}
