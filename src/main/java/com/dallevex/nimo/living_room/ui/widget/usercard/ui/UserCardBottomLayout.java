/*
 * Bottom bar of a user card dialog with "@", chat and follow controls, which acts on the
 * UserCardDialog handed to attachDialog. Each handler and refresh reads that dialog's shared
 * fields (clickedUserInfo, relationShip, currentUdbId, from, dataReport), so attachDialog must run
 * before any click or refresh. refresh decides whether the bar shows at all, and if it does,
 * pushes the follow state and follower count into the views. Follow state changes go through
 * setFollowState, which writes the state back to the dialog and sends analytics through the
 * dialog's UserCardDataReport.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserCardView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.UidNickName;

public class UserCardBottomLayout extends LinearLayout implements UserCardView {
    public View contentView;
    public LinearLayout rootLayout;
    public TextView atView;
    public TextView chatView;
    public TextView followView;

    public TextView followCountView;

    public LinearLayout followLayout;
    public ImageView followImage;
    public UserCardDialog dialog;

    public UserCardBottomLayout(Context context) {
        this(context, null);
    }

    public UserCardBottomLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCardBottomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentView = inflate(context, R.layout.layout_user_info_bottom, this);
        rootLayout = contentView.findViewById(R.id.ll_root);
        atView = contentView.findViewById(R.id.tv_at);
        chatView = contentView.findViewById(R.id.tv_chat);
        followView = contentView.findViewById(R.id.tv_follow);
        followCountView = contentView.findViewById(R.id.tv_follow_count);
        followLayout = contentView.findViewById(R.id.ll_follow);
        followImage = contentView.findViewById(R.id.img_follow);

    }

    @Override
    public void attachDialog(UserCardDialog dialog) {
        // The bar stays invisible until refresh decides its visibility, and the count starts as "
        // (0)" until real data arrives.
        rootLayout.setVisibility(INVISIBLE);
        this.dialog = dialog;
        followCountView.setText(" (0)");
        atView.setOnClickListener(this::onAtClick);
        chatView.setOnClickListener(this::onChatClick);
        followLayout.setOnClickListener(this::onFollowClick);
    }

    private void onAtClick(View view) {
        // With no user info or an empty nickname, nothing is posted and the dialog stays open.
        if (dialog.clickedUserInfo == null || TextUtils.isEmpty(dialog.clickedUserInfo.sNickName)) {
            return;
        }

        // The "im_group" source sends the mention to the IM chat; every other source sends it to
        // the live room's public chat and also reports the click.
        if (dialog.from.equals("im_group")) {
            EventBusManager.post(new ImAtEvent(new UidNickName(dialog.clickedUserInfo.lUDBId, dialog.clickedUserInfo.sNickName)));
        } else {
            EventBusManager.post(new LivingPublicAtEvent(new UidNickName(dialog.clickedUserInfo.lUDBId, dialog.clickedUserInfo.sNickName)));
            dialog.dataReport.reportAtClick();
        }
        dialog.dismissAllowingStateLoss();
    }

    private void onChatClick(View view) {
        openChat();
    }

    private void onFollowClick(View view) {
        dialog.onFollowClick();
    }

    @Override
    public void refresh() {
        if (dialog.ensureLoggedIn(true)) {
            // When logged in, the bar is hidden only if the card shows the current user, since
            // there is no one to mention, chat with or follow.
            rootLayout.setVisibility(dialog.currentUdbId == UserMgr.getInstance().getUserInfo().udbUserId ?GONE:VISIBLE);
        } else {
            rootLayout.setVisibility(VISIBLE);
        }

        // Follow state and follower count are applied only when the bar is visible; they come from
        // dialog.relationShip and clickedUserInfo.iFollowers.
        if (rootLayout.getVisibility() == VISIBLE) {
            setFollowState(dialog.relationShip);
            setFollowCount(dialog.clickedUserInfo.iFollowers);
        }
    }

    public void openChat() {
        // Chat needs a logged-in user and a dialog still added to its activity. The chat click is
        // reported before the user-info and activity checks, so it can be reported even when no
        // chat opens.
        if (!dialog.ensureLoggedIn(false) || !dialog.isAdded()) {
            return ;
        }
        dialog.dataReport.reportChatClick();
        final FragmentActivity activity = dialog.getActivity();
        if (dialog.clickedUserInfo == null || CommonViewUtil.isActivityInvalid(activity)) {
            return;
        }
        // 进入im
        Bundle bundle = new Bundle();
        // The session is keyed by the clicked user's lUDBId, with msgId 0 and source "usercard".
        // The activity is started by class name through PageFly with the application context.
        bundle.putLong("msgSessionLId", dialog.clickedUserInfo.lUDBId);
        bundle.putLong("msgId", 0);
        bundle.putString("from", "usercard");
        PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);
        // The IM "@" flag is set to 1 only when the "@" button is enabled; otherwise the flag is
        // left as it was.
        if (atView.isEnabled()) {
            Constant.imSessionAtEnable = 1;
        }
        dialog.dismissAllowingStateLoss();
    }

    /**
     * The value is stored on the dialog before the switch, so even an unknown value is kept. For
     * 0, 1 or 2, the UI is updated, the result is reported (false for 0, true for 1 and 2), and
     * the value is written again through setReportedFollowState. For example, 2 shows the
     * mutual-follow icon and reports true.
     */
    public void setFollowState(int followState) {
        dialog.relationShip = followState;
        // 0: not followed, 1: followed, 2: followed each other; other values are ignored
        switch (followState) {
            case 0:
                showNotFollowedState();
                dialog.dataReport.reportFollowResult(false);
                break;
            case 1:
                showFollowingState();
                dialog.dataReport.reportFollowResult(true);
                break;
            case 2:
                showFollowedState();
                dialog.dataReport.reportFollowResult(true);
                break;
            default:
                return;
        }
        dialog.dataReport.setReportedFollowState(followState);
    }

    public void showNotFollowedState() {
        followLayout.setSelected(false);
        followImage.setVisibility(VISIBLE);
        followCountView.setVisibility(VISIBLE);
        followView.setVisibility(VISIBLE);
        followView.setText(ResourceUtils.getString(R.string.common_passwd_login_follow));
        followImage.setImageResource(R.drawable.living_bt_mobile_not_add);
    }
    
    private void showFollowingState() {
        followLayout.setSelected(true);
        followImage.setVisibility(GONE);
        followCountView.setVisibility(GONE);
        followView.setVisibility(VISIBLE);
        followView.setText(ResourceUtils.getString(R.string.im_user_reletionship_followering));

    }

    private void showFollowedState(){
        followLayout.setSelected(true);
        followImage.setVisibility(GONE);
        followCountView.setVisibility(GONE);
        followView.setVisibility(GONE);

        // The image is hidden and then shown again. The end state is the mutual-follow icon alone,
        // with the text and count hidden.
        followImage.setVisibility(VISIBLE);
        followImage.setImageResource(R.drawable.living_btn_user_info_list_follow_each);
    }

    public void setFollowCount(int count) {
        // Builds the text as a space, then the formatted count in parentheses, matching the " (0)"
        // placeholder.
        followCountView.setText(" (" + NumberConvertUtil.formatCountLowerSuffix(count) + ")");
    }

    /**
     * Asks for confirmation before unfollowing. Confirming dismisses the prompt, tracks a
     * star-show cancel event if the card came from a star-show source, and then calls
     * requestAnchorDetail. Inside the listener, the dialog parameter hides the field, hence
     * UserCardBottomLayout.this.dialog.
     */
    public void showUnfollowDialog() {
        new CommonTextDialog(dialog.requireActivity())
                .setMessage(ResourceUtils.getString(R.string.common_sure_to))
                .setNegativeText(ResourceUtils.getString(R.string.common_keep_following))
                .setPositiveText(ResourceUtils.getString(R.string.common_cancel_follow)).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
                if (UserCardBottomLayout.this.dialog.isStarShowFrom(UserCardBottomLayout.this.dialog.from)) {
                    DataTrackerManager.getInstance().trackEvent("starshow_follow_cancel", null);
                }
                  UserCardBottomLayout.this.dialog.requestAnchorDetail();

            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
            }
        }).show();
        // "follow_cancel" is tracked when the prompt is shown, not when the user confirms.
        DataTrackerManager.getInstance().trackEvent("follow_cancel", null);
    }

}
