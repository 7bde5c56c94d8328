/*
 * Declares paged lookups of a user's followed anchors and of their fans. Both take a start id and
 * page size and return the same response type.
 */
package com.dallevex.nimo.repository.living_room.model

import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import io.reactivex.Observable

interface IFollowInfoApi {
    /**
     * 获取关注主播列表
     */
    fun getFollowList(uid: Long, startId: Long,pageSize:Int): Observable<GetAnchorFollowOrFanListRsp>

    /**
     * 获取主播粉丝
     */
    fun getFanList(uid: Long, startId: Long,pageSize:Int): Observable<GetAnchorFollowOrFanListRsp>


}
