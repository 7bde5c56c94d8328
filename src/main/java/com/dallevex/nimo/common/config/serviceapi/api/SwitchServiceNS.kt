/*
 * Declares a remote call, marked for the Wup protocol, that sends a GetConfigSwitchListReq to the
 * configSwitchList function of the xyzui servant and emits the ConfigListView reply as an
 * Observable.
 */
package com.dallevex.nimo.common.config.serviceapi.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.ConfigListView
import com.calnorel.wup.nimo_buss.GetConfigSwitchListReq
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(protocol = WupProtocol::class)
@WupServant("xyzui")
interface SwitchServiceNS {

    @WupFunc("configSwitchList")
    fun getSwitchConfig(@Body req: GetConfigSwitchListReq): Observable<ConfigListView>
}
