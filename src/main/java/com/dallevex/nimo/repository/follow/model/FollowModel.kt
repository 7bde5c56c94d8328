/*
 * Fetches one friend-list page per call. Each call builds a fresh request from the shared base
 * parameters and passes the result through applySchedulers.
 */
package com.dallevex.nimo.repository.follow.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.follow.api.FollowServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.GetFriendListReq
import com.calnorel.wup.nimo_buss.GetFriendListRsp

import io.reactivex.Observable

class FollowModel : BaseModel() {

    /**
     * 分页拉取好友列表，每页 20 条
     */
    fun loadFriendList(offset: Long): Observable<GetFriendListRsp> {
        return NS.get(FollowServiceNs::class.java)
                .getFriendList(GetFriendListReq().apply {
                    baseParam = RepositoryUtil.buildBaseParam()
                    size = 20
                    // The offset is sent unchanged and this model keeps no paging state, so the
                    // caller must track the next position.
                    pos = offset
                }).applySchedulers()
    }

}
