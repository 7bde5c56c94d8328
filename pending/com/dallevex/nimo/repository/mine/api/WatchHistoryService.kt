package com.dallevex.nimo.repository.mine.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.VisitHistoryInfoParam
import com.calnorel.wup.nimo_buss.VisitHistoryListView
import com.calnorel.wup.nimo_buss.VisitHistoryReq
import com.calnorel.wup.nimo_buss.VisitHistoryUserReq

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("nimojavaui")
interface WatchHistoryService {

    /**
     * The delete and update calls return a bare Int rather than a response struct. Only
     * getVisitHistory yields a VisitHistoryListView.
     */
    @WupFunc("deleteAllVisitHistory")
    fun deleteAllVisitHistory(@Body param: VisitHistoryUserReq):Observable<Int>

    /**
     * Single delete and update take the same VisitHistoryReq type.
     */
    @WupFunc("deleteSingleVisitHistory")
    fun deleteSingleVisitHistory(@Body param: VisitHistoryReq):Observable<Int>

    @WupFunc("getVisitHistory")
    fun getVisitHistory(@Body param: VisitHistoryInfoParam):Observable<VisitHistoryListView>

    @WupFunc("updateVisitHistory")
    fun updateVisitHistory(@Body param: VisitHistoryReq):Observable<Int>

}
