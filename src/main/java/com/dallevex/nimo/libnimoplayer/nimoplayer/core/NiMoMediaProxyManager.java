/*
 * Process-wide registry of Handlers, filled and emptied through NiMoMediaManager's proxy methods.
 * Because the list is copy-on-write, a caller can iterate the live list returned by getHandlers
 * while others add or remove entries without locking.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NiMoMediaProxyManager {

    private static volatile NiMoMediaProxyManager instance;

    private List<Handler> handlers;

    private NiMoMediaProxyManager() {
        this.handlers = new CopyOnWriteArrayList<>();
    }

    public static NiMoMediaProxyManager getInstance() {
        if (instance == null) {
            synchronized (NiMoMediaProxyManager.class) {
                if (instance == null) {
                    instance = new NiMoMediaProxyManager();
                }
            }
        }
        return instance;
    }

    /**
     * addIfAbsent keeps each Handler in the list at most once. The cast holds because the
     * constructor always builds a CopyOnWriteArrayList.
     */
    public void addHandler(Handler handler) {
        if (null != this.handlers) {
            ((CopyOnWriteArrayList<Handler>) this.handlers).addIfAbsent(handler);
        }
    }

    public void removeHandler(Handler handler) {
        if (null != this.handlers && this.handlers.contains(handler)) {
            this.handlers.remove(handler);
        }
    }

    public List<Handler> getHandlers() {
        return handlers;
    }
}
