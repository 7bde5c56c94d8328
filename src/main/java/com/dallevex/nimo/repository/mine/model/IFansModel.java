/*
 * Two fan-list fetches returned as Observables: one paged by index and size, the other by index
 * with an sDesc string.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.mine.bean.FanListResponse;
import com.calnorel.wup.nimo_buss.GetAnchorFanListRsp;

import io.reactivex.Observable;

/**
 * @Description FansContract.Model
 */
public interface IFansModel {

    Observable<FanListResponse> getFanList(long anchorId, int pageIndex, int pageSize);

    Observable<GetAnchorFanListRsp> getAnchorFanList(String sDesc, long anchorId, int pageIndex);

}
