package com.dallevex.nimo.payments.ui.base;

/**
 * 购买型Activity和Fragment接口
 */
public interface PurchaseStarter {

    /**
     * 返回PurchaseController实例
     */
    PurchaseController getPurchaseController();
}
