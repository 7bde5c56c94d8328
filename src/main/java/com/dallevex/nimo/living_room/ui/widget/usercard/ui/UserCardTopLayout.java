/*
 * Renders the top strip of a user info card: an avatar with royal, certification and official
 * badges, plus report, more and home icons. Once attached to its owning card dialog, it wires
 * their clicks back to that dialog. refresh reads the clicked user's info from the dialog and
 * decides which moderation actions (mute, set as admin) and icons show. Those two flags also drive
 * a lazily built bottom "more" sheet, which reapplies them each time it opens. attachDialog must
 * run before refresh or any icon click, since both dereference the stored dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.show.NimoLivingShowAnchorReportDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.usercard.extend.UserCardView;
import com.dallevex.nimo.living_room.ui.widget.usercard.mvvm.UserInfoViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.userinfocard.ClickedUserInfo;

import huya.com.libcommon.utils.Constant;

import java.util.List;

public class UserCardTopLayout extends FrameLayout implements UserCardView {

    public ConstraintLayout rootLayout;

    public AvatarView avatarView;
    public ImageView royalDecorationView;
    public ImageView certificationView;
    public ImageView officialView;
    public ImageView reportView;
    public ImageView moreView;
    public ImageView homeView;

    private UserCardDialog userCardDialog;
    private NimoLivingShowAnchorReportDialogFragment reportDialogFragment;
    private ClickedUserInfo userInfo;
    public TextView muteButton;
    public TextView addAdminButton;
    public TextView cancelButton;
    public View moreDialogView;
    public Dialog moreDialog;

    /**
     * Moderation permissions decided in refresh through setPermissions. Either one being true
     * makes the more icon visible, and each controls its own button in the more sheet.
     */
    private boolean canMute = false;
    private boolean canAddAdmin = false;
    private View rootView;
    /**
     * Captured from the mute button the first time the sheet is built, so the non-banned look can
     * be restored after a banned-state span replaced it. The array holds the left, top, right and
     * bottom drawables.
     */
    private CharSequence muteDefaultText;
    private Drawable[] muteDefaultDrawables;

    public UserCardTopLayout(@NonNull Context context) {
        this(context,null);
    }

    public UserCardTopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserCardTopLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout as a child and returns this view,
        // so the lookups below search the inflated hierarchy.
        rootView = inflate(context, R.layout.layout_user_info_top,this );
        rootLayout = rootView.findViewById(R.id.cl_root);

        avatarView = rootView.findViewById(R.id.iv_avatar);
        royalDecorationView = rootView.findViewById(R.id.img_royal_decoration);
        certificationView = rootView.findViewById(R.id.img_certification);
        officialView = rootView.findViewById(R.id.img_official);
        reportView = rootView.findViewById(R.id.img_report);
        moreView = rootView.findViewById(R.id.img_more);
        homeView = rootView.findViewById(R.id.img_home);


    }

    @Override
    public void attachDialog(UserCardDialog userCardDialog) {
        this.userCardDialog = userCardDialog;
        // Uses whatever permissions were set before attaching; refresh recomputes them later.
        moreView.setVisibility(canAddAdmin || canMute ? VISIBLE : GONE);
        reportView.setOnClickListener(this::onReportClick);
        homeView.setOnClickListener(this::onHomeClick);
        moreView.setOnClickListener(this::onMoreClick);
        avatarView.setOnClickListener(this::onAvatarClick);
    }

    private void onReportClick(View v) {
        userCardDialog.onReportClick();
        userCardDialog.dataReport.reportReportClick();
    }

    private void onHomeClick(View v) {
        goToProfile();
    }

    /**
     * The sheet is a separate Dialog on the card's activity, so it is shown first and stays up
     * after the card is dismissed.
     */
    private void onMoreClick(View v) {
        getMoreDialog().show();
        userCardDialog.dataReport.reportMoreClick();
        userCardDialog.dismissAllowingStateLoss();
    }

    private void onAvatarClick(View v) {
        goToProfile();
        userCardDialog.dataReport.reportHomepageClick();
    }

    @Override
    public void refresh() {
        // Without clicked user info nothing is updated, leaving the previous user, icons and
        // permissions in place.
        if (null == userCardDialog.clickedUserInfo) return;
        userInfo = userCardDialog.clickedUserInfo;
        avatarView.loadAvatar(userInfo.sAvatarUrl, userInfo.sDynamicAvatarBoxUrl);

        // Permission ladder. With no forbid listener, there is no moderation at all. A viewer who
        // passes ensureLoggedIn(true) and whose udb id equals the anchor id gets both mute and set
        // as admin. A logged-in room manager may only mute, and only when the clicked user is not
        // the anchor and the card's isRoomManager flag is false. Example: a manager viewer
        // clicking a regular viewer gets (true, false), so the more icon shows with only mute.
        if (null == userCardDialog.forbidClickListener) {
            setPermissions(false,false);
        } else if (userCardDialog.ensureLoggedIn(true) &&
                UserMgr.getInstance().getUserUdbId() == userCardDialog.anchorId) {
            setPermissions(true, true);
        } else {
            if (LivingRoomManager.getInstance().isManager()
                    && userInfo.lUDBId != userCardDialog.anchorId
                    && !userCardDialog.isRoomManager
                    && UserMgr.getInstance().isLogged()) {
                setPermissions(true, false);
            } else {
                setPermissions(false, false);
            }
        }

        // The report icon shows only when the anchor was clicked, the streamer or PK view is
        // shown, and the clicked user is not the viewer; every other case hides it.
        if (UserMgr.getInstance().getUserUdbId() != userInfo.lUDBId && userCardDialog.isAnchorClicked() && userCardDialog.isShowStreamerOrPk()) {
            reportView.setVisibility(VISIBLE);
        } else if (UserMgr.getInstance().getUserUdbId() == userInfo.lUDBId && userCardDialog.isAnchorClicked() && userCardDialog.isShowStreamerOrPk()) {
            reportView.setVisibility(GONE);
        } else {
            reportView.setVisibility(GONE);
        }
        homeView.setVisibility(userCardDialog.isAnchorClicked() ? VISIBLE : GONE);

        // The official badge takes precedence. When it shows, the certification icon's visibility
        // is left as it was.
        if (userInfo.iIsOfficial == 1) {
            officialView.setVisibility(View.VISIBLE);
        } else {
            officialView.setVisibility(View.GONE);
            certificationView.setVisibility(userInfo.iAuthenticated == 1 ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Builds the sheet once and reuses it. Permission-based visibility and the admin and mute
     * labels are reapplied on every call, so they match the latest refresh.
     */
    private Dialog getMoreDialog() {
        if (null == moreDialog) {
            moreDialog = new Dialog(userCardDialog.requireActivity(), 2131820746);
            moreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            moreDialog.setCanceledOnTouchOutside(true);

            moreDialogView = LayoutInflater.from(userCardDialog.requireActivity()).inflate(R.layout.dialog_user_info_more, null, false);
            moreDialog.setContentView(moreDialogView);

            Window window = moreDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                if (params != null) {
                    // Full width and content height, anchored to the bottom of the screen.
                    params.width = LayoutParams.MATCH_PARENT;
                    params.height = LayoutParams.WRAP_CONTENT;
                    params.gravity = Gravity.BOTTOM;
                }
            }

            addAdminButton = moreDialogView.findViewById(R.id.tv_add_admin);
            cancelButton = moreDialogView.findViewById(R.id.tv_cancel);
            muteButton = moreDialogView.findViewById(R.id.tv_mute);
            muteDefaultText = muteButton.getText();
            muteDefaultDrawables = muteButton.getCompoundDrawables();

            muteButton.setOnClickListener(this::onMuteClick);
            addAdminButton.setOnClickListener(this::onAddAdminClick);
            cancelButton.setOnClickListener(this::onCancelClick);
        }
        muteButton.setVisibility(canMute ? VISIBLE : GONE);
        addAdminButton.setVisibility(canAddAdmin ? VISIBLE : GONE);
        addAdminButton.setText(userCardDialog.isRoomManager ? ResourceUtils.getString(2131758004) : ResourceUtils.getString(2131757981));

        // When the card reports the user as a room manager, the label becomes an image span built
        // by TextHelper over a leading placeholder character, so the compound drawables are
        // cleared to avoid showing two icons.
        if (userCardDialog.isRoomManager) {
            addAdminButton.setCompoundDrawables(null, null, null, null);
            addAdminButton.setText(TextHelper.setImageSpan("s  " + ResourceUtils.getString(2131758004),
                    2131232611, 2131165469, 2131165469, 0, 1));
        }
        // The banned state swaps in a spanned label. Otherwise the saved defaults restore the
        // original text and icons, because the same button instance is reused across openings.
        if (userCardDialog.isChatBannedInRoom) {
            muteButton.setCompoundDrawables(null, null, null, null);
            muteButton.setText(TextHelper.setImageSpan("s  " + ResourceUtils.getString(2131756770),
                    2131232597, 2131165469, 2131165469, 0, 1));
        } else {
            muteButton.setCompoundDrawables(muteDefaultDrawables[0], muteDefaultDrawables[1],
                    muteDefaultDrawables[2], muteDefaultDrawables[3]);
            muteButton.setText(muteDefaultText);
        }
        return moreDialog;
    }

    /**
     * For a user already banned in the room, the action goes through a confirmation dialog;
     * otherwise it goes to the card's forbid handler. The sheet closes either way.
     */
    private void onMuteClick(View v) {
        if (userCardDialog.isChatBannedInRoom) {
            showMuteConfirmDialog();
        } else {
            userCardDialog.onForbidClick();
        }

        moreDialog.dismiss();
    }

    private void onAddAdminClick(View v) {
        userCardDialog.onChatBanClick();
        moreDialog.dismiss();
    }

    private void onCancelClick(View v) {
        moreDialog.dismiss();
    }

    /**
     * The view model is scoped to the resumed activity and stored on the card, so the positive
     * button can call banUser with the card's current udb and room ids. An exception, such as a
     * ClassCastException when the resumed activity is not a FragmentActivity, is printed and no
     * dialog appears.
     */
    private void showMuteConfirmDialog() {
        try {
            // 获取appViewModel
            userCardDialog.userInfoViewModel = ViewModelProviders.of((FragmentActivity) BaseAppManager.getInstance().getResumedActivity()).get(UserInfoViewModel.class);
            new CommonTextDialog(BaseAppManager.getInstance().getResumedActivity())
                    .setMessage(ResourceUtils.getString(2131756775)).setPositiveText(ResourceUtils.getString(2131756407))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();

                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            userCardDialog.userInfoViewModel.banUser(userCardDialog.currentUdbId, userCardDialog.currentRoomId);
                            dialog.dismiss();

                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The profile page opens only for an anchor click while the card is still added. The card is
     * dismissed and the profile click reported regardless, so avatar and home clicks always close
     * it.
     */
    public void goToProfile() {
        if (userCardDialog.isAdded() && userCardDialog.isAnchorClicked()) {
            openUserPage();
        }
        userCardDialog.dismissAllowingStateLoss();
        userCardDialog.dataReport.reportProfileClick();
    }

    /**
     * Opens the profile in the in-app browser by appending the clicked user's lNimoId to the
     * profile base URL. This is skipped when refresh has not yet set userInfo or the activity is
     * invalid, though the tracking event fires before these checks.
     */
    private void openUserPage() {
        DataTrackerManager.getInstance().trackEvent(LivingConstant.USER_CARD_PROFILE_CLICK, null);
        if (null != userInfo && !CommonViewUtil.isActivityInvalid(userCardDialog.getActivity())) {
            WebBrowserActivity.startPage(getContext(), Constant.USER_PAGER_ANCHOR_URL + userInfo.lNimoId, "");
        }
    }



    /**
     * Looks up a drawable named after the level; for example, level 3 resolves
     * ic_user_card_royal_3, and getIdentifier returns 0 when no such name exists. Levels 1 to 5
     * also get a matching avatar border and padding, while any other level keeps the current
     * border.
     */
    public void setRoyalDecoration(int level) {
        royalDecorationView.setVisibility(View.VISIBLE);
        int id = NiMoApplication.getContext().getResources().getIdentifier("ic_user_card_royal_" + level, "drawable", NiMoApplication.getContext().getPackageName());
        royalDecorationView.setImageResource(id);
        switch (level) {
            case 1:
                avatarView.setBorderAndPadding(2131100131, 2131099998, 2131165780, 2131165336);
                break;
            case 2:
                avatarView.setBorderAndPadding(2131100071, 2131099848, 2131165780, 2131165336);
                break;
            case 3:
                avatarView.setBorderAndPadding(2131100162, 2131099961, 2131165780, 2131165336);
                break;
            case 4:
                avatarView.setBorderAndPadding(2131100146, 2131100075, 2131165780, 2131165336);
                break;
            case 5:
                avatarView.setBorderAndPadding(2131100262, 2131100025, 2131165780, 2131165336);
                break;
            default:
                break;
        }
    }

    /**
     * Only updates state and the more icon. The sheet's buttons pick up the new flags the next
     * time getMoreDialog runs.
     */
    public void setPermissions(boolean mute, boolean setAsAdmin) {
        canMute      = mute;
        canAddAdmin = setAsAdmin;

        moreView.setVisibility(canAddAdmin || canMute ? VISIBLE : GONE);
    }

    /**
     * An invalid activity returns early without dismissing the card. Otherwise a report fragment
     * already registered under its class-name tag is reused, so repeated taps do not stack
     * instances.
     */
    public void showReportDialog(List<ReportReasonBean> reasons) {
        if (CommonViewUtil.isActivityInvalid(userCardDialog.getActivity())) {
            return;
        }

        reportDialogFragment = (NimoLivingShowAnchorReportDialogFragment) userCardDialog.getFragmentManager().findFragmentByTag(NimoLivingShowAnchorReportDialogFragment.class.getName());

        if (reportDialogFragment == null) {
            reportDialogFragment = NimoLivingShowAnchorReportDialogFragment.newInstance(userCardDialog.nimoId, userCardDialog.currentUdbId);
        }

        // Reasons are passed only to a fragment not yet added, and only when the list is
        // non-empty; an added fragment keeps its existing reasons.
        if (!reportDialogFragment.isAdded()) {
            if (reasons != null && reasons.size() > 0) {
                reportDialogFragment.setReasons(reasons);
            }
            reportDialogFragment.show(userCardDialog.getFragmentManager(), NimoLivingShowAnchorReportDialogFragment.class.getName());
        }

        // Runs whether or not a new fragment was shown, so the card closes once the report flow
        // starts.
        userCardDialog.dismissSafely();
    }

}
