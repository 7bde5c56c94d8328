/*
 * Answers region and language lookups from a local external database, plus a country list read
 * from a bundled JSON file. findRegion feeds findLanguageByRegionCode and getMobileCode, while
 * findLanguageByRegion applies the same language choice to a Region that is already loaded. Every
 * lookup goes through ExternalDataBaseManager's session for the given Context. Each method returns
 * null when nothing is found, except getMobileCode, which returns an empty string.
 */
package com.dallevex.nimo.repository.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.repository.mine.bean.CountryItem;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.bean.Region;
import huya.com.libdatabase.externaldb.ExternalDataBaseManager;
import huya.com.libdatabase.manager.LanguageDao;
import huya.com.libdatabase.manager.RegionDao;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public final class RegionLocalModel {

    /**
     * Name of the resource opened through ResourceUtils in loadCountryList.
     */
    private final static String privacyCountryFile = "privacy_country.json";

    /**
     * 通过用户的地区获取用户的地区详情
     */
    public Region findRegion(Context context, String regionCode) {
        Region region = null;
        // An empty or null code skips the query and returns null.
        if (!TextUtils.isEmpty(regionCode)) {
            region = ExternalDataBaseManager.getInstance().getExternalDaoSession(context).queryBuilder(Region.class).where(RegionDao.Properties.RegionCode.eq((Object) regionCode)).build().unique();
        }
        return region;
    }

    /**
     * 根据用户的地区code获取用户的语言
     */
    public Language findLanguageByRegionCode(Context context, String regionCode) {
        Language language = null;
        Region region = findRegion(context, regionCode);
        if (region != null) {
            String localLanguage = LanguageUtil.getLanguageCode();
            String languageCode;
            // Picks one of the region's up to three languages: when only the first is set it
            // always wins; otherwise the device language is matched against first, second, third
            // in that order, falling back to the first. Example: first "en", second "id", device
            // "id" gives "id"; device "fr" gives "en".
            if (!TextUtils.isEmpty(region.getFirstLan()) && TextUtils.isEmpty(region.getSecondLan()) && TextUtils.isEmpty(region.getThirdLan())) {
                languageCode = region.getFirstLan();
            } else if (localLanguage.equals(region.getFirstLan())) {
                languageCode = region.getFirstLan();
            } else if (localLanguage.equals(region.getSecondLan())) {
                languageCode = region.getSecondLan();
            } else if (localLanguage.equals(region.getThirdLan())) {
                languageCode = region.getThirdLan();
            } else {
                languageCode = region.getFirstLan();
            }
            // The chosen code is queried even if it is empty, so a region with no languages can
            // still produce a null result here.
            language = ExternalDataBaseManager.getInstance().getExternalDaoSession(context).queryBuilder(Language.class).where(LanguageDao.Properties.LanguageCode.eq((Object) languageCode)).build().unique();
        }
        return language;
    }

    /**
     * 通过语言code获取语言
     */
    public Language findLanguageByCode(Context context, String languageCode) {
        Language language = null;
        if (!TextUtils.isEmpty(languageCode)) {
            language = ExternalDataBaseManager.getInstance().getExternalDaoSession(context).queryBuilder(Language.class).where(LanguageDao.Properties.LanguageCode.eq((Object) languageCode)).build().unique();
        }
        return language;
    }

    /**
     * 通过lcid获取 本地语言
     */
    public Language findLanguageByLcid(Context context, String lcid) {
        Language language = null;
        // Unlike the other lookups, lcid is not checked for emptiness first; when several rows
        // share the lcid, the first one the query returns is used.
        List<Language> languageList = ExternalDataBaseManager.getInstance().getExternalDaoSession(context).queryBuilder(Language.class).where(LanguageDao.Properties.Lcid.eq((Object) lcid)).build().list();
        if (languageList != null && languageList.size() > 0) {
            language = languageList.get(0);
        }
        return language;
    }

    /**
     * 拼接出和当前用户的地区匹配的语言
     */
    public Language findLanguageByRegion(Context context, Region region) {
        Language language = null;
        if (region != null) {
            String localLanguage = LanguageUtil.getLanguageCode();
            String languageCode;
            // Same three-way selection as findLanguageByRegionCode, applied to the passed region
            // instead of one loaded by code.
            if (!TextUtils.isEmpty(region.getFirstLan()) && TextUtils.isEmpty(region.getSecondLan()) && TextUtils.isEmpty(region.getThirdLan())) {
                languageCode = region.getFirstLan();
            } else if (localLanguage.equals(region.getFirstLan())) {
                languageCode = region.getFirstLan();
            } else if (localLanguage.equals(region.getSecondLan())) {
                languageCode = region.getSecondLan();
            } else if (localLanguage.equals(region.getThirdLan())) {
                languageCode = region.getThirdLan();
            } else {
                languageCode = region.getFirstLan();
            }
            language = ExternalDataBaseManager.getInstance().getExternalDaoSession(context).queryBuilder(Language.class).where(LanguageDao.Properties.LanguageCode.eq((Object) languageCode)).build().unique();
        }
        return language;
    }

    /**
     * Looks up the region only when CommonUtil.isEmpty reports the code non-empty, and returns the
     * region's mobile code.
     */
    public String getMobileCode(Context context, String regionCode) {
        String mobileCode = null;
        if (!CommonUtil.isEmpty(regionCode)) {
            Region region = findRegion(context, regionCode);
            if (region != null) {
                mobileCode = region.getMobileCode();
            }
        }
        // Turns a missing region or a null mobile code into "", so callers never receive null.
        if (mobileCode == null) {
            mobileCode = "";
        }
        return mobileCode;
    }

    public List<CountryItem> loadCountryList(Context context) {
        List<CountryItem> countries;
        JsonReader reader = null;
        try {
            InputStream is = ResourceUtils.getInputStream(context, privacyCountryFile);
            // Closing this reader in the finally block also closes the stream it wraps.
            reader = new JsonReader(new InputStreamReader(is));
            Gson gson = new Gson();
            // The file holds {"data": [countries]}, as GdprPrivacyUtil reads it too.
            countries = gson.fromJson(new JsonParser().parse(reader).getAsJsonObject().get("data"),
                    new TypeToken<List<CountryItem>>() {
            }.getType());
        } catch (Exception e) {
            // Any failure (missing file, malformed JSON, top level not an object) is printed and
            // reported as a null list, not thrown.
            countries = null;
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return countries;
    }

}
