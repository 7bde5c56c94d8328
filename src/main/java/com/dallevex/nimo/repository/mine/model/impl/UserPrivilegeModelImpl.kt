/*
 * Implements user block status calls on UserPrivilegeServiceNs, with the current user as party A
 * and lBUid as party B. Both calls subscribe on Schedulers.io() and deliver on the main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.mine.api.UserPrivilegeServiceNs
import com.dallevex.nimo.repository.mine.model.IUserPrivilegeModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusReq
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusRsp
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusReq
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserPrivilegeModelImpl : IUserPrivilegeModel {


    override fun setUserBlockStatus2(lBUid: Long, iBlockStatus: Int): Observable<SetUserBlockStatusRsp> {
        val req = SetUserBlockStatusReq()
        req.tUser = RepositoryUtil.buildUserId()
        // lAUid is read from the freshly built user id, so tUser must be set first.
        req.lAUid = req.tUser.lUid
        req.lBUid = lBUid
        // The status value is passed through unchanged; nothing here checks its range.
        req.iBlockStatus = iBlockStatus
        // Subscribes on Schedulers.io() and delivers on the main thread, the same as
        // getUserBlockStatus2.
        return NS.get(UserPrivilegeServiceNs::class.java).setUserBlockStatus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getUserBlockStatus2(lBUid: Long): Observable<GetUserBlockStatusRsp> {
        val req = GetUserBlockStatusReq()
        req.tUser = RepositoryUtil.buildUserId()
        // As in setUserBlockStatus2, party A is the current user, taken from tUser after it is
        // assigned.
        req.lAUid = req.tUser.lUid
        req.lBUid = lBUid
        return NS.get(UserPrivilegeServiceNs::class.java).getUserBlockStatus(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
