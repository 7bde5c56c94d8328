/*
 * Declares one callback that hands a list of Language beans to a language-privacy screen for
 * display.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import huya.com.libdatabase.bean.Language;

import java.util.List;

public interface IPrivacyLanguageView extends IBaseActivityView {

    /**
     * 展示语言隐私
     */
    void showPrivacyLanguages(List<Language> languages);
}
