/*
 * Shows a small popup with three vote progress bars over a live room and keeps it in step with
 * vote data. Data comes in through a vote property subscription and through EventBus: code 7001
 * re-enables and refreshes the popup, and code 1029 animates one bar by option id. Each update
 * recomputes percentages from the broadcast map, creates the popup lazily, and shows it only after
 * setAnchor has supplied a positive screen y. Placement follows the PK battle flag, at the bottom
 * of the window when true and otherwise above the anchor. destroy() unregisters, cancels the timer
 * and disposes both subscriptions.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.calnorel.wup.nimobase.VoteData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VotingWindow {


    /**
     * Kept so destroy() can end both subscriptions.
     */
    private final Disposable statusDisposable;
    private final Disposable voteDisposable;
    private PopupWindow popupWindow;
    private Activity activity;
    private View anchorView, contentView;
    private TextView titleView;
    private VoteProgressBar firstBar, secondBar, thirdBar;
    /**
     * Sum of every map entry, including keys other than "1" to "3".
     */
    private long totalVotes;
    /**
     * Screen y of the anchor's top from setAnchor; while it is 0 or less the popup is never shown.
     */
    private int windowY;
    private long[] voteCounts;
    /**
     * Cleared by the close button and set again only by a 7001 event.
     */
    private boolean canShow;

    public VotingWindow(Activity activity, View anchorView) {

        EventBusManager.register(this);

        this.activity = activity;
        this.anchorView = anchorView;
        voteCounts = new long[3];
        canShow = true;

        // While the popup is showing and allowed, each emitted flag dismisses it and shows it
        // again at the position for that value.
        statusDisposable = LivingRoomManager.getInstance()
                .getPkBattleProperty()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isOuterLink) throws Exception {
                        // Moves the popup only when it is already visible, so a hidden or closed
                        // popup stays hidden.
                        if(popupWindow != null && canShow && popupWindow.isShowing()) {
                            dismissWindow();
                            showPopup(isOuterLink);
                        }
                    }
                });

        voteDisposable = LivingRoomManager
                .getInstance()
                .getVoteDataProperty()
                .subscribe(new Consumer<VoteBroadData>() {
                    @Override
                    public void accept(VoteBroadData voteBroadData) throws Exception {
                        VotingWindow.this.updateVoteData(voteBroadData);
                    }
                });
    }


    public void updateVoteData(VoteBroadData voteBroadData) {
        // A room id of 0 is treated as no active vote and hides the popup.
        if (!canShow
                || voteBroadData == null
                || voteBroadData.getVotedata() == null
                || voteBroadData.getVotedata().lRoomId == 0) {
            dismissWindow();
            return;
        }

        VoteData voteData = voteBroadData.getVotedata();
        // Order matters: showIfNeeded creates the bars, and updateProgress returns early while
        // they are null, so swapping these would drop the first update.
        accumulateVotes(voteBroadData);
        showIfNeeded();
        updateProgress();
        // While voting is open the title switches to the voting text and an auto-hide is set;
        // scheduleAutoHide does nothing if the popup is not showing.
        if (voteData.getBVoteStatus()) {
            scheduleAutoHide(voteBroadData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteEvent(EventCenter<VoteBroadData> event) {
        int pType = event.getCode();
        // Only code 7001 with a payload reaches resetAndUpdate.
        if (event != null && event.getData() != null && pType == 7001) {
            resetAndUpdate(event.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextEvent(EventCenter netEvent) {
        // Code 1029 carries an option id string such as "2" naming the bar to animate.
        if (netEvent.getCode() == 1029) {
            if (netEvent.getData() != null) {
                if (netEvent.getData() instanceof String) {
                    animateBar((String) netEvent.getData());
                }
            }
        }
    }

    private void accumulateVotes(VoteBroadData voteBroadData) {
        Map<String, Long> topNumbers = voteBroadData.mVoteTopnumbers;
        totalVotes = 0;
        // Zeroed first so an option missing from the map shows 0%.
        voteCounts[0] = voteCounts[1] = voteCounts[2] = 0;
        for (Map.Entry<String, Long> entry : topNumbers.entrySet()) {
            String key = entry.getKey();
            long val = entry.getValue();

            if (key.equals("1")) {
                voteCounts[0] = val;
            } else if (key.equals("2")) {
                voteCounts[1] = val;
            } else if (key.equals("3")) {
                voteCounts[2] = val;
            }

            // For {"1":3, "2":1, "4":4} the total is 8, so the bars get 38, 13 and 0.
            totalVotes += val;
        }
    }

    private void updateProgress() {
        // Bars exist only after ensurePopup has inflated the content.
        if (firstBar == null || secondBar == null || thirdBar == null) return;
        firstBar.setProgress((int) percentOf(voteCounts[0], totalVotes));
        secondBar.setProgress((int) percentOf(voteCounts[1], totalVotes));
        thirdBar.setProgress((int) percentOf(voteCounts[2], totalVotes));
    }

    public void showIfNeeded() {
        // Builds the views even when the popup stays hidden, so later bar updates have targets.
        ensurePopup();
        if (anchorView == null) return;
        if (windowY <= 0) return;
        if (popupWindow.isShowing()) return;
        Boolean isOuterLink = LivingRoomManager.getInstance().getPkBattleProperty().getPropertiesValue();
        showPopup(isOuterLink);
        // Logged after showPopup whenever the guards above pass.
        DataTrackerManager.getInstance().trackEvent("live_vote_float_show", null);
    }

    public void showPopup(boolean isOuterLink) {
        if(isOuterLink) {
            showAtBottom();
        } else {
            showAboveAnchor();
        }
    }

    public void refreshTitle() {
        if (titleView != null) {
            titleView.setText(ResourceUtils.getString(R.string.str_output));
        }
    }

    private void showAboveAnchor() {
        if (CommonViewUtil.isActivityValid(activity)) {
            // Screen coordinates: 14 dp from the left and 110 dp above the anchor's top; at
            // density 3 with windowY 1500 that gives y = 1500 - 330 = 1170.
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                    DensityUtil.dpToPx(activity, 14.0f),
                    windowY - DensityUtil.dpToPx(activity, 110.0f));
        }
    }

    private void showAtBottom() {
        if(CommonViewUtil.isActivityValid(activity)) {
            // Pinned to the bottom-left of the decor view, 14 dp in and 46 dp up.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.LEFT,
                    DensityUtil.dpToPx(activity, 14.0f),
                    DensityUtil.dpToPx(activity, 46.0f));
        }
    }

    private void ensurePopup() {
        // Inflated once and reused; the close listener and bar references are bound only on this
        // first pass.
        if (contentView == null) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.living_room_voting_window, null);
            contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        // Cleared before dismissing so property and vote updates keep the popup
                        // hidden until a 7001 event.
                        canShow = false;
                        dismissWindow();
                        DataTrackerManager.getInstance().trackEvent("live_vote_float_close", null);
                    }
                }
            });

            firstBar = (VoteProgressBar) contentView.findViewById(R.id.vote_pb1);
            secondBar = (VoteProgressBar) contentView.findViewById(R.id.vote_pb2);
            thirdBar = (VoteProgressBar) contentView.findViewById(R.id.vote_pb3);
            titleView = (TextView) contentView.findViewById(R.id.tv_title);
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            popupWindow = new PopupWindow(contentView, DensityUtil.dpToPx(activity, 92.0f), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setContentView(contentView);
            // Not focusable, so the popup leaves focus with the activity beneath it.
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
        }
        // Runs on every call, so the title returns to the output text until scheduleAutoHide sets
        // the voting text.
        refreshTitle();
    }

    private double percentOf(long target, long total) {
        // With a total of 0 the division gives NaN and Math.round returns 0, so every bar shows 0.
        return Math.round(((double) target) * 100 / total);
    }

    public void animateBar(String pVotePpId) {
        if (firstBar == null || secondBar == null || thirdBar == null) return;
        // Ids other than "1", "2" and "3" are ignored.
        if (pVotePpId.equals("1")) {
            firstBar.advance();
        } else if (pVotePpId.equals("2")) {
            secondBar.advance();
        } else if (pVotePpId.equals("3")) {
            thirdBar.advance();
        }
    }

    public void resetAndUpdate(VoteBroadData votedata) {
        // Drops any pending auto-hide before showing the popup again.
        timer.cancel();
        canShow = true;
        if (votedata.getVotedata() != null) {
            updateVoteData(votedata);
        }
    }

    private Timer timer = new Timer();

    public void scheduleAutoHide(VoteBroadData votedata) {
        timer.cancel();
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        titleView.setText(ResourceUtils.getString(R.string.str_voting));
        // A cancelled Timer cannot take new tasks, so each schedule gets a fresh one.
        timer = new Timer();
        // Show time is in seconds; 30 becomes a 30000 ms delay.
        long lShowTime = votedata.getVotedata().getLshowtime();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (contentView != null) {
                    // The task runs on the Timer's own thread, so the dismissal is posted to the
                    // view's UI thread.
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissWindow();
                        }
                    });
                }
            }
        }, lShowTime * 1000);
    }

    private void dismissWindow() {
        if (popupWindow != null && CommonViewUtil.isActivityValid(activity)) {
            popupWindow.dismiss();
        }
    }

    public void onPause() {
    }

    public void setAnchor(View anchorView) {
        this.anchorView = anchorView;
        int location[] = new int[2];
        this.anchorView.getLocationOnScreen(location);
        // Only the y coordinate is used, as the top edge the popup is placed above.
        windowY = location[1];
        this.anchorView.getLocationOnScreen(location);
    }

    public void destroy() {
        EventBusManager.unregister(this);
        timer.cancel();

        if (statusDisposable != null) {
            statusDisposable.dispose();
        }

        if (voteDisposable != null) {
            voteDisposable.dispose();
        }

        if (popupWindow != null) {
            dismissWindow();
            popupWindow = null;
        }
        // Releases the activity reference; dismissWindow and showing both check it first.
        activity = null;
    }
}
