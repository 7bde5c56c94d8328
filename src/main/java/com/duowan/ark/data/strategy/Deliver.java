package com.duowan.ark.data.strategy;

/**
 * Where a strategy hands its results to the listener: runs each delivery on its thread.
 */
public interface Deliver {

    void deliver(Runnable delivery);
}
