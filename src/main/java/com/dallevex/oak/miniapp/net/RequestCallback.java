/*
 * Receives a NetService call's outcome, as success or error, together with the request object that
 * started it.
 */
package com.dallevex.oak.miniapp.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RequestCallback<R, T> {

    void onSuccess(@NonNull final R request, @NonNull final T response);

    void onError(@NonNull final R request, @Nullable final Exception ex);

}
