package com.dallevex.nimo.messagebus;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;

/**
 * One channel of NiMoMessageBus. post delivers at once on the main thread and through the main
 * thread's queue from any other; observers added by observe receive only what is posted after
 * they came.
 */
public class NiMoObservable<T> extends NiMoMuteLiveData<T> {

    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public void send(T value) {
        post(value);
    }

    public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observe(owner, observer);
    }
}
