/*
 * Contract for the object that runs purchases for a screen. It is attached to the hosting activity
 * or fragment, receives forwarded activity results and starts a purchase from PaymentParams.
 */
package com.dallevex.nimo.payments.ui.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.libpayment.server.PaymentParams;

/**
 * 购买控制器接口
 */
public interface PurchaseController {

    /**
     * 开始购买产品
     * @param paymentParams: 购买产品所需的参数
     */
    public void startPurchase(PaymentParams paymentParams);

    public void attachFragment(Fragment fragment);

    public void attachActivity(FragmentActivity activity);

    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
