/*
 * Declares the fan-group endpoints as Retrofit POST calls with fixed absolute URLs, each returning
 * an Observable of its response bean. They cover ranks, badges, barrage colours, gift reminders
 * and emoticons. Most calls are form-encoded with two fields, a "body" string and an int
 * "keyType", so callers must serialize the payload themselves. getBarrageColors and
 * updateBarrageColor instead send typed request objects as the body. The two emoticon calls post
 * to one shared endpoint, and @ModuleParam and @UdbParam name the module and the function to run.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.BarrageColorsRsp;
import com.dallevex.nimo.repository.living_room.bean.FanActivitySwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.FanDiscountRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupAnchorRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupKeyRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupUserRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FansDailyGiftRsp;
import com.dallevex.nimo.repository.living_room.bean.FollowBadgeInfoForDiscountRsp;
import com.dallevex.nimo.repository.living_room.bean.UserBadgeInfoRsp;
import com.dallevex.nimo.repository.living_room.request.BarrageColorsReq;
import com.dallevex.nimo.repository.living_room.request.UpdateBarrageColorsReq;
import com.calnorel.wup.nimobase.GetEmoticonListReq;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomReq;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FansGroupService {


    /**
     * 获取用户总贡献榜
     */
    @FormUrlEncoded
    @POST("https://rank-api.example/rank/fans/panel/rank")
    Observable<FanGroupUserRankRsp> getFanGroupTaskUserRank(@Field(value = "body") String body, @Field(value = "keyType") int type);

    /**
     * 获取主播榜任务
     */
    @FormUrlEncoded
    @POST("https://rank-api.example/rank/fans/week/rank/v2")
    Observable<FanGroupAnchorRankRsp> getFanGroupTaskAnchorRank(@Field(value = "body") String body, @Field(value = "keyType") int type);

    /**
     * 获取粉丝关键词任务数据
     */
    @FormUrlEncoded
    @POST("https://rank-api.example/fans/week/rank/info")
    Observable<FanGroupKeyRankRsp> getFanGroupKeyRank(@Field(value = "body") String body, @Field(value = "keyType") int type);

    /**
     * 获取粉丝勋章总榜
     */
    @FormUrlEncoded
    @POST("https://follow-api.example/oversea/app/api/v1/fanGroup/getFanGroupRank")
    Observable<FanGroupRankRsp> getFanGroupRank(@Field(value = "body") String body, @Field(value = "keyType") int type);

    /**
     * 获取用户勋章
     */
    @FormUrlEncoded
    @POST("https://follow-api.example/oversea/app/api/inner/v1/badge/getUserBadgeInfo")
    Observable<UserBadgeInfoRsp> getUserBadgeInfo(@Field(value = "body") String body, @Field(value = "keyType") int type);

    /**
     * 获取勋章列表
     */
    @FormUrlEncoded
    @POST("https://follow-api.example/oversea/app/api/v1/fanGroup/getBadgeInfoList")
    Observable<BadgeListRsp> getBadgeList(@Field(value = "body") String body, @Field(value = "keyType") int type);


    /**
     * 佩戴勋章
     */
    @FormUrlEncoded
    @POST("https://follow-api.example/oversea/app/api/inner/v1/badge/wearBadge")
    Observable<CommonResponseBean> wearBadge(@Field(value = "body") String body, @Field(value = "keyType") int type);

    /**
     * 获取用户表情包接口
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @Deprecated
    @UdbParam(functionName = "getUserEmoticonList")
    @POST("https://wup-api.example")
    Observable<GetEmoticonListRsp> getUserEmoticonList(@Body GetEmoticonListReq getEmoticonListReq);


    /**
     * 礼物提醒配置接口
     */
    @FormUrlEncoded
    @POST("https://pay-api.example/oversea/app/api/v2/config/giftReminder/{countryCode}")
    Observable<FansDailyGiftRsp> giftReminder(@Field(value = "body") String body, @Field(value = "keyType") int type,
                                              @Path(value = "countryCode") String countryCode);

    /**
     * 获取弹幕颜色
     */
    @POST("https://follow-api.example/oversea/app/api/v1/fanGroup/getBarrageList")
    Observable<BarrageColorsRsp> getBarrageColors(@Body BarrageColorsReq body);

    /**
     * 获取粉丝活动开关
     */
    @FormUrlEncoded
    @POST("https://follow-api.example/oversea/app/api/v1/fanGroup/getFanActivitySwitch")
    Observable<FanActivitySwitchRsp> getFanActivitySwitch(@Field(value = "body") String body, @Field(value = "keyType") int type);

    /**
     * 获取粉丝关键词是否置灰
     */
    @FormUrlEncoded
    @POST("https://follow-api.example/oversea/app/api/v1/fanGroup/getFansDiscount")
    Observable<FanDiscountRsp> getFansDiscount(@Field(value = "body") String body, @Field(value = "keyType") int type);

    /**
     * 获取粉丝关键字置灰
     */
    @FormUrlEncoded
    @POST("https://follow-api.example/oversea/app/api/v1/fanGroup/getFollowBadgeInfoForDiscount")
    Observable<FollowBadgeInfoForDiscountRsp> getFollowBadgeInfoForDiscount(@Field(value = "body") String body, @Field(value = "keyType") int type);

    /**
     * 刷新弹幕颜色
     */
    @POST("https://follow-api.example/oversea/app/api/v1/fanGroup/updateFanBarrage")
    Observable<CommonResponseBean> updateBarrageColor(@Body UpdateBarrageColorsReq body);

    //获取房间有权限使用(房间验证)表情包接口
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "getEmoticonByRoom")
    @POST("https://wup-api.example")
    Observable<GetEmoticonByRoomRsp> getEmoticonByRoom(@Body GetEmoticonByRoomReq getEmoticonListReq);


}
