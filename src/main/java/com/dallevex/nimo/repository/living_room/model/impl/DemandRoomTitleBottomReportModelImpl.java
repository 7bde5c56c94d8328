/*
 * Wraps two report endpoints of LivingRoomReportService as RxJava Observables. One submits a
 * report request that the caller has built. The other fetches the list of selectable reasons and
 * rebuilds the server's reason items as ReportReasonBean entries inside a ReasonResponse. Both
 * chains send the current country from RegionProvider, subscribe on the io scheduler and deliver
 * on the Android main thread. The class holds no state between calls.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.DemandReasonBean;
import com.dallevex.nimo.repository.living_room.bean.DemandReasonItemBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportDataBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.model.IDemandReportModel;
import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.DemandRoomReportReasonListRequest;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DemandRoomTitleBottomReportModelImpl implements IDemandReportModel {


    @Override
    public Observable<ReportResponse> reportDemand(DemandReportReasonRequest reportRequest) {
        // The request body goes out unchanged, with the country as a separate argument. The raw
        // result is mapped through HttpResultFunc before the scheduler steps are added.
        return RetrofitManager.get(LivingRoomReportService.class)
                .reportDemandReason(reportRequest, RegionProvider.getCountry())
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReasonResponse> getDemandRoomReportReasonList(DemandRoomReportReasonListRequest reportReasonListRequest) {
        // The request's key type and the app language travel as separate arguments next to the
        // request object. This lets the server pick the reason set and the display language.
        return RetrofitManager.get(LivingRoomReportService.class)
                .getDemandReportReason(reportReasonListRequest,
                        RegionProvider.getCountry(),
                        reportReasonListRequest.getKeyType(),
                        AppProvider.getAppInfo().getLanguage())
                .map(new Function<CommonResponseBean<DemandReasonBean>, ReasonResponse>() {
                    @Override
                    public ReasonResponse apply(CommonResponseBean<DemandReasonBean> bean) throws Exception {
                        // Appending an empty string turns the code into its String form, so a code
                        // of 0 becomes "0". Code and message are copied whether or not any data
                        // came back.
                        ReasonResponse response = new ReasonResponse();
                        response.setCode(bean.getCode() + "");
                        response.setMessage(bean.getMessage());
                        DemandReasonBean reasonBean = bean.getData();
                        // If the data or its reason list is null, the response carries only code
                        // and message and its data is never set. An empty list still produces a
                        // ReportDataBean that holds an empty reason list.
                        if (reasonBean != null){
                            List<DemandReasonItemBean> list = reasonBean.getReportReasonList();
                            if(list != null) {
                                ReportDataBean data = new ReportDataBean();
                                List<ReportReasonBean> result = new ArrayList<>();
                                // The server item order is kept. Each item's type becomes the id
                                // and its reasonText becomes the text, so three server items yield
                                // three ReportReasonBean entries in the same order.
                                for(DemandReasonItemBean entity :list){
                                    ReportReasonBean item = new ReportReasonBean();
                                    item.setId(entity.getType());
                                    item.setText(entity.getReasonText());
                                    result.add(item);
                                }
                                data.setReportReason(result);
                                response.setData(data);
                            }
                        }
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
