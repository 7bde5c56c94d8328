/*
 * Sends payment failure diagnostics as instant tracking events. Each method builds a string map
 * that starts with the current channel id from PurchaseManager, adds its own fields, and tracks it
 * under a fixed event name beginning with "dev_". Nothing is kept between calls.
 */
package com.dallevex.nimo.libpayment.utils;

import com.android.billingclient.api.Purchase;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PaymentReport {

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private PaymentReport() {

    }

    /**
     * Payment Service GooglePlay返回错误
     */
    public static void reportPaymentError(final int resultCode, List<Purchase> purchases) {
        // Channel id comes first in every report so events from different billing channels can be
        // separated.
        Map<String, String> params = new HashMap<>();
        params.put("channelId", PurchaseManager.getChannelId());
        params.put("resultCode", String.valueOf(resultCode));
        // With a null list only channelId and resultCode are sent. An empty list sends orderId and
        // purchaseState as empty strings.
        if (purchases != null) {
            StringBuilder orderIds = new StringBuilder();
            StringBuilder purchaseStates = new StringBuilder();

            for (Purchase purchase : purchases) {
                orderIds.append("[");
                // The orderId field carries each purchase's developer payload, not the store's
                // order id. Two purchases give a value such as "[p1] [p2] ", with a trailing
                // space.
                orderIds.append(purchase.getDeveloperPayload());
                orderIds.append("] ");

                purchaseStates.append("[");
                // Purchase states line up with the payloads above, one bracketed entry per
                // purchase in the same order.
                purchaseStates.append(purchase.getPurchaseState());
                purchaseStates.append("] ");
            }

            params.put("orderId", orderIds.toString());
            params.put("purchaseState", purchaseStates.toString());
        }

        // Every method reports through the same tracker instance; only the event name and the
        // fields differ.
        DataTrackerManager.getInstance().trackInstantEvent("dev_payment_error", params);
    }

    /**
     * The stage, original data and error strings are put into the map as given.
     */
    public static void reportDeveloperPayloadSetError(
            String stage, String originalData, String error) {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", PurchaseManager.getChannelId());
        params.put("stage", stage);
        params.put("originalData", originalData);
        params.put("error", error);

        DataTrackerManager.getInstance().trackInstantEvent("dev_payload_set_error", params);
    }

    /**
     * Reports a payload string that could not be used, sending the raw data under "data".
     */
    public static void reportDeveloperPayloadError(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", PurchaseManager.getChannelId());
        params.put("data", data);

        DataTrackerManager.getInstance().trackInstantEvent("dev_payload_error", params);
    }

    /**
     * Reports a payload that was rebuilt, sending both the original and the recovered value so the
     * two can be compared.
     */
    public static void reportDeveloperPayloadRecovery(String originalData, String recoveryData) {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", PurchaseManager.getChannelId());
        params.put("originalData", originalData);
        params.put("recoveryData", recoveryData);

        DataTrackerManager.getInstance().trackInstantEvent("dev_payload_recovery", params);
    }

    /**
     * Reports a result code together with the business order id it applies to.
     */
    public static void reportCheckedError(int resultCode, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", PurchaseManager.getChannelId());
        params.put("resultCode", String.valueOf(resultCode));
        params.put("orderId", orderId);

        DataTrackerManager.getInstance().trackInstantEvent("dev_checked_error", params);
    }

    /**
     * Reports only the result code for an unavailable billing service.
     */
    public static void reportIapServiceUnavailable(int resultCode) {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", PurchaseManager.getChannelId());
        params.put("resultCode", String.valueOf(resultCode));

        DataTrackerManager.getInstance().trackInstantEvent("dev_iap_service_unavailable", params);
    }
}
