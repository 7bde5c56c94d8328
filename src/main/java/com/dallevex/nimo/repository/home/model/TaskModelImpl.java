/*
 * Implements the task operations over two transports, the Retrofit TaskService and the NS
 * TaskServiceNs. receiveTaskFrame wraps the task fields in an HttpProxyReq and sends it through NS
 * or Retrofit depending on isSupportNobleTask. Either way, parseTaskRsp turns the proxy's response
 * string into the task bean. reJoin subscribes internally and only logs the outcome, while
 * checkExchange returns the Retrofit stream unchanged apart from its schedulers.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.common.bean.ActivityTaskBean;
import com.dallevex.nimo.repository.home.request.ReJoinRequest;
import com.dallevex.nimo.repository.living_room.api.TaskService;
import com.dallevex.nimo.repository.living_room.api.TaskServiceNs;
import com.dallevex.nimo.repository.living_room.bean.ActivityTaskRsp;
import com.dallevex.nimo.repository.living_room.request.ActivityTaskReq;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.HttpProxyReq;
import com.calnorel.wup.nimobase.HttpProxyRsp;

import huya.com.network.converter.TafProxyConverGson;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

/**
 * 任务模块
 */
public class TaskModelImpl implements ITaskModel {

    private static final String TAG = "TaskModelImpl";

    @Override
    public void reJoin(ReJoinRequest request) {
        // The request is fired and forgotten: the Completable is subscribed here and the
        // Disposable from onSubscribe is not kept, so callers can neither wait for nor cancel it.
        TaskService taskService = RetrofitManager.get(TaskService.class);
        taskService.getReJoin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver(){
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtil.debug(TAG, "onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null throwable is logged as "unKnow" instead of dereferencing it.
                        LogUtil.debugFormatted(TAG, "onError:%s", e != null ? e.getMessage() : "unKnow");
                    }
                });
    }

    @Override
    public Observable<ActivityTaskBean> receiveTaskFrame(ActivityTaskBean taskBean, boolean isSupportNobleTask) {
        // Five identifying fields are copied from the bean. The proxy request below carries this
        // request's toString output under the fixed key "rank_fragment_receive_frame".
        ActivityTaskReq req = new ActivityTaskReq();
        req.setActivityId(taskBean.getActivityId());
        req.setCacheKey(taskBean.getCacheKey());
        req.setId(taskBean.getId());
        req.setTaskId(taskBean.getTaskId());
        req.setUdbId(taskBean.getUdbId());

        HttpProxyReq proxyReq = new HttpProxyReq("rank_fragment_receive_frame", req.toString());
        // true routes through NS and false through Retrofit; both branches parse the response and
        // switch threads the same way.
        if (isSupportNobleTask) {
            return NS.get(TaskServiceNs.class).receiveFrame(proxyReq)
                    .map(new Function<HttpProxyRsp, ActivityTaskBean>() {
                        @Override
                        public ActivityTaskBean apply(HttpProxyRsp rsp) throws Exception {
                            return parseTaskRsp(rsp);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

        } else {
            return RetrofitManager.get(TaskService.class).receiveFrame(proxyReq)
                    .map(new Function<HttpProxyRsp, ActivityTaskBean>() {
                        @Override
                        public ActivityTaskBean apply(HttpProxyRsp rsp) throws Exception {
                            return parseTaskRsp(rsp);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable<ActivityTaskRsp> checkExchange(ReJoinRequest request) {
        // The Retrofit response is returned as it is, with no parsing or mapping.
        return RetrofitManager.get(TaskService.class).isExchange(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private ActivityTaskBean parseTaskRsp (HttpProxyRsp rsp) throws IOException {

        // An IOException from parsing is thrown inside the map function and reaches subscribers as
        // an error. A null parse result gives null here, and otherwise the parsed response's data
        // is returned.
        ActivityTaskRsp activityTaskRsp = TafProxyConverGson.parseResponse(rsp.getSRsp(), ActivityTaskRsp.class);
        if (activityTaskRsp != null) {
            return activityTaskRsp.getData();
        } else {
            return null;
        }
    }


}
