package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.calnorel.wup.nimobase.AnchorPrivilegeConfigRsp;
import com.calnorel.wup.nimobase.UserId;

import io.reactivex.Observable;

/**
 * 个人中心-主播中心-我的主播等级model
 */

public interface IAnchorLevelModel {

    /**
     * 根据主播id获取主播等级详情
     */
    Observable<AnchorLevelDetailData> getLevelDetailByUser(long anchorId, UserId userId);

    /**
     * 获取主播等级详情
     */
    Observable<AnchorLevelDetailData> getLevelDetail(UserId userId);

    /**
     * 获取主播等级的特权配置
     */
    Observable<AnchorPrivilegeConfigRsp> getPrivilegeConfig(long iLevel, UserId userId);
}
