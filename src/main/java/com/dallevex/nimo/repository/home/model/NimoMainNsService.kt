/*
 * Reports new-install and registration events to the server as fire-and-forget calls through an NS
 * proxy. Each public method fills a request from app, device, region and caller values, subscribes
 * at once, and swallows exceptions raised while doing so. Responses are only logged, except that a
 * successful install report turns off the new-installer flag in shared preferences. Install
 * reports retry on error; registration reports are sent once.
 */
package com.dallevex.nimo.repository.home.model

import android.util.Log

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.home.api.INimoSailServiceNs
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimosailactivity.NewUserInstallEventReportReq
import com.calnorel.wup.nimosailactivity.NewUserInstallEventReportRsp
import com.calnorel.wup.nimosailactivity.RegisterEventReportReq
import com.calnorel.wup.nimosailactivity.RegisterEventReportRsp

import com.dallevex.nimo.network.rx.HttpResultFunc

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

object NimoMainNsService {

    /**
     * retry sits before map, so it resubscribes up to three times on network errors, while errors
     * thrown inside HttpResultFunc are not retried.
     */
    private fun requestNewUserInstall(req: NewUserInstallEventReportReq): Observable<NewUserInstallEventReportRsp> =
            NS.get(INimoSailServiceNs::class.java)
                .newUserEventReport(req)
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(HttpResultFunc())

    private fun requestRegisterEvent(req: RegisterEventReportReq): Observable<RegisterEventReportRsp> =
            NS.get(INimoSailServiceNs::class.java)
                .registerEventReport(req)
                .subscribeOn(Schedulers.io())
                .map(HttpResultFunc())

    /**
     * The lock is this object. Since subscribe returns at once, it covers only building the
     * request and starting the call, not the network round trip.
     */
    @Synchronized
    fun reportNewUserInstall(activityParameter: String="", roomId: String="", frontId: String=""){
        try {
            val req = NewUserInstallEventReportReq().apply {
                appVersion = CommonViewUtil.getVersionName()
                advertiseWay = BuildChannel.getChannel()
                countryCode = RegionProvider.getCountry()
                eType = 1
                langCode = LanguageUtil.getSystemLcid()
                mid = CommonUtil.getAndroidIdFromContext(AppProvider.getContext())
                platform = "android"
                // st is the client's send time in epoch milliseconds.
                st = System.currentTimeMillis()
                ext = mapOf()
                this.activityParameter = activityParameter
                this.roomId = roomId
                this.frontId = frontId
            }

            // There is no observeOn, so the callbacks run on an io thread. The Disposable is not
            // kept, so the call cannot be cancelled.
            requestNewUserInstall(req)
                ?.subscribe({ rsp -> onNewUserInstallReported(rsp) },
                        { e -> Log.d("dq-new-install", "new install = $e") })
        } catch (e: Exception) {
        }
    }

    private fun onNewUserInstallReported(rsp: NewUserInstallEventReportRsp) {
        Log.d("dq-new-install", "new install = $rsp")
        // Only iCode 0 clears the flag; any other code leaves the stored value as it was.
        if (rsp.iCode == 0) {
            SharedPreferenceManager.putBoolean(PREFERENCE_NAME, NEW_INSTALLER_KEY, false)
        }
    }

    /**
     * Only inviteUdbUserId has to be given; the other ids default to 0 or an empty string.
     */
    @Synchronized
    fun reportRegisterEvent(udbUserId: Long = 0L,
                            roomid: Long = 0L,
                            frontId: String = "",
                            inviteUdbUserId: Long){
        try {
            val req = RegisterEventReportReq().apply {
                this.udbUserId = udbUserId
                this.inviteUdbUserId = inviteUdbUserId
                this.roomid = roomid
                this.mid = CommonUtil.getAndroidIdFromContext(AppProvider.getContext())
                this.frontId = frontId
                this.platform = "android"
            }
            requestRegisterEvent(req)?.subscribe(
                    { logRegisterReported(it) },
                    { logRegisterError(it) }
            )
        } catch (e: Exception) {
        }
    }

    private fun logRegisterReported(rsp: RegisterEventReportRsp) {
        Log.d("dq-new-install", "new install = $rsp")
    }

    private fun logRegisterError(e: Throwable) {
        Log.d("dq-new-install", "new install = $e")
    }

    const val PREFERENCE_NAME = "home_preference"
    const val NEW_INSTALLER_KEY = "new_installer"
}
