/*
 * Supplies data for the mine screen: a map of item definitions parsed from a bundled JSON asset,
 * plus Retrofit lookups for WhatsApp group links, union-account status and family activity. Every
 * method returns an Observable that does its work on Schedulers.io() and delivers on the Android
 * main thread. Nothing is cached or shared between calls.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.CheckIsFamilyActivityRsp;
import com.dallevex.nimo.repository.account.bean.FamilyTop3HttpRsp;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.NewUnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.UnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.WhatsAppUrlResponse;
import com.dallevex.nimo.repository.mine.api.FamilyHttpService;
import com.dallevex.nimo.repository.mine.api.GetWhatsAppUrlService;
import com.dallevex.nimo.repository.mine.model.IMineModel;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.mine.request.WhatsAppUrlRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public class MineModelImpl implements IMineModel {

    @Override
    public Observable<Map<String, ItemDataBean>> getMineItems() {
        // fromCallable defers the asset read until subscription, so it runs on the Schedulers.io()
        // scheduler instead of the caller's thread.
        return Observable.<Map<String, ItemDataBean>>fromCallable(() -> loadItemDataFromAssets())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Parses the asset named by the flavor config's getCdnHost() into a LinkedHashMap, which keeps
     * the JSON key order. An IOException, such as a missing asset, yields an empty map instead of
     * an error. Other failures, such as a JsonSyntaxException from malformed JSON, escape and
     * reach the subscriber's onError through fromCallable.
     */
    private Map loadItemDataFromAssets() throws Exception {
        // Try-with-resources closes the reader, the stream reader and the asset stream in reverse
        // order, even when parsing throws.
        try (InputStream is = AppProvider.getContext().getAssets().open(FlavorManager.getFlavorConfig().getCdnHost());
             InputStreamReader isr = new InputStreamReader(is);
             JsonReader reader = new JsonReader(isr)) {
            return new Gson()
                    .fromJson(reader, new TypeToken<LinkedHashMap<String, ItemDataBean>>() {}.getType());
        } catch (IOException e) {
            e.printStackTrace();
            return new LinkedHashMap<String, ItemDataBean>();
        }
    }

    @Override
    public Observable<WhatsAppUrlResponse> getWhatsAppUrl(WhatsAppUrlRequest params) {
        return RetrofitManager.get(GetWhatsAppUrlService.class).getWhatsAppGroupUrlList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UnionAccountResponse> checkUnionAccount(CheckUnionAccountRequest params) {
        return RetrofitManager.get(GetWhatsAppUrlService.class).boolUnionAccount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<NewUnionAccountResponse> checkNewUnionAccount(CheckUnionAccountRequest params) {
        String language = RegionProvider.getLocaleId();
        // parseInt runs when this method is called, not on subscription. A locale id such as "12"
        // gives 12, but a non-numeric id throws NumberFormatException straight to the caller,
        // before any Observable exists.
        int languageId = Integer.parseInt(language);
        // User id, app language, numeric language id and country are all read at call time, and
        // the last argument is fixed to 0.
        return RetrofitManager.get(GetWhatsAppUrlService.class)
                .boolNewUnionAccount(params, AppProvider.getUserInfo().getUserId(), AppProvider.getAppInfo().getLanguage(), languageId, RegionProvider.getCountry(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CheckIsFamilyActivityRsp> checkFamilyActivity(long anchorUid, String countryCode) {
        return RetrofitManager.get(FamilyHttpService.class).checkIsFamilyActivity(anchorUid, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FamilyTop3HttpRsp> getFamilyTop3(long anchorUid,String countryCode) {
        // The middle argument is passed as an empty string. Only the anchor uid and country code
        // come from the caller.
        return RetrofitManager.get(FamilyHttpService.class)
                .checkFamilyTop3( anchorUid,"",countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
