/*
 * Sends share reports for a living room as a ReportShareReq, either over NS or through Retrofit.
 * reportRoomShare builds the request from a room id, channel type and origin id plus the current
 * UserId, and it always uses NS. reportShare takes a prebuilt request and lets the caller choose
 * the transport. Neither method maps the TafNoReturnRsp, so callers see the service's response as
 * it arrives.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.repository.living_room.api.LivingRoomShareReportService;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LivingRoomShareReportServiceNs;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.ReportShareReq;
import com.calnorel.wup.nimobase.UserId;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivingRoomShareReportModelImpl implements ILivingRoomShareReportModel {
    @Override
    public Observable<TafNoReturnRsp> reportRoomShare(long roomId, int channelType, int originId) {
        ReportShareReq reportShareReq = new ReportShareReq();
        // The UserId is built when reportRoomShare runs, not when the returned Observable is
        // subscribed.
        UserId userId = RepositoryUtil.buildUserId();

        reportShareReq.setLRoomId(roomId);
        reportShareReq.setUser(userId);
        reportShareReq.setIChannelType(channelType);
        reportShareReq.setIOriginId(originId);

        return NS.get(LivingRoomShareReportServiceNs.class)
                .reportShare(reportShareReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<TafNoReturnRsp> reportShare(ReportShareReq req, boolean useNs) {
        // When useNs is true, the request goes through LivingRoomShareReportServiceNs; when false,
        // it goes through the Retrofit LivingRoomShareReportService. Both must declare reportShare
        // returning Observable<TafNoReturnRsp> for this ternary to compile.
        Observable<TafNoReturnRsp> request = useNs
                ? NS.get(LivingRoomShareReportServiceNs.class).reportShare(req)
                : RetrofitManager.get(LivingRoomShareReportService.class).reportShare(req);
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
