/*
 * Calls HWPurchaseService and PurchaseManager on a Robolectric host without HMS Core. The first
 * test inits the service and attaches a listener that records progress and results. It expects
 * querySkuDetails to answer 202 with Iap.HMS_CORE_NOT_INSTALLED and no data, and startPayFlow to
 * report one such failure with no progress. Both checks follow the calls directly, with no looper
 * idling. The second test clears PurchaseManager's static holder and expects getService to throw.
 */
package com.dallevex.nimo.libpayment.purchase.huawei;

import android.app.Activity;
import android.app.Application;

import com.dallevex.nimo.libpayment.listener.PurchaseResultListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;
import com.huawei.hms.support.api.entity.iap.SkuDetail;
import com.huawei.hms.support.api.iap.json.Iap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Failure paths of the purchase services: Huawei IAP without HMS Core reports each call as a
 * failed (202) result with the store's status code, and nothing is bought; the purchase service
 * can't be had before PurchaseManager is initialized.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HWPurchaseServiceTest {

    @Test
    public void withoutHmsCore_queryAndPayFlowFailWithTheStoreStatus() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HWPurchaseService service = new HWPurchaseService();
        final List<PurchaseResult> results = new ArrayList<>();
        final List<Integer> progress = new ArrayList<>();
        // init comes before the listener is added. Only results from the calls below are expected
        // to reach it.
        service.init(activity);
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

        final SkuDetailsResult[] query = new SkuDetailsResult[1];
        // No idle runs between this call and the asserts, so the callback has already fired inside
        // querySkuDetails.
        service.querySkuDetails("diamond_100", 0, result -> query[0] = result);
        assertEquals(202, query[0].getResultCode());
        assertEquals(Iap.HMS_CORE_NOT_INSTALLED, query[0].getReasonCode());
        assertNull(query[0].getSkuDetailsData());

        // The SKU is built locally from a SkuDetail of 990000 micros in USD, because the query
        // above gave no data to pay with.
        service.startPayFlow(activity, new SkuDetailsData(new SkuDetail("diamond_100", 990000L, "USD")),
                "order-3", "0.99", 0);
        assertEquals(1, results.size());
        assertEquals(202, results.get(0).getResultCode());
        assertEquals(Iap.HMS_CORE_NOT_INSTALLED, results.get(0).getReasonCode());
        assertTrue(progress.isEmpty());
    }

    @Test
    public void serviceBeforeInitialize_isRefused() throws Exception {
        // As in a new process: an earlier test's screens initialized the process-wide holder.
        Field holder = PurchaseManager.class.getDeclaredField("mInstance");
        holder.setAccessible(true);
        holder.set(null, null);
        try {
            PurchaseManager.getService();
            fail("the purchase service was handed out before initialize");
        } catch (IllegalArgumentException expected) {
            // Only the exception type and the word "initialize" in its message are checked.
            assertTrue(expected.getMessage().contains("initialize"));
        }
    }
}
