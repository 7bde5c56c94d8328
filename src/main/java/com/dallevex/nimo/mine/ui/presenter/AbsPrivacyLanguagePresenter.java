/*
 * Declares a single action, loading privacy language data, for a presenter bound to
 * IPrivacyLanguageView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IPrivacyLanguageView;

public abstract class AbsPrivacyLanguagePresenter extends AbsBasePresenter<IPrivacyLanguageView> {

    public abstract void loadPrivacyLanguage();

}
