package com.dallevex.hysignal.core;

/**
 * One request on the signal channel, answered once through its {@link Callback}.
 */
public interface Call {

    void enqueue(Callback callback);

    void cancel();
}
