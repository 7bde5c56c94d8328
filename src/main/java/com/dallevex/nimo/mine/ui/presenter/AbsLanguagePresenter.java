/*
 * Declares loading the language list and saving a choice, for a presenter bound to ILanguageView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.ILanguageView;

public abstract class AbsLanguagePresenter extends AbsBasePresenter<ILanguageView> {

    public abstract void loadLanguages();

    public abstract void saveLanguage();

}
