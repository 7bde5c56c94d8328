/*
 * Declares the recruit data calls. Each takes a request object and returns an RxJava Observable of
 * the matching response. Implementations choose the threads and the transport, so callers should
 * not assume the results arrive on the main thread.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.RecruitListResponse;
import com.dallevex.nimo.repository.account.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.repository.account.bean.RecruitSwitchResponse;
import com.dallevex.nimo.repository.mine.request.RecruitListRequest;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;

import io.reactivex.Observable;

public interface IRecruitModel {
    Observable<RecruitListResponse> getRecruitList2(RecruitListRequest request);

    Observable<RecruitSwitchResponse> getRecruitSwitch(RecruitSwitchRequest request);

    Observable<RecruitMaxIdResponse> getRecruitMaxId2(RecruitMaxIdRequest request);

}
