package com.dallevex.nimo.libpayment.purchase.google;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PlayStoreStandIn;
import com.dallevex.nimo.libpayment.listener.PurchaseResultListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Google Play purchase flow of GooglePurchaseService against the store stand-in: with no store
 * (as on this host) nothing is bought; with a store, a product is queried and the pay flow opened,
 * and a user who cancels is reported as a failed, unpaid purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GooglePurchaseServiceTest {

    private final List<PurchaseResult> results = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();
    private Activity activity;
    private GooglePurchaseService service;

    @Before
    public void setUp() {
        PlayStoreStandIn.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        service = new GooglePurchaseService();
        service.addOnPurchaseResultListener(new PurchaseResultListener() {
            @Override
            public void onPurchaseReady() {
            }

            @Override
            public void onPurchasing(int process) {
                progress.add(process);
            }

            @Override
            public void onPurchaseCompleted(PurchaseResult result) {
                results.add(result);
            }
        });
    }

    @After
    public void tearDown() {
        service.destroy();
        PlayStoreStandIn.reset();
    }

    private SkuDetailsData queryProduct(String productId) {
        final SkuDetailsResult[] answer = new SkuDetailsResult[1];
        service.querySkuDetails(productId, 0, result -> answer[0] = result);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(answer[0]);
        assertEquals(200, answer[0].getResultCode());
        return answer[0].getSkuDetailsData();
    }

    @Test
    public void withoutStore_payFlowEndsUnpaidWithBillingUnavailable() {
        service.init(activity);
        service.startPayFlow(activity, new SkuDetailsData((com.android.billingclient.api.SkuDetails) null),
                "order-1", "0.99", 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(202, results.get(0).getResultCode());
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, results.get(0).getReasonCode());
        assertEquals("order-1", results.get(0).getBusinessOrderId());
        assertTrue(progress.isEmpty());
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
    }

    @Test
    public void productQuery_listedProductHasItsPrice_unlistedOneHasNoData() {
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_100", BillingClient.SkuType.INAPP, 990000L, "USD");
        service.init(activity);

        SkuDetailsData listed = queryProduct("diamond_100");
        assertEquals("990000", listed.getMicrosPrice());
        assertEquals("USD", listed.getCurrencyCode());
        assertNull(queryProduct("diamond_999"));
    }

    @Test
    public void userCancelsInStore_purchaseFailsAndNothingIsOwned() {
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_100", BillingClient.SkuType.INAPP, 990000L, "USD");
        service.init(activity);
        SkuDetailsData sku = queryProduct("diamond_100");

        service.startPayFlow(activity, sku, "order-2", "0.99", 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, progress.size());
        assertEquals(2, (int) progress.get(0));
        assertEquals(1, results.size());
        assertEquals(202, results.get(0).getResultCode());
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, results.get(0).getReasonCode());
        assertEquals("order-2", results.get(0).getBusinessOrderId());
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
        assertTrue(PlayStoreStandIn.getConsumedTokens().isEmpty());
    }
}
