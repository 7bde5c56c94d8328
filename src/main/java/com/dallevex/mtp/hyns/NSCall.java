package com.dallevex.mtp.hyns;

/**
 * One call of an api method. It runs once, either now on the calling thread ({@link #execute()})
 * or in the background ({@link #enqueue(NSCallback)}).
 */
public interface NSCall<T> {

    NSResponse<T> execute() throws NSException;

    void enqueue(NSCallback<T> callback);

    void cancel();

    boolean isCanceled();
}
