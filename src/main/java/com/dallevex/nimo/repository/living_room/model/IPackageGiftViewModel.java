/*
 * A single-method contract: given an anchor id, emit that anchor's backpack list as a PackageBean.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.living_room.bean.PackageBean;

import io.reactivex.Observable;

/**
 * 背包礼物列表
 */
public interface IPackageGiftViewModel {
    Observable<PackageBean> getPackageGifts(long anchorId);
}
