package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorBindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorStreamerDescEditResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountSwitchResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorUnbindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.AnchorStreamerDescEditRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.repository.mine.request.AnchorUnbindThirdAccountRequest;
import com.calnorel.wup.nimo_buss.UpdateUserBioReq;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import io.reactivex.Observable;

/**
 * @Description AnchorSoicalContract.Model
 */
public interface IAnchorSocialModel {

    /**
     * 获取直播间记录
     */
    Observable<LiveRoomRecordResponse> getLiveRoomRecords(long anchorId, String language);

    /**
     * 绑定第三方帐号
     */
    Observable<AnchorBindThirdAccountResponse> bindThirdAccount2(AnchorBindThirdAccountRequest request);

    /**
     * 编辑主播个人描述
     */
    Observable<AnchorStreamerDescEditResponse> editStreamerDesc2(AnchorStreamerDescEditRequest request);

    /**
     * 是否显示第三方帐号
     */
    Observable<AnchorThirdAccountSwitchResponse> switchThirdAccountDisplay(AnchorThirdAccountDisplaySwitchRequest request);

    /**
     * 获取第三方帐号列表
     */
    Observable<AnchorThirdAccountListResponse> getThirdAccountList(AnchorThirdAccountListRequest request);

    /**
     * 解绑第三方帐号
     */
    Observable<AnchorUnbindThirdAccountResponse> unbindThirdAccount(AnchorUnbindThirdAccountRequest request);

    /**
     * 更新编辑用户Bio接口
     */
    Observable<UserViewTaf> updateUserBio2(UpdateUserBioReq request);
}
