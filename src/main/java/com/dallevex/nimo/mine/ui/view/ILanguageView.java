/*
 * Declares the two callbacks of a language picker: one receives the full list of languages and one
 * receives those already selected, both as Language beans.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import huya.com.libdatabase.bean.Language;

import java.util.List;

public interface ILanguageView extends IBaseActivityView {

    /**
     * 更新语言列表
     */
    void showLanguages(List<Language> languages);

    /**
     * 已选择语言
     */
    void showSelectedLanguages(List<Language> languages);
}
