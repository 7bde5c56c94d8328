/*
 * Declares three task operations: claiming a task frame for an ActivityTaskBean, a rejoin request
 * with no result, and an exchange status check.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.nimo.repository.common.bean.ActivityTaskBean;
import com.dallevex.nimo.repository.home.request.ReJoinRequest;
import com.dallevex.nimo.repository.living_room.bean.ActivityTaskRsp;

import io.reactivex.Observable;

public interface ITaskModel {

    Observable<ActivityTaskBean> receiveTaskFrame(ActivityTaskBean bean, boolean isSupportNobleTask);

    void reJoin(ReJoinRequest request);

    Observable<ActivityTaskRsp> checkExchange(ReJoinRequest request);

}
