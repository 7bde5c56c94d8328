/*
 * Paged follow and fan list requests sharing one response type; targetUserId is Int, queryUserId
 * Long.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

import io.reactivex.Observable

interface IPersonalFollowApi {
    fun getFollowList(page: Long, cursor: Long, targetUserId: Int, queryUserId: Long): Observable<GetAnchorFollowOrFanListRsp>
    fun getFanList(page: Long, cursor: Long, targetUserId: Int, queryUserId: Long): Observable<GetAnchorFollowOrFanListRsp>
}
