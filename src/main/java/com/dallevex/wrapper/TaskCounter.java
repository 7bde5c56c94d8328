package com.dallevex.wrapper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the tasks of a worker that are posted and not yet run.
 */
public class TaskCounter {

    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public TaskCounter(String name) {
        this.name = name;
    }

    public int increment() {
        return count.incrementAndGet();
    }

    /** Never goes below zero. */
    public int decrement() {
        int value;
        do {
            value = count.get();
            if (value == 0) {
                return 0;
            }
        } while (!count.compareAndSet(value, value - 1));
        return value - 1;
    }

    public void reset() {
        count.set(0);
    }

    @Override
    public String toString() {
        return name + ":" + count.get();
    }
}
