package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.request.DemandReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.DemandRoomReportReasonListRequest;

import io.reactivex.Observable;

/**
 * Demand 视频投诉相关接口
 */
public interface IDemandReportModel {

    /**
     * @param req 请求参数
     * @return  提交投诉结果
     */
    Observable<ReportResponse> reportDemand(DemandReportReasonRequest req);

    /**
     * 获取投诉原因列表
     */
    Observable<ReasonResponse> getDemandRoomReportReasonList(DemandRoomReportReasonListRequest req);
}
