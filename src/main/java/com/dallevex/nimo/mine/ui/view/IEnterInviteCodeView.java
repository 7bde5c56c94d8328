package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

public interface IEnterInviteCodeView extends IBaseActivityView {

    /**
     * The success flag is a boxed Boolean here, while onInviteCodeChecked takes a primitive.
     */
    void onBindResult(int errorCode, String errorMsg, Boolean success);

    /**
     * 显示邀请码错误信息
     */
    void showInviteError();

    /**
     * 邀请码检验结果
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     * @param success   是否检验成功
     */
    void onInviteCodeChecked(int errorCode, String errorMsg, boolean success);

    /**
     * 邀请人是否有奖励
     */
    void onRewardStatus(boolean isAward, int vbCount);
}
