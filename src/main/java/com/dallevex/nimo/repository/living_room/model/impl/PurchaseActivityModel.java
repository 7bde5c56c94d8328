/*
 * Builds one RoomActivityListReq from the shared base parameters, the region's country code and
 * locale id, and the system language id. It sends the request through the NS-resolved
 * OperationActivitiesServiceNS and returns the response stream, with the request made on the IO
 * scheduler and results delivered on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.repository.living_room.api.OperationActivitiesServiceNS;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.RoomActivityListReq;
import com.calnorel.wup.nimo_buss.RoomActivityView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PurchaseActivityModel {


    public Observable<NSResponse<RoomActivityView>> fetchActivities(long gameId) {
        RoomActivityListReq req = new RoomActivityListReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // Game type and room id are always sent as 0.
        req.gameType = 0;
        req.roomId = 0;
        req.countryCode = RegionProvider.getCountry();
        req.language = LanguageUtil.getSystemLcid();
        req.lcid = RegionProvider.getLocaleLcid();
        return NS.get(OperationActivitiesServiceNS.class)
                .getOperationActivities(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
