package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler of a worker thread: each message or task it has run is taken off the worker's counter.
 */
public class BaseHandler extends Handler {

    private final TaskCounter taskCounter;

    public BaseHandler(TaskCounter taskCounter, Looper looper) {
        super(looper);
        this.taskCounter = taskCounter;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } finally {
            if (taskCounter != null) {
                taskCounter.decrement();
            }
        }
    }
}
