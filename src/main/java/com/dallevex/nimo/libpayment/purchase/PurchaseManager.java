/*
 * Process-wide holder of the one PurchaseService for the app's channel. initialize reads the
 * channel id from the flavor config, rejects channels outside the supported list, creates the
 * service once and calls its init. getService throws until that has happened. unInitialize only
 * destroys the service and keeps both it and the initialized flag, so a later initialize reuses
 * the same instance.
 */
package com.dallevex.nimo.libpayment.purchase;

import android.app.Activity;

import com.dallevex.nimo.flavorapi.manager.FlavorManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PurchaseManager {
    private static PurchaseManager mInstance;
    /**
     * Channel ids accepted by init; any other id makes initialization throw IllegalStateException.
     */
    private static final List<String> SUPPORTED_CHANNELS
            = Collections.unmodifiableList(
            Arrays.asList(
                    "200",
                    "300"
            ));

    private volatile boolean mInitialized;

    private PurchaseService mService;

    private String channelId;

    private static PurchaseManager getInstance() {
        if (mInstance == null) {
            synchronized (PurchaseManager.class) {
                if (mInstance == null) {
                    mInstance = new PurchaseManager();
                }
            }
        }

        return mInstance;
    }

    public static PurchaseService getService() {
        return getInstance().getPurchaseService();
    }

    /**
     * Returns null until initialize has run at least once.
     */
    public static String getChannelId() {
        return getInstance().channelId;
    }

    private PurchaseService getPurchaseService() {
        checkInitialized();
        return mService;
    }

    public static void initialize(Activity activity) {
        String channelId = FlavorManager.getFlavorConfig().getChannelId();
        getInstance().init(activity, channelId);
    }

    public static void unInitialize() {
        getInstance().destroy();
    }

    private PurchaseManager(){

    }

    private void init(Activity activity, String channelId) {
        checkIsSupport(channelId);
        this.channelId = channelId;
        // The service is created only on the first init. Later calls re-run init on the existing
        // service, even if channelId has changed since then.
        if (mService == null) {
            mService = PurchaseServiceFactory.createPurchaseService(channelId);
        }

        mService.init(activity);
        mInitialized = true;
    }

    private void checkInitialized() {
        if (!mInitialized || mService == null) {
            throw new IllegalArgumentException("no initialize, pls initialize first!");
        }
    }

    private void checkIsSupport(String channelId) {
        if (!SUPPORTED_CHANNELS.contains(channelId)) {
            throw new IllegalStateException("the channel:" + channelId + " current is not support");
        }
    }

    public void destroy() {
        if (mService != null) {
            mService.destroy();
        }
    }

}
