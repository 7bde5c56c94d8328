/*
 * Callback that NightShiftManager.addChangeListener stores in NightShiftNotifier.
 */
package com.dallevex.libnightshift.manager;

/**
 * 切换时的监听器
 */
public interface NightShiftChangeListener {
    void onNightModeChanged(boolean isAppCompatActivity);
}
