/*
 * Declares lookups for a user's page info, badges, royal level and upgrade info, noble info,
 * anchor detail and report reasons. Four of the seven are keyed by a long uid.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.UserBadgeInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalLevelRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalUpgradeInfoRsp;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.calnorel.wup.noble.GetNobleInfoRsp;

import io.reactivex.Observable;

public interface ILivingShowAnchorDetailModel {
    Observable<UserPageUserInfoRsp> getUserPageUserInfo(long uid);

    /**
     * Takes a ReportReasonRequest, the same request type that getReportReason3 and
     * getReportReason5 take.
     */
    Observable<ReasonResponse> getReportReason4(ReportReasonRequest req);

    /**
     * Takes only the iNeedAllConfig flag, with no uid.
     */
    Observable<GetNobleInfoRsp> getNobleInfo2(boolean iNeedAllConfig);

    /**
     * Returns a raw Observable with no type argument, so subscribers receive Object and must cast
     * each item themselves.
     */
    Observable getAnchorDetailInfo(long anchorId);

    Observable<UserBadgeInfoRsp> getUserBadgeInfo2(long uid);

    Observable<UserRoyalLevelRsp> getUserRoyalLevel2(long uid);

    Observable<UserRoyalUpgradeInfoRsp> getUserRoyalUpgradeInfo(long uid);
}
