/*
 * Declares the update-check contract: presenters driving an INiMoUpdateView must implement
 * requestUpdate, which takes an UpdateAppRequest.
 */
package com.dallevex.nimo.home.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.home.ui.view.INiMoUpdateView;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;

/**
 * AbsUpdatePresenter
 *
 * 定义检查更新的行为
 */
public abstract class AbsUpdatePresenter extends AbsBasePresenter<INiMoUpdateView> {

    public abstract void requestUpdate(UpdateAppRequest request) ;
}
