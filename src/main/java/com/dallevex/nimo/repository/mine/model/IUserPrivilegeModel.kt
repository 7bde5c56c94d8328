/*
 * Declares a contract that sets and reads the block status between the current user and another
 * user id, returned as response observables.
 */
package com.dallevex.nimo.repository.mine.model

import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusRsp
import com.calnorel.wup.userprivilegeteservant.SetUserBlockStatusRsp
import io.reactivex.Observable

interface IUserPrivilegeModel {

    fun setUserBlockStatus2(lBUid: Long, iBlockStatus: Int): Observable<SetUserBlockStatusRsp>
    fun getUserBlockStatus2(lBUid: Long): Observable<GetUserBlockStatusRsp>

}
