/*
 * Reactive data-source contract for the anchor center: each method returns an RxJava Observable of
 * one result type, covering the anchor item, live-room records, union account signing state, level
 * detail and a black/white list.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.account.bean.UserSignContractInfoRsp;
import com.dallevex.nimo.repository.mine.bean.AnchorItemBean;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import com.calnorel.wup.nimobase.UserId;

import io.reactivex.Observable;

/**
 * @Description AnchorCenterContract.Model
 */
public interface IAnchorCenterModel {

    Observable<AnchorItemBean> getAnchorItem();

    /**
     * Takes the same anchorId and language string pair as IAnchorSocialModel.getLiveRoomRecords.
     */
    Observable<LiveRoomRecordResponse> getLiveRoomRecord(long anchorId, String language);

    Observable<UserSignContractInfoRsp> checkUnionAccountSign(CheckUnionAccountRequest request);

    /**
     * Emits the AnchorLevelDetailData wrapper, which carries a level detail together with its
     * medal string.
     */
    Observable<AnchorLevelDetailData> getAnchorLevelDetail(UserId userId);

    Observable<BlackWhiteListRsp> getBlackWhiteList();
}
