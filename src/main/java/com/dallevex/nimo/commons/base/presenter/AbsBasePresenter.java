package com.dallevex.nimo.commons.base.presenter;

import androidx.annotation.Nullable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Base presenter of the MVP screens. The view is held weakly between attachView and detachView;
 * getView returns null outside that span, so callers check it. Disposables added while attached
 * are disposed when the view detaches.
 */
public abstract class AbsBasePresenter<V> {

    private WeakReference<V> viewRef;
    private CompositeDisposable compositeDisposable;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // A later addDisposable gets a fresh container instead of a disposed one.
            compositeDisposable = null;
        }
    }

    @Nullable
    public V getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
