/*
 * Charge screen contract: it adds package display and request errors to the purchase callbacks of
 * PurchaseView.
 */
package com.dallevex.nimo.payments.ui.view;

import androidx.annotation.NonNull;

import com.dallevex.nimo.payments.ui.base.PurchaseView;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;

public interface ChargeView extends PurchaseView {

    /**
     * 获得充值的套餐
     */
    void showChargePackages(@NonNull ChargePkgBean pkgBean);

    /**
     * 请求失败
     */
    void showChargeError(int code, String msg);

}
