/*
 * Process-wide singleton that holds night-mode change listeners and passes a mode switch to each
 * of them in list order.
 */
package com.dallevex.libnightshift.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 夜间模式切换的通知者，NightShiftManager 的监听器都保存在这里
 */
public class NightShiftNotifier {

    private static final NightShiftNotifier INSTANCE = new NightShiftNotifier();

    /**
     * Copy-on-write, so notifyNightModeChanged iterates a snapshot and listeners may be added or
     * removed during a notification.
     */
    final List<NightShiftChangeListener> listeners = new CopyOnWriteArrayList<>();

    private NightShiftNotifier() {
    }

    public static NightShiftNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyNightModeChanged(boolean nightMode) {
        for (NightShiftChangeListener listener : listeners) {
            listener.onNightModeChanged(nightMode);
        }
    }
}
