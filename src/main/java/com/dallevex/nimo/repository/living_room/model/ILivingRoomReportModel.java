/*
 * Declares the report calls of a live room: fetch the reasons, report a barrage or the room, get
 * an S3 presigned URL, and upload a report image. Each call returns an Observable of one response
 * type.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.Observable;

public interface ILivingRoomReportModel {
    /**
     * Answers with the same ReportResponse as reportRoom.
     */
    Observable<ReportResponse> reportBarrage2(BarrageReportRequest req);

    Observable<ReasonResponse> getReportReason2(ReportReasonRequest req);

    Observable<ReportResponse> reportRoom(RoomReportRequest req);

    Observable<S3PresignedBean> getS3PresignedUrl(S3PreSignedRequest req);

    /**
     * reportImage holds the raw image bytes, and s3AdvPic is a String passed alongside it.
     */
    Observable<UploadResultBean> uploadReportImage(String s3AdvPic, byte[] reportImage);
}
