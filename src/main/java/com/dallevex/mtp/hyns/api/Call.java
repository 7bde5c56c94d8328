package com.dallevex.mtp.hyns.api;

/**
 * One long-link request, sent when enqueued.
 */
public interface Call {
    Request getRequest();

    void enqueue(Callback callback);

    void cancel();
}
