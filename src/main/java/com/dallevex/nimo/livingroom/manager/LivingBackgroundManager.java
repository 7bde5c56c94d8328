/*
 * Starts and stops the keep-alive service that shows the background-play notification of a live
 * room. showNotification registers a receiver for the BRING_TO_FRONT action once, then sends the
 * service an intent with action type 1003, the title, the cover and a tip text. removeNotification
 * unregisters that receiver if it is registered and then stops the service. The receiverRegistered
 * flag keeps the two in step, so repeated calls neither register twice nor unregister a receiver
 * that is not registered.
 */
package com.dallevex.nimo.livingroom.manager;

import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.service.LivingKeepAliveReceiver;
import com.dallevex.nimo.livingroom.service.LivingKeepAliveService;
import com.dallevex.nimo.utils.LogUtil;

/**
 * 直播间后台播放管理类
 */
public class LivingBackgroundManager {

    private static final String logTag = "LivingBackgroundManager";

    private static volatile LivingBackgroundManager instance;

    private LivingKeepAliveReceiver keepAliveReceiver = new LivingKeepAliveReceiver();
    private IntentFilter receiverFilter = new IntentFilter("BRING_TO_FRONT");
    /**
     * Records the registration made in showNotification, so removeNotification knows whether to
     * unregister.
     */
    private boolean receiverRegistered;

    private LivingBackgroundManager() {
    }

    public static LivingBackgroundManager getInstance() {
        if (instance == null) {
            synchronized (LivingBackgroundManager.class) {
                if (instance == null) {
                    instance = new LivingBackgroundManager();
                }
            }
        }
        return instance;
    }

    public void showNotification(String roomTitle, String gameCover) {
        if (!receiverRegistered) {
            // Registered on the application context, so the receiver stays registered until
            // removeNotification, independent of any activity.
            NiMoApplication.getContext().registerReceiver(keepAliveReceiver, receiverFilter);
            receiverRegistered = true;
        }

        final Intent intent = new Intent(NiMoApplication.getContext(), LivingKeepAliveService.class);
        intent.putExtra("ACTION_TYPE", 1003);
        intent.putExtra("NOTIFICATION_TITLE", roomTitle);
        intent.putExtra("KEY_BACKGROUND_PLAY_LARGE_ICON", gameCover);
        intent.putExtra("NOTIFICATION_CONTENT", NiMoApplication.getContext().getResources().
                getString(R.string.common_living_float_notification_tips));

        try {
            // A failure to start the service is logged and swallowed, and the receiver stays
            // registered.
            NiMoApplication.getContext().startService(intent);
        } catch (Exception e) {
            LogUtil.error(logTag, "showNotification error: " + e.getMessage());
        }
    }

    public void removeNotification() {


        LogUtil.info(logTag, "removeNotification");

        if (receiverRegistered) {
            try {
                NiMoApplication.getContext().unregisterReceiver(keepAliveReceiver);

                // Cleared only after a successful unregister. If unregistering throws, the flag
                // stays true and a later call tries again.
                receiverRegistered = false;
            } catch (Exception e) {
                LogUtil.errorFormatted(logTag, "removeNotification error %s", e.getMessage());
            }
        }
        try {
            Intent intent = new Intent(NiMoApplication.getContext(), LivingKeepAliveService.class);
            // The service is stopped even when no receiver was registered. Only a
            // SecurityException is caught here.
            NiMoApplication.getContext().stopService(intent);
        } catch (SecurityException e) {
            LogUtil.error(logTag, "stop keepAliveService fail, processName:com.dallevex.nimo: " + e.getMessage());
        }

    }
}
