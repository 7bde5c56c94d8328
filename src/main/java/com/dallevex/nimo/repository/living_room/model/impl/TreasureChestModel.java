/*
 * Wraps the treasure chest task service, which is fetched once from NS in the constructor, in
 * three RxJava calls: finish a task, fetch task info and claim a prize. Each call builds its
 * request with the current user id, runs on the io scheduler and delivers on the Android main
 * thread. fetchBoxTaskInfo can answer from a locally saved LivingTreasureBean and falls back to
 * the server only when that bean yields no positive box count. saveBean, loadBean and clearCache
 * share one static JSON string and one SharedPreferences entry, so all instances see the same
 * cached chest state.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.google.gson.Gson;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.TreasureChestServiceNs;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.FinishBoxTaskReq;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeReq;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoReq;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 开宝箱任务Model
 */

public class TreasureChestModel {

    /**
     * Service proxy from NS.get; all three network methods send their requests through it.
     */
    private TreasureChestServiceNs service;
    /**
     * 宝箱信息持久化文件名
     */
    private static final String FILE_NAME = "treasure_file";

    /**
     * 宝箱信息
     */
    private static final String KEY_TREASURE = "treasure";

    /**
     * 宝箱bean json缓存
     */
    private static String cachedJson;


    /**
     * The service is looked up per instance, but the cached JSON below is static and shared by
     * every instance.
     */
    public TreasureChestModel() {
        service = NS.get(TreasureChestServiceNs.class);
    }

    /**
     * 完成宝箱任务
     *
     * @param lRoomId 房间Id
     * @param iTaskId 任务Id
     */
    public Observable<FinishBoxTaskRsp> finishBoxTask(long lRoomId, int iTaskId) {

        // Request fields are filled directly; user comes from RepositoryUtil.buildUserId() at call
        // time, so it reflects whoever is logged in now.
        FinishBoxTaskReq finishBoxTaskReq = new FinishBoxTaskReq();
        finishBoxTaskReq.user = RepositoryUtil.buildUserId();
        finishBoxTaskReq.lRoomId = lRoomId;
        finishBoxTaskReq.iTaskId = iTaskId;
        // The same fixed iFromType value is also sent by receivePrize.
        finishBoxTaskReq.iFromType = 200;

        // Work runs on the io scheduler and results arrive on the main thread, so subscribers may
        // touch views directly.
        return service.finishBoxTask(finishBoxTaskReq)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询宝箱等信息，needLocalCache为true时先读本地缓存，本地无宝箱时再请求服务端
     *
     * @param lRoomId
     */
    public Observable<GetUserBoxTaskInfoRsp> fetchBoxTaskInfo(long lRoomId, boolean needLocalCache) {

        GetUserBoxTaskInfoReq getUserBoxTaskInfoReq = new GetUserBoxTaskInfoReq();
        getUserBoxTaskInfoReq.setUser(RepositoryUtil.buildUserId());
        getUserBoxTaskInfoReq.setLRoomId(lRoomId);
        // Without the cache flag, this is a plain server round trip with no local read.
        if (!needLocalCache) {
            return service.getUserBoxTaskInfo(getUserBoxTaskInfoReq)
                          .subscribeOn(Schedulers.io())
                          .observeOn(AndroidSchedulers.mainThread());
        } else {
            // Starts from an empty response object and fills it from the saved bean; the map and
            // the flatMap below both run on the io scheduler set at the end of the chain.
            return Observable.just(new GetUserBoxTaskInfoRsp())
                             .map(new Function<GetUserBoxTaskInfoRsp, GetUserBoxTaskInfoRsp>() {
                                 @Override
                                 public GetUserBoxTaskInfoRsp apply(GetUserBoxTaskInfoRsp result)
                                         throws Exception {
                                     // loadBean deserializes a fresh object each time, so the
                                     // countdown change below goes only into this response and the
                                     // stored JSON stays as it was.
                                     LivingTreasureBean bean = loadBean();
                                     // -1 means no chest is being timed, and the countdown is then
                                     // not adjusted.
                                     int curTreasurePosition = -1;
                                     if (bean != null) {
                                         curTreasurePosition = bean.getRecordCurrentTreasurePosition();
                                         long recordTime = bean.getRecordEnterFloatingTime();
                                         // Whole seconds since the bean was recorded; integer
                                         // division drops the remainder, so 2999 ms counts as 2 s.
                                         long time = (System.currentTimeMillis() - recordTime) / 1000;
                                         ArrayList<BoxTaskUserInfo> list = bean.getBoxTaskUserInfoList();
                                         if (list != null && list.size() > 0) {
                                             // Only the chest at the recorded position has its
                                             // countdown reduced; the others keep their saved
                                             // values.
                                             if (curTreasurePosition > -1) {
                                                 // 扣除离开后已经过的秒数
                                                 BoxTaskUserInfo info = list.get(curTreasurePosition);
                                                 // Example: a saved countdown of 30 s with 12 s
                                                 // elapsed gives 18; with 45 s elapsed it gives -15,
                                                 // which is clamped to 0 on the next line.
                                                 int baseTime =
                                                         (int) (info.getICountdownTimeS() - time);
                                                 info.setICountdownTimeS(baseTime < 0 ? 0 : baseTime);
                                             }
                                             // An empty or null saved list leaves the response
                                             // list as the empty response had it.
                                             result.setVBoxList(list);
                                         }
                                         // The box count and uid are copied even when the list is
                                         // empty, and the next step decides on that count.
                                         result.iBoxListSize = bean.getiBoxListSize();
                                         result.lUid = bean.getlUid();
                                     }
                                     return result;
                                 }
                             }).flatMap(new Function<GetUserBoxTaskInfoRsp, ObservableSource
                    <GetUserBoxTaskInfoRsp>>() {
                        @Override
                        public ObservableSource<GetUserBoxTaskInfoRsp> apply(GetUserBoxTaskInfoRsp bean) throws Exception {
                            // A count of zero or less, including a bean that was never saved,
                            // sends the request to the server instead of returning local data.
                            if (bean.iBoxListSize <= 0) {
                                // The same request built at the top is reused here, so the user id
                                // is the one taken when fetchBoxTaskInfo was called.
                                return service.getUserBoxTaskInfo(getUserBoxTaskInfoReq);
                            } else {
                                return Observable.just(bean);
                            }

                        }
                    }).subscribeOn(Schedulers.io())
                             .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * 领取奖励
     *
     * @param lRoomId       房间Id
     * @param iTaskId       任务Id
     * @param lPresenterUid 主播Uid
     * @param iPrizeType    奖励类型
     */
    public Observable<GetBoxTaskPrizeRsp> receivePrize(long lRoomId, int iTaskId, long lPresenterUid, int iPrizeType) {
        // Builds the prize request with version 1, the current user and the caller's room, task,
        // presenter and prize type.
        GetBoxTaskPrizeReq getBoxTaskPrizeReq = new GetBoxTaskPrizeReq();
        getBoxTaskPrizeReq.setIVersion(1);
        getBoxTaskPrizeReq.user = RepositoryUtil.buildUserId();
        getBoxTaskPrizeReq.lRoomId = lRoomId;
        getBoxTaskPrizeReq.iTaskId = iTaskId;
        getBoxTaskPrizeReq.lPresenterUid = lPresenterUid;
        getBoxTaskPrizeReq.iPrizeType = iPrizeType;
        getBoxTaskPrizeReq.iFromType = 200;
        return service.getBoxTaskPrize(getBoxTaskPrizeReq).subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存宝箱Bean
     *
     * @param livingTreasureBean 宝箱bean
     */
    public void saveBean(LivingTreasureBean livingTreasureBean) {
        // Writes the JSON to the static in-memory copy first and then to SharedPreferences, so a
        // later loadBean in this process never has to read the file.
        Gson gson = new Gson();
        String json = gson.toJson(livingTreasureBean, LivingTreasureBean.class);
        cachedJson = json;
        SharedPreferenceManager.putString(FILE_NAME, KEY_TREASURE, json);
    }

    /**
     * 读取宝箱Bean
     */
    public LivingTreasureBean loadBean() {
        Gson gson = new Gson();
        String json;
        // The static copy wins whenever it is non-empty, and preferences are read only when it is
        // null or empty, e.g. after a process restart.
        if (CommonUtil.isNullOrEmpty(cachedJson)) {
            json = SharedPreferenceManager.getString(FILE_NAME, KEY_TREASURE, "");
        } else {
            json = cachedJson;
        }
        // An empty string, which is both the default read and what clearCache stores, yields null
        // rather than a bean.
        if (!CommonUtil.isNullOrEmpty(json)) {
            return gson.fromJson(json, LivingTreasureBean.class);
        }
        return null;
    }

    /**
     * Static, so it clears the shared state for every instance: the memory copy becomes null and
     * the stored value becomes the empty string, which loadBean treats as no bean.
     */
    public static void clearCache() {
        cachedJson = null;
        SharedPreferenceManager.putString(FILE_NAME, KEY_TREASURE, "");
    }
}
