/*
 * Holds app-wide attribution state gathered from three asynchronous sources behind one singleton.
 * init starts the AppsFlyer SDK, a Facebook deferred-app-link fetch and a Google campaign load.
 * Each callback stores its result in mData, mAppData or mGoogleData and may notify registered
 * OnDeferLinkingListener objects through dispatchDeferLink. The getters combine these results:
 * AppsFlyer data wins for the source, while Facebook or Google data forces first-launch status.
 * Conversion and app-open callbacks also fill the shared ShareData and post sticky events on the
 * event bus.
 */
package com.dallevex.nimo.libpayment.utils;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;
import com.facebook.applinks.AppLinkData;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.event.AppFlyerBuyNewUserEvent;
import com.dallevex.nimo.event.AppFlyerInitFinishedEvent;
import com.dallevex.nimo.event.AppFlyerOpenAppEvent;
import com.dallevex.nimo.libpayment.server.GoogleS2sData;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppFlyerSdk {
    private static final String appsFlyerKey = "YOUR_APPSFLYER_DEV_KEY";

    private ShareData mShareData;

    private static AppFlyerSdk mInstance;

    private AppLinkData mAppData;

    private AppFlyerData mData;

    /**
     * Set once an app-open attribution arrives; after that, the conversion callback no longer
     * fills share data.
     */
    private boolean isOpened;

    private GoogleS2sData.EventData mGoogleData;

    /**
     * Stay 0 until conversion data carries numeric ids.
     */
    private long dpAnchorId = 0;
    private long dpRoomId = 0;

    /**
     * Copied from mData in the conversion callback; null until then.
     */
    private String adgroup;
    private String afAd;

    /**
     * A plain list notified in registration order. A listener registered twice is called twice,
     * and each unregister removes one entry.
     */
    private List<OnDeferLinkingListener> listeners = new ArrayList<AppFlyerSdk.OnDeferLinkingListener>();

    public static interface OnDeferLinkingListener {
        void onDefferLinking();
    }

    private AppFlyerSdk() {

    }

    /**
     * Lazily creates the single instance, using double-checked locking.
     */
    public static AppFlyerSdk getInstance() {
        if (mInstance == null) {
            synchronized (AppFlyerSdk.class) {
                if (mInstance == null) {
                    mInstance = new AppFlyerSdk();
                }
            }
        }
        return mInstance;
    }

    private final class FacebookDeferredLinkDataHandler implements AppLinkData.CompletionHandler {
        @Override
        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
            LogUtil.debug("AppFlyer", "onDeferredAppLinkDataFetched");
            // Stores the result even when it is null; only a non-null link is reported and
            // dispatched to listeners.
            mAppData = appLinkData;
            if (mAppData != null) {
                LogUtil.debug("AppFlyer", mAppData.getTargetUri().toString());
                AppFlyerDataReport.reportDeferredLinkFB();
                dispatchDeferLink();
            }
        }
    }

    private final class AppsFlyerListener implements AppsFlyerConversionListener {
        @Override
        public void onConversionDataSuccess(Map<String, Object> conversionData) {
            LogUtil.debug("AppFlyer", "onInstallConversionDataLoaded\n");
            Map<String, String> test = new HashMap<>();
            if (conversionData != null) {
                for (String attrName : conversionData.keySet()) {
                    Object value = conversionData.get(attrName);
                    if (value != null) {
                        test.put(attrName, value.toString());
                        LogUtil.debug("AppFlyer", "attrName:" + attrName + "<===>attrValue:" + value);
                    }
                }
            }

            mData = AppFlyerData.parse(test);
            try {
                // A missing or non-numeric id throws here. The catch leaves that id at its
                // previous value (0).
                dpAnchorId = Long.parseLong(mData.getAnchorId());
            } catch (Exception e) {

            }
            try {
                dpRoomId = Long.parseLong(mData.getRoomId());
            } catch (Exception e) {

            }
            adgroup = mData.getAdgroup();
            afAd = mData.getAfAd();

            // First-launch share data is filled only if no app-open attribution came first. It
            // passes true, so no open event is posted for it.
            if (!isOpened && isFirstIn()) {
                paresShareData(mShareData, test, true);
            }

            buyUserFromOneLink(test);

            // Sticky, so subscribers that register later still receive it. It reads mShareData,
            // which init created.
            EventBusManager.postSticky(new AppFlyerInitFinishedEvent(isInviteType(), mShareData.getFrom(), mShareData.roomid, mShareData.getShareuser()));
            AppFlyerDataReport.reportType(getType());

            // Facebook counts as true here whenever a Facebook app link was fetched, even if
            // AppsFlyer reports another source. Users from neither Facebook nor Google go straight
            // to the listeners.
            if (isFirstIn()) {
                if (isUserFromFacebook()) {
                    AppFlyerDataReport.reportDeferredLinkAF();
                } else if (isUserFromGoogle()) {
                    AppFlyerDataReport.reportDeferredLinkGG(getSource(), getAfDpUrl());
                } else {
                    dispatchDeferLink();
                }
                // Falls back to af_status when the source is empty or null.
                AppFlyerDataReport.reportSource(!TextUtils.isEmpty(getSource()) ? getSource() : mData.getAfStatus());
                AppFlyerDataReport.reportMappingBuy(mData);
            }
        }

        /**
         * This method is called when Conversion data cannot be received.
         *
         * @param errorMessage
         */
        @Override
        public void onConversionDataFail(String errorMessage) {
            LogUtil.debug("AppFlyer", "error to get conversion data");
        }

        /**
         * This method is called when app open attribution data is received successfully
         *
         * @param attributionData attribution data
         */
        @Override
        public void onAppOpenAttribution(Map<String, String> attributionData) {
            LogUtil.debug("AppFlyer", "onAppOpenAttribution\n");
            if (attributionData != null) {
                for (String attrName : attributionData.keySet()) {
                    LogUtil.debug("AppFlyer", "attrName:" + attrName + "<===>attrValue:" + attributionData.get(attrName));
                }
            }
            // Set before filling share data, so a later conversion callback won't overwrite it.
            // Passing false lets a real change post an open event.
            isOpened=true;
            paresShareData(mShareData, attributionData, false);
            buyUserFromOneLink(attributionData);
        }

        /**
         * This method is called when app open attribution data is not received.
         *
         * @param errorMessage describes the error.
         */
        @Override
        public void onAttributionFailure(String errorMessage) {
            LogUtil.debug("AppFlyer", "error onAttributionFailure");
        }
    }

    /**
     * Maps the build channel to a preinstall attribution name. Four channels get a fixed name,
     * four return null so no preinstall attribution is set, and any other channel name is used as
     * is. Matching is case-sensitive.
     */
    private String getPreInstallName(){
        String channel = BuildChannel.getChannel();
        if("snaptube".equals(channel)){
            return "dayuwuxian_int";
        }
        if("oppo".equals(channel)){
            return "oppostore_int";
        }
        if("vivo".equals(channel)){
            return "vivoglobal_int\u200b";
        }
        if("Ironsource".equals(channel)){
            return "aura_int";
        }
        if("googleplay".equals(channel) || "huawei".equals(channel) || "official".equals(channel) || "qa".equals(channel)){
            return null;
        }
        return channel;
    }

    public void init(Application application) {
        // Created before the SDK starts, so callbacks always find share data.
        mShareData = new ShareData();
        String name = getPreInstallName();
        if(!TextUtils.isEmpty(name)){
            // Preinstall attribution is set before the SDK is initialised and started.
            AppsFlyerLib.getInstance().setPreinstallAttribution(name,null,null);
        }
        AppsFlyerLib.getInstance().init(appsFlyerKey, new AppsFlyerListener(), application);
        String deviceId = CommonUtil.getAndroidIdFromContext(application);
        // The Android id becomes the customer user id and is set before start.
        AppsFlyerLib.getInstance().setCustomerUserId(deviceId);
        FacebookSdk.sdkInitialize(application);
        AppLinkData.fetchDeferredAppLinkData(application, new FacebookDeferredLinkDataHandler());
        AppsFlyerLib.getInstance().start(application);

        // Runs independently of the AppsFlyer callbacks. A valid Google event makes the user count
        // as first launch and from Google, then is reported and dispatched. Load errors are
        // ignored.
        GoogleAppCampaign.loadGoogleCampaign().subscribe(new Consumer<GoogleS2sData>() {
            @Override
            public void accept(GoogleS2sData s2sData) throws Exception {
                mGoogleData = GoogleAppCampaign.getValidEventData(s2sData);
                if (mGoogleData != null) {
                    AppFlyerDataReport.reportDeferredLinkGG(getSource(), getAfDpUrl());
                    dispatchDeferLink();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public void registerOnDeferLinkingListener(OnDeferLinkingListener listener) {
        listeners.add(listener);
    }

    public void unregisterOnDeferLinkingListener(OnDeferLinkingListener listener) {
        listeners.remove(listener);
    }

    /**
     * A Facebook link or a valid Google event counts as first launch whatever AppsFlyer says.
     * Otherwise the conversion flag decides, and the result is false before any data arrives.
     */
    public boolean isFirstIn() {
        if (mGoogleData != null || mAppData != null) {
            return true;
        }

        if (mData != null) {
            return mData.isFirstIn();
        }
        return false;
    }

    public long getDpAnchorId() {
        return dpAnchorId;
    }

    public long getDpRoomId() {
        return dpRoomId;
    }

    public String getAdgroup() {
        return adgroup;
    }

    public String getAfAd() {
        return afAd;
    }

    /**
     * Picks the link that matches the detected source. Facebook and Google links are
     * percent-decoded here; the AppsFlyer link was already decoded during parsing. Returns an
     * empty string when that source's data is absent, for example when AppsFlyer reports source
     * facebook but no Facebook app link was fetched.
     */
    public String getAfDpUrl() {
        String url = "";
        if (isUserFromFacebook()) {
            if (mAppData != null) {
                url = Uri.decode(mAppData.getTargetUri().toString());
            }
        } else if (isUserFromGoogle()) {
            if (mGoogleData != null) {
                url = Uri.decode(mGoogleData.getAdGroupName());
            }
        } else {
            if (mData != null) {
                url = mData.getAfDpUrl();
            }
        }
        return url;
    }

    /**
     * Conversion data wins whenever it exists, even if its source is null. Facebook and Google
     * supply a source only before that data arrives, and the result is an empty string when
     * nothing has arrived.
     */
    public String getSource() {
        if (mData != null) {
            return mData.getSource();
        } else if (mAppData != null) {
            return "facebook";
        } else if (mGoogleData != null) {
            return "google";
        }
        return "";
    }

    public String getType() {
        // Empty rather than null before conversion data arrives, though the parsed type itself may
        // be null.
        return mData != null ? mData.getType() : "";
    }

    public String getAfSub3() {
        return mData != null ? mData.getAfSub3() : "";
    }

    private void dispatchDeferLink() {
        for (OnDeferLinkingListener listener : listeners) {
            listener.onDefferLinking();
        }
    }

    public boolean isInviteType() {
        // Case-insensitive, and true only when conversion data carries the invite source.
        return "invite".equalsIgnoreCase(getSource());
    }

    public boolean isUserFromXiaomi() {
        return "xiaomiglobal_int".equalsIgnoreCase(getSource());
    }

    public boolean isUserFromFacebook() {
        // True with a fetched Facebook app link or a source of facebook. If a Google event is also
        // present, both checks hold and getAfDpUrl prefers Facebook.
        return mAppData != null || "facebook".equalsIgnoreCase(getSource());
    }

    public boolean isUserFromGoogle() {
        return mGoogleData != null || "google".equalsIgnoreCase(getSource());
    }

    /**
     * 是否为非付费(自然量)用户
     *
     * @return true：非付费(自然量)用户 ；false：付费用户
     */
    public boolean isOrganicUser() {
        // A null or empty source counts as organic. "nimo_wap" is matched case-sensitively and the
        // other names ignore case. The raw network names cover parsed data whose source was not
        // rewritten, such as a Google Ads install that already had an af_dp link.
        return !"google".equalsIgnoreCase(getSource())
                && !"facebook".equalsIgnoreCase(getSource())
                && !"nimo_wap".equals(getSource())
                && !"twitter".equalsIgnoreCase(getSource())
                && !AppFlyerData.GOOGLEADWORDS_SOURCE.equalsIgnoreCase(getSource())
                && !"Facebook Ads".equalsIgnoreCase(getSource());
    }


    /**
     * Clears only the Facebook and Google results. Conversion data stays, so isFirstIn, getSource
     * and getAfDpUrl then rely on mData alone.
     */
    public void reset() {
        mAppData = null;
        mGoogleData = null;
    }

    /**
     * Acts only when at least one of af_sub1 to af_sub5 is present; then all five fields are
     * overwritten, and missing keys give null. A change is detected by comparing the share data's
     * string form before and after. For example, an open link whose af_sub2 differs from the
     * stored room posts AppFlyerOpenAppEvent, while the same data again posts nothing.
     */
    public void paresShareData(ShareData shareData, Map<String, String> aMap, boolean isFirstDeeplinkOpen) {
        if (aMap == null || shareData == null) {
            return;
        }

        String oldUrlStr = shareData.toString();
        if (aMap.containsKey("af_sub1") || aMap.containsKey("af_sub2") || aMap.containsKey("af_sub3")
                || aMap.containsKey("af_sub4") || aMap.containsKey("af_sub5")) {
            shareData.setFrom(aMap.get("af_sub1"));
            shareData.setRoomid(aMap.get("af_sub2"));
            shareData.setShareuser(aMap.get("af_sub3"));
            shareData.setSource(aMap.get("af_sub4"));
            shareData.setMid(aMap.get("af_sub5"));
            shareData.setFirstIn(isFirstIn());

            String newUrlStr = shareData.toString();
            // notify only when the share data changed outside the first-launch parse
            if (!newUrlStr.equals(oldUrlStr) && !isFirstDeeplinkOpen) {
                EventBusManager.postSticky(new AppFlyerOpenAppEvent());
            }
        }
    }

    /**
     * Picks a campaign-like value: af_ad by default, and the campaign value for Google sources
     * under either name. Media source matching ignores case through lower-casing. Only values
     * containing '_' post AppFlyerBuyNewUserEvent; for example, campaign "spring_sale" posts and
     * "spring" does not.
     */
    public void buyUserFromOneLink(Map<String, String> attributionData) {
        String source = attributionData.get("af_ad");
        if (attributionData.containsKey(AppFlyerData.MEDIA_SOURCE_KEY)) {
            String mediaSource = attributionData.get(AppFlyerData.MEDIA_SOURCE_KEY).toLowerCase();
            if ("facebook".equals(mediaSource) && attributionData.containsKey(AppFlyerData.AF_AD_KEY)) {
                source = attributionData.get(AppFlyerData.AF_AD_KEY);
            } else if (("google".equals(mediaSource) || "googleadwords_int".equals(mediaSource)) && attributionData.containsKey(AppFlyerData.CAMPAIGN_KEY)) {
                source = attributionData.get(AppFlyerData.CAMPAIGN_KEY);
            }

            if (!TextUtils.isEmpty(source)) {
                LogUtil.info("AppFlyer_Buy", mediaSource + ":" + source);
            } else {
                LogUtil.info("AppFlyer_Buy", mediaSource + ": empty");
            }
        }

        if (TextUtils.isEmpty(source) || !source.contains("_")) {
            return;
        }

        EventBusManager.postSticky(new AppFlyerBuyNewUserEvent(source));
    }

    public ShareData getShareData() {
        // Null until init has run.
        return mShareData;
    }
}
