/*
 * Binds a view model to a view and carries the Looper to bind on. The no-argument and false
 * constructors pick the main looper, and true leaves it null. withConverter returns a wrapper that
 * runs each input through a DataConverter before delegating to this binder.
 */
package com.duowan.ark.bind;

import android.os.Looper;

import androidx.annotation.NonNull;

public abstract class ViewBinder<V, VO> {
    private Looper looper;

    public ViewBinder() {
        this(false);
    }

    public ViewBinder(boolean async) {
        this(async ? null : Looper.getMainLooper());
    }

    public ViewBinder(Looper looper) {
        this.looper = looper;
    }

    public void setLooper(Looper looper) {
        this.looper = looper;
    }

    public Looper getLooper() {
        return looper;
    }


    public abstract boolean bind(V view, VO viewModel);

    public <BO> ViewBinder<V, BO> withConverter(@NonNull final DataConverter<VO, BO> converter) {
        return new ViewBinder<V, BO>() {
            @Override
            public boolean bind(V v, BO bo) {
                return ViewBinder.this.bind(v, converter.convert(bo));
            }

            @Override
            public Looper getLooper() {
                // Reads the outer binder's looper, so a later setLooper on the outer binder is
                // seen here, while setLooper on the wrapper does not change what getLooper
                // returns.
                return ViewBinder.this.getLooper();
            }
        };
    }
}
