/*
 * Makes MutableLiveData a one-shot event. setValue raises a pending flag, and an observer wrapper
 * delivers the value only if it can clear that flag. Because all wrappers share the flag, a value
 * set once reaches at most one observer, and an observer added after delivery does not see the old
 * value.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that delivers each set value to observers only once.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        hasActiveObservers();

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    /**
     * Emits a null value.
     */
    public void clearValue() {
        setValue(null);
    }
}
