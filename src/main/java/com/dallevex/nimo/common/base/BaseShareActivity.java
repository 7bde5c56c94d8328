/*
 * Adds Facebook share result handling to BaseActivity by forwarding activity results to a lazily
 * created CallbackManager. A result is forwarded only when its request code is the share code and
 * getCallbackManager has already created the manager.
 */
package com.dallevex.nimo.common.base;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.dallevex.nimo.ActivityRequestCode;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class BaseShareActivity<T,M extends AbsBasePresenter<T>> extends BaseActivity<T,M> {
    private CallbackManager callbackManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == ActivityRequestCode.Share.SHARE_REQUEST_CODE && null != callbackManager) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Creates the manager on first use and then returns the same one, so callbacks registered on
     * it receive the results forwarded by onActivityResult.
     */
    public CallbackManager getCallbackManager() {
        if(null == callbackManager) {
            callbackManager = CallbackManager.Factory.create();
        }
        return callbackManager;
    }
}
