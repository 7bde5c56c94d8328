/*
 * Declares fetching an anchor's lottery list from the anchor id and a lastId value.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp
import io.reactivex.Observable

interface IFortuneBagModel {
    fun getAnchorLotteryList2(anchorId: Long, lastId: Long): Observable<GetAnchorLotteryListRsp>


}
