/*
 * Sends three living-room video calls: fetch share info for a clip, update a video's upload
 * status, and report that a clip finished. Each method builds its request bean inside a flatMap.
 * It then AES-encrypts the bean's toString() with the key for that bean's key type and sends the
 * ciphertext through a Retrofit service. The reply passes through HttpResultFunc and is delivered
 * on the Android main thread. Nothing is shared between calls, so each returned Observable is
 * independent and does nothing until subscribed.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.api.DataReportingService;
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.ShareVideoInfoResponse;
import com.dallevex.nimo.repository.living_room.model.IShareVideoModel;
import com.dallevex.nimo.repository.living_room.request.ShareVideoInfoRequest;
import com.dallevex.nimo.repository.living_room.request.UpdateUploadStatusRequest;
import com.dallevex.nimo.repository.living_room.request.VideoDotRequest;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ShareVideoModelImpl implements IShareVideoModel {
    @Override
    public Observable<ShareVideoInfoResponse> getShareVideoInfo2(final long roomId, final long subRoomId, final int clipType, final long clipId, final String title, final String imageUrl) {
        // just(true) plus flatMap delays building and encrypting the request until subscription,
        // and does that work on Schedulers.io() rather than the calling thread.
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<ShareVideoInfoResponse>>() {
                    @Override
                    public ObservableSource<ShareVideoInfoResponse> apply(Boolean ignore) throws Exception {
                        ShareVideoInfoRequest request = new ShareVideoInfoRequest();
                        request.roomId = roomId;
                        request.videoId = clipId;
                        request.type = clipType;
                        request.subRoomId = subRoomId;
                        request.screenShotUrl = imageUrl;
                        request.videoTitle = title;
                        // the request body is sent AES-encrypted with the key of its key type
                        String strBody = AESUtil.encrypt(CommonUtil.getAesKey(request.getKeyType()), request.toString());
                        // Region code, app channel and language code are read here at subscription
                        // time, on the io thread, not when getShareVideoInfo2 is called. retry(3L)
                        // wraps only the network Observable, so a failing call is tried up to four
                        // times in total. The request is not rebuilt or re-encrypted between
                        // attempts.
                        return RetrofitManager.get(LivingRoomReportService.class).getShareVideoInfo(strBody, RegionProvider.getRegionCode(), AppProvider.getInstance().getAppChannel(), RegionProvider.getLanguageCode())
                                .retry(3L)
                                .map(new HttpResultFunc<ShareVideoInfoResponse>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean> updateUploadStatus2(final String videoId) {
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<CommonResponseBean>>() {
                    @Override
                    public ObservableSource<CommonResponseBean> apply(Boolean ignore) throws Exception {
                        // No field of the request is set, so the encrypted body carries only the
                        // bean's defaults. The videoId travels as a separate service argument
                        // outside the encrypted body.
                        UpdateUploadStatusRequest request = new UpdateUploadStatusRequest();
                        String strBody = AESUtil.encrypt(CommonUtil.getAesKey(request.getKeyType()), request.toString());
                        return RetrofitManager.get(LivingRoomReportService.class).updateUploadStatus(strBody, videoId)
                                .retry(3L)
                                .map(new HttpResultFunc<CommonResponseBean>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean> reportClipFinish2(final long clipId, final long duration, final String referer) {
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<CommonResponseBean>>() {
                    @Override
                    public ObservableSource<CommonResponseBean> apply(Boolean ignore) throws Exception {
                        // Unlike the other two methods, this chain has no retry, so the first
                        // network error goes straight to the subscriber.
                        VideoDotRequest request = new VideoDotRequest();
                        request.setClipId(clipId);
                        request.setDuration(duration);
                        request.setReferer(referer);
                        String strBody = AESUtil.encrypt(CommonUtil.getAesKey(request.getKeyType()), request.toString());
                        // The key type goes to the service as its own argument alongside the
                        // encrypted body. It is the same value used to pick the AES key above.
                        return RetrofitManager.get(DataReportingService.class).reportClipFinish(request.getKeyType(), strBody)
                                .map(new HttpResultFunc<CommonResponseBean>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
