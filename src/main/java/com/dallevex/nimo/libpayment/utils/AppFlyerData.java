/*
 * Turns an install-attribution map into a snapshot whose fields are set only by parse and then
 * read through getters. parse first copies the plain keys. When af_dp gives no usable link, it
 * falls back by media source: for Google Ads the campaign value becomes the link, and for Facebook
 * Ads the ad group does. If a link results, extractValuesFromUrl fills type, anchor, room and sub
 * fields from its query string. Otherwise type comes straight from the campaign and afSub3 from
 * af_sub3. getValidUrl and isUrlValid decide which decoded values count as links.
 */
package com.dallevex.nimo.libpayment.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;

import java.io.Serializable;
import java.util.Map;

public class AppFlyerData implements Serializable{
    private static final long serialVersionUID = -901168184244886105L;

    private static final String FIST_LAUNCH_KEY = "is_first_launch";
    private static final String AF_DP_KEY = "af_dp";
    private static final String AF_STATUS_KEY = "af_status";
    private static final String TYPE_KEY = "c";
    public static final String MEDIA_SOURCE_KEY = "media_source";
    private static final String AF_SUB1_KEY = "af_sub1";
    private static final String AF_SUB2_KEY = "af_sub2";
    private static final String AF_SUB3_KEY = "af_sub3";
    private static final String AF_SUB4_KEY = "af_sub4";
    private static final String ROOM_ID_KEY = "room_id";
    private static final String ANCHOR_ID_KEY = "anchor_id";
    public static final String CAMPAIGN_KEY = "campaign";
    private static final String AD_GROUP_KEY = "adgroup";
    public static final String AF_AD_KEY = "af_ad";
    private static final String GOOGLE_ADWPRDS_KEY = "googleadwords_int";
    private static final String FACEBOOK_AD_KEY = "Facebook Ads";

    public static final String GOOGLE_SOURCE = "google";
    public static final String GOOGLEADWORDS_SOURCE = "googleadwords_int";
    public static final String FACEBOOK_SOURCE = "facebook";

    private static final String INVITE_SOURCE = "invite";

    private boolean isFirstIn; // 是否为首次安装
    private String afDpUrl; //deferred deeplink
    private String afStatus; //  Use this parameter to determine if the install is non-organic/organic
    private String source;
    /**
     * The deep link's query value for key c, or the raw campaign value when no link was found.
     */
    private String type;
    /**
     * Set only when the source is the invite source, from af_sub4.
     */
    private String afSub;
    private String afSub1;
    private String afSub2;
    private String afSub3;
    private String roomId;
    private String anchorId;
    /**
     * Filled only on the Google Ads fallback path.
     */
    private String adgroup;
    /**
     * Copied from af_ad whenever that key is present, whatever the source.
     */
    private String afAd;

    public boolean isFirstIn() {
        return isFirstIn;
    }

    public String getAfDpUrl() {
        return afDpUrl;
    }

    public String getAfStatus() {
        return afStatus;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getAfSub() {
        return afSub;
    }

    public String getAfSub1() {
        return afSub1;
    }

    public String getAfSub2() {
        return afSub2;
    }

    public String getAfSub3() {
        return afSub3;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAdgroup() {
        return adgroup;
    }

    public String getAfAd() {
        return afAd;
    }

    /**
     * Never returns null. A null map yields an object with every field at its default: false and
     * null.
     */
    public static AppFlyerData parse(Map<String,String> conversion) {
        AppFlyerData data = new AppFlyerData();
        LogUtil.info("AppFlyerData", "AppFlyerData parse map is null: " + (conversion == null));
        if (conversion != null) {
            if (conversion.containsKey(FIST_LAUNCH_KEY)) {
                // Boolean.parseBoolean gives true only for "true" ignoring case, so any other text
                // means not first launch.
                data.isFirstIn = Boolean.parseBoolean(conversion.get(FIST_LAUNCH_KEY));
            }

            if (conversion.containsKey(AF_DP_KEY)) {
                // getValidUrl yields null for a value that doesn't look like a link, so the source
                // fallbacks below still run.
                data.afDpUrl = getValidUrl(conversion.get(AF_DP_KEY));
                LogUtil.info("AppFlyerData", "AppFlyerData parse data.afDpUrl " + data.afDpUrl);
            }


            if (conversion.containsKey(AF_STATUS_KEY)) {
                data.afStatus = conversion.get(AF_STATUS_KEY);
            }

            if (conversion.containsKey(MEDIA_SOURCE_KEY)) {
                data.source = conversion.get(MEDIA_SOURCE_KEY);
                LogUtil.info("AppFlyerData", "AppFlyerData parse data.afDpUrl " + data.source);
            }

            if (conversion.containsKey(AF_AD_KEY)) {
                data.afAd = conversion.get(AF_AD_KEY);
                LogUtil.info("AppFlyerData", "AppFlyerData parse data.afAd " + data.afAd);
            }

            // Source matching ignores case, and the matched source is rewritten to its short form,
            // so getters then report google or facebook rather than the network name.
            if (TextUtils.isEmpty(data.afDpUrl)) {
                if (GOOGLE_ADWPRDS_KEY.equalsIgnoreCase(data.source)) {
                    data.source = GOOGLE_SOURCE;
                    data.afDpUrl = getValidUrl(conversion.get(CAMPAIGN_KEY));
                    if (conversion.containsKey(AD_GROUP_KEY)) {
                        data.adgroup = conversion.get(AD_GROUP_KEY);
                    }

                    AppFlyerDataReport.reportCampaign(data.afDpUrl);
                    LogUtil.info("AppFlyerData", "AppFlyerData parse google data.afDpUrl " + data.source + ", adgroup: "+data.adgroup);
                } else if (FACEBOOK_AD_KEY.equalsIgnoreCase(data.source)) {
                    data.source = FACEBOOK_SOURCE;
                    data.afDpUrl = getValidUrl(conversion.get(AD_GROUP_KEY));
                    if (conversion.containsKey(AF_AD_KEY)) {
                        data.afAd = conversion.get(AF_AD_KEY);
                    }
                    // The value may be null here; reportAdGroup sends nothing for empty values.
                    AppFlyerDataReport.reportAdGroup(data.afDpUrl);
                    LogUtil.info("AppFlyerData", "AppFlyerData parse facebook data.afDpUrl " + data.source+", afad: "+data.afAd);
                }
            }
            // Also reached when a fallback found no valid link; the campaign is then kept as a
            // plain type instead of a URL.
            if (TextUtils.isEmpty(data.afDpUrl)) {
                data.type = conversion.get(CAMPAIGN_KEY);
                data.afSub3 = conversion.get(AF_SUB3_KEY);
                AppFlyerDataReport.reportCampaign(data.type);
                LogUtil.info("AppFlyerData", "AppFlyerData parse other data.afDpUrl " + data.afDpUrl + ", source: " + data.source);

                if (INVITE_SOURCE.equalsIgnoreCase(data.source)) {
                    data.afSub = conversion.get(AF_SUB4_KEY);
                }
            } else {
                // A link was found, so type and ids come from its query rather than from the map.
                extractValuesFromUrl(data);
            }
        }
        return data;
    }

    private static void extractValuesFromUrl(AppFlyerData data) {
        Uri URL = Uri.parse(data.afDpUrl);
        if (URL.isHierarchical()) {
            data.type = URL.getQueryParameter(TYPE_KEY);
            data.anchorId = URL.getQueryParameter(ANCHOR_ID_KEY);
            data.roomId = URL.getQueryParameter(ROOM_ID_KEY);
            data.afSub1 = URL.getQueryParameter(AF_SUB1_KEY);
            data.afSub2 = URL.getQueryParameter(AF_SUB2_KEY);
            data.afSub3 = URL.getQueryParameter(AF_SUB3_KEY);
        }
        LogUtil.info("AppFlyerData", "AppFlyerData parse other extractValuesFromUrl " + data.afDpUrl + ", source: " + data.source);
    }

    private static String getValidUrl(String encodedUrl) {
        String url = Uri.decode(encodedUrl);
        return isUrlValid(url) ? url.replaceFirst(".*nimotv://", "nimotv://")
                        .replaceFirst("[^=]*http", "http")
                : null;
    }

    private static boolean isUrlValid(String url) {
        // A substring test only; a null value is rejected.
        return url != null && (url.contains("nimotv") || url.contains("https") || url.contains("http"));
    }

    @Override
    public String toString() {
        // One "name:value" line per field; a null field prints as "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("isFirstIn:").append(isFirstIn?"true":"false").append("\n");
        stringBuilder.append("afDpUrl:").append(afDpUrl).append("\n");
        stringBuilder.append("afStatus:").append(afStatus).append("\n");
        stringBuilder.append("source:").append(source).append("\n");
        stringBuilder.append("type:").append(type).append("\n");
        stringBuilder.append("afSub:").append(afSub).append("\n");
        stringBuilder.append("afSub1:").append(afSub1).append("\n");
        stringBuilder.append("afSub2:").append(afSub2).append("\n");
        stringBuilder.append("afSub3:").append(afSub3).append("\n");
        stringBuilder.append("roomId:").append(roomId).append("\n");
        stringBuilder.append("anchorId:").append(anchorId).append("\n");
        return stringBuilder.toString();
    }
}
