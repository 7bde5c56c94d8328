/*
 * Fetches the current user's level growth info, tagging the request with the user id from
 * BaseModel.
 */
package com.dallevex.nimo.repository.mine.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.helper.BaseModel
import com.dallevex.nimo.repository.mine.api.UserLevelService
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoReq
import com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp
import io.reactivex.Observable

class UserLevelModel : BaseModel() {

    fun getUserGrowthInfo2(): Observable<GetUserGrowthInfoRsp> {
        val request = GetUserGrowthInfoReq()
        request.tUser = createRequestUserId()
        // No schedulers are applied, so the caller decides where this runs and is delivered.
        return NS.get(UserLevelService::class.java).getUserGrowthInfo(request)
    }

}
