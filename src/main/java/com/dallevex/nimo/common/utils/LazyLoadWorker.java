/*
 * Runs a callback after a delay, which comes either from the constructor or from dynamic config
 * under "PullDelayTime" with a default of 0. A delay above zero starts an RxJava timer on the io
 * scheduler. When it emits or errors, the callback runs on the Android main thread. A delay of
 * zero or below runs the callback at once on the calling thread. The timer's Disposable is kept so
 * cancel() can drop a pending callback.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LazyLoadWorker {


    /**
     * Holds only the most recent timer subscription and stays null until a start with a positive
     * delay, so cancel() before that does nothing.
     */
    Disposable timer;

    private int delayMillis;//延迟加载时间

    public LazyLoadWorker() {
        // The config is read once here, so later config changes do not affect this instance.
        delayMillis = readPullDelayConfig();
    }

    public LazyLoadWorker(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void startLazyTimer(final LazyCallBack callback) {
        if (getDelayMillis() > 0) {
            LogUtil.debug("LazyLoad-", "startLazyTimer:" + System.currentTimeMillis());
            // The error consumer also calls onDelayElapsed, so the callback runs whether the timer
            // emits or fails.
            timer = Observable.timer(getDelayMillis(), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                       callback.onDelayElapsed();
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    callback.onDelayElapsed();
                                }
                            });
        } else {
            // For example, a missing config gives 0, so the callback runs synchronously before
            // this method returns.
            callback.onDelayElapsed();
        }
    }

    /**
     * The init callback runs synchronously before the delay starts. Both callbacks may be null
     * here, unlike in startLazyTimer.
     */
    public void startLazyTimerWithInit(InitCallBack initCallBack, final LazyCallBack callback) {
        if (initCallBack != null) {
            initCallBack.onInitialized();
        }
        if (getDelayMillis() > 0) {
            timer = Observable.timer(getDelayMillis(), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                                   @Override
                                   public void accept(Long aLong) throws Exception {
                                       if (callback != null) callback.onDelayElapsed();
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (callback != null) callback.onDelayElapsed();
                                }
                            });
        } else {
            if (callback != null) callback.onDelayElapsed();
        }
    }

    private int getDelayMillis() {
        return delayMillis;
    }

    /**
     * Disposing before the timer fires means the callback never runs; the timer emits only once.
     */
    public void cancel() {
        if (timer != null) {
            timer.dispose();
        }
    }

    private int readPullDelayConfig() {
        return DynamicConfigManager.getInstance().getInt("PullDelayTime", 0);
    }

    public interface InitCallBack {
        void onInitialized();
    }

    public interface LazyCallBack {
        void onDelayElapsed();
    }

}
