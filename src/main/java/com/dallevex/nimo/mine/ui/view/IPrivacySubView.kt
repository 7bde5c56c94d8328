package com.dallevex.nimo.mine.ui.view

import com.calnorel.wup.usersettingbase.GetUserSettingRsp
import com.calnorel.wup.usersettingbase.SetUserSettingRsp

/**
 * Each callback gets back the type and key or keys with the response, or a null response when
 * the request failed.
 */
interface IPrivacySubView {

    fun onSetUserSetting(setting_type:Int ,key:String, rsp:SetUserSettingRsp?)

    fun onGetUserSetting(getting_type:Int,keys:MutableList<String>?,rsp:GetUserSettingRsp?)
}
