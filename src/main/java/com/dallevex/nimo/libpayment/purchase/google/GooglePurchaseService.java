/*
 * Runs Google Play purchases for the payment module: it launches the billing dialog, turns Play's
 * purchase callbacks into PurchaseResult dispatches, has each completed purchase checked by the
 * backend, then consumes or acknowledges it. Every billing call is wrapped in a PurchaseRunnable
 * and passed to executeServiceTask, which runs it at once when connected or first opens a
 * connection and then either runs it or calls its purchaseUnavailable. init must come first
 * because it builds the client; without it each task only logs. The businessOrderId stored by
 * startPayFlow is read later by onPurchasesUpdated, and the consume and acknowledge retry budgets
 * are shared fields.
 */
package com.dallevex.nimo.libpayment.purchase.google;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.appsflyer.AppsFlyerLib;
import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.purchase.DeveloperPayloadNullException;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.PurchaseRunnable;
import com.dallevex.nimo.libpayment.purchase.PurchaseService;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;
import com.dallevex.nimo.libpayment.server.VerifyHelper;
import com.dallevex.nimo.libpayment.server.bean.VerifyResponseBean;
import com.dallevex.nimo.libpayment.utils.PaymentConstant;
import com.dallevex.nimo.libpayment.utils.PaymentReport;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class GooglePurchaseService extends PurchaseService implements PurchasesUpdatedListener {

    private BillingClient mBillingClient;

    /**
     * Retry budget for consumeAsync, reset to 3 after a success or after giving up; one counter
     * serves every purchase token, so failures of different tokens draw from the same budget.
     */
    private AtomicInteger consumeRetryCount = new AtomicInteger(3); // 消耗接口重试3次
    /**
     * Same budget scheme as consumeRetryCount, used only by acknowledgePurchase.
     */
    private AtomicInteger acknowledgeRetryCount = new AtomicInteger(3); // 确认接口重试3次

    /**
     * Order id from the latest startPayFlow call; onPurchasesUpdated puts it on non-success
     * results, so it is null if no pay flow was started in this instance.
     */
    private String businessOrderId;

    /**
     * True only after a successful billing setup; set false on setup failure, disconnect and
     * destroy, which makes the next executeServiceTask reconnect first.
     */
    private boolean isServiceConnected;

    @Override
    public void init(Activity activity) {
        // The client is built once and kept across repeated init calls; enablePendingPurchases
        // lets Play report PENDING purchases, which onPurchasesUpdated handles separately.
        if (null == mBillingClient) {
            mBillingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        }
        // Type 0 maps to INAPP and 1 to SUBS, so both kinds of earlier purchases are checked and
        // any still PURCHASED are sent through handlePurchase again.
        queryPurchases(0);
        queryPurchases(1);
    }

    @Override
    public void destroy() {
        super.destroy();
        // endConnection is only called on a ready client; nulling the field afterwards makes later
        // tasks log "must init service first" until init runs again.
        if (null != mBillingClient && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
        isServiceConnected = false;
        mBillingClient = null;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        LogUtil.debug("PayLog", "on purchases updated!");
        int responseCode = billingResult.getResponseCode();
        // 支付成功
        if (BillingClient.BillingResponseCode.OK == responseCode) {
            LogUtil.debug("PayLog", "purchases update success, start handle purchase");
            // 检查支付的状态
            if (null != purchases) {
                for (Purchase p : purchases) {
                    // 1:已完成支付 2:待支付
                    if (Purchase.PurchaseState.PURCHASED == p.getPurchaseState()) {
                        // The 200 result is dispatched right after handlePurchase starts the
                        // backend check, so it does not wait for verification, consumption or
                        // acknowledgement.
                        try {
                            PurchaseData purchaseData = PurchaseData.parse(p);
                            handlePurchase(purchaseData);
                            dispatchPurchaseCompleted(PurchaseResult.newBuilder(200)
                                    .state(4)
                                    .purchaseData(purchaseData)
                                    .build());
                        } catch (DeveloperPayloadNullException ex) {
                            // A purchase whose payload cannot be parsed is not verified or
                            // consumed here; the caller gets a 202 with reasonCode 6 and the raw
                            // JSON is reported.
                            dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                    .reasonCode(6)
                                    .businessOrderId(businessOrderId)
                                    .debugMessage("develop payload is null")
                                    .build());
                            // 上报bi
                            PaymentReport.reportDeveloperPayloadError(p.getOriginalJson());
                        }

                    } else if (Purchase.PurchaseState.PENDING == p.getPurchaseState()) {
                        // A pending purchase is only reported to the caller; it is handled later,
                        // once a query finds it in the PURCHASED state.
                        dispatchPurchaseCompleted(PurchaseResult.newBuilder(101)
                                .reasonCode(responseCode)
                                .businessOrderId(businessOrderId)
                                .debugMessage("play sdk status pending")
                                .build());

                    } else {
                        dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                .reasonCode(responseCode)
                                .businessOrderId(businessOrderId)
                                .debugMessage("not purchase")
                                .build());
                        // 上报bi
                        PaymentReport.reportPaymentError(responseCode, purchases);
                    }
                }
            } else {
                // An OK response with a null list still gives the caller a failure result rather
                // than no callback.
                dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                        .reasonCode(responseCode)
                        .businessOrderId(businessOrderId)
                        .debugMessage("not purchase")
                        .build());
            }

        } else {
            dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                    .reasonCode(responseCode)
                    .businessOrderId(businessOrderId)
                    .debugMessage("purchase with error")
                    .build());
            // 支付失败，上报bi
            LogUtil.debug("PayLog", "purchases update failed, response code is:" + responseCode);
            PaymentReport.reportPaymentError(responseCode, purchases);
        }
    }

    @Override
    public void querySkuDetails(String productId, int productType, ProductDetailsResultListener responseListener) {
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                List<String> skuList = new ArrayList<>();
                skuList.add(productId);
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setType(productType == 1 ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP)
                        .setSkusList(skuList)
                        .build();
                mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        LogUtil.debug("PayLog", "query sku response code:" + billingResult.getResponseCode());
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // An OK response with a null or empty list still yields a 200 result
                            // whose details are null, so listeners must handle missing details;
                            // only the first entry is used.
                            responseListener.onProductDetailsResponse(SkuDetailsResult.newBuilder(200)
                                    .skuDetailsData(skuDetailsList != null && skuDetailsList.size() > 0 ? new SkuDetailsData(skuDetailsList.get(0)) : null)
                                    .build());
                        } else {
                            responseListener.onProductDetailsResponse(SkuDetailsResult.newBuilder(202)
                                    .reasonCode(billingResult.getResponseCode())
                                    .debugMessage("sku queried error")
                                    .build());
                        }
                    }
                });
            }

            @Override
            public void purchaseUnavailable(int errorCode) {
                responseListener.onProductDetailsResponse(SkuDetailsResult.newBuilder(202)
                        .reasonCode(errorCode)
                        .debugMessage("billing service unavailable")
                        .build());
                // 上报bi
                PaymentReport.reportIapServiceUnavailable(errorCode);
            }
        });
    }

    @Override
    public void handlePurchase(PurchaseData purchaseData) {
        // 调用后台校验
        VerifyHelper.verify(purchaseData.getOriginalJson(),
                purchaseData.getSignature(),
                purchaseData.getPurchaseToken(),
                PaymentUtils.getNationalityOrNullString(), new ResponseListener<VerifyResponseBean>() {
                    @Override
                    public void onResponse(int rCode, VerifyResponseBean data) {
                        int code = PaymentUtils.parsedResponseCode(rCode);
                        if (code == 100) {
                            if (purchaseData.getProductType() == 1) {
                                acknowledgePurchase(purchaseData.getPurchaseToken());
                            } else {
                                consumePurchase(purchaseData.getPurchaseToken());
                            }

                            // Clears the payload that startPayFlow saved under the same product
                            // id, so it is only removed after the backend accepts the purchase.
                            PaymentUtils.clearTemporaryDeveloperPayload(purchaseData.getProductId());
                        } else {
                            // 校验失败暂时不回调
                            PaymentReport.reportCheckedError(code, purchaseData.getBusinessOrderId());
                        }
                    }
                });
        // 校验订单
        AppsFlyerLib.getInstance().validateAndLogInAppPurchase(AppProvider.getContext(),
                PaymentConstant.GOOGLE_PAY_PUBLIC_KEY,
                purchaseData.getSignature(),
                purchaseData.getOriginalJson(),
                purchaseData.getAmount(), "USD", null);
    }

    @Override
    public void queryPurchases(final int productType) {
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                mBillingClient.queryPurchasesAsync(productType == 1 ?
                        BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                        LogUtil.debug("PayLog", "query purchases finished");
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            for (Purchase p : list) {
                                // 遍历订单进行校验，当订单未消耗时重试消耗逻辑
                                // 1:表示已完成支付
                                if (Purchase.PurchaseState.PURCHASED != p.getPurchaseState()) {
                                    // Pending and unspecified purchases are skipped so that only
                                    // paid orders reach backend verification.
                                    continue;
                                } else {
                                    try {
                                        PurchaseData purchaseData = PurchaseData.parse(p);
                                        handlePurchase(purchaseData);
                                    } catch (DeveloperPayloadNullException e) {
                                        e.printStackTrace();
                                        LogUtil.debug("PayLog", e.getMessage());
                                        //上报bi
                                        PaymentReport.reportDeveloperPayloadError(p.getOriginalJson());
                                    }

                                }
                            }
                        } else {
                            LogUtil.debug("PayLog", "query purchases failed, the response code is:" + billingResult.getResponseCode());
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the billing connection and then resolves the waiting task: OK setup runs it, any other
     * setup code passes that code to purchaseUnavailable, and a disconnect passes -1.
     */
    private void startServiceConnection(final PurchaseRunnable executeOnSuccess) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    LogUtil.debug("PayLog", "Billing in app service connect success!");
                    // The client can be nulled by destroy while setup is still in progress; in
                    // that case neither the ready dispatch nor the task runs.
                    if (null != mBillingClient) {
                        dispatchPurchaseReady();
                        // The flag is set before the task runs so that calls the task makes
                        // through executeServiceTask, such as consumePurchase, run directly
                        // instead of reconnecting.
                        isServiceConnected = true;
                        if (null != executeOnSuccess) {
                            executeOnSuccess.run();
                        }
                    }
                } else {
                    isServiceConnected = false;
                    if (null != executeOnSuccess) {
                        executeOnSuccess.purchaseUnavailable(responseCode);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtil.debug("PayLog", "Billing in app service disconnected!");
                isServiceConnected = false;
                if (null != executeOnSuccess) {
                    executeOnSuccess.purchaseUnavailable(-1);
                }
            }
        });
    }

    /**
     * Single entry point for billing work: runs the task when connected, connects first when a
     * client exists, and otherwise only logs, in which case neither run nor purchaseUnavailable is
     * called.
     */
    private void executeServiceTask(PurchaseRunnable runnable) {
        if (isServiceConnected) {
            runnable.run();
        } else {
            if (null == mBillingClient) {
                LogUtil.debug("PayLog", "must init service first!");
            } else {
                startServiceConnection(runnable);
            }
        }
    }

    @Override
    public void startPayFlow(final Activity activity, final SkuDetailsData sku, final String businessOrderId, final String amount, int productType) {
        // Stored before the task runs so onPurchasesUpdated can label results for this order even
        // when the connection succeeds later.
        this.businessOrderId = businessOrderId;
        // A weak reference keeps the waiting task from holding on to the activity while the
        // connection is being set up.
        final WeakReference context = new WeakReference<>(activity);
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                // If the activity is gone by the time the task runs, the flow stops with no result
                // dispatched.
                if (CommonViewUtil.isActivityDestroyed((Activity) context.get())) {
                    return;
                }
                String developerPayload = PaymentUtils.createDeveloperPayload(amount, productType);
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(sku.getgSku())
                        .setObfuscatedAccountId(businessOrderId)
                        .setObfuscatedProfileId(developerPayload)
                        .build();
                // launchBillingFlow only reports whether the dialog could be opened; a non-OK code
                // here is dispatched as a failure for this order.
                int code = mBillingClient.launchBillingFlow((Activity) context.get(), flowParams).getResponseCode();
                if (code != BillingClient.BillingResponseCode.OK) {
                    dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                            .reasonCode(code)
                            .businessOrderId(businessOrderId)
                            .debugMessage("start billing service error")
                            .build());
                    LogUtil.debug("PayLog", "can't start pay flow, the error code:" + code);
                } else {
                    // 发起支付流程成功
                    PaymentUtils.saveDeveloperPayloadTemporary(sku.getgSku().getSku(), developerPayload);
                    // Tells listeners the dialog is showing; the saved payload stays until
                    // handlePurchase clears it after verification.
                    dispatchPurchasing(2);
                    LogUtil.debug("PayLog", "start pay flow, please pay in google pay dialog!");
                }
            }

            @Override
            public void purchaseUnavailable(int errorCode) {
                // 回调支付失败
                dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                        .reasonCode(errorCode)
                        .businessOrderId(businessOrderId)
                        .debugMessage("start billing service error")
                        .build());
                LogUtil.debug("PayLog", "purchase service unavailable, can't start pay flow!");
            }
        });
    }

    @Override
    public void consumePurchase(final String purchaseToken) {
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                ConsumeParams consumeParams = ConsumeParams
                        .newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
                mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String token) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            LogUtil.debug("PayLog", "purchase consume success!");
                            if (consumeRetryCount.get() != 3) {
                                consumeRetryCount.set(3);
                            }
                        } else {
                            // Trace with a fresh budget of 3: the first failure leaves 2 and
                            // retries, the second leaves 1 and retries, the third leaves 0 and
                            // gives up, so there are three attempts in total before the reset.
                            int count = consumeRetryCount.decrementAndGet();
                            if (count > 0) {
                                // Retries with the token given back by the callback; the call goes
                                // through executeServiceTask again, so it reconnects if the
                                // connection was lost.
                                consumePurchase(token);

                            } else {
                                LogUtil.debug("PayLog", "purchase consume and retry 3 times failed!");
                                consumeRetryCount.set(3);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void acknowledgePurchase(final String purchaseToken) {
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                mBillingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            LogUtil.debug("PayLog", "purchase acknowledge success!");
                            if (acknowledgeRetryCount.get() != 3) {
                                acknowledgeRetryCount.set(3);
                            }
                        } else {
                            int count = acknowledgeRetryCount.decrementAndGet();
                            if (count > 0) {
                                // Retries with the captured purchaseToken, through
                                // executeServiceTask, so a lost connection is reopened before the
                                // next attempt.
                                acknowledgePurchase(purchaseToken);
                            } else {
                                LogUtil.debug("PayLog", "purchase acknowledge retry 3 times failed!");
                                acknowledgeRetryCount.set(3);
                            }
                        }
                    }
                });
            }
        });
    }
}
