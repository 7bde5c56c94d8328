// Stand-in for Huawei HMS IAP's IapClient (HMS is not served on Maven Central): the in-app
// purchase calls, each answered by a task.
package com.huawei.hms.support.api.iap.json;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq;
import com.huawei.hms.support.api.entity.iap.GetBuyIntentReq;
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq;
import com.huawei.hms.support.api.entity.iap.SkuDetailReq;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;
import com.huawei.hms.support.api.iap.SkuDetailResult;

public interface IapClient {
    Task<IsBillingSupportedResult> isBillingSupported();

    Task<SkuDetailResult> getSkuDetail(SkuDetailReq request);

    Task<GetBuyIntentResult> getBuyIntent(GetBuyIntentReq request);

    Task<GetPurchasesResult> getPurchases(GetPurchaseReq request);

    Task<ConsumePurchaseResult> consumePurchase(ConsumePurchaseReq request);
}
