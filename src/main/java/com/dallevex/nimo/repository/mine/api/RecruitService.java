/*
 * Declares three Retrofit POST calls on the recruit-center API that fetch a max id, an activity
 * list and a switch status. All three build their URL the same way: a fixed path ending in three
 * @Path segments, filled from the language, countryCode and lcid arguments in that order, with a
 * request bean as the body.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.RecruitListResponse;
import com.dallevex.nimo.repository.account.bean.RecruitMaxIdResponse;
import com.dallevex.nimo.repository.account.bean.RecruitSwitchResponse;
import com.dallevex.nimo.repository.mine.request.RecruitListRequest;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.RecruitSwitchRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RecruitService {

    @POST("https://api.live-platform.example/oversea/live/api/v1/recruitCenter/getRecruitCenterMaxId/{language}/{countryCode}/{lcid}")
    Observable<RecruitMaxIdResponse> getRecruitMaxId(@Body RecruitMaxIdRequest request,
                                                       @Path("language") String language,
                                                       @Path("countryCode") String countryCode,
                                                       @Path("lcid") String lcid
    );

    @POST("https://api.live-platform.example/oversea/live/api/v1/recruitCenter/recruitCenterActivityList/{language}/{countryCode}/{lcid}")
    Observable<RecruitListResponse> getRecruitList(@Body RecruitListRequest request,
                                                   @Path("language") String language,
                                                   @Path("countryCode") String countryCode,
                                                   @Path("lcid") String lcid
    );

    /**
     * Only the response type and the segment before the three placeholders differ from the two
     * calls above. Argument order is the same, so a caller can reuse one language, countryCode and
     * lcid triple for all three.
     */
    @POST("https://api.live-platform.example/oversea/live/api/v1/recruitCenter/recruitCenterSwitch/{language}/{countryCode}/{lcid}")
    Observable<RecruitSwitchResponse> getRecruitSwitchStatus(@Body RecruitSwitchRequest request,
                                                             @Path("language") String language,
                                                             @Path("countryCode") String countryCode,
                                                             @Path("lcid") String lcid
    );

}
