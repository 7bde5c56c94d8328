/*
 * Declares loading, refreshing and updating settings (an update is keyed by a view id), cancelling
 * the account country, and an RxJava Observable of Language values, for a presenter bound to
 * ISettingView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.ISettingView;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;

import huya.com.libdatabase.bean.Language;

import io.reactivex.Observable;

public abstract class AbsSettingPresenter extends AbsBasePresenter<ISettingView> {

    public abstract void loadSettings();

    public abstract void updateSetting(int viewId);

    public abstract void cancelAccountCountry(CancelAccountCountryRequest request);

    public abstract void refreshSettings();

    public abstract Observable<Language> observeLanguages();

}
