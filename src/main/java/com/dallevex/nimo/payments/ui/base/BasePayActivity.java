/*
 * Base activity for purchase screens. Subclasses supply a PurchaseController, which, when not
 * null, is attached to the activity on creation and receives each activity result.
 */
package com.dallevex.nimo.payments.ui.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

/**
 * 支付基类
 */
public abstract class BasePayActivity<T extends PurchaseView, P extends AbsBasePresenter<T>> extends BaseActivity<T, P>
        implements PurchaseStarter,PurchaseView{

    private PurchaseController purchaseController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The controller is created before super.onCreate, so any call to getPurchaseController
        // made during base-class setup already sees it. Attaching waits until after
        // super.onCreate. A subclass may return null, and every later use is then skipped.
        purchaseController = createPurchaseController();
        super.onCreate(savedInstanceState);
        if (purchaseController != null) {
            purchaseController.attachActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (purchaseController != null) {
            purchaseController.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public PurchaseController getPurchaseController() {
        return purchaseController;
    }

    /**
     * 创建购买控制器
     */
    public abstract PurchaseController createPurchaseController();

}
