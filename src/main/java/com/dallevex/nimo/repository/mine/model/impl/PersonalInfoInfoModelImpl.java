/*
 * Repository model for the personal-info screen. Each method wraps one data source in an RxJava
 * Observable that does its work on the io scheduler and delivers on the Android main thread. Seven
 * calls go through Retrofit services from RetrofitManager, and several of them pass the reply
 * through HttpResultFunc. Two others use services from NS, and the item list is parsed from a
 * bundled JSON asset. getSignedUrl uploads a local file to a given presigned URL and emits the
 * caller's view URL on success, so that URL can then be sent with updateAvatar2. The class holds
 * no instance state, so one object can serve concurrent callers.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.AccountCancelWhileListResponse;
import com.dallevex.nimo.repository.account.bean.ItemBean;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.repository.mine.api.AnchorLevelServiceNs;
import com.dallevex.nimo.repository.mine.api.CancelAccountService;
import com.dallevex.nimo.repository.mine.api.GdprWhiteListService;
import com.dallevex.nimo.repository.mine.bean.CommonResponseBean;
import com.dallevex.nimo.repository.mine.model.IPersonalInfoModel;
import com.dallevex.nimo.repository.mine.request.CancelAccountCountryRequest;
import com.dallevex.nimo.repository.mine.request.PersonalInfoService;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;
import com.dallevex.nimo.repository.mine.request.UpdateAvatarRequest;
import com.dallevex.nimo.repository.mine.request.UpdateBirthdayRequest;
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest;
import com.dallevex.nimo.repository.mine.request.UpdateSexRequest;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.CancelAccountWhiteListRsp;
import com.calnorel.wup.personalplatformservant.CheckUserAuthReq;
import com.calnorel.wup.personalplatformservant.CheckUserAuthRsp;

import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class PersonalInfoInfoModelImpl implements IPersonalInfoModel {

    public static  final String TAG = "PersonalInfoInfoModelImpl"; 

    /**
     * The AssetManager resolves this name from the application context with no folder prefix, so
     * the file must sit at the assets root.
     */
    private static final String personalInfoAssetName = "personal_info_page.json";

    public PersonalInfoInfoModelImpl() {
    }

    @Override
    public Observable<ItemBean> getPersonalInfoItem() {
        // just(true) only triggers the chain, so the blocking asset read runs inside map on the io
        // thread set by subscribeOn. If the read fails and null comes back, RxJava 2 rejects the
        // null from map, so subscribers receive an error instead of an item.
        return Observable.just(true).map(new Function<Boolean, ItemBean>() {
            @Override
            public ItemBean apply(Boolean aBoolean) throws Exception {
                return readPersonalInfoFromAssets( aBoolean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<S3PresignedBean> getS3PreSigned(S3PreSignedRequest request) {
        // The request object is sent unchanged, and the reply passes through HttpResultFunc before
        // it is typed as S3PresignedBean.
        return RetrofitManager.get(PersonalInfoService.class).getS3PreSignedUrlForAvatar(request)
                .map(new HttpResultFunc<S3PresignedBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<String> getSignedUrl(String presingedUrl, String viewUrl, String localPath) {
        // The file is wrapped as an octet-stream body that OkHttp reads from disk when the request
        // is written. localPath must therefore still exist when the Observable is subscribed, not
        // just when this method is called.
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse("application/octet-stream"),
                        new File(localPath));
        return RetrofitManager.get(PersonalInfoService.class)
                .uploadImage(presingedUrl, requestFile)
                .map(new HttpResultFunc<Response<ResponseBody>>())
                .map(new Function<Response<ResponseBody>, String>() {
                    @Override
                    public String apply(Response<ResponseBody> response) throws Exception {
                        // Only HTTP 200 counts as success. A 204 or a 403, for example, is logged
                        // and turned into a ServerException, so subscribers see onError.
                        if (response == null || response.code() != 200) {
                            LogUtil.e(TAG, "uploadAvatar fail:" + response.code() + "," + response.message());
                            throw new ServerException(59999);
                        }

                        // On success the upload response is discarded and viewUrl is emitted
                        // unchanged.
                        return viewUrl;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each of the four update methods follows the same pattern. It sends its request object
     * through PersonalInfoService, passes the reply through HttpResultFunc and observes it on the
     * main thread.
     */
    @Override
    public Observable<CommonResponseBean> updateAvatar2(UpdateAvatarRequest request) {
        return RetrofitManager.get(PersonalInfoService.class).updateAvatar(request)
                .map(new HttpResultFunc<CommonResponseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean> updateNickname2(UpdateNicknameRequest request) {
        return RetrofitManager.get(PersonalInfoService.class).updateNickname(request)
                .map(new HttpResultFunc<CommonResponseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean> updateSex2(UpdateSexRequest request) {
        return RetrofitManager.get(PersonalInfoService.class).updateSex(request)
                .map(new HttpResultFunc<CommonResponseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean> updateBirthday2(UpdateBirthdayRequest request) {
        return RetrofitManager.get(PersonalInfoService.class).updateBirthday(request)
                .map(new HttpResultFunc<CommonResponseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The asset is parsed from a streaming JsonReader straight into ItemBean. try-with-resources
     * closes the reader and the stream even when parsing throws.
     */
    private ItemBean readPersonalInfoFromAssets(Boolean aBoolean) {
        ItemBean itemBean = null;
        try {
            try (InputStream is = AppProvider.getContext().getAssets().open(personalInfoAssetName);
                 JsonReader jsonReader = new JsonReader(new InputStreamReader(is))) {
                Gson gsonObj = new Gson();
                itemBean = gsonObj.fromJson(jsonReader, ItemBean.class);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return itemBean;
    }

    @Override
    public Observable<CheckUserAuthRsp> checkUserAuth2(CheckUserAuthReq checkUserAuthReq) {
        // The NS service already yields CheckUserAuthRsp, so only the schedulers are added and no
        // HttpResultFunc step is applied.
        Observable<CheckUserAuthRsp> checkUserAuth  =   NS.get(AnchorLevelServiceNs.class)
                .checkUserAuth(checkUserAuthReq);

        return checkUserAuth.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AccountCancelWhileListResponse> cancelAccountCountry(CancelAccountCountryRequest request) {
        // The whitelist reply is handed to subscribers as the raw AccountCancelWhileListResponse,
        // without HttpResultFunc mapping.
        return RetrofitManager.get(GdprWhiteListService.class)
                .getAccountWhiteList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * GDPR注销白名单 api
     * @param baseParam
     * @return
     */
    @Override
    public Observable<CancelAccountWhiteListRsp> getCancelAccountWhiteList(BaseParam baseParam){
        // This call goes through NS rather than Retrofit and passes baseParam on untouched.
        return NS.get(CancelAccountService.class)
                .getCancelAccountCountryWhiteList(baseParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
