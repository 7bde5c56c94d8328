/*
 * Polls a watch-time report once a minute and hands the returned time to a registered callback,
 * but only when the invite switch type is 1 or 2. start builds an RxJava interval chain whose
 * ticks are flat-mapped to reportingModel.getWatch7DayData requests, and stop disposes the
 * subscription held in timerDisposable. The callback field is read on each response, so
 * setCallBack can be called before or after start.
 */
package com.dallevex.nimo.living_room.ui.utils;

import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;
import com.dallevex.nimo.repository.living_room.model.impl.DateReportingModelImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class Watch7dayTimer {
    private Disposable timerDisposable;
    DateReportingModelImpl reportingModel = new DateReportingModelImpl();
    CallBack callBack;

    public void start() {
        // Polling only runs for invite types in the range 1..2; for any other value start does
        // nothing, and a timer started earlier keeps running.
        if (AnchorInviteSwitchManager.getInviteType() > 0 && AnchorInviteSwitchManager.getInviteType() <= 2) {
            // Disposing first keeps repeated start calls from stacking several one-minute pollers.
            stop();
            // The first tick fires after a full 60000 ms delay, not at once, and then every 60000
            // ms.
            timerDisposable = Observable.interval(60000, 60000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .repeat()
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Long, ObservableSource<Watch7DayData>>() {
                        @Override
                        public ObservableSource<Watch7DayData> apply(Long aLong) throws Exception {
                            return reportingModel.getWatch7DayData(1);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Watch7DayData>() {
                        @Override
                        public void accept(Watch7DayData watch7DayData) throws Exception {
                            // Only a 200 code with a non-null payload reaches the callback; other
                            // responses are dropped without notice.
                            if (watch7DayData.getCode() == 200 && watch7DayData.getData() != null) {
                                if (callBack != null) {
                                    callBack.onTimeUpdated(watch7DayData.getData().getTime());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // An error from the interval or from a request ends the subscription; this
                        // handler does nothing, so polling stays stopped until start is called
                        // again.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    public void stop() {
        // Null before the first start; disposing an already disposed subscription again has no
        // effect, so stop can be called repeatedly.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onTimeUpdated(int watchTime);
    }
}
