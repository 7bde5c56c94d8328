package com.dallevex.oak.miniapp.binding;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.duowan.ark.bind.ViewBinder;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import huya.com.libcommon.bind.DependencyProperty;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Binds a view (any holder object) to a property: the binder gets the property's current value
 * and every later one, on the binder's looper (on the setting thread when it has none). A view is
 * bound to a property at most once; binding it again replaces the old binding. The views are held
 * weakly, so a forgotten binding ends with its view.
 */
public final class BindUtil {

    private static final Map<DependencyProperty<?>, Map<Object, Disposable>> bindings = new WeakHashMap<>();

    private BindUtil() {
    }

    public static <V, T> void bind(@NonNull V view, @NonNull DependencyProperty<T> property,
                                   @NonNull final ViewBinder<V, T> binder) {
        unbind(view, property);
        final WeakReference<V> viewRef = new WeakReference<>(view);
        Looper looper = binder.getLooper();
        Observable<T> values = looper == null ? property : property.observeOn(AndroidSchedulers.from(looper));
        Disposable disposable = values.takeWhile(value -> viewRef.get() != null).subscribe(value -> {
            V target = viewRef.get();
            if (target != null) {
                binder.bind(target, value);
            }
        });
        synchronized (bindings) {
            Map<Object, Disposable> views = bindings.get(property);
            if (views == null) {
                views = new WeakHashMap<>();
                bindings.put(property, views);
            }
            views.put(view, disposable);
        }
    }

    public static <V, T> void unbind(@NonNull V view, @NonNull DependencyProperty<T> property) {
        Disposable disposable = null;
        synchronized (bindings) {
            Map<Object, Disposable> views = bindings.get(property);
            if (views != null) {
                disposable = views.remove(view);
            }
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
