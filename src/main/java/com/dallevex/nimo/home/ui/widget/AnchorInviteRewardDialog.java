/*
 * Shows a streamer-invite reward popup whose title and tracking keys depend on the invite type:
 * type 90 uses the "watchtime" keys and a different title, and any other type uses the "2rewards"
 * keys. The claim button opens the super-lottery page with a matching from parameter, and the
 * close button only sends a close event. Any dismissal stores the given switch value through
 * AnchorInviteSwitchManager.setInviteDialogType.
 */
package com.dallevex.nimo.home.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.home.R;

public class AnchorInviteRewardDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private int inviteType;
    /**
     * Not used while showing; it is written to AnchorInviteSwitchManager only when the dialog is
     * dismissed.
     */
    private int inviteSwitchValue;


    public AnchorInviteRewardDialog(Context context, int inviteType, int inviteSwitchValue) {
        super((Activity) context);
        this.context = context;
        setCanceledOnTouchOutside(false);
        // Neither back nor touching outside closes it, so the two buttons are the only way out.
        setCancelable(false);
        this.inviteType = inviteType;
        this.inviteSwitchValue = inviteSwitchValue;
    }


    @Override
    protected View createContentView(Activity activity, LayoutInflater layoutInflater) {

        // Unlike ActivityRewardDialog, this layout is the same for every invite type.
        View view = layoutInflater.inflate(R.layout.dialog_anchor_invite_dialog, null);
        if (view == null) {
            return null;
        }
        TextView tvClaim = view.findViewById(R.id.txt_action);
        // In this layout the close control is a TextView, not an ImageView.
        TextView tvClose = view.findViewById(R.id.imv_close);
        tvClaim.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        if (inviteType == 90) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setText(R.string.streamer_invite_header1_title);
            // The show event is sent while the content view is built, not when the dialog actually
            // appears.
            DataTrackerManager.getInstance().onEvent("streamer_invite_home_watchtime_rewardsshow", null);
        } else {
            DataTrackerManager.getInstance().onEvent("streamer_invite_home_2rewardsshow", null);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_action) {
            // The source is appended with "?from=", which assumes the configured URL has no query
            // string yet.
            String strUrl = AnchorInviteSwitchManager.getSuperLotteryUrl();
            if (inviteType == 90) {
                strUrl = strUrl + "?from=watchtime_rewards";
                DataTrackerManager.getInstance().onEvent("streamer_invite_home_watchtime_rewardsclick", null);
            } else {
                strUrl = strUrl + "?from=2rewards";
                DataTrackerManager.getInstance().onEvent("streamer_invite_home_2rewardsclick", null);
            }
            WebBrowserActivity.startPage(context, strUrl, "");
            dismiss();
        } else if (id == R.id.imv_close) {
            if (inviteType == 90) {
                DataTrackerManager.getInstance().onEvent("streamer_invite_home_watchtime_rewardsclose", null);
            } else {
                DataTrackerManager.getInstance().onEvent("streamer_invite_home_2rewardsclose", null);
            }
        }
        // every click closes the dialog
        dismiss();
    }

    @Override
    public void onDialogDismiss() {
        // Runs on every dismissal, whether through claim or close, so the stored dialog type is
        // updated either way.
        super.onDialogDismiss();
        AnchorInviteSwitchManager.setInviteDialogType(inviteSwitchValue);
    }
}
