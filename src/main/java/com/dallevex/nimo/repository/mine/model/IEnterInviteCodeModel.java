package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.AnchorInviteCodeRsp;
import com.dallevex.nimo.repository.account.bean.InviteCodeResponse;

import io.reactivex.Observable;

/**
 * Description 邀请码的Model
 */

public interface IEnterInviteCodeModel {

    /**
     * 提交邀请码
     */
    Observable<InviteCodeResponse> submitInviteCode(String code);

    /**
     * 检查主播邀请码
     */
    Observable<AnchorInviteCodeRsp> checkAnchorInviteCode(String code);
}
