/*
 * Binds a fragment's view lifecycle to a MiniAppContainerProxy that handles visibility, appear
 * events and reporting for one mini app. The proxy gets the subclass's MiniAppInfo once the view
 * exists. The other three callbacks simply forward to it.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.MiniAppInfo;

public abstract class BaseMiniAppContainer extends BaseFragment implements IMiniAppContainer {

    private final MiniAppContainerProxy containerProxy = new MiniAppContainerProxy();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        containerProxy.setInfo(getMiniAppInfo());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every pending proxy callback so none fires for a destroyed view.
        containerProxy.release();
    }

    public void onLoadFinished() {
        containerProxy.onLoadFinished();
    }

    public void onShow() {
        containerProxy.onShow();
    }

    public void onHide() {
        containerProxy.onHide();
    }

    public abstract MiniAppInfo getMiniAppInfo();
}
