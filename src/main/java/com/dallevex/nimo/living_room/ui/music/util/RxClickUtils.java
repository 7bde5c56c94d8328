/*
 * Turns clicks on one view into an RxJava Observable that emits the view each time it is clicked.
 * Subscribing sets a click listener on the view and disposing clears it; since a view holds a
 * single click listener, a new subscription replaces whatever listener was set before. The stream
 * never completes or errors by itself.
 */
package com.dallevex.nimo.living_room.ui.music.util;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import java.util.Objects;

public class RxClickUtils {
    /**
     * A null view throws NullPointerException here, when the Observable is made, not on subscribe.
     */
    public static Observable<View> clicksOf(View view) {
        checkNotNull(view);
        return Observable.create(new ViewClickOnSubscribe(view));
    }

    private static <T> void checkNotNull(T object) {
        Objects.requireNonNull(object, "generic value here is null");
    }

    private static class ViewClickOnSubscribe implements ObservableOnSubscribe<View> {
        private View view;

        public ViewClickOnSubscribe(View view) {
            this.view = view;
        }

        @Override
        public void subscribe(final ObservableEmitter<View> emitter) throws Exception {
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks after disposal are dropped, and the listener is removed on disposal.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(view);
                    }
                }
            };
            this.view.setOnClickListener(listener);
            emitter.setCancellable(new Cancellable() {
                @Override
                public void cancel() throws Exception {
                    view.setOnClickListener(null);
                }
            });
        }

    }
}
