/*
 * Implements IPackageGiftViewModel by sending a PackageListRequest for the anchor through
 * PackageService.getPersonalPackageList and unwrapping the answer with HttpResultFunc.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.network.rx.HttpResultFunc;
import com.dallevex.nimo.repository.living_room.api.PackageService;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.model.IPackageGiftViewModel;
import com.dallevex.nimo.repository.living_room.request.PackageListRequest;

import huya.com.network.manager.RetrofitManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 背包礼物：按主播 id 拉取当前用户的背包列表，结果在主线程回调
 */
public class PackageGiftViewModelImpl implements IPackageGiftViewModel {

    @Override
    public Observable<PackageBean> getPackageGifts(long anchorId) {
        // The request and the unwrapping run on the io scheduler; observeOn comes last, so
        // subscribers receive the PackageBean or the error on the main thread.
        return RetrofitManager.get(PackageService.class)
                .getPersonalPackageList(new PackageListRequest(anchorId))
                .map(new HttpResultFunc<PackageBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
