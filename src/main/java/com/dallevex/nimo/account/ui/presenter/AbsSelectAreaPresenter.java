/*
 * Presenter contract bound to IChooseAreaView, with one abstract step that loads area codes for
 * that view.
 */
package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.account.ui.view.IChooseAreaView;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;

public abstract class AbsSelectAreaPresenter extends AbsBasePresenter<IChooseAreaView> {

    public abstract void loadAreaCodes();
}
