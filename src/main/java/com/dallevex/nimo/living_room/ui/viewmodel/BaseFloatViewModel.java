/*
 * Base for float view models that need either a one-second countdown or a one-shot delay, with
 * callbacks delivered on the Android main thread. startCountdown and startDelayedTask each call
 * cancelTimers first, so at most one of the two timers runs at a time. Subclasses react through
 * onCountdownTick and onDelayFinished. Every subscription is also collected in disposables, which
 * onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public abstract class BaseFloatViewModel extends ViewModel {

    protected abstract void onDelayFinished();
    
    // remainingTime is -1 once the countdown has finished.
    protected abstract void onCountdownTick(long remainingTime);

    private Disposable delayDisposable;
    private Disposable countdownDisposable;

    private CompositeDisposable disposables = new CompositeDisposable();

    protected long countdownSeconds;

    protected void startCountdown(long seconds) {
        cancelTimers();
        countdownDisposable = subscribeInterval(seconds, new DisposableObserver<Long>() {
            @Override
            public void onNext(Long tick) {
                // The tick counts up from 0. With seconds = 3 the ticks report 2000, 1000 and 0 ms
                // remaining, and then onComplete reports -1.
                onCountdownTick((seconds - tick - 1) * 1000);
            }

            @Override
            public void onError(Throwable e) {
               
            }

            @Override
            public void onComplete() {
                onCountdownTick(-1L);
            }
        });
        disposables.add(countdownDisposable);
    }

    /**
     * interval emits 0, 1, 2 and so on, one second apart, and take stops after seconds items;
     * seconds = 0 completes at once, so only the -1 tick arrives.
     */
    private Disposable subscribeInterval(long seconds, DisposableObserver<Long> observer) {
        return Observable.interval(1000, TimeUnit.MILLISECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    /**
     * delay is in seconds, and onDelayFinished runs once on the main thread when it elapses.
     */
    protected void startDelayedTask(long delay) {
        cancelTimers();
        delayDisposable = Observable.timer(delay, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTimerFired(aLong);
                    }

                    public void onTimerFired(Long aLong) throws Exception {
                        onDelayFinished();
                    }
                });
        disposables.add(delayDisposable);
    }

    /**
     * Disposes both current timers but leaves them in disposables; the fields keep referring to
     * the disposed timers until the next start call replaces them.
     */
    protected void cancelTimers() {
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
