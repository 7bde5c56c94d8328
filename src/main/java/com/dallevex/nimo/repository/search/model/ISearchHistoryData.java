/*
 * Stores search words and reads them back; reads arrive as an Observable, while adds and clears
 * return nothing.
 */
package com.dallevex.nimo.repository.search.model;

import huya.com.libdatabase.bean.SearchHistoryBean;

import io.reactivex.Observable;

import java.util.List;

public interface ISearchHistoryData {

    Observable<List<SearchHistoryBean>> getHistory();

    void addHistory(String title) ;
    void clearHistory();

}
