/*
 * Declares one Retrofit call that fetches the bonus user list as a BaseBean-wrapped Observable.
 */
package com.dallevex.nimo.repository.payments.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.BonusUserListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BonusUserService {

    /**
     * Unlike most pay calls, this one has no countryCode path; it posts only the keyType and body
     * form fields.
     */
    @FormUrlEncoded
    @POST("https://pay.service.example/oversea/app/api/v1/activity/bonusList")
    Observable<BaseBean<BonusUserListBean>> getBonusUserList(@Field("keyType")int keyType,
                                                             @Field("body")String body);
}
