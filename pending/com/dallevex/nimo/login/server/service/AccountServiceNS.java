package com.dallevex.nimo.login.server.service;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.UserParam;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Login over the WUP protocol. The servant and function names must match the server side exactly.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface AccountServiceNS {

    @WupFunc("registerOrLogin")
    Observable<UserViewTaf> loginToken(@Body UserParam request);

}
