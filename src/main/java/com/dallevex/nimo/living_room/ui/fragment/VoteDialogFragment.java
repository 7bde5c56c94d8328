/*
 * Shows a live-room voting dialog with a title, a countdown with a progress bar, three options
 * with vote percentages, and a vote button. The vote data comes from the vote data property of
 * LivingRoomManager. Its current value is bound once when the view is created, and later emissions
 * are bound on the main thread while the dialog is visible. The landscape flag must be set through
 * setLandscape before the view is created, because it chooses the layout, the window animation,
 * and the window placement in onStart. The vote button records a tracking event and posts a
 * LivingVoteEvent on the event bus, and the close button dismisses the dialog. Registration with
 * EventBusManager is tied to onCreate and onDestroy, and the countdown timer is cancelled in
 * onDestroy.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingVoteEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.VoteAdapter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.VoteBroadData;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间投票弹窗
 */
public class VoteDialogFragment extends DialogFragment implements View.OnClickListener{
    private TextView titleText,countDownText;
    private RecyclerView optionsList;
    private VoteAdapter adapter;
    private ProgressBar timeProgress;
    private TextView voteButton;
    private ImageView closeButton;
    /**
     * Read in onCreateView and onStart, so changing it after the view exists has no effect on the
     * dialog being shown.
     */
    private boolean landscape = false;
    /**
     * Reused across updates: items are changed in place and the list only grows, up to the three
     * options.
     */
    private List<VoteAdapter.VoteItemData> voteItems;
    /**
     * At most one timer at a time; startCountDown cancels the old one before creating a new one.
     */
    private CountDownTimer countDownTimer;
    private Disposable voteSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TranslucentDialog);
        // Paired with unregister in onDestroy.
        EventBusManager.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        Window window = getDialog().getWindow();
        if(landscape){
            if (window != null) {
                window.setWindowAnimations(R.style.RightInOutAnimation);
            }
            view = inflater.inflate(R.layout.vote_dialog_content_layout_land, container, false);
        }else {
            if (window != null) {
                window.setWindowAnimations(R.style.BottomInOutAnimation);
            }
            view = inflater.inflate(R.layout.vote_dialog_content_layout, container, false);
        }
        titleText = view.findViewById(R.id.tv_title);
        countDownText = view.findViewById(R.id.tv_count_down);
        timeProgress = view.findViewById(R.id.progress_time);
        optionsList = view.findViewById(R.id.rcv_options);
        voteButton = view.findViewById(R.id.btn_vote);
        closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        voteButton.setOnClickListener(this);
        adapter = new VoteAdapter();
        optionsList.setLayoutManager(new LinearLayoutManager(NiMoApplication.getContext(),LinearLayoutManager.VERTICAL,false));
        optionsList.setAdapter(adapter);
        // Binds the current value right away so the dialog is filled before the next emission
        // arrives.
        bindVoteData(LivingRoomManager.getInstance().getVoteDataProperty().getPropertiesValue());
        // The subscription is tied to the view's lifecycle, and updates that arrive while the
        // dialog is not visible are skipped.
        voteSubscription = LivingRoomManager.getInstance().getVoteDataProperty().compose(RxLifecycleAndroid.bindView(view)).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VoteBroadData>() {
            @Override
            public void accept(VoteBroadData o) throws Exception {
                if(isVisible()){
                    bindVoteData(o);
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(voteSubscription != null && !voteSubscription.isDisposed()){
            voteSubscription.dispose();
        }
    }

    private void bindVoteData(VoteBroadData data){
        updateVoteHeader(data);
        updateVoteItems(data);
    }

    /**
     * 更新投票的header、btn部分
     */
    private void updateVoteHeader(VoteBroadData data){
        // Null data or null votedata leaves the header unchanged.
        if(data != null && data.votedata != null){
            titleText.setText(data.votedata.sTitle);
            // The progress bar counts down in the same units as lRemainingtime, which
            // startCountDown treats as seconds.
            timeProgress.setMax((int) data.votedata.lvotetime);
            // A false status means voting is still open: the countdown restarts from the latest
            // remaining time and the button is enabled.
            if(!data.votedata.bVoteStatus){
                startCountDown(data.votedata.lRemainingtime);
                countDownText.setTextColor(ResourceUtils.getColor(R.color.color_ff00ff00));
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    timeProgress.setProgress((int) data.votedata.lRemainingtime,true);
                }else {
                    timeProgress.setProgress((int) data.votedata.lRemainingtime);
                }
                // The button label depends on whether the user has already voted, but the button
                // stays enabled in both cases.
                if(!LivingRoomManager.getInstance().hasVoted()){
                    voteButton.setText(ResourceUtils.getString(R.string.voted_select_title));
                }else {
                    voteButton.setText(ResourceUtils.getString(R.string.voted_selected_title));
                }
                voteButton.setEnabled(true);
            }else {
                // Closed vote: the timer stops, the display shows zero, and the button is disabled
                // with the "ended" text.
                cancelCountDown();
                countDownText.setText("00:00");
                countDownText.setTextColor(ResourceUtils.getColor(R.color.color_848392));
                timeProgress.setProgress(0);
                voteButton.setEnabled(false);
                voteButton.setText(ResourceUtils.getString(R.string.vote_ended));
            }
        }
    }

    /**
     * 更新投票选项
     */
    private void updateVoteItems(VoteBroadData data){
        if(voteItems == null){
            voteItems = new ArrayList<>();
        }
        // Percentages are computed from all entries in the counts map, so entries other than keys
        // "1" to "3" still count toward the total.
        if(data != null && data.votedata != null
                && data.mVoteTopnumbers != null){
            long maxCount = 0;
            long totalVotedCount = 0;
            for (Long voteCount :
                    data.getMVoteTopnumbers().values()) {
                totalVotedCount += voteCount;
            }
            // Options are keyed by the strings "1", "2" and "3"; counts {30, 10, 60} give progress
            // 30, 10 and 60, and maxCount 60.
            for (int i = 0; i < 3; i++) {
                long voteCount = 0;
                if(data.getMVoteTopnumbers().get(String.valueOf(i+1)) != null){
                    voteCount = data.getMVoteTopnumbers().get(String.valueOf(i+1));
                    if(voteCount > maxCount){
                        maxCount = voteCount;
                    }
                }
                String text = "";
                if(data.votedata.mVoteTopic != null && data.votedata.mVoteTopic.get(String.valueOf(i+1)) != null){
                    text = data.votedata.mVoteTopic.get(String.valueOf(i+1));
                }
                if(voteItems.size() > i){
                    voteItems.get(i).setText(text);
                    voteItems.get(i).setTimestamp(voteCount);
                    // A zero total would make the division below fail, so every option shows 0
                    // instead.
                    if(totalVotedCount == 0){
                        voteItems.get(i).setProgress(0);
                    }else {
                        // Integer division truncates, so three options with 1 vote each show 33
                        // each, not 100 in total.
                        voteItems.get(i).setProgress((int) (voteCount*100 / totalVotedCount));
                    }
                }else {
                    VoteAdapter.VoteItemData item = new VoteAdapter.VoteItemData();
                    item.setText(text);
                    item.setTimestamp(voteCount);
                    if(totalVotedCount == 0){
                        item.setProgress(0);
                    }else {
                        item.setProgress((int) (voteCount*100 / totalVotedCount));
                    }
                    voteItems.add(item);
                }
            }
            if(adapter != null){
                // The adapter receives the largest count among the three options together with the
                // refreshed list.
                adapter.setVoteTimestamp(maxCount);
                adapter.setData(voteItems);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only landscape mode changes the window: it is pinned to the right at full height and
        // closes on a touch outside.
        if(landscape){
            if(getDialog() != null && getDialog().getWindow() != null){
                WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
                attributes.gravity = Gravity.RIGHT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                if(landscape){
                    getDialog().setCanceledOnTouchOutside(true);
                }else {
                    getDialog().setCanceledOnTouchOutside(false);
                }

                getDialog().getWindow().setAttributes(attributes);
            }
        }
    }

    public boolean isLandscape() {
        return landscape;
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled here rather than in onDestroyView, so ticks after the view is
        // gone rely on the isVisible and null checks.
        cancelCountDown();
        EventBusManager.unregister(this);
    }

    @Override
    public void onClick(View v) {
        if(v == voteButton){
            Map<String,String> props = new HashMap<>();
            // The screen property reports "full" or "non-full" from the live room's show-flag
            // value.
            String screen = LivingRoomManager.getInstance().getShowFlagProperty().getPropertiesValue() ?
                    "full" : "non-full";
            props.put("screen",screen);
            DataTrackerManager.getInstance().trackEvent("live_vote_popup_click",props);
            // The click is only tracked and broadcast as a LivingVoteEvent; the dialog stays open.
            EventBusManager.post(new LivingVoteEvent(1028));
        }else if(v == closeButton){
            dismissAllowingStateLoss();
        }
    }

    private void startCountDown(long count){
        // Each data update restarts the countdown from the latest remaining time; without this
        // cancel, older timers would keep overwriting the text.
        cancelCountDown();
        // count is in seconds: 90 becomes a 90,000 ms timer that ticks once per second.
        countDownTimer = new CountDownTimer(count * 1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(isVisible()){
                    if(countDownText != null){
                        // Truncates to whole seconds before formatting, so 89,750 ms is formatted
                        // as 89,000 ms.
                        countDownText.setText(TimeUtils.formatMinutesSeconds(millisUntilFinished / 1000 * 1000));
                    }
                    if(timeProgress != null){
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                            timeProgress.setProgress((int) (millisUntilFinished/1000),true);
                        }else {
                            timeProgress.setProgress((int) (millisUntilFinished/1000));
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // When the timer ends, only the countdown text switches to the ended string; the
                // button changes only when new data reports the vote closed.
                if(isVisible() && countDownText != null){
                    countDownText.setText(ResourceUtils.getString(R.string.vote_ended));
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Safe to call repeatedly, because the field is set to null after the first cancel.
     */
    private void cancelCountDown(){
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
