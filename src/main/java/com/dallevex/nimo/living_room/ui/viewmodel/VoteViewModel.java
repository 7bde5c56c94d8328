/*
 * Drives a vote widget. queryVoteData fetches vote data for a uid into voteData, and unless
 * votedata.bVoteStatus is true it starts a per-second countdown that publishes the milliseconds
 * left in countDown, then posts event 1033 and sets -1 when it runs out. startDisappearCountDown
 * separately sets voteDisappeared to true after a given number of ticks. Each stream is held in
 * its own field so that a new call disposes the previous one, and all of them go into a
 * CompositeDisposable disposed in onCleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GetVoteDataRsp;
import com.calnorel.wup.nimobase.VoteBroadData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class VoteViewModel extends ViewModel {

    private MutableLiveData<VoteBroadData> voteData = new MutableLiveData<>();
    /**
     * Milliseconds left on the countdown, or -1 once it has run out.
     */
    private MutableLiveData<Long> countDown = new MutableLiveData<>();
    /**
     * Set to true by startDisappearCountDown when its ticks reach the given count.
     */
    private MutableLiveData<Boolean> voteDisappeared = new MutableLiveData<>();
    private MutableLiveData<Boolean> voteFinished = new MutableLiveData<>();

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the tick subscription from startCountDown; a new countdown disposes it first.
     */
    private Disposable queryDisposable;
    private Disposable disappearDisposable;

    /**
     * Cancels any earlier query held in countDownDisposable so only the latest reply is applied; a
     * usable reply is also pushed to LivingRoomManager's vote property.
     */
    public void queryVoteData(long uid) {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
        LogUtil.e("VoteViewModel", "queryVoteData");

        countDownDisposable = FloatingModel.getVoteData(uid, new Consumer<GetVoteDataRsp>() {
            @Override
            public void accept(GetVoteDataRsp getVoteDataRsp) throws Exception {
                handleSuccess(getVoteDataRsp);
            }

            public void handleSuccess(GetVoteDataRsp response) {
                LogUtil.e("VoteViewModel", "queryVoteData success");

                // A missing response, vbdata or votedata is treated the same as a failed request.
                if (response == null || response.vbdata == null || response.vbdata.votedata == null) {
                    voteData.setValue(null);
                    return;
                }
                voteData.setValue(response.vbdata);
                LivingRoomManager.getInstance().getVoteDataProperty().setPropertiesValue(response.vbdata);
                // When bVoteStatus is true no countdown starts, and a countdown already running
                // keeps going.
                if (response.vbdata.votedata.bVoteStatus) {
                    return;
                }
                startCountDown(response.vbdata.votedata.lRemainingtime);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) {
                LogUtil.e("VoteViewModel", "queryVoteData fail");
                voteData.setValue(null);
            }
        });
        disposables.add(countDownDisposable);
    }

    /**
     * Example: seconds = 3 sets 3000 at once, then ticks 0, 1 and 2 at about 1, 2 and 3 seconds
     * set 2000, 1000 and 0; take then completes the stream, and onComplete posts event 1033 and
     * sets -1.
     */
    public void startCountDown(long seconds) {
        if (queryDisposable != null && !queryDisposable.isDisposed()) {
            queryDisposable.dispose();
        }
        // A new countdown also cancels a pending disappear timer.
        if (disappearDisposable != null && !disappearDisposable.isDisposed()) {
            disappearDisposable.dispose();
        }
        countDown.setValue(seconds * 1000);
        queryDisposable = subscribeTicks(seconds, new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                handleTick(aLong);
            }

            public void handleTick(Long aLong) {
                countDown.setValue(1000 * (seconds - aLong - 1));
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                EventBusManager.post(new EventCenter(1033));
                countDown.setValue(-1L);
            }
        });
        disposables.add(queryDisposable);
    }

    /**
     * interval ticks off the main thread, and observeOn moves each tick to the main thread for
     * setValue; take(seconds) ends after that many ticks, completes at once for 0, and throws for
     * a negative count.
     */
    private Disposable subscribeTicks(long seconds, DisposableObserver<Long> subscriber) {
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    private Disposable countDownDisposable;

    /**
     * Example: seconds = 5 lets ticks 0 through 5 pass; takeUntil completes on the tick equal to
     * 5, about 6 seconds after the call, and that sets voteDisappeared to true. A negative value
     * never matches, so it never fires.
     */
    public void startDisappearCountDown(long seconds) {
        LogUtil.logFormat("dq-float", "vote disappearCountDown time=%s", seconds);
        if (disappearDisposable != null && !disappearDisposable.isDisposed()) {
            disappearDisposable.dispose();
        }
        disappearDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return isTarget(aLong);
                    }

                    public boolean isTarget(Long aLong) throws Exception {
                        return aLong == seconds;
                    }
                })
                .doOnComplete(new Action() {

                    @Override
                    public void run() throws Exception {
                        voteDisappeared.setValue(true);
                    }
                })
                .subscribe();
        disposables.add(disappearDisposable);
    }


    public MutableLiveData<VoteBroadData> getVoteData() {
        return voteData;
    }

    public MutableLiveData<Long> getCountDown() {
        return countDown;
    }

    public MutableLiveData<Boolean> getVoteDisappeared() {
        return voteDisappeared;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public MutableLiveData<Boolean> getVoteFinished() {
        return voteFinished;
    }
}
