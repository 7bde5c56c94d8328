package com.dallevex.nimo.repository.search.api.service;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimosailactivity.ActivityRsp;
import com.calnorel.wup.nimosailactivity.ActivitySearchReq;
import com.calnorel.wup.tafsearchuimodel.NSimpleReq;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteReq;
import com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp;
import com.calnorel.wup.tafsearchuimodel.SearchHotReq;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.calnorel.wup.tafsearchuimodel.SearchUiAllRsp;
import com.calnorel.wup.tafsearchuimodel.SearchVideoRsp;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleReq;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * WUP calls go to the servant "nimosailui". The funcName strings are what the server matches, so
 * Java methods can be renamed freely but funcName cannot. searchAllNew is sent as "allV5", and
 * full and video search share the NSimpleReq type.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimosailui")
public interface SearchServiceNs {
    //搜索热词
    @WupFunc("hotV3")
    Observable<SearchHotRsp> hotV3(@Body SearchHotReq searchHotReq);
    //预测搜索
    @WupFunc("searchComplete")
    Observable<SearchCompleteRsp> searchComplete(@Body SearchCompleteReq searchCompleteReq);
    //V5全量搜索
    @WupFunc("allV5")
    Observable<SearchUiAllRsp> searchAllNew(@Body NSimpleReq nSimpleReq);

    //视频搜索
    @WupFunc("searchVideoV2")
    Observable<SearchVideoRsp> searchVideoV2(@Body NSimpleReq nSimpleReq);

    //活动搜索
    @WupFunc("searchActivity")
    Observable<ActivityRsp> searchActivity(@Body ActivitySearchReq activitySearchReq);
    //赛程查询
    @WupFunc("eventScheduleSwitch")
    Observable<SwitchEventScheduleRsp> eventScheduleSwitch(@Body SwitchEventScheduleReq eventScheduleReq);

}
