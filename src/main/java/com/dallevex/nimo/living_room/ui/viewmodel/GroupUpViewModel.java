/*
 * Holds the state of a share-reward panel, built on BaseFloatViewModel's inherited timers.
 * requestShareReward cancels timers, clears the cached lottery record, fetches the reward and
 * publishes it through LiveData along with a percentage progress and a countdown in seconds. When
 * the countdown reaches zero, or when cancelCountdown is called, the stored reward's status is set
 * to 2. fetchLotteryRecord needs a loaded reward with a non-empty unique id and posts the record
 * on the event bus. Pending requests are cleared in onCleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.repository.living_room.model.impl.GroupUpModelImpl;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class GroupUpViewModel extends BaseFloatViewModel {
    public static final String logTag = "BoxGiftViewModel";


    private MutableLiveData<QueryShareRewardRsp> shareRewardData = new MutableLiveData<>();
    private MutableLiveData<Integer> progressData = new MutableLiveData<>();
    private MutableLiveData<Long> countdownData = new MutableLiveData<>();

    /**
     * Set only through setLotteryRecord and cleared by requestShareReward; fetchLotteryRecord
     * posts its result but never stores it here.
     */
    private OpenLotteryRecordRsp lotteryRecord;
    private boolean loading;
    GroupUpModelImpl groupUpModel = new GroupUpModelImpl();
    private final CompositeDisposable requestDisposables = new CompositeDisposable();


    public void requestShareReward(long gameId) {
        cancelTimers();
        lotteryRecord = null;
        requestDisposables.add(groupUpModel.queryShareReward2(gameId).subscribe(new Consumer<QueryShareRewardRsp>() {
            @Override
            public void accept(QueryShareRewardRsp shareRewardRsp) throws Exception {
                handleRsp(shareRewardRsp);
            }


            public void handleRsp(QueryShareRewardRsp rsp) throws Exception {
                handleShareReward(rsp);
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception {
                // A request error publishes null, the same as a null reply does.
                shareRewardData.setValue(null);
            }
        }));
    }


    public void fetchLotteryRecord() {

        // Without a loaded reward that has a unique id, nothing is requested.
        if (shareRewardData.getValue() != null && !TextUtils.isEmpty(shareRewardData.getValue().getUniqueId())) {

            requestDisposables.add(groupUpModel.queryOpenLotteryRecord2(shareRewardData.getValue().getUniqueId()).subscribe(new Consumer<OpenLotteryRecordRsp>() {
                @Override
                public void accept(OpenLotteryRecordRsp openLotteryRecordRsp) throws Exception {
                    handleRecord(openLotteryRecordRsp);
                }

                public void handleRecord(OpenLotteryRecordRsp rsp) throws Exception {
                    if (rsp != null) {
                        // The record travels to listeners as EventCenter code 60.
                        EventBusManager.post(new EventCenter(60, rsp));
                    }
                }

            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable);
                }

                public void handleError(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            }));
        }

    }


    private void handleShareReward(QueryShareRewardRsp rsp) {
        if (rsp != null) {
            if (rsp.millsSecondsEnd > 0) {
                // The end value is divided by 1000 with truncation, so 90500 gives a 90-second
                // countdown; zero or negative values start no countdown.
                startCountdown(rsp.millsSecondsEnd / 1000); //倒计时
            }
            shareRewardData.setValue(rsp);
            updateProgress(rsp);
        } else {
            shareRewardData.setValue(null);
        }
    }

    private void updateProgress(QueryShareRewardRsp rsp) {
        if (rsp != null) {
            int targetNewUserNum = rsp.targetNewUserNum;
            int newUserNum = rsp.newUserNum;

            if (targetNewUserNum > 0) {
                // The progress is a truncated percentage, e.g. 3 of 8 gives 37, and it can exceed
                // 100 when the count passes the target. A target of 0 leaves the previous value
                // unchanged.
                progressData.setValue((int) (newUserNum * 100.0f / targetNewUserNum));
            }
        }
    }

    @Override
    protected void onCountdownTick(long time) {
        countdownData.setValue(time);
        // At zero the stored reward is also marked as ended.
        if (time == 0) {
            clearShareRewardStatus();
        }
    }

    @Override
    protected void onDelayFinished() {

    }

    private void clearShareRewardStatus() {
        if (shareRewardData.getValue() != null) {
            // The stored object is changed in place without calling setValue, so observers are not
            // notified of the new status.
            shareRewardData.getValue().setStatus(2); //倒计时结束
        }
    }


    public MutableLiveData<QueryShareRewardRsp> getShareRewardData() {
        return shareRewardData;
    }

    public MutableLiveData<Long> getCountdownData() {
        return countdownData;
    }

    public MutableLiveData<Integer> getProgressData() {
        return progressData;
    }

    @Override
    protected void onCleared() {
        requestDisposables.clear();
        super.onCleared();
    }

    public void setShareReward(QueryShareRewardRsp shareReward) {
        handleShareReward(shareReward);
    }

    public void cancelCountdown() {
        cancelTimers();
        // Publishes 0 so observers see the countdown as finished.
        countdownData.setValue(0l);
        clearShareRewardStatus();
    }

    public OpenLotteryRecordRsp getLotteryRecord() {
        return lotteryRecord;
    }


    public void updateShareReward(QueryShareRewardRsp rsp) {
        // Copies the counters and status into the stored object in place and recomputes progress
        // from rsp; rsp must not be null, and the call does nothing before a reward has been
        // loaded.
        if(shareRewardData.getValue() != null) {
            QueryShareRewardRsp shareRewardRsp = shareRewardData.getValue();
            shareRewardRsp.setStatus(rsp.status);
            shareRewardRsp.setNewUserNum(rsp.getNewUserNum());
            shareRewardRsp.setTargetNewUserNum(rsp.getTargetNewUserNum());
            shareRewardRsp.setAnnouncerNewUserNum(rsp.getAnnouncerNewUserNum());
            shareRewardRsp.setTargetAnnouncerNewUserNum(rsp.getTargetAnnouncerNewUserNum());

            updateProgress(rsp);
        }
    }


    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLotteryRecord(OpenLotteryRecordRsp lotteryRecord) {
        this.lotteryRecord = lotteryRecord;
    }
}
