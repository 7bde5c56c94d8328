package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.UnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;

import io.reactivex.Observable;

/**
 * Description AnchorUnionContract的Model层接口
 */

public interface IAnchorUnionModel {


    /**
     * 获取基本帐号联运列表
     */
    Observable<UnionAccountResponse> getUnionAccount();

    /**
     * 获取一般主播联运列表
     */
    Observable<AnchorUnionResponse> getAnchorUnion(long anchorId);

    /**
     * 获取主播联运详情
     */
    Observable<AnchorUnionResponse> getAnchorUnionDetail(long anchorId);

    /**
     * 获取用户页面展示所需个人信息
     */
    Observable<UserPageUserInfoRsp> getUserPageInfo(long anchorId);
}
