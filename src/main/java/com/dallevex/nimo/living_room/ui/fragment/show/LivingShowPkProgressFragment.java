/*
 * Fragment that draws the PK battle bar over a live show room: a mm:ss countdown with a shrinking
 * progress bar, each side's gift score, consecutive-win counts, the win/lose result images and the
 * top-three fan avatars with crowns and an MVP badge. Callers drive it through showPkStart or
 * showPkSummary, which both go through resetPkView, then onPkOver and hidePkView, while live gift
 * and top-fan pushes arrive through onLivingShowPkEvent. resetPkView must run first, because it
 * sets mAnchorId and mLeftIsFrom, which every later update uses to decide which side is left. A
 * single countdown subscription and a single delayed "hide cover" task are shared, and each new PK
 * phase cancels and replaces them.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duowan.monitor.utility.StringUtil;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.pk.LivingShowPkFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.pk.PKProgressView;
import com.dallevex.nimo.living_room.ui.widget.show.MarqueeTextView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoPkFloatNumView;
import com.dallevex.nimo.living_room.ui.widget.show.PkRulePunishmentView;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.PKBaseInfo;
import com.calnorel.wup.nimobase.PKFanData;
import com.calnorel.wup.nimobase.PKFanSyncData;
import com.calnorel.wup.nimobase.PKGift;
import com.calnorel.wup.nimobase.PKOver;
import com.calnorel.wup.nimobase.PKRecord;
import com.calnorel.wup.nimobase.PKStart;
import com.calnorel.wup.nimobase.PKSummaryRsp;
import com.calnorel.wup.nimobase.PKUserDisplay;
import com.calnorel.wup.nimobase.SyncPKGifts;
import com.calnorel.wup.nimobase.SyncPKTop3Fans;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds no presenter and loads nothing itself; every piece of state comes from the public
 * show/over/hide calls or from event bus pushes.
 */
public class LivingShowPkProgressFragment extends LivingRoomBaseFragment {

    private static final String TAG = "LivingShowPkProgressFragment";

    /**
     * Receives remaining/total seconds as a fraction from 0 to 1 on each countdown tick.
     */
    @BindView(R.id.pk_time_progress)
    PKProgressView pk_time_progress;

    /**
     * Last remaining-seconds value written by a tick; it is only read back for logging when a new
     * countdown starts.
     */
    private long mCurrentPkTimeSeconds;

    /**
     * The one live countdown subscription, set in onSubscribe; every new countdown, hidePkView and
     * onDestroyView dispose it first, so two timers never write txt_time at once.
     */
    private Disposable mCountDownDisposable;

    //    SyncPKGifts
    private PKGift mFromGift, mToGift;

    /**
     * This room's anchor uid; it decides the sides in resetPkView, splits gift entries in
     * updateGifts and is compared with the winner and result sender.
     */
    private long mAnchorId;
    private long mRoomId;

    /**
     * Receives both sides' gift entries and the PK id on every updateGifts call, including the
     * null-gift reset at PK start.
     */
    @BindView(R.id.pk_framelayout)
    LivingShowPkFrameLayout pkFrameLayout;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_punishment)
    MarqueeTextView txt_punishment;
    /**
     * Left and right score widgets; they are reset on hide, on PK over and during a summary, and
     * only receive positive scores.
     */
    @BindView(R.id.pk_float_num_left)
    NiMoPkFloatNumView pk_float_num_left;
    @BindView(R.id.pk_float_num_right)
    NiMoPkFloatNumView pk_float_num_right;
    /**
     * Consecutive-win labels; which side's count goes into each label depends on mLeftIsFrom.
     */
    @BindView(R.id.tv_pk_wins_left_red)
    TextView tv_pk_wins_left_red;
    @BindView(R.id.tv_pk_wins_right_blue)
    TextView tv_pk_wins_right_blue;
    /**
     * Result images; the result drawables are swapped between them depending on who won.
     */
    @BindView(R.id.imv_left_result)
    ImageView imv_left_result;
    @BindView(R.id.imv_right_result)
    ImageView imv_right_result;
    /**
     * Result row, kept INVISIBLE (space still reserved) from each reset until a PK is over.
     */
    @BindView(R.id.llt_pk_result)
    LinearLayout llt_pk_result;
    @BindView(R.id.left_mvp)
    ImageView imv_left_mvp;//礼物贡献第一
    @BindView(R.id.right_mvp)
    ImageView imv_right_mvp;//礼物贡献第一
    @BindView(R.id.imv_left_top1)
    ImageView imv_left_top1;
    @BindView(R.id.imv_left_top2)
    ImageView imv_left_top2;
    @BindView(R.id.imv_left_top3)
    ImageView imv_left_top3;

    @BindView(R.id.imv_left_top1_crown)
    ImageView imv_left_top1_crown;
    @BindView(R.id.imv_left_top2_crown)
    ImageView imv_left_top2_crown;
    @BindView(R.id.imv_left_top3_crown)
    ImageView imv_left_top3_crown;

    @BindView(R.id.imv_right_top1)
    ImageView imv_right_top1;
    @BindView(R.id.imv_right_top2)
    ImageView imv_right_top2;
    @BindView(R.id.imv_right_top3)
    ImageView imv_right_top3;

    @BindView(R.id.imv_right_top1_crown)
    ImageView imv_right_top1_crown;
    @BindView(R.id.imv_right_top2_crown)
    ImageView imv_right_top2_crown;
    @BindView(R.id.imv_right_top3_crown)
    ImageView imv_right_top3_crown;

    /**
     * Containers whose start/end margins switch between mResultMargin (after a reset) and
     * mTop3Margin (after fans load).
     */
    @BindView(R.id.flt_left_top1)
    FrameLayout flt_left_top1;
    @BindView(R.id.flt_left_top2)
    FrameLayout flt_left_top2;
    @BindView(R.id.flt_left_top3)
    FrameLayout flt_left_top3;

    @BindView(R.id.flt_right_top1)
    FrameLayout flt_right_top1;
    @BindView(R.id.flt_right_top2)
    FrameLayout flt_right_top2;
    @BindView(R.id.flt_right_top3)
    FrameLayout flt_right_top3;

    /**
     * Wrapper for both win labels; it is shown or hidden as a whole.
     */
    @BindView(R.id.wrap_pk_wins)
    View wrap_pk_wins;

    /**
     * True when this room's anchor is the PK's lFrom, so the "from" side is drawn on the left;
     * false mirrors every from/to assignment.
     */
    private boolean mLeftIsFrom;

    /**
     * Latest top-three snapshot; posted as-is when a top area is clicked, so it is null before the
     * first update and after hidePkView.
     */
    private SyncPKTop3Fans mTop3Fans;

    /**
     * Padding used for the placeholder icons that resetPkView puts back.
     */
    private int mTop3Padding;

    /**
     * 倒计时总时间，单位s
     */
    private int mTotalCountDownSeconds;
    /**
     * Padding used once a real fan avatar is loaded into a slot.
     */
    private int mAvatarPadding;
    /**
     * Default margin that resetPkView restores on the top1/top2 containers, undoing mTop3Margin
     * from a previous PK.
     */
    private int mResultMargin;
    /**
     * Main-looper handler that runs the delayed cover hide on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True only while showPkSummary runs; updateGifts then resets the score widgets and passes
     * true to updateScore.
     */
    private boolean mIsSummaryShowing = false;

    /**
     * Kept as one instance so removeCallbacks can cancel a hide scheduled by an earlier summary or
     * PK-over call.
     */
    private final Runnable mHideCoverTask = LivingShowPkProgressFragment::hidePkCover;
    /**
     * Margin applied to a top container once fans are known; its choice depends on how many fans a
     * side has.
     */
    private int mTop3Margin;

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_pk_progress_layout;
    }

    /**
     * Opts in to the base fragment's event bus handling, which onLivingShowPkEvent relies on for
     * gift and top-fan pushes.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Attaches the rules popup singleton, which onDestroyView releases, and reads the pixel
     * dimensions once; the int casts drop any fractional pixel.
     */
    @Override
    protected void initViews() {
        PkRulePunishmentView.getInstance().attach(getContext());
        mTop3Padding = (int) getResources().getDimension(2131165558);
        mAvatarPadding = (int) getResources().getDimension(2131165780);
        mResultMargin = (int) getResources().getDimension(2131165925);

        mTop3Margin = (int) getResources().getDimension(2131165971);
    }

    public static LivingShowPkProgressFragment newInstance() {
        return new LivingShowPkProgressFragment();
    }

    /**
     * Network, loading and generic event hooks are left empty, because all PK data arrives through
     * the public methods and onLivingShowPkEvent.
     */
    @Override
    protected void onNetConnected() {
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetStateChanged(int state) {
    }

    @Override
    protected void onEventCenter(EventCenter event) {
    }

    /**
     * Both top-fan areas post the same snapshot, whichever side was tapped, and it may be null;
     * the rules text opens the popup and logs a click event.
     */
    @OnClick({R.id.llt_left_top, R.id.llt_right_top, R.id.txt_punishment})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.llt_left_top || id == R.id.llt_right_top) {
            NiMoMessageBus.getInstance()
                    .with("showTop3Click", SyncPKTop3Fans.class)
                    .post(mTop3Fans);
        } else if (id == R.id.txt_punishment) {
            PkRulePunishmentView.getInstance().show();
            DataTrackerManager.getInstance().trackEvent("pk_rules_click", null);
        }
    }

    /**
     * PK start path: resets the whole view for the new PK, clears the gift display, then starts
     * the countdown with the full duration, so the total equals the start value and the bar begins
     * at 1.0.
     */
    public void showPkStart(long roomId, long anchorId, PKStart pkStart) {
        if (pkStart == null) {
            return;
        }

        PKBaseInfo pkBaseInfo = pkStart.pk;
        if (pkBaseInfo == null) {
            return;
        }
        resetPkView(roomId, anchorId, pkBaseInfo);
        // Passing null gifts makes updateGifts skip parsing; mFromGift and mToGift were just
        // cleared by resetPkView, so the frame is given empty sides.
        updateGifts(null,pkBaseInfo != null ? pkBaseInfo.lPKID : -1L);
        //进入pk时间countdown
        startCountDown(pkBaseInfo.iDuration);
        updateWinsFromDisplays(pkStart.from, pkStart.to);
    }

    /**
     * When either display is missing, the win labels are hidden instead of showing a partial
     * count.
     */
    private void updateWinsFromDisplays(PKUserDisplay from, PKUserDisplay to) {
        if (from == null || to == null) {
            setWinsVisibility(View.INVISIBLE);
            return;
        }
        updateConsecutiveWins(from.tPKRecord, to.tPKRecord);
    }

    /**
     * A missing record counts as 0. The labels hide only when both counts are 0, otherwise both
     * show, zero included. Example: from has 3 wins, to has 0 and mLeftIsFrom is false, so the
     * left label reads "0" and the right label reads "3".
     */
    private void updateConsecutiveWins(PKRecord left, PKRecord right) {
        int leftWins = left != null ? left.iConsecutiveWins : 0;
        int rightWins = right != null ? right.iConsecutiveWins : 0;
        boolean hasLeftWin = leftWins > 0;
        boolean hasRightWin = rightWins > 0;

        if (!hasLeftWin && !hasRightWin) {
            setWinsVisibility(View.INVISIBLE);
            return;
        }

        setWinsVisibility(View.VISIBLE);
        String textFrom = String.valueOf(leftWins);
        String textTo = String.valueOf(rightWins);
        tv_pk_wins_left_red.setText(mLeftIsFrom ? textFrom : textTo);
        tv_pk_wins_right_blue.setText(mLeftIsFrom ? textTo : textFrom);
    }

    /**
     * Null guard, because this can be reached after the bound views are gone.
     */
    private void setWinsVisibility(int visibility) {
        if (wrap_pk_wins != null) {
            wrap_pk_wins.setVisibility(visibility);
        }
    }

    /**
     * Returns without doing anything when the fragment is detached, so the ids, sides and gifts
     * from the previous PK stay in place.
     */
    private void resetPkView(long lRoomId, long anchorId, PKBaseInfo pkBaseInfo) {
        if (!isAdded()) {
            return;
        }

        mFromGift = null;
        mToGift = null;

        mRoomId = lRoomId;
        mAnchorId = anchorId;
        // Example: anchor 100 and lFrom 100 give true (left is from); lFrom 200 gives false, so
        // the from data goes to the right.
        mLeftIsFrom = mAnchorId == pkBaseInfo.lFrom;

        // An empty punishment shows one fixed string; otherwise a label string, a colon and the
        // server's punishment text are joined.
        String punishment = StringUtil.isEmpty(pkBaseInfo.sPunishment) ? ResourceUtils.getString(2131757170) : (ResourceUtils.getString(2131757611) + ":" + pkBaseInfo.sPunishment);
        txt_punishment.setText(punishment);
        txt_punishment.setTextColor(getResources().getColor(2131100012));
        // Placeholder time until the countdown's first tick, which comes at once because the
        // interval has no initial delay.
        txt_time.setText("00:00");

        // 针对左边set数据
        imv_left_top1.setBackgroundResource(0);
        imv_left_top2.setBackgroundResource(0);
        imv_left_top3.setBackgroundResource(0);
        imv_left_top1.setImageResource(2131232689);
        imv_left_top2.setImageResource(2131232689);
        imv_left_top3.setImageResource(2131232689);
        imv_left_top1.setPadding(mTop3Padding, mTop3Padding, mTop3Padding, mTop3Padding);
        imv_left_top2.setPadding(mTop3Padding, mTop3Padding, mTop3Padding, mTop3Padding);
        imv_left_top3.setPadding(mTop3Padding, mTop3Padding, mTop3Padding, mTop3Padding);
        imv_left_top1_crown.setVisibility(View.GONE);
        imv_left_top2_crown.setVisibility(View.GONE);
        imv_left_top3_crown.setVisibility(View.GONE);
        imv_left_mvp.setVisibility(View.GONE);

        // Restores the default margins that updateTop3Side may have changed to mTop3Margin for the
        // last PK.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flt_left_top2.getLayoutParams();
        layoutParams.setMarginStart(mResultMargin);
        layoutParams = (LinearLayout.LayoutParams) flt_left_top1.getLayoutParams();
        layoutParams.setMarginStart(mResultMargin);

        imv_right_top1.setBackgroundResource(0);
        imv_right_top2.setBackgroundResource(0);
        imv_right_top3.setBackgroundResource(0);
        imv_right_top1.setImageResource(2131232693);
        imv_right_top2.setImageResource(2131232693);
        imv_right_top3.setImageResource(2131232693);
        imv_right_top1.setPadding(mTop3Padding, mTop3Padding, mTop3Padding, mTop3Padding);
        imv_right_top2.setPadding(mTop3Padding, mTop3Padding, mTop3Padding, mTop3Padding);
        imv_right_top3.setPadding(mTop3Padding, mTop3Padding, mTop3Padding, mTop3Padding);
        imv_right_top1_crown.setVisibility(View.GONE);
        imv_right_top2_crown.setVisibility(View.GONE);
        imv_right_top3_crown.setVisibility(View.GONE);

        layoutParams = (LinearLayout.LayoutParams) flt_right_top2.getLayoutParams();
        layoutParams.setMarginEnd(mResultMargin);
        layoutParams = (LinearLayout.LayoutParams) flt_right_top1.getLayoutParams();
        layoutParams.setMarginEnd(mResultMargin);
        imv_right_mvp.setVisibility(View.GONE);

        // Result row stays hidden until onPkOver or an over summary shows it.
        llt_pk_result.setVisibility(View.INVISIBLE);
        // Makes the root visible and tells listeners through the message bus; hidePkView posts the
        // matching false.
        if (isAdded() && getView() != null) {
            getView().setVisibility(View.VISIBLE);
            NiMoMessageBus.getInstance().with("showPkViewVIsible", Boolean.class).post(true);
        }
        // Tooltip guide is shown only while the stored flag is 0; it is set to 1 right away, so
        // later PKs skip it.
        int isShowTipGuide = SharedPreferenceManager.getInt("living_preference", "pk_rule_guide", 0);
        if (isShowTipGuide == 0) {
            showPunishmentTooltip();
            SharedPreferenceManager.putInt("living_preference", "pk_rule_guide", 1);
        }
    }

    /**
     * Stops the timer before hiding. A cover-hide task that is already scheduled is not cancelled
     * here and still fires.
     */
    public void hidePkView() {
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }
        if (isAdded() && getView() != null) {
            getView().setVisibility(View.GONE);
            NiMoMessageBus.getInstance().with("showPkViewVIsible", Boolean.class).post(false);
            resetFloatNums();
            if (mTop3Fans != null) {
                mTop3Fans = null;
            }
        }
    }

    private void resetFloatNums() {
        if (pk_float_num_left != null) {
            pk_float_num_left.reset();
        }
        if (pk_float_num_right != null) {
            pk_float_num_right.reset();
        }
    }

    /**
     * Static so the Runnable field can reference it without capturing the fragment; it only posts
     * false on the cover channel.
     */
    private static void hidePkCover() {
        NiMoMessageBus.getInstance().with("showPkCover", Boolean.class).post(false);
    }

    /**
     * Catch-up path for a PK already in progress or already over. The summary flag brackets the
     * whole call so updateGifts treats its gifts as a snapshot. An over PK counts down the
     * remaining result-display seconds and shows the result; a running PK counts down the
     * remaining fight seconds.
     */
    public void showPkSummary(long lRoomId, long anchorId, PKSummaryRsp pkSummaryRsp) {
        if (getContext() == null) {
            return;
        }

        mIsSummaryShowing = true;
        resetPkView(lRoomId, anchorId, pkSummaryRsp.pk);

        // Cancels any earlier hide, so an old timer cannot remove the cover during this summary's
        // result phase.
        mHandler.removeCallbacks(mHideCoverTask);
        // Starts true so the running-PK branch keeps it. In the over branch it ends true only when
        // result seconds remain: 12 seconds schedules a hide in 12000 ms and posts true; 0 seconds
        // posts false.
        boolean hadHideCover = true;
        if (pkSummaryRsp.isOver) {
            int duration = pkSummaryRsp.iShowResultRestSeconds;
            hadHideCover = false;
            if (duration > 0) {
                hadHideCover = true;
                mHandler.postDelayed(mHideCoverTask, duration * 1000);
            }
            // startCountDown resets the total to this value, so the bar now measures the result
            // phase, not the fight.
            startCountDown(duration);
            // The winner is compared with this room's anchor, so the left image gets the winner
            // drawable whenever this anchor won.
            if (mAnchorId == pkSummaryRsp.lWinner) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233139));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233129));
            } else {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233129));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233139));
            }
            llt_pk_result.setVisibility(View.VISIBLE);
            txt_punishment.setTextColor(getResources().getColor(2131100241));
        } else {
            txt_punishment.setTextColor(getResources().getColor(2131100012));
            startCountDown(pkSummaryRsp.iDurationRestSeconds);
        }
        //设置是否隐藏pkcover view
        NiMoMessageBus.getInstance().with("showPkCover", Boolean.class).post(hadHideCover);
        updateWinsFromDisplays(pkSummaryRsp.fromDisplay, pkSummaryRsp.toDisplay);
        LogUtil.debug(TAG, "initPkingView==============roomId:" + lRoomId + ", anchorId:" + anchorId);
        // Falls back to -1 as the PK id when the summary has no base info.
        updateGifts(pkSummaryRsp.presents,pkSummaryRsp.pk == null ? -1L : pkSummaryRsp.pk.lPKID);
        updateTop3Fans(pkSummaryRsp.top3fans);
        // Cleared so later live gift pushes are handled as live updates.
        mIsSummaryShowing = false;
    }

    /**
     * Switches to the result phase: the countdown restarts with the result-display seconds, which
     * also become the bar's total. iResult 0 and 1 assign the two result drawables in opposite
     * ways, 2 puts one drawable on both sides, and any other value leaves the images as they were.
     * The branch for a result sent by the other anchor mirrors the assignments.
     */
    public void onPkOver(PKOver pkOver) {
        if (pkOver == null) {
            return;
        }
        startCountDown(pkOver.iShowResultSeconds);

        if (pkOver.lFrom == mAnchorId) {
            if (pkOver.iResult == 0) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233139));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233129));
            } else if (pkOver.iResult == 1) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233129));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233139));
            } else if (pkOver.iResult == 2) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233125));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233125));
            }
        } else {
            if (pkOver.iResult == 0) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233129));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233139));
            } else if (pkOver.iResult == 1) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233139));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233129));
            } else if (pkOver.iResult == 2) {
                imv_left_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233125));
                imv_right_result.setImageDrawable(ResourceUtils.getDrawable(getContext(), 2131233125));
            }
        }

        txt_punishment.setTextColor(getResources().getColor(2131100241));
        llt_pk_result.setVisibility(View.VISIBLE);
        // Clears the score widgets once the fight is over.
        resetFloatNums();

        // The records come from the over message, so the win labels show the updated counts.
        updateConsecutiveWins(pkOver.tFromRecord, pkOver.tToRecord);

        // Reschedules the cover hide only for a positive duration; with 0, any hide already
        // pending is kept.
        int duration = pkOver.iShowResultSeconds;
        if (duration > 0) {
            mHandler.removeCallbacks(mHideCoverTask);
            mHandler.postDelayed(mHideCoverTask, duration * 1000);
        }
    }

    /**
     * Fresh phases always go through here, so the total is reset and the progress restarts at 1.0.
     */
    private void startCountDown(int seconds) {
        countDown(seconds, false);
    }

    /**
     * 更新pk 倒计时
     *
     * @param seconds            pk剩余时间，
     * @param updateTotalSeconds 为 true 时不更新进度条总时间
     */
    public void countDown(final int seconds, boolean updateTotalSeconds) {
        // Cancels the previous phase's timer, so its ticks can no longer overwrite the new time.
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }

        LogUtil.debugFormatted("dq-pk", "pkOverCountDown %s," + "mCurrentPkTimeSeconds=%s", seconds, mCurrentPkTimeSeconds);
        if (!updateTotalSeconds) {
            mTotalCountDownSeconds = seconds;
        }
        // Zeroed first; the first tick, which is immediate, then sets the real fraction.
        pk_time_progress.setProgress(0);
        // interval emits 0,1,2,… and take keeps seconds+1 values, which map to seconds down to 0.
        // Example: seconds=3 gives 3,2,1,0 over about three seconds; seconds=0 gives one tick
        // showing 00:00.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        return seconds - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here so a later countDown, hidePkView or onDestroyView can cancel
                        // this exact subscription.
                        mCountDownDisposable = d;
                    }

                    @Override
                    public void onNext(Long time) {
                        updateCountDown(time);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        // take already ends the stream after the 0 tick; disposing here just
                        // leaves the field in the disposed state.
                        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
                            mCountDownDisposable.dispose();
                        }
                    }

                    // Formats mm:ss with zero padding. Example: 125 gives 2 minutes and 5 seconds,
                    // shown as "02:05"; minutes above 99 show three digits. Progress is
                    // time/total, so with a total of 300 and time 150 it is 0.5. The bar hides
                    // when the fraction reaches 0, and a zero total skips the division and leaves
                    // the bar at 0.
                    public void updateCountDown(Long time) {
                        StringBuilder sMinute = new StringBuilder();
                        StringBuilder sSecond = new StringBuilder();
                        int minute = (int) (time / 60);
                        int second = (int) (time % 60);
                        if (minute < 10) {
                            sMinute.append(0);
                        }
                        sMinute.append(minute);
                        if (second < 10) {
                            sSecond.append(0);
                        }
                        sSecond.append(second);
                        txt_time.setText(sMinute + ":" + sSecond);
                        mCurrentPkTimeSeconds = time;
                        if (mTotalCountDownSeconds > 0) {
                            float progress = time * 1.0f / mTotalCountDownSeconds;
                            pk_time_progress.setProgress(progress);
                            pk_time_progress.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
                        }
                        if (time == 0) {
                            mCountDownDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * An entry whose uid equals this anchor becomes mFromGift; every other entry becomes mToGift,
     * and later entries overwrite earlier ones. Here "from" means this room's anchor, not the PK's
     * lFrom. An empty list keeps the previous gifts. Scores reach the float widgets only when
     * positive, and the summary flag makes updateScore receive a snapshot marker after the widgets
     * are reset.
     */
    private void updateGifts(SyncPKGifts syncPKGifts,long pkId) {
        boolean isNull = syncPKGifts == null? true:false;
        if (!isNull) {
            for (PKGift pkGift : syncPKGifts.vGifts) {
                if (pkGift.lUid == mAnchorId) {
                    mFromGift = pkGift;
                } else {
                    mToGift = pkGift;
                }
            }
            LogUtil.info(TAG, syncPKGifts.iHighLightStatus + "  ");
        }

        // Live pushes pass -1 as pkId, while start and summary pass the real PK id.
        pkFrameLayout.updatePk(isNull, mFromGift, mToGift,pkId);
        if (mIsSummaryShowing) {
            resetFloatNums();
        }
        if (!isNull) {
            int fromGifts = mFromGift != null ? mFromGift.iGift : 0;
            int toGifts = mToGift != null ? mToGift.iGift : 0;

            if (fromGifts > 0 && (pk_float_num_left != null)) {
                pk_float_num_left.updateScore(fromGifts, mIsSummaryShowing);
            }
            if (toGifts > 0 && (pk_float_num_right != null)) {
                pk_float_num_right.updateScore(toGifts, mIsSummaryShowing);
            }
        }
    }

    /**
     * White tooltip below the punishment text; it shows the same default string used for an empty
     * punishment and hides after 5000 ms or on tap. textSize unit 2 is TypedValue.COMPLEX_UNIT_SP.
     */
    private void showPunishmentTooltip() {
        ViewTooltip.on(txt_punishment)
                .color(Color.WHITE)
                .textColor(Color.parseColor("#ff5a5a5a"))
                .textSize(2, 11)
                .autoHide(true, 5000)
                .clickToHide(true)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.BOTTOM)
                .text(ResourceUtils.getString(2131757170))
                .corner(15)
                .arrowHeight(4)
                .distanceWithView((int) CommonApplication.getContext().getResources().getDimension(2131165560))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                        LogUtil.debug(TAG, "Tooltip onHide ");
                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        LogUtil.debug(TAG, "Tooltip onDisplay");
                    }
                })
                .withShadow(false)
                .show();
    }

    /**
     * Stores the snapshot for click reposts and forwards it on the event bus as EventCenter code
     * 9003, then redraws each side whose list is non-empty. The from list is handled before the to
     * list, so MVP badges set by the second call win. An empty list leaves that side's slots as
     * they were.
     */
    private void updateTop3Fans(SyncPKTop3Fans top3Fans) {
        LogUtil.info(TAG, mLeftIsFrom + " " + top3Fans.toString());

        mTop3Fans = top3Fans;
        EventBusManager.post(new EventCenter(9003, top3Fans));
        PKFanData mvpFan = top3Fans.tMVPFan;
        if (top3Fans.vFromFans != null && top3Fans.vFromFans.size() > 0) {
            LogUtil.info(TAG, "isFrom: true");
            boolean isFrom = true;
            updateTop3Side(top3Fans.vFromFans, isFrom, mvpFan);
        }
        if (top3Fans.vToFans != null && top3Fans.vToFans.size() > 0) {
            LogUtil.info(TAG, "isFrom--: false");
            boolean isFrom = false;
            updateTop3Side(top3Fans.vToFans, isFrom, mvpFan);
        }
    }

    /**
     * First sets the MVP badges from the MVP fan's anchor: presenter A's id shows the left badge,
     * presenter B's id shows the right one, and no match hides both. It then fills the left slots
     * when isFrom matches mLeftIsFrom and the right slots otherwise; for example, mLeftIsFrom
     * false and isFrom true go right. iSort 0, 1 and 2 choose the top1, top2 and top3 slot, and
     * other values are ignored.
     */
    private void updateTop3Side(ArrayList<PKFanSyncData> fans, boolean isFrom, PKFanData mvpFan) {
        if (mvpFan != null && LivingShowLinkManager.getInstance().getPresenterA() != null &&
                mvpFan.lFanAnchorUid == LivingShowLinkManager.getInstance().getPresenterA().lPresenterId) {
            imv_left_mvp.setVisibility(View.VISIBLE);
            imv_right_mvp.setVisibility(View.GONE);
        } else if (mvpFan != null && LivingShowLinkManager.getInstance().getPresenterB() != null &&
                mvpFan.lFanAnchorUid == LivingShowLinkManager.getInstance().getPresenterB().lPresenterId) {
            imv_right_mvp.setVisibility(View.VISIBLE);
            imv_left_mvp.setVisibility(View.GONE);
        } else {
            imv_left_mvp.setVisibility(View.GONE);
            imv_right_mvp.setVisibility(View.GONE);
        }

        if (mLeftIsFrom && isFrom || !mLeftIsFrom && !isFrom) {
            LogUtil.info(TAG, "leftIsFrom: " + mLeftIsFrom + " isFrom: " + isFrom + " ");
            for (PKFanSyncData data : fans) {
                if (data.iSort == 0) {
                    // A rank-1 fan keeps the left badge only if it is the MVP fan itself, with a
                    // nonzero uid, supporting presenter A; otherwise the badge set above is hidden
                    // again.
                    boolean isMVP = (mvpFan != null && mvpFan.fan != null && data.data != null && data.data.fan != null &&
                            (mvpFan.fan.lUid != 0 && (mvpFan.fan.lUid == data.data.fan.lUid)) &&
                            (LivingShowLinkManager.getInstance().getPresenterA() != null && mvpFan.lFanAnchorUid == LivingShowLinkManager.getInstance().getPresenterA().lPresenterId));

                    if (isMVP) {
                        imv_left_mvp.setVisibility(View.VISIBLE); //礼物vup
                    } else {
                        imv_left_mvp.setVisibility(View.GONE);
                    }
                    loadTop3Avatar(imv_left_top1, data, imv_left_top1_crown, true);
                } else if (data.iSort == 1) {
                    loadTop3Avatar(imv_left_top2, data, imv_left_top2_crown, true);
                } else if (data.iSort == 2) {
                    loadTop3Avatar(imv_left_top3, data, imv_left_top3_crown, true);
                }
            }
            // With one fan only the top1 container gets the wider margin; with more fans top2 gets
            // it. resetPkView later restores mResultMargin on both.
            if (fans.size() == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flt_left_top1.getLayoutParams();
                layoutParams.setMarginStart(mTop3Margin);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flt_left_top2.getLayoutParams();
                layoutParams.setMarginStart(mTop3Margin);
            }
        } else {
            LogUtil.info(TAG, "leftIsFrom4: " + mLeftIsFrom + " isFrom: " + isFrom + " ");
            for (PKFanSyncData data : fans) {
                if (data.iSort == 0) {
                    // Same MVP check as on the left, but against presenter B, and it drives the
                    // right badge.
                    boolean isMVP = (mvpFan != null && mvpFan.fan != null && data.data != null && data.data.fan != null &&
                            (mvpFan.fan.lUid != 0 && (mvpFan.fan.lUid == data.data.fan.lUid)) &&
                            (LivingShowLinkManager.getInstance().getPresenterB() != null && mvpFan.lFanAnchorUid == LivingShowLinkManager.getInstance().getPresenterB().lPresenterId));

                    if (isMVP) {
                        imv_right_mvp.setVisibility(View.VISIBLE); //礼物vup
                    } else {
                        imv_right_mvp.setVisibility(View.GONE);
                    }
                    loadTop3Avatar(imv_right_top1, data, imv_right_top1_crown, false);
                } else if (data.iSort == 1) {
                    loadTop3Avatar(imv_right_top2, data, imv_right_top2_crown, false);
                } else if (data.iSort == 2) {
                    loadTop3Avatar(imv_right_top3, data, imv_right_top3_crown, false);
                }
            }
            if (fans.size() == 1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flt_right_top1.getLayoutParams();
                layoutParams.setMarginEnd(mTop3Margin);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flt_right_top2.getLayoutParams();
                layoutParams.setMarginEnd(mTop3Margin);
            }
        }
    }

    /**
     * Loads a circular avatar, using the same drawable as placeholder and error, shows the crown
     * and swaps the placeholder padding for avatar padding. Callers pass true for left slots and
     * false for right slots, so the background follows the screen side.
     */
    private void loadTop3Avatar(ImageView icon, PKFanSyncData data, ImageView crown, boolean isFrom) {
        ImageLoadManager.getInstance().with(getContext())
                .url(data.data.fan.user.sAvatarUrl)
                .error(2131233141)
                .placeHolder(2131233141)
                .asCircle()
                .into(icon);
        crown.setVisibility(View.VISIBLE);
        icon.setPadding(mAvatarPadding, mAvatarPadding, mAvatarPadding, mAvatarPadding);
        if (isFrom) {
            icon.setBackgroundResource(2131231191);
        } else {
            icon.setBackgroundResource(2131231193);
        }
    }

    /**
     * Runs on the main thread and ignores events while detached. 9733 carries SyncPKGifts and
     * clears the summary flag, so scores update without a reset and with -1 as the PK id. 9734
     * carries SyncPKTop3Fans. All other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowPkEvent(LivingShowPkEvent event) {
        if (!isAdded() || event == null) {
            return;
        }
        int eventCode = event.getCode();

        switch (eventCode) {
            case 9733:
                LogUtil.debug(TAG, "onLivingShowPk1==============:" + eventCode);
                SyncPKGifts updatePk = (SyncPKGifts) event.getData();
                mIsSummaryShowing = false;
                updateGifts(updatePk,-1L);
                break;

            case 9734:
                updateTop3Fans((SyncPKTop3Fans) event.getData());
                break;
        }
    }

    /**
     * Tears down what survives the view: the countdown, the rules popup attached in initViews and
     * every pending handler task, including a scheduled cover hide.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }
        PkRulePunishmentView.getInstance().release();
        mHandler.removeCallbacksAndMessages(null);
    }
}
