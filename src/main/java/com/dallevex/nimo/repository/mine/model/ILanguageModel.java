package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.mine.request.LanguageListRequest;

import huya.com.libdatabase.bean.Language;

import io.reactivex.Observable;

import java.util.List;

/**
 * @Description LanguageChooseContract.Model
 */
public interface ILanguageModel {

    /**
     * 获取语言标签列表
     */
    Observable<List<Language>> getLanguageList();

    /**
     * 根据请求对象获取语言标签列表
     */
    Observable<List<Language>> getLanguageListByRequest(LanguageListRequest request);
}
