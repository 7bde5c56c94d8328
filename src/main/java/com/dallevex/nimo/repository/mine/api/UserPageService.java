/*
 * Declares Retrofit POST calls behind a user page: user info, an anchor's recommend list and game
 * tags, a follow count, and linked third-party account details. Each @POST holds a full URL on one
 * of several hosts, so Retrofit uses it as given instead of resolving it against the base URL. The
 * two liveRoom calls add anchor id, language and country code as path segments; the other calls
 * send only a request bean.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.AnchorCountRsp;
import com.dallevex.nimo.repository.account.bean.AnchorRecommendRsp;
import com.dallevex.nimo.repository.account.bean.GameTagListRsp;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.repository.mine.request.AnchorCountRequest;
import com.dallevex.nimo.repository.mine.request.CommonRequest;
import com.dallevex.nimo.repository.mine.request.ThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.UserInfoUnAesRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface UserPageService {

    @POST("https://userinfo.live-platform.example/oversea/live/api/v1/manager/userInfoUnAes")
    Observable<UserPageUserInfoRsp> getUserInfo(@Body UserInfoUnAesRequest request);

    @POST("https://api.live-platform.example/oversea/live/api/v1/liveRoom/anchorRecommendList/{anchorId}/{language}/{countryCode}")
    Observable<AnchorRecommendRsp> anchorRecommendList(@Body CommonRequest request,
                                                       @Path("anchorId") long uid,
                                                       @Path("language") String language,
                                                       @Path("countryCode") String countryCode
    );

    /**
     * anchorGameTagList shares the CommonRequest body and the same three path segments as
     * anchorRecommendList. Only the endpoint name and the GameTagListRsp reply differ.
     */
    @POST("https://api.live-platform.example/oversea/live/api/v1/liveRoom/anchorGameTagList/{anchorId}/{language}/{countryCode}")
    Observable<GameTagListRsp> anchorGameTagList(@Body CommonRequest request,
                                                 @Path("anchorId") long uid,
                                                 @Path("language") String language,
                                                 @Path("countryCode") String countryCode
    );

    /**
     * anchorCount goes to the follow host and carries its parameters only in the
     * AnchorCountRequest body, with no path segments.
     */
    @POST("https://follow.live-platform.example/oversea/live/api/v1/follow/fan/anchorCount")
    Observable<AnchorCountRsp> anchorCount(@Body AnchorCountRequest request);

    @POST("https://user.live-platform.example/oversea/live/api/v1/user/connectAccount/getThirdAccountDetail")
    Observable<AnchorThirdAccountListResponse> getThirdAccountDetail(@Body ThirdAccountRequest request);

}
