package com.dallevex.nimo.libpayment.listener;

import com.dallevex.nimo.libpayment.purchase.PurchaseResult;

/**
 * PurchaseService calls these while holding its listener lock, so implementations should return
 * quickly.
 */
public interface PurchaseResultListener {
    /**
     * 准备购买
     */
    void onPurchaseReady();

    /**
     * 购买中
     *
     * @param progress 进度
     */
    void onPurchasing(int progress);

    /**
     * 购买完成
     *
     * @param result result msg
     */
    void onPurchaseCompleted(PurchaseResult result);
}
