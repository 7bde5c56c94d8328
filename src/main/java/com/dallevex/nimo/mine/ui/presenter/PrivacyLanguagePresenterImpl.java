/*
 * Loads the language list from the language model and passes it to the privacy-language view, but
 * only when a view is attached and the list is non-null.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.mine.ui.view.IPrivacyLanguageView;
import com.dallevex.nimo.repository.mine.model.ILanguageModel;
import com.dallevex.nimo.repository.mine.model.impl.LanguageModelImpl;

import huya.com.libdatabase.bean.Language;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * getView and addDisposable come from AbsPrivacyLanguagePresenter or its ancestors.
 */
public class PrivacyLanguagePresenterImpl extends AbsPrivacyLanguagePresenter {

    private ILanguageModel languageModel = new LanguageModelImpl();

    @Override
    public void loadPrivacyLanguage() {
        IPrivacyLanguageView mView = getView();
        if (mView != null) {
            addDisposable(languageModel.getLanguageList().subscribe(new Consumer<List<Language>>() {
                @Override
                public void accept(List<Language> languageDataBeans) throws Exception {
                    handleLanguageList(languageDataBeans);
                }

                private void handleLanguageList(List<Language> languageDataBeans) throws Exception {
                    // A null list leaves the view untouched, while an empty list is still passed
                    // through.
                    if (languageDataBeans != null) {
                        mView.showPrivacyLanguages(languageDataBeans);
                    }
                }
            }));
        }
    }
}
