/*
 * Drives purchases against the order server and the PurchaseManager service, reporting each
 * outcome through dispatchPurchaseCompleted. A store purchase queries the SKU, submits a server
 * order priced from it, then starts the pay flow on the still-valid activity. A diamond purchase
 * submits an order with price 0 and currency jb and completes at once. checkOrderStatus polls the
 * order, re-querying every 3 seconds while it is pending and updating the local balance on
 * success. Requests are registered with addDisposable, and one shared counter limits the retries.
 */
package com.dallevex.nimo.payments.ui.base;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;
import com.dallevex.nimo.libpayment.server.OrderHelper;
import com.dallevex.nimo.libpayment.server.PaymentParams;
import com.dallevex.nimo.libpayment.server.bean.OrderResponseBean;
import com.dallevex.nimo.libpayment.server.bean.OrderStatusBean;
import com.dallevex.nimo.libpayment.server.bean.TokenResponseBean;
import com.dallevex.nimo.libpayment.server.request.OrderRequest;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 支付基类
 */
public class BasePayPresenter<T extends PurchaseView> extends AbsBasePresenter<T> {

    /**
     * Number of pending re-checks allowed before checkOrderStatus gives up; it is also the value
     * the counter is reset to.
     */
    private static final int MAX_RETRY_COUNT = 5;

    /**
     * The activity is held weakly so the presenter does not keep it alive. It is read back only
     * when a store order response arrives.
     */
    private WeakReference<Activity> activityRef;

    private OrderHelper orderHelper;

    /**
     * Shared by every checkOrderStatus chain on this presenter. It counts down on each pending
     * reply and is reset to MAX_RETRY_COUNT whenever a chain ends, whether by success, give-up or
     * error.
     */
    private AtomicInteger retryCounter = new AtomicInteger(MAX_RETRY_COUNT);

    public BasePayPresenter(Activity activity) {
        activityRef = new WeakReference<>(activity);
        orderHelper = new OrderHelper();
    }

    /**
     * 从服务端获取Token
     */
    public void requestToken(ResponseListener<TokenResponseBean> listener) {
        // The request's subscription goes to addDisposable so the base presenter holds it with the
        // others; the result arrives through listener.
        addDisposable(orderHelper.getToken(listener));
    }

    /**
     * 开始购买产品
     */
    public void purchaseProduct(String payType, PaymentParams paymentParams) {
        // The purchasing state is dispatched before the SKU query, so listeners see the purchase
        // start even if the query later fails.
        PurchaseManager.getService().dispatchPurchasing(1);
        PurchaseManager.getService()
                .querySkuDetails(paymentParams.getProductId(), paymentParams.getProductType(),
                        new ProductDetailsResultListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull SkuDetailsResult skuResponse) {
                                // Only result code 200 counts as a successful query. Any other
                                // code ends the purchase with result 202, carrying the query's
                                // reason code.
                                if (skuResponse.getResultCode() == 200) {
                                    SkuDetailsData skuDetailsData = skuResponse.getSkuDetailsData();
                                    if (skuDetailsData != null) {
                                        // The server order is built with the SKU's micros price
                                        // and currency code, so it carries the same price and
                                        // currency the SKU reported.
                                        OrderRequest orderRequest =
                                                paymentParams.createOrderRequest(payType, skuDetailsData.getMicrosPrice(),
                                                        skuDetailsData.getCurrencyCode());
                                        submitOrder(orderRequest, new ResponseListener<OrderResponseBean>() {

                                            @Override
                                            public void onResponse(int resultCode, OrderResponseBean response) {
                                                handleOrderResponse(resultCode, response);
                                            }

                                            public void handleOrderResponse(int resultCode,
                                                                            OrderResponseBean response) {
                                                // When the activity has been released or is no
                                                // longer valid, nothing is dispatched, and the
                                                // purchase ends here without a completion result.
                                                Activity activity = activityRef.get();
                                                if (!CommonViewUtil.isActivityInvalid(activity)) {
                                                    // A normalized code of 100 with a body starts the
                                                    // store pay flow. Any other code, or a null body,
                                                    // completes with 201 and the raw resultCode as the
                                                    // reason.
                                                    if (PaymentUtils.parsedResponseCode(resultCode) == 100
                                                            && response != null) {
                                                        // The purchase is linked back to the server order
                                                        // through the business order id, amount and
                                                        // product type.
                                                        PurchaseManager.getService()
                                                                .startPayFlow(activity, skuDetailsData,
                                                                        response.getBusinessOrderId(),
                                                                        paymentParams.getAmount(),
                                                                        paymentParams.getProductType());
                                                    } else {
                                                        PurchaseManager.getService().dispatchPurchaseCompleted(
                                                                PurchaseResult.newBuilder(201)
                                                                        .reasonCode(resultCode)
                                                                        .debugMessage("ordered in server occur errors")
                                                                        .build());
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        // can not query purchase sku data from server
                                        PurchaseManager.getService()
                                                .dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                                        .reasonCode(skuResponse.getReasonCode())
                                                        .debugMessage("can not query sku from server")
                                                        .build());
                                    }

                                } else {
                                    PurchaseManager.getService()
                                            .dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                                                    .reasonCode(skuResponse.getReasonCode())
                                                    .debugMessage("sku queried error")
                                                    .build());
                                }
                            }

                        });
    }


    /**
     * 开始购买产品
     */
    public void purchaseWithDiamond(String payType, PaymentParams paymentParams) {
        // Diamond purchases skip the SKU query and the pay flow; the server order alone settles
        // the purchase.
        PurchaseManager.getService().dispatchPurchasing(1);

        // Price 0 and currency jb are passed in place of store values. jb is also the account type
        // that checkOrderStatus maps to the diamond balance.
        OrderRequest orderRequest = paymentParams.createOrderRequest(payType, "0", "jb");
        submitOrder(orderRequest, new ResponseListener<OrderResponseBean>() {

            @Override
            public void onResponse(int resultCode, OrderResponseBean response) {
                handleOrderResponse(resultCode, response);
            }

            public void handleOrderResponse(int resultCode,
                                            OrderResponseBean response) {
                if (PaymentUtils.parsedResponseCode(resultCode) == 100
                        && response != null) {
                    // Success is dispatched first, and the local diamond balance is reduced
                    // afterwards by the parsed amount. An amount that is not a valid long leaves
                    // the balance unchanged, with the success already reported.
                    PurchaseManager.getService()
                            .dispatchPurchaseCompleted(PurchaseResult.newBuilder(200)
                                    .state(5)
                                    .build());
                    try {
                        BalanceManager.getInstance().costDiamond(Long.parseLong(paymentParams.getAmount()));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    PurchaseManager.getService().dispatchPurchaseCompleted(
                            PurchaseResult.newBuilder(201)
                                    .reasonCode(resultCode)
                                    .debugMessage("ordered in server occur errors")
                                    .build());
                }
            }
        });
    }

    /**
     * 调用服务端下单接口
     *
     * @param orderRequest      下单请求体
     * @param responseListener  返回响应Listener
     */
    private void submitOrder(OrderRequest orderRequest, ResponseListener<OrderResponseBean> responseListener) {
        // Every order submission goes through here, so its subscription is always registered with
        // addDisposable.
        addDisposable(orderHelper.orderInServer(orderRequest, responseListener));
    }

    /**
     * 查询订单状态
     */
    public void checkOrderStatus(@NonNull final PurchaseData purchaseData) {
        // The status is looked up by the business order id held in purchaseData. The same
        // purchaseData is later filled with server fields and returned in the success result.
        addDisposable(orderHelper.checkOrderStatus(purchaseData.getBusinessOrderId(),
                new ResponseListener<OrderStatusBean>() {

                    @Override
                    public void onResponse(int resultCode, OrderStatusBean response) {
                        handleStatusResponse(resultCode, response);
                    }

                    public void handleStatusResponse(final int resultCode, OrderStatusBean response) {
                        // The branch depends on the normalized code and the body's status. 100
                        // with 102 completes, 100 with 101 polls again, and anything else fails.
                        int code = PaymentUtils.parsedResponseCode(resultCode);
                        LogUtil.e("checkOrderStatus", "resultCode : " + code);
                        if (response != null) {
                            LogUtil.e("checkOrderStatus", "orderStatus : " + response.getStatus());
                        }
                        if (code == 100
                                    && response != null
                                    && response.getStatus() == 102) {
                            // purchase completed
                            retryCounter.set(MAX_RETRY_COUNT);
                            // Account type yb refreshes the coin balance and jb the diamond
                            // balance, both from usableBalance; any other type updates neither.
                            if ("yb".equals(response.getAccountType())) {
                                BalanceManager.getInstance().updateCoin(response.getUsableBalance());
                            } else if ("jb".equals(response.getAccountType())) {
                                BalanceManager.getInstance().updateDiamond(response.getUsableBalance());
                            }
                            // The richer, lucky-user and app-currency values from the server are
                            // copied onto purchaseData before it is sent with the 200 result.
                            purchaseData.setRicher(response.isRicher());
                            purchaseData.setLuckUser(response.getLuckUser());
                            purchaseData.setAppCurrency(response.getAppCurrency());
                            PurchaseManager.getService()
                                    .dispatchPurchaseCompleted(PurchaseResult.newBuilder(200)
                                            .state(5)
                                            .purchaseData(purchaseData)
                                            .build());
                        } else if (code == 100
                                   && response != null
                                   && response.getStatus() == 101) {
                            // query status pending
                            if (retryCounter.getAndDecrement() > 0) {
                                // getAndDecrement returns the value before decrementing. Starting
                                // from 5 it yields 5, 4, 3, 2 and 1, so five re-checks are
                                // scheduled 3 seconds apart. The sixth pending reply sees 0, and
                                // the chain gives up after at least 15 seconds of waiting.
                                addDisposable(Observable.timer(3000L, TimeUnit.MILLISECONDS)
                                        .subscribe(new Consumer<Long>() {
                                            @Override
                                            public void accept(Long tick) throws Exception {
                                                checkOrderStatus(purchaseData);
                                            }
                                        }));
                            } else {
                                // By this point the counter has dropped to -1; it is restored so
                                // the next chain gets all five retries. The result uses code 101
                                // with the pending status as its reason.
                                retryCounter.set(MAX_RETRY_COUNT);
                                PurchaseManager.getService()
                                        .dispatchPurchaseCompleted(
                                                PurchaseResult.newBuilder(101)
                                                        .reasonCode(response.getStatus())
                                                        .debugMessage("query order status pending")
                                                        .build());
                            }
                        } else {
                            // query status error
                            retryCounter.set(MAX_RETRY_COUNT);
                            // With a normalized code of 100, the reason is the body's status, or
                            // 101 when the body is null; otherwise it is the raw resultCode. For
                            // example, code 100 with status 103 reports 103.
                            PurchaseManager.getService().dispatchPurchaseCompleted(
                                    PurchaseResult.newBuilder(201)
                                            .reasonCode(
                                                    code == 100
                                                            ? (response != null
                                                            ? response.getStatus() : 101) : resultCode)
                                            .debugMessage("query order status error or timeout")
                                            .build());
                        }
                    }
                }));
    }
}
