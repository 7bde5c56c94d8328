/*
 * Decides whether the device falls under the GDPR privacy rules and keeps the result in a static
 * region code that is 0 until resolveRegion stores 1 or 2. checkRegion emits one value computed by
 * resolveRegion. That method skips the check when a consent record is already saved; otherwise it
 * matches the device region against a country list read from the app's assets. hasPrivacyRecord
 * and savePrivacyRecord share one lazily created JsonPreference.
 */
package com.dallevex.nimo.privacy.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.repository.mine.bean.PrivacyCountryArea;
import com.dallevex.nimo.repository.mine.bean.PrivacyRecordBean;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class GdprPrivacyUtil {


    /**
     * 存放当前手机是否勾选过隐私协议
     */
    private static final String PRIVACY_RECORD_KEY = "splashPrivacyRecord";
    private static JsonPreference<PrivacyRecordBean> recordPreference;


    private static int regionCode;



    /**
     * 获取隐私政策中的GDPR国家地区列表
     */
    public static List<PrivacyCountryArea.countryItem> loadCountryList(){

        PrivacyCountryArea countryArea;
        try (InputStream inputStream = CommonApplication.getContext().getAssets().open("privacy_country.json");
             JsonReader reader = new JsonReader(new InputStreamReader(inputStream))) {
            // Gson parses the asset as a PrivacyCountryArea, and try-with-resources closes both
            // the reader and the stream.
            countryArea = new Gson().fromJson(reader, PrivacyCountryArea.class);
        } catch (IOException e) {
            e.printStackTrace();
            countryArea = null;
        }
        return countryArea.getData();
    }

    /**
     * 是否拥有隐私设置记录
     */
    public static boolean hasPrivacyRecord(){
        if (recordPreference == null){
            recordPreference = new JsonPreference<>(null,PRIVACY_RECORD_KEY,PrivacyRecordBean.class);
        }
        // An absent stored value counts as no record.
        if(recordPreference != null && recordPreference.getValue() != null){
            return recordPreference.getValue().isHasRecord();
        }
        return false;
    }

    /**
     * 是否在GDPR限制的国家和地区
     * 包括 GDPR区和严格限制GDPR区
     */
    public static boolean isGdprRegion(){
        // Reads only the in-memory code, so this reports false until checkRegion has run in the
        // current process.
        int type = getRegionCode();
        if (type == 1 || type == 2){
            return true;
        }
        return false;
    }


    /**
     * 保存标识，表示隐私政策勾选记录。
     */
    public static void savePrivacyRecord(){
        if (recordPreference == null){
            recordPreference = new JsonPreference<>(null,PRIVACY_RECORD_KEY,PrivacyRecordBean.class);
        }
        // The record holds the device's Android ID together with the true flag that
        // hasPrivacyRecord reads back.
        recordPreference.updateIfChanged(new PrivacyRecordBean(CommonUtil.getAndroidIdFromContext(CommonApplication.getContext()),true));
    }

    public static boolean isStrictRegion(){
        return getRegionCode() == 2;
    }

    public static Observable<Integer> checkRegion(){
        return Observable.just(true).map(b -> resolveRegion(b));
    }

    private static Integer resolveRegion(Boolean aBoolean) throws Exception {
        // 已有隐私记录时不再重新判断地区
        if (hasPrivacyRecord()){
            // With a record present, the result is 0 and the stored code is left unchanged.
            return 0;
        }else {
            String regionCode = RegionProvider.getRegionCode();
            List<PrivacyCountryArea.countryItem> list = loadCountryList();
            if(list == null || list.size() == 0){
                setRegionCode(1);
                return 1;
            }else{
                for (PrivacyCountryArea.countryItem item : list){
                    // A null or empty device region never matches and ends in 1, as does a null or
                    // empty list; otherwise the first item whose country code equals the region
                    // exactly yields 2.
                    if (!CommonUtil.isNullOrEmpty(regionCode)&&item.getCountryCode().equals(regionCode)){
                        setRegionCode(2);
                        return 2;
                    }
                }
                setRegionCode(1);
                return 1;
            }
        }
    }


    private static void setRegionCode(int code){
        regionCode = code;
    }

    public static int getRegionCode() {
        return regionCode;
    }
}
