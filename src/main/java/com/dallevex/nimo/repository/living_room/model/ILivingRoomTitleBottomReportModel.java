/*
 * Repeats the calls of ILivingRoomReportModel without reportBarrage2, and fetches the reasons
 * through getReportReason3 instead of getReportReason2.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import io.reactivex.Observable;

public interface ILivingRoomTitleBottomReportModel {
    Observable<ReasonResponse> getReportReason3(ReportReasonRequest req);

    Observable<ReportResponse> reportRoom(RoomReportRequest req);

    /**
     * Takes an S3PreSignedRequest from the mine request package and answers with the account
     * S3PresignedBean.
     */
    Observable<S3PresignedBean> getS3PresignedUrl(S3PreSignedRequest req);

    Observable<UploadResultBean> uploadReportImage(String s3AdvPic, byte[] reportImage);
}
