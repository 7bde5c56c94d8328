package com.dallevex.mtp.hyns;

/**
 * Receives the result of an enqueued {@link NSCall}: exactly one of the methods runs.
 */
public interface NSCallback<T> {

    void onResponse(NSResponse<T> response);

    void onError(NSException exception);

    default void onCancelled() {
    }
}
