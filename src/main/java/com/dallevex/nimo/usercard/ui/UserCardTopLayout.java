/*
 * Header of a user card: avatar, badges and icons for report, home, mention and "more". Nothing
 * works until showCardDialog receives the owning UserCardDialog. That call binds the click
 * handlers, and showCardLoading then copies the card's clicked user and decides which icons show.
 * The more icon lazily builds a bottom-sheet Dialog. Its item visibility comes from the room type,
 * whether the user is on a seat, and the moreVisible/adminVisible flags that updateMoreVisibility
 * stores. Sheet actions either forward to the card dialog or confirm first and then call
 * UserInfoViewModel on the resumed activity.
 */
package com.dallevex.nimo.usercard.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.ImAtEvent;
import com.dallevex.nimo.event.LivingPublicAtEvent;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.widget.dialog.ForbidTimeDialog;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.extend.UserCardView;
import com.dallevex.nimo.usercard.mvvm.UserInfoViewModel;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.userinfocard.ClickedUserInfo;

import huya.com.libcommon.utils.Constant;

/**
 * 用户名片顶部的信息部分，如用户头像
 */
public class UserCardTopLayout extends FrameLayout implements UserCardView {

    /**
     * Set in showCardDialog and dereferenced by showCardLoading and nearly every click handler, so
     * those must not run before showCardDialog.
     */
    private UserCardDialog dialog;

    public ConstraintLayout rootLayout;
    public AvatarView avatarView;

    public ImageView royalImage;
    public ImageView certificationImage;
    public ImageView officialImage;
    public ImageView reportImage;
    public ImageView moreImage;
    public ImageView homeImage;
    public ImageView atImage;
    /**
     * Set by setAtEnable and false by default; the mention icon needs this and room type 3
     * together.
     */
    private boolean atEnabled;

    private boolean follow = false;
    /**
     * Both flags are written only by updateMoreVisibility. Either one being true shows the more
     * icon, and getMoreDialog reads them to show the mute item (moreVisible) and the admin item
     * (adminVisible).
     */
    private boolean moreVisible = false;
    private boolean adminVisible = false;

    /**
     * Created on the first getMoreDialog call and reused afterwards; the item text views below
     * stay null until then.
     */
    public Dialog moreDialog;
    public View moreView;
    public TextView blockText;
    public TextView addAdminText;
    public TextView cancelText;
    public TextView muteText;
    public TextView kickText;
    public TextView turnOffMicText;
    public TextView inviteText;
    /**
     * Copied from dialog.clickedUserInfo in showCardLoading; while null, report clicks and
     * personal-page opening return early.
     */
    private ClickedUserInfo clickedUser;

    private View rootView;
    private static final int ACTION_FORBID = 0;
    private static final int ACTION_ALLOW = 1;

    public UserCardTopLayout(Context context) {
        this(context, null);
    }

    public UserCardTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserCardTopLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as the root, inflate attaches the layout and returns this view, so the
        // lookups below search the inflated children.
        rootView = inflate(context, R.layout.layout_user_info_top, this);

        rootLayout = rootView.findViewById(R.id.cl_root);
        avatarView = rootView.findViewById(R.id.iv_avatar);

        royalImage = rootView.findViewById(R.id.img_royal_decoration);
        certificationImage = rootView.findViewById(R.id.img_certification);
        officialImage = rootView.findViewById(R.id.img_official);
        reportImage = rootView.findViewById(R.id.img_report);
        moreImage = rootView.findViewById(R.id.img_more);
        homeImage = rootView.findViewById(R.id.img_home);
        atImage = rootView.findViewById(R.id.img_at);
    }

    /**
     * Stores the dialog and applies the current more flags, which stay false unless
     * updateMoreVisibility already ran. Listeners are bound here since each handler reads the
     * dialog.
     */
    @Override
    public void showCardDialog(UserCardDialog dialog) {
        this.dialog = dialog;

        //默认隐藏
        moreImage.setVisibility((adminVisible || moreVisible) ? View.VISIBLE : View.GONE);
        LogUtil.d(getClass().getSimpleName(), (moreImage.getVisibility() == View.VISIBLE) + " from init jdoe. (imgMore.getVisibility() == VISIBLE)");
        reportImage.setOnClickListener(v -> onReportClick(v));
        homeImage.setOnClickListener(v -> onHomeClick(v));
        moreImage.setOnClickListener(v -> onMoreClick(v));
        avatarView.setOnClickListener(v -> onAvatarClick(v));
        atImage.setOnClickListener(v -> onAtClick(v));
    }

    /**
     * Proceeds only when checkLogin returns true for the live_report source with code 4005. If the
     * clicked user is the room's anchor, a web report page opens with reportedUid and roomId;
     * anyone else goes to the native report activity. Both paths then record a report click.
     */
    private void onReportClick(View v) {
        if (LivingRoomUtil.checkLogin(dialog.requireContext(), "live_report", true, 4005)) {
            if (clickedUser == null) {
                return;
            }
            if (clickedUser.lUDBId == LivingRoomManager.getInstance().getAnchorId()) {
                JsUrlBuilder jsUrlBuilder = new JsUrlBuilder().startUrlWithCommonParams(Constant.NEW_REPORT)
                        .appendParam("reportedUid", clickedUser.lUDBId + "");
                jsUrlBuilder.appendParam("roomId", dialog.roomId + "");
                jsUrlBuilder.openWebPage(dialog.requireContext(), "");
                LogUtil.d(getClass().getSimpleName(), "举报主播 from init jdoe.");
            } else {
                Bundle bundle = new Bundle();
                // The bundle gets arguments only when the card's room (anchorId) differs from roomId. Otherwise the
                // activity starts with an empty bundle.
                if (dialog.anchorId != dialog.roomId) {
                    bundle.putInt("reportType", 1);
                    bundle.putLong("userId", dialog.currentUdbId);
                    bundle.putLong("roomId", dialog.anchorId);
                }
                PageFly.startPageWithArgs(dialog.requireContext(), "com.dallevex.nimo.living_room.ui.LivingRoomTitleBottomReportActivity", bundle);
            }
            dialog.dataReport.reportReportClick();
        }
    }

    private void onHomeClick(View v) {
        closeCard();
    }

    /**
     * getMoreDialog calls requireActivity, so it runs while the card is still attached. The sheet
     * is its own Dialog on the activity and stays up after the card is dismissed.
     */
    private void onMoreClick(View v) {
        getMoreDialog().show();
        dialog.dataReport.reportMoreClick();
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Same path as the home icon plus a homepage-click report, so an avatar tap records both this
     * and the profile click from closeCard.
     */
    private void onAvatarClick(View v) {
        closeCard();
        dialog.dataReport.reportHomepageClick();
    }

    /**
     * An empty or missing nickname returns without dismissing the card. The im_group source posts
     * an IM mention event. Any other source posts the live public-chat mention and records it.
     * Both events carry the clicked uid and nickname through postIfSubscribed.
     */
    private void onAtClick(View v) {
        if (null == dialog.clickedUserInfo || TextUtils.isEmpty(dialog.clickedUserInfo.sNickName)) {
            return;
        }
        if (dialog.fromPage.equals("im_group")) {
            EventBusManager.postIfSubscribed(new ImAtEvent(new UidNickName(dialog.clickedUserInfo.lUDBId, dialog.clickedUserInfo.sNickName)));
        } else {
            EventBusManager.postIfSubscribed(new LivingPublicAtEvent(new UidNickName(dialog.clickedUserInfo.lUDBId, dialog.clickedUserInfo.sNickName)));
            dialog.dataReport.reportAtClick();
        }
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Does nothing until dialog.clickedUserInfo is set. The first matching case sets the more
     * flags. No forbid callback, or a click on the anchor, hides the more icon. The logged-in
     * anchor gets mute and admin. A logged-in manager viewing someone whose dialog.roomManager is
     * false gets mute only. Everything else hides it.
     */
    @Override
    public void showCardLoading() {

        if (dialog.clickedUserInfo != null) {
            clickedUser = dialog.clickedUserInfo;
            // tAvatarBox's frame URL wins when present. A scene-1 box is replaced by an empty URL
            // while Constant.enabledFlag is false; for example, iScene 1 with the flag off loads
            // the avatar with an empty frame URL.
            String avatarBox = clickedUser.sDynamicAvatarBoxUrl;
            if (clickedUser.tAvatarBox != null) {
                avatarBox = clickedUser.tAvatarBox.sDynamicAvatarBoxUrl;
                if (clickedUser.tAvatarBox.iScene == 1 && !com.dallevex.nimo.common.utils.Constant.enabledFlag) {
                    avatarBox = "";
                }
            }
            avatarView.loadAvatar(clickedUser.sAvatarUrl, avatarBox);

            String tagReason;
            if (dialog.forbidClickCallback == null) {
                updateMoreVisibility(false, false);
                tagReason = "mOnForbidClick == null";
            } else if (clickedUser.lUDBId == dialog.anchorId) {
                updateMoreVisibility(false, false);
                tagReason = "anchor been clicked";
            } else if (dialog.checkLogin(true) && UserMgr.getInstance().getUserUdbId() == dialog.anchorId) {
                //主播
                updateMoreVisibility(true, true);
                tagReason = "isAnchor";
            } else if (LivingRoomManager.getInstance().isManager() && clickedUser.lUDBId != dialog.anchorId && !dialog.roomManager) {
                if (UserMgr.getInstance().isLogged()) {
                    updateMoreVisibility(true, false);
                    tagReason = "isManager";
                } else {
                    updateMoreVisibility(false, false);
                    tagReason = "else";
                }
            } else {
                updateMoreVisibility(false, false);

                tagReason = "else";

            }

            LogUtil.d(getClass().getSimpleName(), "type: "+tagReason+" roomAnchorId: "+ dialog.anchorId +" roomId: "+dialog.anchorId+" meIsManager: "+LivingRoomManager.getInstance().isManager()+" beClickedName: "
                    +clickedUser.sNickName +" beClickIsManager: "+ dialog.roomManager);

            // flag becomes 1 only when the card has no extendView and the clicked user is not the
            // logged-in user, so no one sees a report icon on their own card.
            int flag = 0;
            if (dialog.extendView == null && clickedUser.lUDBId != UserMgr.getInstance().getUserUdbId()) {
                flag = 1;
            }
            reportImage.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);

            // The home icon follows dialog.isAnchor(). The mention icon needs room type 3 and
            // atEnabled, so a later setAtEnable only shows up on the next call.
            homeImage.setVisibility(dialog.isAnchor() ? View.VISIBLE : View.GONE);
            atImage.setVisibility(LivingRoomManager.getInstance().getRoomType() == 3 && atEnabled ? View.VISIBLE : View.GONE);

            // The official badge takes precedence: certification visibility is only updated when
            // iIsOfficial is not 1.
            if (clickedUser.iIsOfficial == 1) {
                officialImage.setVisibility(View.VISIBLE);
            } else {
                officialImage.setVisibility(View.GONE);
                certificationImage.setVisibility(clickedUser.iAuthenticated == 1 ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * The sheet is built once, but item visibility and labels are recomputed from the clicked user
     * and the dialog's flags on every call, so each tap reflects current state.
     */
    private Dialog getMoreDialog() {
        if (null == moreDialog) {
            moreDialog = new Dialog(dialog.requireActivity(), R.style.BottomAnimationDialogStyle);
            moreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            moreDialog.setCanceledOnTouchOutside(true);
            moreView = LayoutInflater.from(dialog.requireActivity()).inflate(R.layout.dialog_user_info_more, null, false);
            moreDialog.setContentView(moreView);
            Window window = moreDialog.getWindow();
            if (null != window) {
                // Params are changed in place on the object getAttributes returns: full width,
                // wrap height, pinned to the bottom.
                WindowManager.LayoutParams attrs = window.getAttributes();
                if (null != attrs) {
                    attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    attrs.gravity = Gravity.BOTTOM;
                }
            }
            blockText = moreView.findViewById(R.id.tv_block);
            addAdminText = moreView.findViewById(R.id.tv_add_admin);
            cancelText = moreView.findViewById(R.id.tv_cancel);
            muteText = moreView.findViewById(R.id.tv_mute);
            kickText = moreView.findViewById(R.id.tv_kick);
            turnOffMicText = moreView.findViewById(R.id.tv_turn_off_mic);
            inviteText = moreView.findViewById(R.id.tv_invite);

            bindMoreItemListeners();
        }

        // Examples: in room type 3 with the user seated, mic, kick and block show; in type 3
        // unseated, invite and block show; in another type with the user seated, only mic and kick
        // show. Mute and admin follow the stored flags alone.
        boolean isSvr = LivingRoomManager.getInstance().getRoomType() == 3;
        boolean isAudience = LivingAudioManager.getInstance().isUidOnSeat(clickedUser.lUDBId);
        inviteText.setVisibility(isSvr && !isAudience ? View.VISIBLE : View.GONE);
        turnOffMicText.setVisibility(isAudience ? View.VISIBLE : View.GONE);
        kickText.setVisibility(isAudience ? View.VISIBLE: View.GONE);
        blockText.setVisibility(isSvr ? View.VISIBLE: View.GONE);
        muteText.setVisibility(moreVisible ? View.VISIBLE: View.GONE);
        addAdminText.setVisibility(adminVisible ? View.VISIBLE: View.GONE);
        addAdminText.setText(dialog.roomManager ? ResourceUtils.getString5(R.string.usercard_notadmin) : ResourceUtils.getString5(R.string.usercard_beadmin));
        // When dialog.roomManager is true, the admin item loses its drawables and shows the
        // notadmin string. The chat-ban, voice-ban and mic flags likewise switch their items to an
        // alternate string.
        if (dialog.roomManager) {
            addAdminText.setCompoundDrawables(null, null, null, null);
            addAdminText.setText(ResourceUtils.getString5(R.string.usercard_notadmin));
        }
        if (dialog.chatBanned) {
            muteText.setCompoundDrawables(null, null, null, null);
            muteText.setText(ResourceUtils.getString5(R.string.main_forbid_allow_talking_1));
        }
        if (dialog.voiceBanned) {
            blockText.setCompoundDrawables(null, null, null, null);
            blockText.setText(ResourceUtils.getString5(R.string.voiceroom_allow_connect));
        }
        if (dialog.micEnabled) {
            turnOffMicText.setText(ResourceUtils.getString5(R.string.voice_admin_turn_on));
        }

        return moreDialog;
    }

    /**
     * Runs once, when the sheet is built. Each handler acts and then dismisses the sheet, and
     * cancel only dismisses.
     */
    private void bindMoreItemListeners() {
        inviteText.setOnClickListener((view) -> onInviteClick(view));
        kickText.setOnClickListener((view) -> onKickClick(view));
        turnOffMicText.setOnClickListener((view) -> onTurnOffMicClick(view));
        muteText.setOnClickListener((view) -> onMuteClick(view));
        blockText.setOnClickListener((view) -> onBlockClick(view));
        addAdminText.setOnClickListener((view) -> onAddAdminClick(view));
        cancelText.setOnClickListener((view) -> onCancelClick(view));
    }

    /**
     * Invite, kick, mic and admin items just forward to the card dialog's matching callback before
     * closing the sheet.
     */
    private void onInviteClick(View view) {
        dialog.onRemoveMicClicked();
        moreDialog.dismiss();
    }

    private void onKickClick(View view) {
        dialog.onVoiceMcClicked();
        moreDialog.dismiss();
    }

    private void onTurnOffMicClick(View view) {
        dialog.onMicToggleClicked();
        moreDialog.dismiss();
    }

    /**
     * With chat banned, a confirmation with action 0 is shown; otherwise the card's
     * onForbidClicked runs. The sheet closes immediately in both cases, not after confirmation.
     */
    private void onMuteClick(View view) {
        if (dialog.chatBanned) {
            String text = ResourceUtils.getString5(R.string.main_forbid_makesurelifttheban_1);
            showConfirmDialog(text, 0);
        } else {
            dialog.onForbidClicked();
        }
        moreDialog.dismiss();
    }

    /**
     * With voice banned, a confirmation with action 1 is shown. Otherwise a ForbidTimeDialog on
     * the resumed activity lists durations for currentUdbId. Picking one binds UserInfoViewModel
     * to that activity and calls voiceRoomBan with roomId and the chosen values. The local dialog
     * shadows the field, hence the this.dialog forms.
     */
    private void onBlockClick(View view) {
        if (dialog.voiceBanned) {
            String text = ResourceUtils.getString5(R.string.voiceroom_allow_connect_inquire);
            showConfirmDialog(text, 1);
        } else {
            ForbidTimeDialog dialog = new ForbidTimeDialog(BaseAppManager.getInstance().getResumedActivity());
            dialog.setTitle(ResourceUtils.getString5(R.string.voiceroom_ban_connect_inquire))
                    .setOnSelectListener(new ForbidTimeDialog.OnSelectListener() {
                        @Override
                        public void onSelect(long date, long forbidTime) {
                            UserCardTopLayout.this.dialog.userInfoViewModel = ViewModelProviders.of((FragmentActivity) BaseAppManager.getInstance().getResumedActivity()).get(UserInfoViewModel.class);
                            UserCardTopLayout.this.dialog.userInfoViewModel.voiceRoomBan(UserCardTopLayout.this.dialog.roomId, date, forbidTime);
                        }
                    });
            dialog.showTimeOptions(this.dialog.currentUdbId);
        }
        moreDialog.dismiss();
    }

    private void onAddAdminClick(View view) {
        dialog.onChatBanClicked();
        moreDialog.dismiss();
    }

    private void onCancelClick(View view) {
        moreDialog.dismiss();
    }

    /**
     * Binds the card's userInfoViewModel to the resumed activity, then shows a text dialog whose
     * confirm button acts on currentUdbId and roomId. Any exception while building or showing,
     * such as a ClassCastException when the resumed activity is not a FragmentActivity, is printed
     * and nothing is shown.
     */
    private void showConfirmDialog(String text, int action) {
        try {
            dialog.userInfoViewModel = ViewModelProviders.of((FragmentActivity) BaseAppManager.getInstance().getResumedActivity()).get(UserInfoViewModel.class);
            CommonTextDialog dialog = new CommonTextDialog(BaseAppManager.getInstance().getResumedActivity());
            dialog.setMessage(text)
                    .setPositiveText((CharSequence) ResourceUtils.getString5(R.string.confirm))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            // action is captured from the call: 0 from onMuteClick leads to
                            // banUser, and 1 (or any non-zero) from onBlockClick leads to
                            // liftVoiceRoomBan.
                            if (action == 0) {
                                UserCardTopLayout.this.dialog.userInfoViewModel.banUser(UserCardTopLayout.this.dialog.currentUdbId, UserCardTopLayout.this.dialog.roomId);
                            } else {
                                UserCardTopLayout.this.dialog.userInfoViewModel.liftVoiceRoomBan(UserCardTopLayout.this.dialog.currentUdbId, UserCardTopLayout.this.dialog.roomId);
                            }
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setFollow(boolean follow) {
        this.follow = follow;
    }


    /**
     * 手动关闭卡片(点击home/头像)
     */
    public void closeCard() {
        if (dialog.isAdded()){
            openPersonalPage();
        }
        dialog.dismissAllowingStateLoss();
        dialog.dataReport.reportProfileClick();
    }

    /**
     * The home event is tracked before the checks, so it counts even when no page opens because
     * clickedUser is null or the activity is destroyed.
     */
    private void openPersonalPage() {

        // 埋点
        DataTrackerManager.getInstance().trackEventWithoutExtra("app_usercard_home", null);

        if (null == clickedUser || CommonViewUtil.isActivityDestroyed(dialog.getActivity())) {
            return;
        }
        // The anchor's page opens with the "VideoPage" tag. Other users are opened by udb id.
        if (dialog != null && clickedUser.lUDBId == dialog.anchorId) {
            PersonalUtil.Companion.openPersonalTab(getContext(), clickedUser.lUDBId, "VideoPage", PersonalUtil.FromEnum.FROM_LIVE.ordinal());
        } else {
            PersonalUtil.Companion.openPersonal(getContext(), clickedUser.lUDBId, PersonalUtil.FromEnum.FROM_LIVE.ordinal());
        }

    }

    /**
     * The badge drawable is resolved by name at runtime; for example, royal 3 looks up
     * ic_user_card_royal_3, and getIdentifier yields 0 for an unknown name. Levels 1 to 5 also
     * pass a level-specific colour pair with dp3 and dp1 to setBorderAndPadding. Other values
     * leave the avatar border untouched.
     */
    public void setRoyalDecoration(int royal) {
        royalImage.setVisibility(View.VISIBLE);
        String drawableName = "ic_user_card_royal_" + royal;
        int resourceId = NiMoApplication.getContext().getResources().getIdentifier(drawableName, "drawable", NiMoApplication.getContext().getPackageName());
        royalImage.setImageResource(resourceId);
        switch (royal) {
            case 1:
                avatarView.setBorderAndPadding(R.color.color_f4995f, R.color.color_a64e3d, R.dimen.dp3, R.dimen.dp1);
                break;
            case 2:
                avatarView.setBorderAndPadding(R.color.color_dbeef8, R.color.color_437cb6, R.dimen.dp3, R.dimen.dp1);
                break;
            case 3:
                avatarView.setBorderAndPadding(R.color.color_fc4626, R.color.color_9b0d10, R.dimen.dp3, R.dimen.dp1);
                break;
            case 4:
                avatarView.setBorderAndPadding(R.color.color_f9d952, R.color.color_dd5311, R.dimen.dp3, R.dimen.dp1);
                break;
            case 5:
                avatarView.setBorderAndPadding(R.color.color_ffd978, R.color.color_c35a1d, R.dimen.dp3, R.dimen.dp1);
                break;
            default:
                break;
        }
    }

    /**
     * The flags persist for getMoreDialog, and the icon shows when either is true. Example: (true,
     * false) shows the icon and the mute item but hides the admin item.
     */
    public void updateMoreVisibility(boolean moreVisible, boolean adminVisible) {
        this.moreVisible = moreVisible;
        this.adminVisible = adminVisible;
        //默认隐藏
        moreImage.setVisibility(adminVisible || moreVisible ? View.VISIBLE : View.GONE);
        LogUtil.d(getClass().getSimpleName(), (moreImage.getVisibility() == View.VISIBLE) + " from setImgMoreVisible jdoe. (imgMore.getVisibility() == VISIBLE)");
    }

    /**
     * Only stored here; the mention icon picks it up at the next showCardLoading.
     */
    public void setAtEnable(boolean enable) {
        this.atEnabled = enable;
    }

}
