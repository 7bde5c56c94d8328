/*
 * Declares fetching wealth-seat detail info for one anchor within one room, as an Observable.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp
import io.reactivex.Observable

/**
 * desc: 吧台主播详情皮肤
 */

interface IWealthSeatModel {


    fun getWealthSeatDetailInfo2(anchorId: Long, roomId: Long): Observable<GetWealthSeatDetailInfoRsp>

}
