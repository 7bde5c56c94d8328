/*
 * Implements the purchase service on Huawei's in-app payment client. init creates the IapClient
 * and checks billing support, and only on success queries owned purchases and signals readiness.
 * Each owned purchase found, and each one passed to handlePurchase, is sent to the server for
 * verification, and only a verified one is consumed, with up to three consume attempts.
 * startPayFlow and querySkuDetails report through the inherited dispatch methods or the caller's
 * listener, and map failures to code 202 with the HMS status code, or -1, as the reason. Every
 * call goes through mClient, so init must run first.
 */
package com.dallevex.nimo.libpayment.purchase.huawei;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;
import com.huawei.hms.support.api.iap.SkuDetailResult;
import com.huawei.hms.support.api.iap.json.Iap;
import com.huawei.hms.support.api.iap.json.IapApiException;
import com.huawei.hms.support.api.iap.json.IapClient;
import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.purchase.DeveloperPayloadNullException;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.PurchaseService;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;
import com.dallevex.nimo.libpayment.server.VerifyHelper;
import com.dallevex.nimo.libpayment.server.bean.VerifyResponseBean;
import com.dallevex.nimo.libpayment.utils.PaymentReport;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class HWPurchaseService extends PurchaseService {

    /**
     * Set by init and set to null by destroy, and the other methods use it without a null check.
     */
    private IapClient mClient;
    /**
     * Consume attempts left, held as one counter for the whole instance rather than per token, and
     * reset to 3 after a success or after the last attempt fails.
     */
    private AtomicInteger consumeRetryCount = new AtomicInteger(3);

    /**
     * Empty, so in the code shown a purchase is settled only by consuming it after server
     * verification.
     */
    @Override
    public void acknowledgePurchase(String token) {

    }

    @Override
    public void init(Activity activity) {
        mClient = Iap.getIapClient(activity);
        // The support check is asynchronous, so init returns before purchases are queried or
        // readiness is dispatched.
        checkBillingSupport(activity);
    }

    @Override
    public void startPayFlow(Activity activity, SkuDetailsData skuDetailsData, String businessOrderId,
                             String amount, int productType) {
        // HMS carries one developer payload, so the order id goes into it with the amount and type.
        String extraData = PaymentUtils.createDeveloperPayload(businessOrderId, amount, productType);

        // Held weakly so the pending task does not keep the activity alive, and the callback
        // returns early once the activity is gone or no longer valid.
        final WeakReference<Activity> context = new WeakReference<>(activity);
        mClient.getBuyIntent(HWIapRequestHelper.createGetBuyIntentReq(skuDetailsData.gethSku(), extraData))
                .addOnSuccessListener(new OnSuccessListener<GetBuyIntentResult>() {
                    @Override
                    public void onSuccess(GetBuyIntentResult result) {
                        if(CommonViewUtil.isInvalidActivity(context.get())){
                            return;
                        }
                        if (result != null) {
                            Status status = result.getStatus();
                            // A status with a resolution carries the payment screen, which is
                            // launched with request code 4002, and then purchasing state 2 is
                            // dispatched. A null result or a status without a resolution falls
                            // through to a 202 failure with reason -1.
                            if (status != null && status.hasResolution()) {
                                try {
                                    status.startResolutionForResult(context.get(), 4002);
                                    dispatchPurchasing(2);
                                } catch (IntentSender.SendIntentException exp) {
                                    // A launch failure reports 202 with reason -1 and the
                                    // exception message, and the return below keeps the generic
                                    // failure from being dispatched as well.
                                    dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                            .reasonCode(-1)
                                            .debugMessage(exp.getMessage())
                                            .build());
                                }
                                return;
                            }
                        }
                        dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                .reasonCode(-1)
                                .debugMessage("start billing service error")
                                .build());
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // An exception that is not an IapApiException has no HMS status code, so it is
                // reported with reason -1.
                int errReturnCode = -1;
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    errReturnCode = iapApiException.getStatusCode();
                }
                dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                        .reasonCode(errReturnCode)
                        .debugMessage(e.getMessage())
                        .build());
                // Besides the failure dispatched to listeners, the code is also reported as the
                // payment service being unavailable.
                PaymentReport.reportIapServiceUnavailable(errReturnCode);
            }
        });
    }

    @Override
    public void querySkuDetails(String skuId, int productType, @NonNull ProductDetailsResultListener responseListener) {
        mClient.getSkuDetail(HWIapRequestHelper.createGetSkuDetailReq(skuId))
                .addOnSuccessListener(new OnSuccessListener<SkuDetailResult>() {
                    @Override
                    public void onSuccess(SkuDetailResult result) {
                        // Return code 0 counts as success and maps to result 200. Only the first
                        // SKU in the list is used, and an empty or null list still gives 200 but
                        // with null details.
                        if (result != null && result.getReturnCode() == 0) {
                            responseListener.onProductDetailsResponse(SkuDetailsResult.newBuilder(200)
                                    .skuDetailsData(result.getSkuList() != null && result.getSkuList().size() > 0
                                            ? new SkuDetailsData(result.getSkuList().get(0))
                                            : null)
                                    .build());
                        } else {
                            // A null result reports reason -1, and otherwise the non-zero HMS
                            // return code.
                            responseListener.onProductDetailsResponse(
                                    SkuDetailsResult.newBuilder(202)
                                            .reasonCode(result != null ? result.getReturnCode() : -1)
                                            .debugMessage("sku queried error")
                                            .build());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        int statusCode = -1;
                        String message = "sku queried error";
                        // Only an IapApiException supplies a status code and message, and other
                        // exceptions keep -1 and the fixed text.
                        if (e instanceof IapApiException) {
                            IapApiException iapApiException = (IapApiException) e;
                            statusCode = iapApiException.getStatusCode();
                            message = iapApiException.getMessage();
                        }
                        responseListener.onProductDetailsResponse(SkuDetailsResult.newBuilder(202)
                                .reasonCode(statusCode)
                                .debugMessage(message)
                                .build());
                        PaymentReport.reportIapServiceUnavailable(statusCode);
                    }
                });
    }

    @Override
    public void queryPurchases(int productType) {
        // The request is built with no arguments, so productType does not affect what is fetched.
        mClient.getPurchases(HWIapRequestHelper.createGetPurchaseReq())
                .addOnSuccessListener(new OnSuccessListener<GetPurchasesResult>() {
                    @Override
                    public void onSuccess(GetPurchasesResult result) {
                        if (result != null && result.getInAppPurchaseDataList() != null) {
                            List<String> inappPurchaseDataList = result.getInAppPurchaseDataList();
                            List<String> inappSignatureList = result.getInAppSignature();
                            // Purchase data and signatures are paired by index, so they are
                            // handled only when both lists exist and have the same size. Otherwise
                            // nothing is processed and nothing is reported.
                            if (inappPurchaseDataList != null && inappSignatureList != null
                                    && inappPurchaseDataList.size() == inappSignatureList.size()) {
                                for (int i = 0; i < inappPurchaseDataList.size(); i++) {
                                    // A payload error skips only that entry, which is logged and
                                    // reported with its raw data, and the loop goes on to the next
                                    // entry.
                                    try {
                                        PurchaseData purchaseData = PurchaseData.parse(inappPurchaseDataList.get(i) ,inappSignatureList.get(i));
                                        handlePurchase(purchaseData);
                                    } catch (DeveloperPayloadNullException e) {
                                        e.printStackTrace();
                                        LogUtil.log("PayLog", e.getMessage());
                                        PaymentReport.reportDeveloperPayloadError(inappPurchaseDataList.get(i));
                                    }
                                }
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof IapApiException) {
                            IapApiException iapApiException = (IapApiException) e;
                            LogUtil.log("PayLog", "queryPurchases error the error code is "
                                    + iapApiException.getStatusCode() + " and error msg:" + iapApiException.getMessage());
                        } else {
                            LogUtil.log("PayLog", "queryPurchases error this error msg:" + e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void handlePurchase(@NonNull PurchaseData purchaseData) {
        // The server checks the original JSON, the signature and the token together with the
        // nationality, and the purchase is consumed only when the parsed response code is 100.
        VerifyHelper.verify(purchaseData.getOriginalJson(), purchaseData.getSignature(),
                purchaseData.getPurchaseToken(), PaymentUtils.getNationalityOrNullString(),
                new ResponseListener<VerifyResponseBean>() {
                    @Override
                    public void onResponse(int responseCode, VerifyResponseBean responseBean) {
                        int errorCode = PaymentUtils.parsedResponseCode(responseCode);
                        if (errorCode == 100) {
                            consumePurchase(purchaseData.getPurchaseToken());
                        } else {
                            // An unverified purchase is not consumed, and the failure is reported
                            // with the response code and the business order id.
                            LogUtil.log("PayLog", "check from server failed with code :" + errorCode);
                            PaymentReport.reportCheckedError(responseCode, purchaseData.getBusinessOrderId());
                        }
                    }
                });
    }

    @Override
    public void consumePurchase(final String purchaseToken) {
        Task<ConsumePurchaseResult> consumeTask = mClient.consumePurchase(HWIapRequestHelper.createConsumePurchaseReq(purchaseToken));
        consumeTask.addOnSuccessListener(new OnSuccessListener<ConsumePurchaseResult>() {
            @Override
            public void onSuccess(ConsumePurchaseResult result) {
                LogUtil.log("PayLog", "purchase consume success!");
                // A success restores the shared counter, so the next consume, for any token,
                // starts again with three attempts.
                if (consumeRetryCount.get() != 3) {
                    consumeRetryCount.set(3);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Trace: the counter goes from 3 to 2 on the first failure and retries, then to 1
                // on the second and retries, then to 0 on the third, which logs and resets it to
                // 3. A token therefore gets three attempts in all.
                int count = consumeRetryCount.decrementAndGet();
                if (count > 0) {
                    consumePurchase(purchaseToken);
                } else {
                    LogUtil.log("PayLog", "purchase consume and retry 3 times failed!");
                    consumeRetryCount.set(3);
                }
            }
        });
    }

    private void checkBillingSupport(final Activity context) {
        // Only success queries purchases and dispatches readiness, and a failure does neither.
        mClient.isBillingSupported().addOnSuccessListener(new OnSuccessListener<IsBillingSupportedResult>() {
            @Override
            public void onSuccess(IsBillingSupportedResult result) {
                // The two queries for product types 0 and 1 run concurrently, and their purchases
                // may be verified in any order.
                queryPurchases(0);
                queryPurchases(1);
                dispatchPurchaseReady();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    LogUtil.log("PayLog", "billing is not support this returnCode: " + returnCode);
                    // Code 60050 with a resolvable status opens the HMS login screen with request
                    // code 2001, and code 60054 is only logged. Every IapApiException, whatever
                    // its code, is then reported as the service being unavailable.
                    if (returnCode == 60050) {
                        Status status = apiException.getStatus();
                        if (status != null && status.hasResolution()) {
                            try {
                                // HMS prompts the user to log in.
                                status.startResolutionForResult(context, 2001);
                            } catch (IntentSender.SendIntentException exp) {
                                LogUtil.log("PayLog", "login to huawei account service error:" + e.getMessage());
                            }
                        }
                    } else if (returnCode == 60054) {
                        LogUtil.log("PayLog", "the area is not supported :" + e.getMessage());
                    }
                    PaymentReport.reportIapServiceUnavailable(returnCode);
                } else {
                    LogUtil.log("PayLog", "HUAWEI purchase in app purchase service is not support :" + e.getMessage());
                    PaymentReport.reportIapServiceUnavailable(-1);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // After destroy the client is null, so init must run again before any other call.
        super.destroy();
        mClient = null;
    }
}
