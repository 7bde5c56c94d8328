package com.dallevex.nimo.messagebus.liveEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * LiveData that stays mute towards a new observer: observe delivers only the values set after the
 * observer came, not the one held before. observeSticky delivers the held value too, as plain
 * LiveData does.
 */
public class NiMoMuteLiveData<T> extends MutableLiveData<T> {

    private int version;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @MainThread
    public void observeSticky(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    @MainThread
    public void observeStickyForever(@NonNull Observer<? super T> observer) {
        super.observeForever(observer);
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    private Observer<T> wrap(final Observer<? super T> observer) {
        final int startVersion = version;
        Observer<T> wrapper = new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // The value held when the observer came has this version: it is not delivered.
                if (version > startVersion) {
                    observer.onChanged(t);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
