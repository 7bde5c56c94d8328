/*
 * Holds one shared permission-hint object in a lazily created singleton. getExtraInfo creates a
 * default bean on first use, and dismissPermissionDialog clears its dialog flag and releases the
 * leave-room permission dialog only while that flag is set.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import com.dallevex.nimo.livingroom.floating.widget.LeaveLivingRoomPermissionDialog;

import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;

/**
 * 权限提示信息辅助管理类
 */

public class PermissionExtraInfoManager {
    /**
     * volatile makes the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile PermissionExtraInfoManager instance;
    private FloatExtraInfoBean extraInfo;

    public static PermissionExtraInfoManager getInstance() {
        if (instance == null) {
            synchronized (PermissionExtraInfoManager.class) {
                if (instance == null) {
                    instance = new PermissionExtraInfoManager();
                }
            }
        }
        return instance;
    }

    private PermissionExtraInfoManager() {
    }

    public FloatExtraInfoBean getExtraInfo() {
        if (extraInfo == null) {
            // Default bean built on first request and reused afterwards.
            extraInfo = new FloatExtraInfoBean(false, null, false, 2);
        }
        return extraInfo;
    }

    public void dismissPermissionDialog() {
        // Does nothing if the info was never requested; the flag is cleared before the dialog is
        // released.
        if (extraInfo != null && extraInfo.isShowPermissionDialog()) {
            extraInfo.setShowPermissionDialog(false);
            LeaveLivingRoomPermissionDialog.release();
        }
    }
}
