/*
 * Fetches language lists from the model and hands them to the view. loadLanguages shows the full
 * list, and saveLanguage requests a list with a default LanguageListRequest and shows it as the
 * selected languages. Both check for a view before subscribing, and both handle only the success
 * path.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.mine.ui.view.ILanguageView;
import com.dallevex.nimo.repository.mine.model.ILanguageModel;
import com.dallevex.nimo.repository.mine.model.impl.LanguageModelImpl;
import com.dallevex.nimo.repository.mine.request.LanguageListRequest;

import huya.com.libdatabase.bean.Language;

import io.reactivex.functions.Consumer;

import java.util.List;

public class LanguagePresenterImpl extends AbsLanguagePresenter {
    private ILanguageModel model;
    public LanguagePresenterImpl() {
        model = new LanguageModelImpl();
    }

    @Override
    public void loadLanguages() {
        final ILanguageView view = getView();
        if(view!=null){
            addDisposable(model.getLanguageList().subscribe(new Consumer<List<Language>>() {
                @Override
                public void accept(List<Language> languages) throws Exception {
                    // A null list is ignored, and the view keeps whatever it showed before.
                    if(languages!=null) {
                        view.showLanguages(languages);
                    }
                }
            }));
        }
    }

    @Override
    public void saveLanguage() {
        final ILanguageView view = getView();
        if(view!=null){
            // The request is built with no arguments.
            addDisposable(model.getLanguageListByRequest(new LanguageListRequest()).subscribe(new Consumer<List<Language>>() {
                @Override
                public void accept(List<Language> languages) throws Exception {
                    // Unlike loadLanguages, the list is passed on without a null check.
                    view.showSelectedLanguages(languages);
                }
            }));
        }
    }
}
