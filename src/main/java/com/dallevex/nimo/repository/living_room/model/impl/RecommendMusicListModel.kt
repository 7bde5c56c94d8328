/*
 * Fetches a page of background music of a given type starting at pos, with the page size fixed at
 * 20 in the request.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.BGMListService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.liveconfigservant.GetBGMListReq
import com.calnorel.wup.liveconfigservant.GetBGMListRsp

import io.reactivex.Observable

class RecommendMusicListModel {

    fun getBGMList2(type: Int, pos: Int): Observable<GetBGMListRsp> {
        val req = GetBGMListReq(RepositoryUtil.buildUserId(), pos, type, 20)

        // No schedulers are applied, so the caller must choose the threads.
        return NS.get(BGMListService::class.java)
            .getBGMList(req)
    }
}
