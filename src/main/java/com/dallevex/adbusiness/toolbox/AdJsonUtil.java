/*
 * Turns ad JSON strings into AdConfig, AdAnchorConfig, AdResult and AdGdtResult objects with
 * org.json. Fields are read with opt* calls, so a missing key takes the org.json default ("" or 0)
 * instead of failing. parseAdConfig makes a second pass over the same string to split the typed
 * third-party URI arrays. The single-field getters each reparse the whole config, and malformed
 * JSON is printed and becomes null.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import com.dallevex.adbusiness.util.AdStringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdJsonUtil {

    /**
     * Returns null for an empty string or text that is not a JSON object. List fields come from
     * parseStringList, so an absent or non-array key passes null, not an empty list, to that
     * setter.
     */
    public static AdConfig parseAdConfig(String config) {
        if (TextUtils.isEmpty(config)) return null;

        try {
            JSONObject jsonObject = new JSONObject(config);

            AdConfig adConfig = new AdConfig();
            adConfig.setId(jsonObject.optString("id"));
            adConfig.setUuid(jsonObject.optString("uuid"));
            adConfig.setAdOrigin(jsonObject.optString("adOrigin"));
            adConfig.setInteractionType(jsonObject.optInt("interactionType"));
            adConfig.setDestUrl(jsonObject.optString("destUrl"));       // 目标链接
            adConfig.setTitle(jsonObject.optString("title"));
            adConfig.setDescription(jsonObject.optString("description"));
            adConfig.setAppName(jsonObject.optString("appName"));
            adConfig.setPackageName(jsonObject.optString("pkgName"));
            adConfig.setClickUrl(parseStringList(jsonObject.optJSONArray("clickUrl")));
            adConfig.setLandingUrl(jsonObject.optString("landingUrl"));
            adConfig.setDownloadUrl(jsonObject.optString("downloadUrl"));
            adConfig.setAdType(jsonObject.optInt("adType"));
            adConfig.setImpressionUrl(parseStringList(jsonObject.optJSONArray("impressionUrl"))); // 曝光url
            adConfig.setConversionUrl(parseStringList(jsonObject.optJSONArray("conversionUrl"))); // 转化url
            adConfig.setSkipLink(parseStringList(jsonObject.optJSONArray("skipLink")));
            adConfig.setSkipUrl(parseStringList(jsonObject.optJSONArray("skipUrl")));
            adConfig.setLimpLink(parseStringList(jsonObject.optJSONArray("limpLink")));

            String ext = jsonObject.optString("ext");
            if (!TextUtils.isEmpty(ext)) {
                // ext goes to AdStringUtil.parseExt only when it is non-empty. Otherwise setExt is
                // never called.
                adConfig.setExt(AdStringUtil.parseExt(ext));
            }

            adConfig.setClickLink(parseStringList(jsonObject.optJSONArray("clickLink")));
            adConfig.setImpressionLink(parseStringList(jsonObject.optJSONArray("impressionLink")));
            adConfig.setConversionLink(parseStringList(jsonObject.optJSONArray("conversionLink")));
            adConfig.setViewid(jsonObject.optString("viewid"));
            adConfig.setPlayUrl(parseStringList( jsonObject.optJSONArray("playUrl")));
            adConfig.setPlayLink(parseStringList( jsonObject.optJSONArray("playLink")));
            adConfig.setVoiceLink(parseStringList( jsonObject.optJSONArray("voiceLink")));
            adConfig.setReceiveLink(parseStringList( jsonObject.optJSONArray("receiveLink")));

            adConfig.setE(jsonObject.optString("e"));

            // Reparses the raw string rather than reusing jsonObject. A JSONException thrown there
            // reaches the catch below and turns the whole result into null.
            parseThirdPartyUris(adConfig, config);

            return adConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Reads only anchorId. An empty string or invalid JSON gives null, and a missing key gives an
     * anchor id of "".
     */
    public static AdAnchorConfig parseAnchorConfig(String config) {
        if (TextUtils.isEmpty(config)) return null;

        try {
            JSONObject jsonObject = new JSONObject(config);

            AdAnchorConfig anchorConfig = new AdAnchorConfig();
            anchorConfig.setAnchorId(jsonObject.optString("anchorId"));

            return anchorConfig;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * These getters return "" for an unparsable config. Callers cannot tell that apart from a
     * parsed config whose field is empty.
     */
    public static String getAdTitle(String config) {
        AdConfig adConfig = parseAdConfig(config);
        if (adConfig == null) return "";

        return adConfig.getTitle();
    }

    public static String getAdAppName(String config) {
        AdConfig adConfig = parseAdConfig(config);
        if (adConfig == null) return "";

        return adConfig.getAppName();
    }

    public static String getAdUuid(String config) {
        AdConfig adConfig = parseAdConfig(config);
        if (adConfig == null) return "";

        return adConfig.getUuid();
    }

    public static String getAdId(String config) {
        AdConfig adConfig = parseAdConfig(config);
        if (adConfig == null) return "";

        return adConfig.getId();
    }

    public static String getAdDescription(String config) {
        AdConfig adConfig = parseAdConfig(config);
        if (adConfig == null) return "";

        return adConfig.getDescription();
    }

    /**
     * Returns null both for an unparsable config and for one without a receiveLink array.
     */
    public static List<String> getReceiveLinks(String config) {
        AdConfig adConfig = parseAdConfig(config);
        if (adConfig == null) return null;

        return adConfig.getReceiveLink();
    }

    /**
     * Each element is stored as its text via optString, so [1, "a"] becomes ["1", "a"].
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        if (jsonArray == null) return null;

        List<String> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.optString(i));
        }

        return list;
    }

    /**
     * A "type" of 0, including a missing type, goes to the third list, and any other value goes to
     * the mma list. For example, [{"type":0,"url":"a"},{"type":1,"url":"b"}] gives third ["a"] and
     * mma ["b"]. Elements that are not objects are skipped, and an absent array leaves both lists
     * unset.
     */
    private static void parseThirdPartyUris(AdConfig adConfig, String config) throws JSONException {
        JSONObject jsonObject = new JSONObject(config);

        JSONArray clickArray = jsonObject.optJSONArray("clickUri");
        if (clickArray != null) {
            List<String> thirdClick = new ArrayList<>();
            List<String> mmaThirdClick = new ArrayList<>();
            for (int i = 0; i < clickArray.length(); i++) {
                JSONObject object = clickArray.optJSONObject(i);
                if (object != null) {
                    if (object.optInt("type") == 0) {
                        thirdClick.add(object.optString("url"));
                    } else {
                        mmaThirdClick.add(object.optString("url"));
                    }
                }
            }

            adConfig.setThirdClick(thirdClick);
            adConfig.setMmaThirdClick(mmaThirdClick);
        }

        JSONArray impressionArray = jsonObject.optJSONArray("impressionUri");
        if (impressionArray != null) {
            List<String> thirdImpression = new ArrayList<>();
            List<String> mmaThirdImpression = new ArrayList<>();
            for (int j = 0; j < impressionArray.length(); j++) {
                JSONObject object = impressionArray.optJSONObject(j);
                if (object != null) {
                    if (object.optInt("type") == 0) {
                        thirdImpression.add(object.optString("url"));
                    } else {
                        mmaThirdImpression.add(object.optString("url"));
                    }
                }
            }

            adConfig.setThirdImpression(thirdImpression);
            adConfig.setMmaThirdImpression(mmaThirdImpression);
        }
    }

    /**
     * Only the "tt" and "gdt" origins fill code and msg. tt reads code and data as strings. gdt
     * stringifies the integer ret, so ret 0 or a missing ret both give "0". Any other origin
     * returns an AdResult with code and msg never assigned. Null comes only from invalid JSON.
     */
    public static AdResult parseResult(String adOrigin, String json) {
        AdResult result = new AdResult();

        try {
            JSONObject jsonObject = new JSONObject(json);
            if (TextUtils.equals(adOrigin, "tt")) {
                result.code = jsonObject.optString("code");
                result.msg = jsonObject.optString("data");
            } else if (TextUtils.equals(adOrigin, "gdt")) {
                result.code = jsonObject.optInt("ret") + "";
                result.msg = jsonObject.optString("msg");
            }
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * result.data is assigned only when a data object exists. Invalid JSON gives null.
     */
    public static AdGdtResult parseGdtResult(String json) {
        AdGdtResult result = new AdGdtResult();

        try {
            JSONObject jsonObject = new JSONObject(json);
            result.ret = jsonObject.optInt("ret");
            result.msg = jsonObject.optString("msg");

            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) return result;
            AdGdtUrl url = new AdGdtUrl();
            url.dstlink = data.optString("dstlink");
            url.clickid = data.optString("clickid");
            result.data = url;

            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
}
