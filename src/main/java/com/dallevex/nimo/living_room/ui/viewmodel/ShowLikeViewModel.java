/*
 * Loads favor info for a room, warms the image disk cache for every resource URL in the response,
 * then publishes the response on favorInfo. loadFavorInfo runs the request, and preloadImages does
 * both the preloading and the LiveData update inside a map step. onCleared disposes the tracked
 * subscriptions. updateFavor sends a favor count and ignores the reply. Both requests carry the
 * gray-release switch, read at call time.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.repository.living_room.model.IShowLikeModel;
import com.dallevex.nimo.repository.living_room.model.impl.ShowLikeModelImpl;
import com.calnorel.wup.nimobase.FavorRes;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;
import com.calnorel.wup.nimobase.SpecialFavorRes;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

public class ShowLikeViewModel extends ViewModel {

    public final MutableLiveData<GetFavorInfoRsp> favorInfo = new MutableLiveData<>();

    private IShowLikeModel likeModel = new ShowLikeModelImpl();
    private CompositeDisposable disposables = new CompositeDisposable();


    /**
     * The subscriber does nothing itself; the response reaches observers only through the setValue
     * side effect in preloadImages.
     */
    public void loadFavorInfo(long uid, long pid) {
        disposables.add(likeModel.getFavorInfo2(uid,pid,isGrayRelease())
            .map(new Function<GetFavorInfoRsp, GetFavorInfoRsp>() {
                @Override
                public GetFavorInfoRsp apply(GetFavorInfoRsp getFavorInfoRsp) throws Exception {
                    // 预加载
                    return preloadImages(getFavorInfoRsp);
                }
            }).subscribe());
    }

    /**
     * The reply is ignored and the subscription is not added to disposables, so onCleared does not
     * cancel it.
     */
    public void updateFavor(int tempFavorNum, long uid, long pid) {
        likeModel.favorLive2(tempFavorNum,uid, pid, isGrayRelease())
                .subscribe();
    }

    @Override
    protected void onCleared() {
        // Disposing stops further emissions, so the map step no longer runs once the ViewModel is
        // cleared.
        disposables.dispose();
        super.onCleared();
    }

    public MutableLiveData<GetFavorInfoRsp> getFavorInfo() {
        return favorInfo;
    }

    /**
     * Each URL is only downloaded into the disk cache, with DATA storing the source bytes, and
     * nothing is displayed. Special resources are requested with asCircle. Null or empty lists are
     * skipped. The response is returned unchanged so map passes it through.
     */
    private GetFavorInfoRsp preloadImages(GetFavorInfoRsp rsp) {
        if (rsp.vResInfo != null && rsp.vResInfo.size() > 0) {
            for (int i = 0; i < rsp.vResInfo.size(); i++) {
                FavorRes favorRes = rsp.vResInfo.get(i);
                String imgUrl = favorRes.getSUrl();
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).downloadOnly(true).diskCacheStrategy(DiskCacheStrategy.DATA).url(imgUrl);
            }
        }
        if (rsp.vSpecialRes != null && rsp.vSpecialRes.size() > 0) {
            for (int i = 0; i < rsp.vSpecialRes.size(); i++) {
                SpecialFavorRes specialFavorRes = rsp.vSpecialRes.get(i);
                String imgUrl = specialFavorRes.getSUrl();
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).asCircle().downloadOnly(true).diskCacheStrategy(DiskCacheStrategy.DATA).url(imgUrl);
            }
        }
        // setValue runs on whatever thread the map step runs on, and LiveData requires that to be
        // the main thread.
        favorInfo.setValue(rsp);
        return rsp;
    }

    private boolean isGrayRelease() {
        // Returns true only when the switch reads exactly 1.
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }

}
