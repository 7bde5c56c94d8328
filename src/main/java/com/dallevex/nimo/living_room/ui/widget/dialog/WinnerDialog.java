/*
 * Builds the living-room prize popup from one of three payloads: a lottery winner notice, an
 * open-lottery prize record or an award info. Each constructor stores just one payload and fixes
 * cancelability. createDialog (or build) then creates the wrapped BaseDialog, whose content view
 * picks a branch by checking the payloads in the order winner notice, award info, prize record,
 * and fills the shared layout views to match. Close clicks, share clicks and show report tracking
 * events, but only in the winner-notice case. Dismissal notifies an optional listener, either
 * directly from dismiss() or through the BaseDialog's show-state callback.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.ui.dialog.base.BaseLivingRoomDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.BSLotteryWinnerNotice;
import com.calnorel.wup.nimobase.OpenLotteryPrizeRecord;
import com.calnorel.wup.nimobase.PMAwardInfo;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class WinnerDialog extends BaseLivingRoomDialog {
    /**
     * Applied to the BaseDialog only inside createDialog; only the constructors change it.
     */
    private boolean cancelable = true;
    /**
     * Each constructor sets exactly one of these three payloads and leaves the other two null, so
     * exactly one binding branch runs.
     */
    private BSLotteryWinnerNotice lotteryWinnerNotice;
    private OpenLotteryPrizeRecord prizeRecord;
    private PMAwardInfo awardInfo;
    private OnShareClickListener shareClickListener;
    private OnDismissListener dismissListener;
    /**
     * True once the dismiss listener has been hooked into the BaseDialog's show-state callback;
     * dismiss() then skips calling the listener itself and leaves the call to that callback.
     */
    private boolean dismissStateListenerSet;

    public WinnerDialog(Context context, BSLotteryWinnerNotice lotteryWinnerNotice) {
        this.context = context;
        this.lotteryWinnerNotice = lotteryWinnerNotice;
        setCancelable(true);
    }

    public WinnerDialog(Context context, OpenLotteryPrizeRecord value) {
        this.context = context;
        this.prizeRecord = value;
        setCancelable(true);
    }

    public WinnerDialog(Context context, PMAwardInfo value) {
        this.context = context;
        this.awardInfo = value;
        // Award-info dialogs are built non-cancelable, unlike the other two payloads.
        setCancelable(false);
    }

    private void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /**
     * Same as createDialog, but typed as the base class for callers that hold the generic
     * living-room dialog type.
     */
    public BaseLivingRoomDialog build() {
        return createDialog();
    }

    /**
     * Each call builds a new BaseDialog and replaces any earlier one in baseDialog. The share
     * listener is read only when the button is clicked, so setOnShareClickListener may also be
     * called after this method.
     */
    public WinnerDialog createDialog() {
        // The constructor's context must be an Activity, or this cast throws ClassCastException.
        baseDialog = new BaseDialog((Activity) context) {
            @Override
            protected View createContentView(Activity activity, LayoutInflater inflater) {
                View view = inflater.inflate(R.layout.dialog_winning, null);

                RelativeLayout rltRoot = view.findViewById(R.id.rlt_root);
                ImageView ivClose = view.findViewById(R.id.iv_close);
                TextView title1 = view.findViewById(R.id.tv_title1);
                TextView title2 = view.findViewById(R.id.tv_title2);
                TextView tvAward = view.findViewById(R.id.tv_award);
                TextView btShareToFriend = view.findViewById(R.id.bt_share_to_friend);
                TextView tvCustomMsgHint = view.findViewById(R.id.tv_custom_msg_hint);
                ImageView ivAward = view.findViewById(R.id.iv_award);

                NiMoAnimationView animationView = view.findViewById(R.id.lottery_anim);

                if (lotteryWinnerNotice != null) {
                    // lottery winner
                    title1.setText(2131756565);
                    title2.setText(2131756567);
                    bindLotteryWinnerPrize(view, tvAward, btShareToFriend);
                    // Unlike the other branches, this one does not make rltRoot visible directly;
                    // the end callback of playLotteryAnimation does that.
                    playLotteryAnimation(rltRoot, animationView);
                } else if (awardInfo != null) {
                    title1.setText(2131755555);
                    title2.setText(2131757133);
                    bindAwardInfo(tvAward, tvCustomMsgHint);
                    // Award info has no intro animation, so the animation view is hidden and the
                    // card is shown at once.
                    animationView.setVisibility(View.GONE);
                    rltRoot.setVisibility(View.VISIBLE);
                } else if (prizeRecord != null) {
                    title1.setText(2131756325);
                    title2.setText(2131756327);
                    // Prize-record popups hide the close icon, but the dialog stays cancelable
                    // because this constructor passed true.
                    ivClose.setVisibility(View.INVISIBLE);
                    // Overrides the award text colour only in night mode; in day mode the layout
                    // colour stays.
                    if (NightShiftManager.getInstance().isNightMode()){
                        tvAward.setTextColor(ResourceUtils.getColor(2131100116));
                    }
                    rltRoot.setBackgroundResource(2131230953);
                    bindPrizeRecord(ivAward,tvAward,tvCustomMsgHint);
                    animationView.setVisibility(View.GONE);
                    rltRoot.setVisibility(View.VISIBLE);
                }

                // Every close click dismisses, but trackEvent returns early unless a lottery
                // winner notice is present.
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.dismiss();
                        trackEvent("live_prizelucky_close");
                    }
                });

                // Until a share listener is set, a click does nothing, not even tracking.
                btShareToFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (shareClickListener != null) {
                            trackEvent("live_prizelucky_click");
                            shareClickListener.onShareClick();
                        }
                    }
                });
                return view;
            }
        };
        baseDialog.setCancelable(cancelable);
        // Returns this so callers can chain listener setters and show.
        return this;
    }

    /**
     * The listener is registered before playback starts, so the end callback is not missed. When
     * the lottery animation ends, the animation view is removed and the card pops in with a 200 ms
     * scale from 0 to full size.
     */
    private void playLotteryAnimation(RelativeLayout rltRoot, NiMoAnimationView animationView) {
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationView.setVisibility(View.GONE);
                rltRoot.setVisibility(View.VISIBLE);
                // RELATIVE_TO_SELF pivots at 0.5 on both axes, so the card grows out of its own
                // centre rather than its top-left corner.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0,1,0,1,Animation.RELATIVE_TO_SELF,0.5F,Animation.RELATIVE_TO_SELF,0.5F);
                scaleAnimation.setDuration(200);
                rltRoot.setAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();
    }

    /**
     * Shows the amount prefixed with "X"; for example an iAmount of 5 displays "X5". The icon is
     * loaded into ivAward only when its URL is non-empty, so an empty URL leaves the layout's
     * default image.
     */
    private void bindPrizeRecord(ImageView ivAward, TextView tvAward, TextView tvCustomMsgHint) {
        if (prizeRecord != null) {
            tvAward.setText("X" + prizeRecord.iAmount);
            tvAward.setVisibility(View.VISIBLE);
            ivAward.setVisibility(View.VISIBLE);
            String icon = prizeRecord.getSIcon();
            if (!TextUtils.isEmpty(icon)) {
                ImageLoadManager.getInstance().with(this.context).url(icon).into(ivAward);
            }
        }
    }

    /**
     * Tap handler for the redeem hint; it copies whatever text the view shows at tap time.
     */
    private void copyTextOnClick(TextView textView, View view) {
        copyText(textView);
    }

    private void copyText(TextView textView) {
        // Concatenating with "" turns the CharSequence into a plain String for the clipboard.
        CommonUtil.copyToClipboard(context,textView.getText() + "");
    }

    /**
     * For award type 1, shows the award number followed by a space, with an icon drawn at its end
     * 3 dp away, and keeps the hint hidden. For any other type, shows the award name and puts the
     * redeem instructions in the hint. The hint is selectable and copies itself to the clipboard
     * when tapped.
     */
    private void bindAwardInfo(TextView tvAward, TextView tvCustomMsgHint) {
        if (awardInfo == null || tvCustomMsgHint == null) {
            return;
        }

        // Hidden first so that only the non-type-1 branch reveals it.
        tvCustomMsgHint.setVisibility(View.GONE);

        int iAwardType = awardInfo.iAwardType;
        tvCustomMsgHint.setTextIsSelectable(true);
        if (iAwardType == 1) {
            tvAward.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131233182, 0);
            tvAward.setCompoundDrawablePadding(DensityUtil.dpToPx(context, 3));
            // Renders as the number plus a trailing space; for example an award number of 50 shows
            // "50 ".
            tvAward.setText(awardInfo.getIAwardNum() + " ");
        } else {
            tvAward.setText(String.valueOf(awardInfo.getSAwardName()));
            tvCustomMsgHint.setVisibility(View.VISIBLE);
            tvCustomMsgHint.setText(awardInfo.sRedeemWay);
        }
        // Set in both branches, but it only matters when the hint is visible.
        tvCustomMsgHint.setOnClickListener(v -> copyTextOnClick(tvCustomMsgHint, v));
    }

    /**
     * Types 1 and 2 show the award amount with a leading icon 4 dp from the text and differ only
     * in the icon. Type 3 shows the custom description. Type 4 switches to a room-and-password
     * block: the share button is hidden, the game ID and password are filled in, and the award
     * text is re-centred. Any other type leaves tvAward as the layout defines it.
     */
    private void bindLotteryWinnerPrize(View view, TextView tvAward, TextView btShareToFriend) {
        if (lotteryWinnerNotice == null) {
            return;
        }
        int iAwardType = lotteryWinnerNotice.getIAwardType();
        if (iAwardType == 1) {
            tvAward.setCompoundDrawablesWithIntrinsicBounds(2131231955, 0, 0, 0);
            tvAward.setCompoundDrawablePadding(DensityUtil.dpToPx(context, 4));
            tvAward.setText(String.valueOf(lotteryWinnerNotice.getLAwardAmount()));
        } else if (iAwardType == 2) {
            tvAward.setCompoundDrawablesWithIntrinsicBounds(2131231953, 0, 0, 0);
            tvAward.setCompoundDrawablePadding(DensityUtil.dpToPx(context, 4));
            tvAward.setText(String.valueOf(lotteryWinnerNotice.getLAwardAmount()));
        } else if (iAwardType == 3) {
            tvAward.setText(lotteryWinnerNotice.getSCustomAwardDesc());
        } else if (iAwardType == 4) {

            // Fresh params drop whatever rules tvAward had in the layout, so only horizontal
            // centring and the 10 dp top and right margins apply.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int margin = DensityUtil.dpToPx(context, 10);
            layoutParams.setMargins(0, margin, margin, 0);

            tvAward.setLayoutParams(layoutParams);
            btShareToFriend.setVisibility(View.GONE);
            RelativeLayout rltWaterFriend = view.findViewById(R.id.rlt_water_friend);
            rltWaterFriend.setVisibility(View.VISIBLE);

            TextView tvHint = view.findViewById(R.id.tv_hint);
            tvHint.setVisibility(View.VISIBLE);

            TextView tvRoom = view.findViewById(R.id.tv_room);
            TextView tvRoomTitle = view.findViewById(R.id.tv_room_title);
            tvRoomTitle.setText(ResourceUtils.getString(2131758247));
            tvRoom.setText(lotteryWinnerNotice.getSAudienceGameID());

            TextView tvPasswd = view.findViewById(R.id.tv_passwd);
            TextView tvPasswdTitle = view.findViewById(R.id.tv_passwd_title);
            tvPasswdTitle.setText(ResourceUtils.getString(2131758246));
            tvPasswd.setText(lotteryWinnerNotice.getSAudienceGamePassword());
            tvAward.setText(lotteryWinnerNotice.getSCustomAwardDesc());
        }
    }

    /**
     * Only the lottery winner payload produces events. Event types 1 to 4 map to comment, share,
     * fans and gift under "type", and any other value omits that key. "livetype" (room sort 1
     * gives match, anything else streamer) and "from" (the anchor ID) are added only when room
     * info is available.
     */
    private void trackEvent(String eventName) {
        if (lotteryWinnerNotice == null){
            return;
        }
        HashMap<String, String> customEventValue = new HashMap<>();
        if (lotteryWinnerNotice.iEventType == 2) {
            customEventValue.put("type", "share");
        } else if (lotteryWinnerNotice.iEventType == 1) {
            customEventValue.put("type", "comment");
        } else if (lotteryWinnerNotice.iEventType == 3) {
            customEventValue.put("type", "fans");
        } else if (lotteryWinnerNotice.iEventType == 4) {
            customEventValue.put("type", "gift");
        }
        RoomBean roomInfo = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomInfo != null){
            customEventValue.put("livetype",roomInfo.getRoomSort()==1?"match":"streamer");
            customEventValue.put("from",String.valueOf(roomInfo.getAnchorId()));
        }
        // The multi-node property value is cast and unboxed to boolean, so it must be a non-null
        // Boolean here.
        customEventValue.put("activity",((boolean)LivingRoomManager.getInstance().getMultiNodeState().getPropertiesValue())?"multinode":"normal");
        DataTrackerManager.getInstance().trackEvent(eventName,customEventValue);
    }

    /**
     * Tracks the show event after the base show, again only when a lottery winner notice is
     * present.
     */
    @Override
    public void show() {
        super.show();
        trackEvent("live_prizelucky_show");
    }

    /**
     * Dismisses the wrapped dialog if it has been built. The listener is called directly only when
     * it was not hooked into the BaseDialog callback, which keeps it from being notified twice.
     */
    public void dismiss() {
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        if (dismissListener != null && !dismissStateListenerSet) {
            dismissListener.onDismiss();
        }
    }

    public interface OnShareClickListener {
        void onShareClick();
    }

    /**
     * Stores the listener and returns this for chaining; it works before or after createDialog
     * because the field is read at click time.
     */
    public WinnerDialog setOnShareClickListener(OnShareClickListener listener) {
        this.shareClickListener = listener;
        return this;
    }

    /**
     * If baseDialog is not built yet, this only stores the listener, and dismiss() later calls it
     * directly. Once built, it installs a show-state listener that forwards dismissals and sets
     * dismissStateListenerSet, so that dismiss() no longer calls the listener itself.
     */
    public WinnerDialog setOnDismissListener(OnDismissListener listener){
        this.dismissListener = listener;
        if (baseDialog != null){
            dismissStateListenerSet = true;
            baseDialog.setShowStateListener(new BaseDialog.DialogShowStateListener(){
                @Override
                public void onDialogShown() {
                }

                @Override
                public void onDialogDismissed() {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            });
        }
        return this;
    }

    public interface OnDismissListener{
        void onDismiss();
    }
}
