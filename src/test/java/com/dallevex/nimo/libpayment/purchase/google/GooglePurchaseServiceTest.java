/*
 * Exercises GooglePurchaseService under Robolectric, with PlayStoreStandIn answering billing
 * calls. setUp resets the store and records each onPurchasing value and each PurchaseResult.
 * tearDown destroys the service and resets the store, so tests share no store state. queryProduct
 * and openStoreAndPay build the usual path: make the store available, list a SKU, call init and
 * query details before startPayFlow. Paid-purchase tests also register PlayFlavor and start a
 * StandInServer, which receives the purchase for checking. Outcomes are judged by result code (200
 * or 202), reason code, order id, and which tokens the store still owns or has consumed.
 */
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

import com.dallevex.nimo.StartSteps;
import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.api.IFlavorConfig;
import com.dallevex.nimo.flavorapi.api.IThirdLoginConfig;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.standin.server.StandInServer;

import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /**
     * Filled by the listener from setUp, in call order; each test gets fresh lists.
     */
    private final List<PurchaseResult> results = new ArrayList<>();
    private final List<Integer> progress = new ArrayList<>();
    private Activity activity;
    private GooglePurchaseService service;
    private StandInServer server;

    @Before
    public void setUp() {
        // Reset here as well as in tearDown, so a test never begins with SKUs or flags already set
        // in the store.
        PlayStoreStandIn.reset();
        // setup() takes the activity through create, start and resume, so the service and pay flow
        // get a live Activity.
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
        // Only the pay-server tests start a server; the others leave this null.
        if (server != null) {
            server.stop();
        }
    }

    /** The build's flavor as the purchase code reads it: the Google Play channel, a public key. */
    public static class PlayFlavor implements IFlavorApi {
        @Override
        public void init() {
        }

        @Override
        public IFlavorConfig getFlavorConfig() {
            // A dynamic proxy answers every IFlavorConfig method. getChannelId gives "200" and
            // getChannel gives "test-public-key". Any other method gets a default by return type:
            // false for boolean, 0 for int, null for everything else.
            return (IFlavorConfig) Proxy.newProxyInstance(IFlavorConfig.class.getClassLoader(),
                    new Class[]{IFlavorConfig.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getChannelId":
                                return "200";
                            case "getChannel":
                                return "test-public-key";
                            default:
                                Class<?> type = method.getReturnType();
                                return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                        }
                    });
        }

        @Override
        public IThirdLoginConfig getThirdLoginConfig() {
            return null;
        }
    }

    private void startPayServer() throws Exception {
        // PlayFlavor is registered first, then the server is started from the default data folder
        // and the app pointed at it. Retrofit is then set up with a fixed base URL.
        FeatureManager.addFeatureImplClass(PlayFlavor.class);
        server = StandInServer.start(new File("stubs/server/data/default")).pointAppHere();
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder().baseUrl("https://api.live.example").build());
    }

    /**
     * Lists the product at 990000 micros in USD, inits the service and queries it. Only then does
     * it set setPayNextFlow(true), so the flag applies to the next launched flow and not to the
     * query.
     */
    private SkuDetailsData openStoreAndPay(String productId) {
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku(productId, BillingClient.SkuType.INAPP, 990000L, "USD");
        service.init(activity);
        SkuDetailsData sku = queryProduct(productId);
        PlayStoreStandIn.setPayNextFlow(true);
        return sku;
    }

    private SkuDetailsData queryProduct(String productId) {
        // The callback writes into a one-element array. idle() runs the main looper, so an answer
        // posted there is in place before the checks.
        final SkuDetailsResult[] answer = new SkuDetailsResult[1];
        service.querySkuDetails(productId, 0, result -> answer[0] = result);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(answer[0]);
        // Every query here must answer 200, even for an unlisted product, whose data then comes
        // back null.
        assertEquals(200, answer[0].getResultCode());
        return answer[0].getSkuDetailsData();
    }

    @Test
    public void withoutStore_payFlowEndsUnpaidWithBillingUnavailable() {
        // After reset the store is not available, so init finds no billing. The SKU data wraps a
        // null SkuDetails, since no query could have produced one.
        service.init(activity);
        service.startPayFlow(activity, new SkuDetailsData((com.android.billingclient.api.SkuDetails) null),
                "order-1", "0.99", 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(202, results.get(0).getResultCode());
        assertEquals(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, results.get(0).getReasonCode());
        assertEquals("order-1", results.get(0).getBusinessOrderId());
        // With no store, no progress value is reported and the single result carries
        // BILLING_UNAVAILABLE.
        assertTrue(progress.isEmpty());
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
    }

    @Test
    public void productQuery_listedProductHasItsPrice_unlistedOneHasNoData() {
        PlayStoreStandIn.setAvailable(true);
        PlayStoreStandIn.addSku("diamond_100", BillingClient.SkuType.INAPP, 990000L, "USD");
        service.init(activity);

        SkuDetailsData listed = queryProduct("diamond_100");
        // The micros price comes back as the string "990000", not converted to a currency amount.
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

        // Exactly one progress value, 2, comes before the cancel result.
        assertEquals(1, progress.size());
        assertEquals(2, (int) progress.get(0));
        assertEquals(1, results.size());
        assertEquals(202, results.get(0).getResultCode());
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, results.get(0).getReasonCode());
        assertEquals("order-2", results.get(0).getBusinessOrderId());
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
        // After a cancel the store holds no token, owned or consumed.
        assertTrue(PlayStoreStandIn.getConsumedTokens().isEmpty());
    }

    @Test
    public void paidPurchase_isConsumedOnceThePayServerAcceptsIt() throws Exception {
        startPayServer();
        SkuDetailsData sku = openStoreAndPay("diamond_100");

        service.startPayFlow(activity, sku, "order-4", "0.99", 0);
        shadowOf(Looper.getMainLooper()).idle();

        // The store's purchase comes back at once as paid (200, state 4) with the order's data.
        assertEquals(200, results.get(0).getResultCode());
        assertEquals(4, results.get(0).getState());
        assertEquals("order-4", results.get(0).getPurchaseData().getBusinessOrderId());
        assertEquals("0.99", results.get(0).getPurchaseData().getAmount());
        // The token is read from the owned list right after the flow. The test then waits until
        // the store lists it as consumed, and checks that the server accepted that same token.
        String token = PlayStoreStandIn.getOwnedTokens().get(0);
        StartSteps.idleUntil(() -> PlayStoreStandIn.getConsumedTokens().contains(token), Duration.ZERO);
        assertTrue(server.acceptedPurchaseTokens().contains(token));
        assertTrue(PlayStoreStandIn.getOwnedTokens().isEmpty());
    }

    @Test
    public void purchaseThePayServerRefuses_staysOwnedAndIsCheckedAgainOnNextStart() throws Exception {
        startPayServer();
        SkuDetailsData sku = openStoreAndPay("diamond_200");

        // Launched without the server's order id, the purchase can't be matched to an order.
        service.startPayFlow(activity, sku, null, "1.99", 0);
        shadowOf(Looper.getMainLooper()).idle();
        String token = PlayStoreStandIn.getOwnedTokens().get(0);
        // Waits until the server has checked exactly one token, then lets remaining work settle.
        // The purchase must still be owned and not consumed.
        StartSteps.idleUntil(() -> server.checkedPurchaseTokens().size() == 1, Duration.ZERO);
        StartSteps.settle(0);

        assertTrue(PlayStoreStandIn.getConsumedTokens().isEmpty());
        assertEquals(1, PlayStoreStandIn.getOwnedTokens().size());
        assertFalse(server.acceptedPurchaseTokens().contains(token));

        // A new start queries the owned purchases again and sends this one to the server again.
        service.destroy();
        service = new GooglePurchaseService();
        service.init(activity);
        StartSteps.idleUntil(() -> server.checkedPurchaseTokens().size() == 2, Duration.ZERO);
        assertEquals(token, server.checkedPurchaseTokens().get(1));
        StartSteps.settle(0);
        assertTrue(PlayStoreStandIn.getConsumedTokens().isEmpty());
        assertEquals(1, PlayStoreStandIn.getOwnedTokens().size());
    }
}
