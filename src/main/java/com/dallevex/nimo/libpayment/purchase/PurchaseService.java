/*
 * Base class for a store-specific purchase backend. Subclasses implement init, product queries,
 * the pay flow, purchase lookup, consumption and acknowledgement, while this class keeps the
 * purchase listeners and fans events out to them. The listener list is guarded by locking on the
 * list itself. Each dispatch runs the callbacks while holding that lock, in registration order.
 */
package com.dallevex.nimo.libpayment.purchase;

import android.app.Activity;

import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener;
import com.dallevex.nimo.libpayment.listener.PurchaseResultListener;

import java.util.ArrayList;
import java.util.List;

public abstract class PurchaseService {
    protected static final String TAG = "PayLog";

    private final List<PurchaseResultListener> mPurchaseListeners = new ArrayList<>();

    public abstract void init(Activity context);

    /**
     * Drops every registered listener; a subclass override that skips super leaves them
     * registered.
     */
    public void destroy() {
        synchronized (mPurchaseListeners) {
            mPurchaseListeners.clear();
        }
    }


    /**
     * Null is ignored, and a listener already present by equals is not added twice, so it is
     * called once per event.
     */
    public void addOnPurchaseResultListener(PurchaseResultListener listener) {
        if (listener != null) {
            synchronized (mPurchaseListeners) {
                if (!mPurchaseListeners.contains(listener)) {
                    mPurchaseListeners.add(listener);
                }
            }
        }
    }

    public void removeOnPurchaseListener(PurchaseResultListener listener) {
        if (listener != null) {
            synchronized (mPurchaseListeners) {
                mPurchaseListeners.remove(listener);
            }
        }
    }

    /**
     * Callbacks run on the caller's thread inside the lock. A listener therefore must not add or
     * remove listeners on that thread, because the ArrayList loop would then fail with
     * ConcurrentModificationException.
     */
    public void dispatchPurchaseReady() {
        synchronized (mPurchaseListeners) {
            for (PurchaseResultListener listener : mPurchaseListeners) {
                listener.onPurchaseReady();
            }
        }
    }

    public void dispatchPurchasing(int process) {
        synchronized (mPurchaseListeners) {
            for (PurchaseResultListener listener : mPurchaseListeners) {
                listener.onPurchasing(process);
            }
        }
    }

    public void dispatchPurchaseCompleted(PurchaseResult result) {
        synchronized (mPurchaseListeners) {
            for (PurchaseResultListener listener : mPurchaseListeners) {
                listener.onPurchaseCompleted(result);
            }
        }
    }

    public abstract void handlePurchase(PurchaseData data);


    /**
     * @param listener 获取商品
     */
    public abstract void querySkuDetails(String productId, int priceTier,
                                         ProductDetailsResultListener listener);


    /**
     * @param activity 当前activity
     * @param data     商品信息
     */
    public abstract void startPayFlow(Activity activity, SkuDetailsData data,
                                      String productType, String supplierToken, int businessToken);


    /**
     * 查询通过支付的订单
     *
     * @param skuType 需要查询的订单类型
     */
    public abstract void queryPurchases(int skuType);

    /**
     * 消费购买
     *
     * @param purchaseToken 购买凭证
     */
    public abstract void consumePurchase(String purchaseToken);


    /**
     * 确认购买，针对消耗型或者订阅型
     *
     * @param purchaseToken 购买凭证
     */
    public abstract void acknowledgePurchase(String purchaseToken);

}
