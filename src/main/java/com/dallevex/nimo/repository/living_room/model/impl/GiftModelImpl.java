/*
 * Builds requests for gift actions in a live room and returns them as RxJava Observables: sending
 * a gift, fetching a room's gift list, downloading and filtering a gift-effect resource checksum
 * list, and reporting user events. Each method fills a fresh request from its arguments, mostly
 * adding the current user id from RepositoryUtil, then calls a service interface. No state is
 * shared between calls apart from the constant download key. Gift sending and event reporting
 * deliver on the Android main thread. The gift list stays on the I/O scheduler, and the checksum
 * list sets no scheduler here, so callers of those two must switch threads before touching views.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.ApiConstant;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.api.GiftServiceNs;
import com.dallevex.nimo.repository.living_room.api.UserEventReportTafService;
import com.dallevex.nimo.repository.living_room.bean.GiftEffectResourceMd5List;
import com.dallevex.nimo.repository.living_room.model.IGiftModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.calnorel.wup.nimobase.AnchorInfo;
import com.calnorel.wup.nimobase.GetGiftListByRoomReq;
import com.calnorel.wup.nimobase.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimosailactivity.UserEventReportReq;
import com.calnorel.wup.nimosailactivity.UserEventReportRsp;

import huya.com.network.download.DownloadService;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

public class GiftModelImpl implements IGiftModel {

    /**
     * Constant passed as the first argument of the DownloadService download call; it is the
     * class's only field and never changes.
     */
    private static final String etagKey = "local_nimo_json_etag_key";

    /**
     * Sends a gift using the room id, anchor id and anchor name from the RoomBean, the sender nick
     * from the logged-in user info and the device Android id. roombean must be non-null, because
     * its getters are called with no check; the extra-parameter map is stored on the request as
     * given.
     */
    @Override
    public Observable<GiftConsumeRsp> consumeGift(RoomBean roombean, int itemType, int count, String sPayId, int channelType, int iPayType, long recipient, Map<String,String> mExtParam) {
        GiftConsumeReq req = new GiftConsumeReq();
        req.user = RepositoryUtil.buildUserId();
        req.lRoomId = roombean.getId();
        req.lPresenterUid = roombean.getAnchorId();
        req.iItemType = itemType;
        req.iItemCount = count;
        req.sSenderNick = AppProvider.getUserInfo().getNickName();
        req.sPresenterNick = roombean.getAnchorName();
        req.sPayId = sPayId;
        req.sMid = CommonUtil.getAndroidId();
        req.iChannelType = channelType;
        req.iVersion = 1;
        // A positive recipient overrides the default target; zero or a negative value sends to the
        // anchor, e.g. recipient 0 with anchor id 42 gives lRecipientId 42.
        if (recipient > 0){
            req.lRecipientId = recipient;
        }else{
            req.lRecipientId = roombean.getAnchorId();
        }
        req.iPayType = iPayType;
        req.iFromType = 200;
        // The room type is turned into its decimal text by string concatenation, e.g. room type 3
        // becomes "3".
        req.sGameId = ""+roombean.getRoomType();
        req.mExtParam = mExtParam;
        // The call runs on the I/O scheduler and the response is delivered on the main thread, so
        // subscribers may update UI directly.
        return NS.get(GiftServiceNs.class)
                    .giftConsume(req)
    				.subscribeOn(Schedulers.io())
    				.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches a room's gift list; language, a fixed client type string built from 200 and a fixed
     * version are always sent.
     */
    @Override
    public Observable<GetGiftListByRoomRsp> getGiftListByRoom2(String giftMD5, RoomBean roomBean, String lang) {
        GetGiftListByRoomReq req = new GetGiftListByRoomReq();
        req.sLang = lang;
        // A null or empty checksum leaves sGiftItemListMD5 at the request's default instead of
        // setting an empty value.
        if (!TextUtils.isEmpty(giftMD5)){
            req.sGiftItemListMD5 = giftMD5;
        }
        req.sClientType = String.valueOf(200);
        req.iVersion = 7;
        req.setUser(RepositoryUtil.buildUserId());
        // Anchor details are attached only when a room is given; with a null roomBean the request
        // carries just language, checksum, client type, version and user.
        if(roomBean!=null){
            AnchorInfo anchorInfo = new AnchorInfo();
            anchorInfo.setLUid(roomBean.getAnchorId());
            anchorInfo.setSLang(roomBean.getLcid());
            anchorInfo.setLRoomType(roomBean.getRoomType());
            anchorInfo.setSCountry(roomBean.getAnchorCountryCode());
            anchorInfo.setLRoomId(roomBean.getId());
            req.setTAnchorInfo(anchorInfo);
        }

        // Both subscribe and observe use the I/O scheduler, unlike consumeGift and
        // reportUserEvent, so the response arrives off the main thread.
        return NS.get(GiftServiceNs.class)
                .getGiftListByRoom(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Observable<GiftEffectResourceMd5List> getGiftEffectResourceMd5List() {
        // retry(3) resubscribes to the download up to three times on error; it sits before map, so
        // an exception thrown while parsing is not retried and goes straight to the subscriber.
        return RetrofitManager.get(DownloadService.class).download(etagKey, ApiConstant.CONFIG_HOST)
                .retry(3)
                .map(data -> {
                    InputStream byteStream = data.byteStream();
                    // A missing body stream is turned into an error here, so streamToString is
                    // never handed null.
                    if (byteStream == null) {
                        throw new RuntimeException("byteStream is null");
                    }
                    String strData = FileUtil.streamToString(byteStream);
                    GiftEffectResourceMd5List resources = new Gson().fromJson(strData, GiftEffectResourceMd5List.class);
                    if (resources != null && resources.data != null) {
                        // keep only the entries meant for Android
                        Iterator<GiftEffectResourceMd5List.Data> iterator = resources.data.iterator();
                        while (iterator.hasNext()) {
                            GiftEffectResourceMd5List.Data md5 = iterator.next();
                            // convert2ClientObject is called before clientObject is read; only an
                            // Android flag of exactly 1 keeps the entry, so 0 or any other value
                            // drops it.
                            md5.convert2ClientObject();
                            if (md5.clientObject.Android != 1) {
                                // Removing through the iterator keeps the loop valid; calling
                                // remove on the list itself inside this loop would throw
                                // ConcurrentModificationException.
                                iterator.remove();
                            }
                        }
                        return resources;
                    }
                    return null;
                });
    }

    /**
     * Sends the caller-built report unchanged, on the I/O scheduler, with the result delivered on
     * the main thread.
     */
    @Override
    public Observable<UserEventReportRsp> reportUserEvent(UserEventReportReq req) {
        return NS.get(UserEventReportTafService.class)
                .reportTafUserEvent(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
