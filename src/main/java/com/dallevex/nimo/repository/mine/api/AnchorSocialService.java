/*
 * Retrofit interface for an anchor's linked third-party accounts and the streamer announcement. It
 * covers binding, listing, toggling profile-card display, unbinding and editing the announcement.
 * Each method posts one request object as its body and returns an Observable of its own response
 * type. The calls share no state, so the caller decides the order, for example listing accounts
 * before toggling or unbinding one.
 */
package com.dallevex.nimo.repository.mine.api;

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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnchorSocialService {

    /**
     * 绑定第三方账号
     * @param request
     * @return
     */
    @POST("https://user.stream.example/oversea/app/api/v1/user/connectAccount/bindThirdAccount")
    Observable<AnchorBindThirdAccountResponse> bindThirdAccount(@Body AnchorBindThirdAccountRequest request);

    /**
     * Unlike the other methods, this one targets the liveRoom announcement path instead of the
     * connectAccount endpoints.
     */
    @POST("https://api.stream.example/oversea/app/api/v1/liveRoom/updateAnchorAnnouncement")
    Observable<AnchorStreamerDescEditResponse> editStreamerDesc(@Body AnchorStreamerDescEditRequest request);

    /**
     * 拉取用户绑定的第三方账号列表
     * @param request
     * @return
     */
    @POST("https://user.stream.example/oversea/app/api/v1/user/connectAccount/getThirdAccountDetail")
    Observable<AnchorThirdAccountListResponse> getThirdAccountDetail(@Body AnchorThirdAccountListRequest request);

    /**
     * 设置展示开关
     * @param request
     * @return
     */
    @POST("https://user.stream.example/oversea/app/api/v1/user/connectAccount/setDisplayProfileCardSwitch")
    Observable<AnchorThirdAccountSwitchResponse> setThirdAccountDisplaySwitch(@Body AnchorThirdAccountDisplaySwitchRequest request);

    /**
     * 解绑第三方账号
     * @param request
     * @return
     */
    @POST("https://user.stream.example/oversea/app/api/v1/user/connectAccount/unBindThirdAccount")
    Observable<AnchorUnbindThirdAccountResponse> unBindThirdAccount(@Body AnchorUnbindThirdAccountRequest request);


}
