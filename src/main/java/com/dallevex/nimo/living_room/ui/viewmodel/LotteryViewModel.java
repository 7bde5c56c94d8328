/*
 * Drives a live-room lottery panel by fetching the room's lottery event and sending join requests
 * through LotteryFloatingModel, then publishing the results as LiveData. startCountDown ticks once
 * per second into countDown. When it completes it posts -1 and hands over to startPolling, whose
 * five-minute timer finally posts true to countDownFinished. loadLottery and joinLottery share one
 * request handle, so starting either cancels a pending call of the other. Every subscription also
 * goes into one composite that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LotteryFilter;
import com.dallevex.nimo.repository.living_room.model.impl.LotteryFloatingModel;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class LotteryViewModel extends ViewModel {
    /**
     * Holds the supported lottery event, or null when the query failed, returned no data, or
     * returned an unsupported event or award type.
     */
    MutableLiveData<LotteryEventData> lotteryEvent = new MutableLiveData<>();
    MutableLiveData<JoinFansLotteryRsp> joinFansLottery = new MutableLiveData<>();
    /**
     * Remaining time in milliseconds while counting down; -1 marks that the countdown has ended.
     */
    MutableLiveData<Long> countDown = new MutableLiveData<>();
    MutableLiveData<Boolean> floatingVisible = new MutableLiveData<>();
    MutableLiveData<Boolean> countDownFinished = new MutableLiveData<>();
    MutableLiveData<Integer> lotteryState = new MutableLiveData<>();
    private Disposable countDownDisposable;
    private Disposable pollDisposable;
    /**
     * Shared by loadLottery and joinLottery, so only the latest of those requests delivers a
     * result.
     */
    private Disposable lotteryDisposable;
    private LotteryFloatingModel lotteryModel = new LotteryFloatingModel();
    private CompositeDisposable disposables = new CompositeDisposable();


    public void loadLottery(long roomId) {
        // Cancels an earlier lottery or join request so its late response is not delivered over
        // the newer one.
        if (lotteryDisposable != null && !lotteryDisposable.isDisposed()) {
            lotteryDisposable.dispose();
        }
        LogUtil.e("LotteryViewModel","getLottery");
        lotteryDisposable = lotteryModel.queryLotteryInfo2(roomId)
                .subscribe(new Consumer<QueryLotteryEventFrontRsp>() {
                    @Override
                    public void accept(QueryLotteryEventFrontRsp queryLotteryEventFrontRsp) throws Exception {
                        LogUtil.e("LotteryViewModel","getLottery success");
                        if (queryLotteryEventFrontRsp != null &&
                                queryLotteryEventFrontRsp.tData != null && LotteryFilter.isSupported(queryLotteryEventFrontRsp.tData.iEventType, queryLotteryEventFrontRsp.tData.iAwardType)) {
                            // The event goes into the room-wide lottery property before
                            // lotteryEvent is set, so an observer reacting to lotteryEvent can
                            // already read it from LivingRoomManager.
                            LivingRoomManager.getInstance().getLotteryEventProperty().setPropertiesValue(queryLotteryEventFrontRsp.tData);
                            lotteryEvent.setValue(queryLotteryEventFrontRsp.tData);
                        } else {
                            lotteryEvent.setValue(null);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("LotteryViewModel","getLottery fail:"+throwable.getMessage());
                        throwable.printStackTrace();
                        lotteryEvent.setValue(null);
                    }
                });

        disposables.add(lotteryDisposable);
    }

    public MutableLiveData<JoinFansLotteryRsp> getJoinFansLottery() {
        return joinFansLottery;
    }

    public MutableLiveData<LotteryEventData> getLotteryEvent() {
        return lotteryEvent;
    }

    public void startCountDown(long count) {
        // A negative count is ignored. A count of 0 emits no tick and completes at once, posting
        // -1 and starting polling.
        if (count < 0) {
            return;
        }
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }

        // A new countdown also stops any poll left over from an earlier one, so countDownFinished
        // only follows the latest countdown.
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }

        countDownDisposable = subscribeTimer(count, new DisposableObserver<Long>() {
            @Override
            public void onNext(Long aLong) {
                // interval numbers its ticks from 0, one second apart, so the value is the time
                // left after this tick; for count 3 the ticks post 2000, 1000 and 0.
                countDown.setValue((count - aLong - 1) * 1000);
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {
                // After the last tick has posted 0, -1 tells observers the countdown is over, and
                // the fixed polling wait begins.
                countDown.setValue(-1L);
                startPolling();
            }
        });
        disposables.add(countDownDisposable);
    }

    private Disposable subscribeTimer(long count, DisposableObserver<Long> observer) {
        // take(count) limits the timer to count emissions, and observeOn delivers them on the main
        // thread, which LiveData.setValue requires.
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(count)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                        observer
                );
    }

    public void startPolling() {
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
        // Ticks are numbered from 0, every 60 s. takeUntil passes on the tick numbered 4 and then
        // completes, so completion comes after five ticks, about 300 s; only the completion has an
        // effect.
        pollDisposable = Observable.interval(60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return aLong == 4;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        countDownFinished.setValue(true);
                    }
                })
                .subscribe();
        disposables.add(pollDisposable);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the composite cancels the countdown, the poll and any pending request
        // together.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void joinLottery(long lotteryId) {

        // Uses the same handle as loadLottery, so a pending lottery query is cancelled here.
        if (lotteryDisposable != null && !lotteryDisposable.isDisposed()) {
            lotteryDisposable.dispose();
        }
        lotteryDisposable =  lotteryModel.joinFansLottery2(lotteryId)
                .subscribe(new Consumer<JoinFansLotteryRsp>() {
                    @Override
                    public void accept(JoinFansLotteryRsp joinFansLotteryRsp) throws Exception {
                        // A null response posts nothing, while an error posts null, so observers
                        // read null as a failed join.
                        if (joinFansLotteryRsp != null) {
                            joinFansLottery.setValue(joinFansLotteryRsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        joinFansLottery.setValue(null);
                    }
                });
        disposables.add(lotteryDisposable);
    }

    public MutableLiveData<Long> getCountDown() {
        return countDown;
    }

    public MutableLiveData<Boolean> getFloatingVisible() {
        return floatingVisible;
    }

    public MutableLiveData<Boolean> getCountDownFinished() {
        return countDownFinished;
    }

    public MutableLiveData<Integer> getLotteryState() {
        return lotteryState;
    }

    private boolean isGrayRelease() {
        // True only when the config value is exactly 1.
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;
    }
}
