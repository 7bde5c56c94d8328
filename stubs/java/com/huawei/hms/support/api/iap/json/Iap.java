// Stand-in for Huawei HMS IAP's Iap entry point (HMS is not served on Maven Central). No HMS Core
// runs here, so the client's every call fails with an IapApiException: billing is unsupported,
// nothing is listed, nothing can be bought or consumed, and no purchase is ever paid.
package com.huawei.hms.support.api.iap.json;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq;
import com.huawei.hms.support.api.entity.iap.GetBuyIntentReq;
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq;
import com.huawei.hms.support.api.entity.iap.SkuDetailReq;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;
import com.huawei.hms.support.api.iap.SkuDetailResult;

public final class Iap {
    /** The status HMS gives when its core service is missing on the device. */
    public static final int HMS_CORE_NOT_INSTALLED = 907135000;

    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient() {
            @Override
            public Task<IsBillingSupportedResult> isBillingSupported() {
                return unavailable();
            }

            @Override
            public Task<SkuDetailResult> getSkuDetail(SkuDetailReq request) {
                return unavailable();
            }

            @Override
            public Task<GetBuyIntentResult> getBuyIntent(GetBuyIntentReq request) {
                return unavailable();
            }

            @Override
            public Task<GetPurchasesResult> getPurchases(GetPurchaseReq request) {
                return unavailable();
            }

            @Override
            public Task<ConsumePurchaseResult> consumePurchase(ConsumePurchaseReq request) {
                return unavailable();
            }
        };
    }

    private static <T> Task<T> unavailable() {
        return Task.forException(new IapApiException(new Status(HMS_CORE_NOT_INSTALLED, "HMS Core is not installed")));
    }
}
