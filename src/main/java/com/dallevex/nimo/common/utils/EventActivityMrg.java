/*
 * Lazily created singleton that holds the current activity subscription bean and a one-shot
 * pending flag, and maps activity status codes to label strings. shouldShowNotify lets the
 * notification prompt through at most once while notifications are off, and remembers that in
 * preferences.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.entity.common.ActivitySubscribeBean;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.utils.PushUtil;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class EventActivityMrg {
    private static EventActivityMrg INSTANCE;
    private ActivitySubscribeBean subscribeBean;

    /**
     * Static, so the flag is shared however the class is reached; consumePending reads and clears
     * it.
     */
    private static boolean pending = false;

    public static EventActivityMrg getInstance() {
        if (INSTANCE == null) {
            synchronized (EventActivityMrg.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EventActivityMrg();
                }
            }
        }
        return INSTANCE;
    }

    public boolean shouldShowNotify() {
        // True only when notifications are off and the flag was never set. The flag is written
        // before returning, so later calls return false even if notifications stay off.
        if (!PushUtil.areNotificationsEnabled(AppProvider.getContext()) && !SharedPreferenceManager.getBoolean(Constant.SP_EVENT_ACTIVITY, Constant.SP_EVENT_NOTIFY, false)) {
            SharedPreferenceManager.putBoolean(Constant.SP_EVENT_ACTIVITY, Constant.SP_EVENT_NOTIFY, true);
            return true;
        } else {
            return false;
        }
    }

    public boolean consumePending() {
        boolean value = pending;
        pending = false;
        return value;
    }


    public void setPending(boolean val) {
        pending = val;
    }

    public void setSubscribeBean(ActivitySubscribeBean subscribeBean) {
        this.subscribeBean = subscribeBean;
    }

    public ActivitySubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public String getStatusText(ActivityEventBean.Activity activity) {
        String statusLabel = "reserve";
        // Status 1 gives "H5" for jumpType 1, "watch" for 2, and "reserve" otherwise. Status 3
        // gives "over". Status 2 and any other status keep "reserve".
        switch (activity.getStatus()) {
            case 1:
                if (activity.jumpType == 1) {
                    statusLabel = "H5";
                } else if (activity.jumpType == 2) {
                    statusLabel = "watch";
                }

                break;
            case 2:
                activity.getBooked();
                break;
            case 3:
                statusLabel = "over";
                break;
        }

        return statusLabel;
    }

    public String getStatusLabel(int status) {
        String statusLabel = "coming";
        // 1 gives "processing" and 3 gives "over"; any other value, 2 included, gives "coming".
        switch (status) {
            case 1:
                statusLabel = "processing";
                break;
            case 3:
                statusLabel = "over";
                break;
        }

        return statusLabel;
    }
}
