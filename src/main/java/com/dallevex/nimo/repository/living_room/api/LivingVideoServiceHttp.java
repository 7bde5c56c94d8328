/*
 * Fetches recommended videos for an anchor's tab with one form-encoded POST. The URL carries the
 * language, the anchor id and a filter.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.VideoTabListRsp;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LivingVideoServiceHttp {
    /**
     * Retrofit fills the three braced segments from the Path arguments and percent-encodes them,
     * so a filter of a/b becomes a%2Fb and anchorId 123 becomes 123. A null path value makes
     * Retrofit throw before sending, while a null data string just drops the body field; keyType
     * is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("https://media.example/v1/liveVideo/recommendList/{language}/{anchorId}/{pathFilter}")
    Observable<CommonResponseBean<VideoTabListRsp>> getTabVideoRecommend(@Field("body") String data,
                                                                         @Field("keyType") int keyTye,
                                                                     @Path("language") String language,
                                                                     @Path("anchorId") long anchorId,
                                                                     @Path("pathFilter") String filter);
}
