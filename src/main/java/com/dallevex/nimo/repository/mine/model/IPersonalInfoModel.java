package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.account.bean.ItemBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.mine.bean.CommonResponseBean;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.mine.request.UpdateAvatarRequest;
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest;
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest;
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp;
import com.calnorel.wup.personalplatformservant.CheckUserAuthReq;
import com.calnorel.wup.personalplatformservant.CheckUserAuthRsp;

import io.reactivex.Observable;

/**
 * @Description PersonalContract.Model
 */
public interface IPersonalInfoModel {

    /**
     * 获取个人信息列表
     */
    Observable<ItemBean> getPersonalInfoItem();

    /**
     * 获取注销账号国家/地区
     */
    Observable<AccountCancelWhileListResponse> cancelAccountCountry(CancelAccountCountryRequest request);
    /**
     * 获取S3预签名信息
     */
    Observable<S3PresignedBean> getS3PreSigned(S3PreSignedRequest request);

    /**
     * 更新头像
     */
    Observable<CommonResponseBean> updateAvatar2(UpdateAvatarRequest updateAvatarRequest);

    /**
     *更新生日
     */
    Observable<CommonResponseBean> updateBirthday2(UpdateBirthdayRequest updateBirthdayRequest);

    /**
     *更新昵称
     */
    Observable<CommonResponseBean> updateNickname2(UpdateNicknameRequest updateNicknameRequest);

    /**
     *更新性别
     */
    Observable<CommonResponseBean> updateSex2(UpdateSexRequest updateSexRequest);

    /**
     * 获取注销账号地区白名单
     */
    Observable<CancelAccountWhiteListRsp> getCancelAccountWhiteList(BaseParam param);

    /**
     * 用户权限检查
     */
    Observable<CheckUserAuthRsp> checkUserAuth2(CheckUserAuthReq req);

    /**
     * 获取签名URL
     */
    Observable<String> getSignedUrl(String presignedUrl ,String viewUrl,String localPath);
}
