/*
 * Fetches the decoration-info list and fills the two noble icon tables held by NobleVipStyleUtil:
 * one for entries with app id 25018 and one for app id 25016, each mapping rank to icon URL. For
 * each entry it also makes sure a bitmap for that rank sits in BitmapPoolUtil, downloading the
 * icon through ImageLoadManager only when no usable cached bitmap exists. The subscription is kept
 * in a CompositeDisposable and cancelled in onCleared.
 */
package com.dallevex.nimo.home.ui.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil;
import com.dallevex.nimo.repository.living_room.model.IDecorationInfoModel;
import com.dallevex.nimo.repository.living_room.model.impl.DecorationInfoImpl;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.calnorel.wup.nimobase.DecorationInfo;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DecorationInfoViewModel extends ViewModel {

    private IDecorationInfoModel decorationModel = new DecorationInfoImpl();
    private CompositeDisposable disposables = new CompositeDisposable();


    public void loadDecorationInfo() {
        boolean isGray = ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
        // The thread this consumer runs on is whatever getDecorationInfoList2 emits on; no
        // scheduler is set here.
        Disposable disposable = decorationModel.getDecorationInfoList2().subscribe(new Consumer<GetDecorationInfoListRsp>() {
            @Override
            public void accept(GetDecorationInfoListRsp rsp) throws Exception {
                // A null or empty response leaves both icon tables and the bitmap pool exactly as
                // they were.
                if (rsp != null && rsp.vDecorationInfo != null && rsp.vDecorationInfo.size() > 0) {
                    // Only the 25018 table is cleared before refilling; the 25016 table is updated
                    // in place, so ranks missing from this response keep their earlier URLs.
                    NobleVipStyleUtil.getNobleIconUrls().clear();
                    for (DecorationInfo info : rsp.vDecorationInfo) {
                        if (info.iAppId == 25018) {
                            NobleVipStyleUtil.getNobleIconUrls().put(info.iRank, info.sIconUrl);
                            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + info.iRank);
                            // A recycled bitmap counts as missing, so it is fetched again instead
                            // of being reused.
                            if (bitmap == null || bitmap.isRecycled()) {
                                ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(info.sIconUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                    @Override
                                    public void onSuccess(Bitmap source) {
                                        // The pool key joins the prefix and rank, so rank 3 is
                                        // stored as "NobleVIP_3"; the same key is read above on
                                        // the next load.
                                        BitmapPoolUtil.getInstance().putBitmap("NobleVIP_" + info.iRank, source);
                                    }

                                    @Override
                                    public void onFail(String errMsg, Drawable errorDrawable) {

                                    }
                                });
                            }
                        } else if (info.iAppId == 25016) {
                            NobleVipStyleUtil.getSubNobleIconUrls().put(info.iRank, info.sIconUrl);
                            Bitmap subBitmap = BitmapPoolUtil.getInstance().getBitmap("NobleSubVIP_" + info.iRank);
                            if (subBitmap == null || subBitmap.isRecycled()) {
                                ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(info.sIconUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                    @Override
                                    public void onSuccess(Bitmap source) {
                                        // Uses a separate "NobleSubVIP_" prefix, so rank 3 here is
                                        // "NobleSubVIP_3" and never overwrites the 25018 bitmap
                                        // for that rank.
                                        BitmapPoolUtil.getInstance().putBitmap("NobleSubVIP_" + info.iRank, source);
                                    }

                                    @Override
                                    public void onFail(String errMsg, Drawable errorDrawable) {

                                    }
                                });
                            }
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed request leaves the existing icon maps as they are.
            }
        });

        // Registering the subscription lets onCleared cancel a response that arrives after the
        // ViewModel is cleared.
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The isDisposed check makes a repeated onCleared a no-op.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
