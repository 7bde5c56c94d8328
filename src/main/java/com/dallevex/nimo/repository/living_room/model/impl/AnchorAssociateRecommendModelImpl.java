/*
 * Builds an anchor recommendation request from the caller's anchor id, content id and type. It
 * adds the base parameters, region, language and a numeric locale id read from the providers, and
 * sends the request through getFollowAnchorAssociateRecommendV2 of the LivingRoomServiceJavaNs
 * instance from NS.get.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceJavaNs;
import com.dallevex.nimo.repository.living_room.model.IAnchorAssociateRecommendModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendReq;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnchorAssociateRecommendModelImpl implements IAnchorAssociateRecommendModel {

    @Override
    public Observable<AnchorAssociateRecommendRsp> getAnchorAssociateRecommend(long iAnchorId,
                                                                               long lContentId,
                                                                               long iType) {
        AnchorAssociateRecommendReq req = new AnchorAssociateRecommendReq();

        req.baseParam = RepositoryUtil.buildBaseParam();
        // The locale id arrives as a string and the request needs an int. Any value that
        // Integer.parseInt rejects, including null or a non-numeric string, is logged and sent as
        // lcid 0, so the request still goes out.
        int iLcid;
        try {
            iLcid = Integer.parseInt(RegionProvider.getLocaleId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            iLcid = 0;
        }
        req.lcid = iLcid;

        req.anchorId = iAnchorId;

        req.language = AppProvider.getAppInfo().getLanguage();
        // The content id is sent as the room id, and iType as the room type.
        req.roomId = lContentId;
        req.roomType = iType;
        req.region = RegionProvider.getRegion();

        // The request runs on the Schedulers.io() scheduler, and results are delivered on the
        // Android main thread.
        return NS.get(LivingRoomServiceJavaNs.class).getFollowAnchorAssociateRecommendV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
