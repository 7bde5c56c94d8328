/*
 * Declares a contract that reads user settings by key and writes setting items for a business id.
 * Each call returns an observable of the response that may be null.
 */
package com.dallevex.nimo.repository.mine.model

import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingRsp
import com.calnorel.wup.usersettingbase.UserSettingItem
import io.reactivex.Observable

interface IPrivacySubModel {
    fun getUserSettings(iBizID: Int, vKeys: ArrayList<String>): Observable<GetUserSettingRsp>?
    fun setUserSettings(iBizID: Int, vItems: ArrayList<UserSettingItem>): Observable<SetUserSettingRsp>?
}
