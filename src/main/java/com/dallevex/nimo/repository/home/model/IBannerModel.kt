/*
 * Declares loading of category banners, optionally filtered by label ids, and of a game's tab
 * operation items, each as an Observable.
 */
package com.dallevex.nimo.repository.home.model

import com.dallevex.nimo.repository.home.bean.BaseBannerBean
import com.calnorel.wup.nimo_buss.GameTabOperationItem

import io.reactivex.Observable

interface IBannerModel {
    fun loadBannerList(categoryId :Long, labelIdList: ArrayList<Long>?): Observable<List<BaseBannerBean>>
    fun loadGameTabOperations(gameId: Long): Observable<ArrayList<GameTabOperationItem>>
}
