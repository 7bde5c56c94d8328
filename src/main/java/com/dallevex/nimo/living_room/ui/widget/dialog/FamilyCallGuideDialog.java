/*
 * Builds a guide dialog from a fixed layout, with an agree button that forwards to a
 * caller-supplied listener and two message lines filled from optional clump info. The setters
 * return the dialog so calls can be chained. Both fields are read only inside createContentView,
 * so values set after the content view is built do not reach the existing view or its texts.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.living_room.R;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp;

public class FamilyCallGuideDialog extends BaseDialog {

    private static final String TAG = "FamilyCallGuideDialog";
    private DialogButtonClickListener clickListener;

    private GetWealthFamilyRoomClumpInfoRsp clumpInfo;

    public FamilyCallGuideDialog setClumpInfo(GetWealthFamilyRoomClumpInfoRsp clumpInfo) {
        this.clumpInfo = clumpInfo;
        return this;
    }

    public FamilyCallGuideDialog setClickListener(DialogButtonClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public FamilyCallGuideDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView(final Activity activity, LayoutInflater from) {
        View dialogView = from.inflate(R.layout.floating_live_room_family_call_guide_dialog, null);

        dialogView.findViewById(R.id.floating_permission_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click on the agree button does nothing in this handler.
                if (clickListener != null) {
                    clickListener.onPositiveButtonClick(FamilyCallGuideDialog.this, v);
                }
            }
        });
        // Without clump info both text views keep the text from the layout; with it, the limit is
        // shown as given and iDurationTime goes through integer division by 60, so 150 shows as 2.
        if (clumpInfo != null) {
            ((TextView) dialogView.findViewById(R.id.tv_msg_time)).setText(String.format(activity.getString(com.dallevex.nimo.R.string.wealth_family_3478), String.valueOf(clumpInfo.iClumpNumLimit)));
            ((TextView) dialogView.findViewById(R.id.tv_msg_during)).setText(String.format(activity.getString(com.dallevex.nimo.R.string.wealth_family_3479), String.valueOf(clumpInfo.iDurationTime / 60)));
        }

        return dialogView;
    }

    /**
     * Callback for the agree button; it receives this dialog and the clicked view, so the listener
     * decides whether to dismiss.
     */
    public interface DialogButtonClickListener {
        void onPositiveButtonClick(FamilyCallGuideDialog dialog, View view);
    }
}
