/*
 * Base for the action bar at the bottom of a user card. The constructor inflates the subclass's
 * layout and lets it look up its views. showCardDialog stores the owning dialog and asks the
 * subclass to fill its content, and showCardLoading later decides visibility and applies the
 * follow state and follower count. Follow rendering goes through applyFollowState, which keeps the
 * dialog's relationShip and its data report in step with what the subclass shows. The shared
 * actions (unfollow confirmation, gift, private message) all read cardDialog, so showCardDialog
 * must run before any of them.
 */
package com.dallevex.nimo.usercard.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.Constant;
import com.dallevex.nimo.common.utils.EasyCheckKt;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.extend.UserCardView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * 抽象的用户卡片底部布局
 */
public abstract class AbsUserCardBottomLayout extends LinearLayout implements UserCardView {
    public View rootLayout;
    public View contentView;
    public UserCardDialog cardDialog;

    /**
     * Set through setAtEnable and read by openMessageSession, which then marks the next message
     * session as allowing @ mentions.
     */
    protected boolean atEnabled;//@功能是否可用

    public AbsUserCardBottomLayout(Context context) {
        this(context, null);
    }

    public AbsUserCardBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsUserCardBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId and initViews are subclass overrides called during this super constructor.
        // They run before any subclass field initializers, so they must not depend on them.
        contentView = inflate(context, getLayoutId(), this);
        rootLayout = contentView.findViewById(R.id.ll_root);
        initViews();
    }

    public void initViews() {
    }

    @Override
    public void showCardDialog(UserCardDialog dialog) {
        this.cardDialog = dialog;
        updateContent();
    }

    @Override
    public void showCardLoading() {
        // A layout without an ll_root view leaves everything unchanged here.
        if (rootLayout == null) {
            return;
        }
        // When the dialog's login check returns false, the bar is always shown. Otherwise it is
        // hidden only on the viewer's own card, where the logged-in udbUserId equals the card's
        // currentUdbId.
        if (!cardDialog.checkLogin(true)) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(UserMgr.getInstance().getUserInfo().udbUserId == cardDialog.currentUdbId ? View.GONE : View.VISIBLE);
        }
        // Follow state and count are only pushed when the bar ended up visible.
        if (rootLayout.getVisibility() == View.VISIBLE) {
            applyFollowState(cardDialog.relationShip);
            setFollowCount(cardDialog.clickedUserInfo.iFollowers);
        }
        // When the dialog has an extension view, the inflated content is hidden even if the root
        // was made visible.
        if (cardDialog.extendView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    public abstract void updateContent();

    /**
     * Maps 0 to not followed, 1 to followed and 2 to mutual. It tells the report a boolean (true
     * for 1 and 2) and then the raw value. Any other value is stored on the dialog but returns
     * before the view or the report changes.
     */
    public void applyFollowState(int relationship) {
        cardDialog.relationShip = relationship;
        switch (relationship) {
            case 0:
                this.showNotFollowed();
                cardDialog.dataReport.setFollowState(false);
                break;
            case 1:
                this.showFollowed();
                cardDialog.dataReport.setFollowState(true);
                break;
            case 2:
                this.showMutualFollow();
                cardDialog.dataReport.setFollowState(true);
                break;
            default:
                return;
        }
        cardDialog.dataReport.setFollowState(relationship);
    }

    public abstract void showNotFollowed();

    protected abstract void showFollowed();

    protected abstract void showMutualFollow();

    public abstract int getLayoutId();

    public abstract void setFollowCount(int iFollowers);

    /**
     * The positive button ("never mind") only closes the dialog. The negative one (unfollow)
     * closes it, sends an extra event when the dialog's source counts as special, and asks the
     * dialog to refresh the user info.
     */
    public void showUnfollowDialog() {
        new CommonTextDialog(cardDialog.requireActivity())
                .setPositiveText((CharSequence) ResourceUtils.getString5(R.string.never_mind))
                .setNegativeText(ResourceUtils.getString5(R.string.unfollow))
                .setMessage(ResourceUtils.getString5(R.string.unfollow_dialog))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View button) {
                        dialog.dismiss();
                        if(cardDialog.isSpecialSource(cardDialog.fromPage)){
                            DataTrackerManager.getInstance().onEvent("starshow_follow_cancel", null);
                        }
                        cardDialog.refreshUserInfo();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View button) {
                        dialog.dismiss();
                    }
                })
                .show();

        // Sent as soon as the dialog is shown, before the user picks either button.
        DataTrackerManager.getInstance().onEvent("follow_cancel", null);
    }

    protected void showGiftDialog() {
        // The block runs only after the login check passes. It closes the card, marks the card's
        // user as the gift recipient, asks the gift panel to open over the message bus, then
        // reports the click. It returns null because the Kotlin function type needs a return
        // value.
        EasyCheckKt.checkLoginThenRun(cardDialog.requireActivity(), "live_gift", -1, () -> {
            cardDialog.dismissAndClear();
            GiftSelected.getInstance().setSelectedId(cardDialog.currentUdbId);
            NiMoMessageBus.getInstance().with("open_gift_dialog").post(Integer.valueOf(0));
            this.cardDialog.dataReport.reportSendIconClick();

            return null;
        });
    }

    public void openMessageSession() {
        // Four guards apply in turn: the login check, the dialog still being attached, a known
        // clicked user, and a valid activity. If any of them fails, the method leaves without
        // effect.
        if (cardDialog.checkLogin(false)) {
            if (cardDialog.isAdded()) {
                cardDialog.dataReport.reportChatClick();
                //打开私信
                FragmentActivity activity = cardDialog.getActivity();
                if (cardDialog.clickedUserInfo != null) {
                    if (CommonViewUtil.isActivityInvalid(activity)) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The session is keyed by the clicked user's lUDBId, with msgId 0 and source
                    // "usercard".
                    bundle.putLong("msgSessionLId", cardDialog.clickedUserInfo.lUDBId);
                    bundle.putLong("msgId", 0L);
                    bundle.putString("from", "usercard");
                    PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);
                    if (atEnabled) {
                        // A global flag, set after launching the session page and not cleared
                        // here.
                        Constant.imSessionAtEnable = 1;
                    }
                    cardDialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    public void setAtEnable(boolean enable) {
        atEnabled = enable;
    }
}
