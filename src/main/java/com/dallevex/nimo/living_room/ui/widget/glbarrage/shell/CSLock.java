package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The lock of a shell queue, shared by the thread that fires barrages and the render thread:
 * tryLock never waits, so a busy queue is skipped rather than blocking a frame.
 */
public final class CSLock {
    private final ReentrantLock lock = new ReentrantLock();

    private CSLock() {
    }

    public static CSLock create() {
        return new CSLock();
    }

    public boolean tryLock() {
        return lock.tryLock();
    }

    public void lock() {
        lock.lock();
    }

    public void unlock() {
        lock.unlock();
    }
}
