/*
 * Implements the privacy settings model on top of PrivacySubService. Each method fills a request
 * with the business id, the keys or items, and the current user id. It then hands back the service
 * observable, switched to run on Schedulers.io() and to deliver on the main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.mine.api.PrivacySubService
import com.dallevex.nimo.repository.mine.model.IPrivacySubModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.usersettingbase.GetUserSettingReq
import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingReq
import com.calnorel.wup.usersettingbase.SetUserSettingRsp
import com.calnorel.wup.usersettingbase.UserSettingItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PrivacySubConfigModelImpl : IPrivacySubModel {
    override fun getUserSettings(iBizID: Int, vKeys: ArrayList<String>): Observable<GetUserSettingRsp>? {
        val req = GetUserSettingReq()
        req.iBizID = iBizID
        req.vKeys = vKeys
        // Attaches the current user's identity, so the settings read are that user's.
        req.tUser = RepositoryUtil.buildUserId()
        // Yields null when the service returns null. Otherwise it subscribes on Schedulers.io() and
        // delivers results on the main thread.
        return NS.get(PrivacySubService::class.java).getUserSettingPublic(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    }

    override fun setUserSettings(iBizID: Int, vItems: ArrayList<UserSettingItem>): Observable<SetUserSettingRsp>? {
        val req = SetUserSettingReq()
        req.iBizID = iBizID
        // The check key is always sent as 1 for writes.
        req.iCheckKey = 1
        req.vItems = vItems
        req.tUser = RepositoryUtil.buildUserId()
        // As with getUserSettings, a null service observable yields null because of the safe
        // calls.
        return NS.get(PrivacySubService::class.java).setUserSettingPublic(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    }
}
