/*
 * Fetches anchor level information from the NS-provided AnchorLevelServiceNs. The two
 * getLevelDetail methods request the level config list and the anchor's level detail at the same
 * time and zip the two replies. The result pairs the detail with the medal URL of the config entry
 * whose level matches. getPrivilegeConfig runs in sequence instead, because the privilege request
 * needs the level taken from the detail reply. Each fetch helper subscribes on the io scheduler
 * and observes on the Android main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.mine.api.AnchorLevelServiceNs;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.repository.mine.model.IAnchorLevelModel;
import com.calnorel.wup.nimobase.AnchorLevelConfig;
import com.calnorel.wup.nimobase.AnchorLevelConfigReq;
import com.calnorel.wup.nimobase.AnchorLevelConfigRsp;
import com.calnorel.wup.nimobase.AnchorLevelDetailByUid;
import com.calnorel.wup.nimobase.AnchorLevelDetailReq;
import com.calnorel.wup.nimobase.AnchorLevelDetailRsp;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigReq;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigRsp;
import com.calnorel.wup.nimobase.UserId;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @Description: 获取主播等级信息Model类
 */

public class AnchorLevelModelImpl implements IAnchorLevelModel {
    public AnchorLevelModelImpl() {

    }

    /**
     * Looks the anchor up by uid as well as UserId; zip emits once both replies are in and fails
     * if either request fails.
     */
    @Override
    public Observable<AnchorLevelDetailData> getLevelDetailByUser(long uid, UserId user) {
        AnchorLevelConfigReq levelConfigReq = buildAnchorLevelConfigReq();
        Observable<AnchorLevelConfigRsp> configRspObservable = fetchAnchorLevelConfig(levelConfigReq);

        AnchorLevelDetailByUid anchorLevelDetailByUid = buildAnchorLevelDetailByUid(uid, user);
        Observable<AnchorLevelDetailRsp> detailRspObservable = fetchAnchorLevelDetailByUid(anchorLevelDetailByUid);

        // zip pairs the first item of each source; with one reply per request that gives exactly
        // one result.
        return Observable.zip(configRspObservable, detailRspObservable, new BiFunction<AnchorLevelConfigRsp, AnchorLevelDetailRsp, AnchorLevelDetailData>() {
            @Override
            public AnchorLevelDetailData apply(AnchorLevelConfigRsp anchorLevelConfigRsp, AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                return buildDetailData(anchorLevelConfigRsp, anchorLevelDetailRsp);
            }

            // A null detail in the reply is passed on as it is, and findMedal then returns null
            // for the medal.
            private AnchorLevelDetailData buildDetailData(AnchorLevelConfigRsp anchorLevelConfigRsp, AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                return new AnchorLevelDetailData(anchorLevelDetailRsp.detail, findMedal(anchorLevelConfigRsp, anchorLevelDetailRsp));
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same as getLevelDetailByUser but keyed by UserId alone; the zip adds no schedulers and
     * relies on those in the fetch helpers.
     */
    @Override
    public Observable<AnchorLevelDetailData> getLevelDetail(final UserId user) {

        AnchorLevelConfigReq anchorLevelConfigReq = buildAnchorLevelConfigReq();
        final Observable<AnchorLevelConfigRsp> configRspObservable = fetchAnchorLevelConfig(anchorLevelConfigReq);

        AnchorLevelDetailReq anchorLevelDetailReq = buildAnchorLevelDetailReq(user);
        // The two requests are independent, so neither waits for the other; both start when the
        // zipped Observable is subscribed.
        Observable<AnchorLevelDetailRsp> detailRspObservable = fetchAnchorLevelDetail(anchorLevelDetailReq);

        return Observable.zip(configRspObservable, detailRspObservable, new BiFunction<AnchorLevelConfigRsp, AnchorLevelDetailRsp, AnchorLevelDetailData>() {
            @Override
            public AnchorLevelDetailData apply(AnchorLevelConfigRsp anchorLevelConfigRsp, AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                return buildDetailData(anchorLevelConfigRsp, anchorLevelDetailRsp);
            }

            private AnchorLevelDetailData buildDetailData(AnchorLevelConfigRsp anchorLevelConfigRsp, AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                return new AnchorLevelDetailData(anchorLevelDetailRsp.detail, findMedal(anchorLevelConfigRsp, anchorLevelDetailRsp));
            }
        });
    }

    /**
     * A reply with no detail completes without an item, so subscribers get onComplete and no
     * privilege config.
     */
    @Override
    public Observable<AnchorPrivilegeConfigRsp> getPrivilegeConfig(final long uid, UserId user) {
        AnchorLevelDetailByUid anchorLevelDetailByUid = buildAnchorLevelDetailByUid(uid, user);
        return fetchAnchorLevelDetailByUid(anchorLevelDetailByUid)
            .flatMap(new Function<AnchorLevelDetailRsp, ObservableSource<AnchorPrivilegeConfigRsp>>() {
                @Override
                public ObservableSource<AnchorPrivilegeConfigRsp> apply(AnchorLevelDetailRsp anchorLevelDetailRsp) throws Exception {
                    if (anchorLevelDetailRsp == null || anchorLevelDetailRsp.detail == null) {
                        return Observable.empty();
                    }
                    // A detail with iLevel 5, for example, leads to a privilege config request for
                    // level 5.
                    int level = anchorLevelDetailRsp.detail.iLevel;
                    AnchorPrivilegeConfigReq anchorPrivilegeConfigReq = buildAnchorPrivilegeConfigReq(level);
                    return fetchAnchorPrivilegeConfig(anchorPrivilegeConfigReq);
                }
            })
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread());
    }


    //////////////////////////////////////////////////private methods //////////////////////////////////////////////////

    /**
     * 获取主播等级详情
     */
    private Observable<AnchorLevelDetailRsp> fetchAnchorLevelDetail(AnchorLevelDetailReq anchorLevelDetailReq) {
        // Keyed only by UserId; used by getLevelDetail.
        return NS.get(AnchorLevelServiceNs.class).getAnchorLevelDetailRsp(anchorLevelDetailReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keyed by uid plus UserId; used by getLevelDetailByUser and getPrivilegeConfig.
     */
    private Observable<AnchorLevelDetailRsp> fetchAnchorLevelDetailByUid(AnchorLevelDetailByUid anchorLevelDetailByUid) {
        return NS.get(AnchorLevelServiceNs.class).getAnchorLevelDetailByUid(anchorLevelDetailByUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<AnchorLevelConfigRsp> fetchAnchorLevelConfig(AnchorLevelConfigReq levelConfigReq) {
        return NS.get(AnchorLevelServiceNs.class).getAnchorLevelConfigRsp(levelConfigReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<AnchorPrivilegeConfigRsp> fetchAnchorPrivilegeConfig(AnchorPrivilegeConfigReq levelConfigReq) {
        return NS.get(AnchorLevelServiceNs.class).getAnchorPrivilegeConfig(levelConfigReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    private AnchorLevelConfigReq buildAnchorLevelConfigReq() {
        AnchorLevelConfigReq anchorLevelConfigReq = new AnchorLevelConfigReq();
        // The config request always asks with level -1, whatever the anchor's level; the matching
        // entry is picked out later by findMedal.
        anchorLevelConfigReq.setILevel(-1);
        // The language id falls back to 1033 when the app language is not a number: "1041" gives
        // 1041, while "en" or null throw NumberFormatException and keep 1033.
        int langId = 1033;
        try {
            langId = Integer.parseInt(AppProvider.getAppInfo().getLanguage());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        anchorLevelConfigReq.setILangID(langId);

        return anchorLevelConfigReq;
    }

    private AnchorLevelDetailReq buildAnchorLevelDetailReq(UserId user) {
        AnchorLevelDetailReq anchorLevelDetailReq = new AnchorLevelDetailReq();
        anchorLevelDetailReq.user = user;

        return anchorLevelDetailReq;
    }

    private AnchorLevelDetailByUid buildAnchorLevelDetailByUid(long uid, UserId user) {
        AnchorLevelDetailByUid anchorLevelDetail = new AnchorLevelDetailByUid();
        anchorLevelDetail.user = user;
        anchorLevelDetail.lUid = uid;
        return anchorLevelDetail;
    }

    private AnchorPrivilegeConfigReq buildAnchorPrivilegeConfigReq(int level) {
        AnchorPrivilegeConfigReq anchorPrivilegeConfigReq = new AnchorPrivilegeConfigReq();
        // Same language fallback as buildAnchorLevelConfigReq; only the level differs, taken from
        // the anchor's detail.
        int langId = 1033;
        try {
            langId = Integer.parseInt(AppProvider.getAppInfo().getLanguage());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        anchorPrivilegeConfigReq.setILangID(langId);
        anchorPrivilegeConfigReq.setILevel(level);
        return anchorPrivilegeConfigReq;
    }

    /**
     * Returns the medal of the first config whose iLevel equals the detail's iLevel. For level 5
     * and configs for levels 1 to 10, that is the sMedal of the level 5 entry. Null configs are
     * skipped, and an empty list, a missing detail or no match give null.
     */
    private String findMedal(AnchorLevelConfigRsp anchorLevelConfigRsp, AnchorLevelDetailRsp anchorLevelDetailRsp) {
        String medalUrl = null;
        List<AnchorLevelConfig> configs = anchorLevelConfigRsp.vConfig;
        if (configs == null || configs.size() == 0) {
            return medalUrl;
        }
        if (anchorLevelDetailRsp.detail == null) {
            return medalUrl;
        }
        for (int index = 0; index < configs.size(); index++) {
            AnchorLevelConfig config = configs.get(index);
            if (config != null && anchorLevelDetailRsp.detail.iLevel == config.iLevel) {
                medalUrl = config.sMedal;
                break;
            }
        }
        return medalUrl;
    }
}
