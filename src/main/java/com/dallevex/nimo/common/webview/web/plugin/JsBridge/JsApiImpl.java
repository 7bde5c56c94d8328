package com.dallevex.nimo.common.webview.web.plugin.JsBridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.websocket.PushNoticeUtil;
import com.dallevex.nimo.common.websocket.bean.TopicStr;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApi;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiParam;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiVarargsParam;
import com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation.JsApiVersion;
import com.dallevex.nimo.common.webview.web.plugin.callback.AudioTaskCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.BindPhoneCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.BlackCardCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.BusinessCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.EventSubscribeCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.FirstChargeCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.PickMeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.RegisterCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.ShareWithPlatformCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.SizeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.SubscriptionCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.TooltipCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.WebPayCallBack;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.entity.common.ToastInfo;
import com.dallevex.nimo.event.BankManageEvent;
import com.dallevex.nimo.event.CenterToastEvent;
import com.dallevex.nimo.event.DownloadEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5WebSizeBean;
import com.dallevex.nimo.event.LivingRoomOperationTabEvent;
import com.dallevex.nimo.event.LivingRoomRechargeEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.SelectedCategoryTagFromWebEvent;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.featureapi.IReactNativeApi;
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Holds the bridge state for one WebView: the manager reference, plus the last callback names from
 * the login, user-info and live-room-info requests. The constructor binds an instance to a single
 * WebViewManager, and releaseWebView ends that binding.
 */
public class JsApiImpl {
    public static final int unusedRequestCode = 44;
    private static final String TAG = "JsApiImpl";

    /**
     * Last callback name passed to openLogin or getUserInfo. Each call overwrites it and then
     * forwards it with setUserInfoParams, so only the most recent name is kept.
     */
    private String pendingCallback;
    /**
     * Last callback name given to getLiveRoomInfo. It is forwarded with setLivingRoomInfoParams
     * before requestLivingRoomInfo, and a later call replaces it.
     */
    private String liveRoomInfoCallback;
    /**
     * Weak, so this bridge does not keep the manager reachable. Handlers call get() on every
     * invocation and return when it yields null.
     */
    private WeakReference<WebViewManager> webViewManagerRef;

    /**
     * Property name for the single value startStreamer sends to navToAnchorGameMain.
     */
    public static final String streamerFromTypeKey = "streamer_from_type";

    public static final String titleKey = "title";

    public static final String videoUrlKey = "videoUrl";

    public static final String businessTypeKey = "businessType";

    public static final String resourceIdKey = "resourceId";

    public static final String cdnFlagKey = "cdnFlag";

    public static final String videoResolutionKey = "videoResolution";

    public static final String roomIdKey = "roomId";

    /**
     * Also used by case 1014 of sendBusinessMsg to read the anchor id out of the parameter map.
     */
    public static final String anchorIdKey = "anchorId";

    public static final String infoTabIndexKey = "infoTabIndex";

    public static final String isExpandKey = "isExpand";

    public static final String gameTypeKey = "gameType";

    public static final String gameNameKey = "gameName";

    public static final String businessTypeParamKey = "businessType";

    public static final String udbUserIdKey = "udbUserId";

    public static final String typeKey = "type";
    public static final String aidKey = "aid";

    /**
     * Wraps isExpand into a one-property JSON object for expandLivingWeb. Unlike most handlers
     * here, a null value is passed into the JSON as is and is not replaced by an empty string.
     * Nothing is sent when the manager or its activity is gone.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/resizeEvents")
    @JsApiVersion(version = 9)
    public void sendResizeEvent(@JsApiParam(paramName = "isExpand") String isExpand) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("isExpand", isExpand);
        JsNativeCallManager.getInstance().expandLivingWeb(webViewManager, jsonObject.toString());
    }

    /**
     * Normalises fourteen page parameters into one JSON object for navToDemandPlayer. Strings fall
     * back to an empty string, numeric fields fall back to fixed defaults, and the
     * underscore-prefixed tag and search parameters are renamed without the underscore. resourceId
     * is the one value forwarded exactly as received.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/start_demand_player")
    @JsApiVersion(version = 10)
    public void startDemandPlayer(@JsApiParam(paramName = "title") String title,
                                  @JsApiParam(paramName = "videoUrl") String videoUrl,
                                  @JsApiParam(paramName = "businessType") String businessType,
                                  @JsApiParam(paramName = "resourceId") String resourceId,
                                  @JsApiParam(paramName = "cdnFlag") String cdnFlag,
                                  @JsApiParam(paramName = "videoResolution") String videoResolution,
                                  @JsApiParam(paramName = "roomId") String roomId,
                                  @JsApiParam(paramName = "anchorId") String anchorId,
                                  @JsApiParam(paramName = "infoTabIndex") String infoTabIndex,
                                  @JsApiParam(paramName = "from") String from,
                                  @JsApiParam(paramName = "_tagId") String _tagId,
                                  @JsApiParam(paramName = "_tagType") String _tagType,
                                  @JsApiParam(paramName = "_tagName") String _tagName,
                                  @JsApiParam(paramName = "_searchType") String _searchType) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        //解码一次title
        try {
            // URL decoding turns %20 or + into a space. A malformed escape or a null title throws;
            // the exception is only logged, title keeps its raw value, and the empty check further
            // down then covers the null case.
            title = URLDecoder.decode(title, "UTF-8");
        } catch (Exception e) {
            LogUtil.debug(TAG, "startDemandPlayer" + e.getMessage());
        }

        if (!CommonUtil.isNullOrEmpty(videoUrl)) {
            Uri uri = Uri.parse(videoUrl);
            if (uri != null) {
                videoUrl = uri.toString();
            }
        }

        // The activity check comes after the decoding, so a missing activity only discards that
        // work and nothing is sent.
        if (webViewManager.getActivity() == null)
            return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", CommonUtil.isNullOrEmpty(title) ? "" : title);
        jsonObject.addProperty("videoUrl", CommonUtil.isNullOrEmpty(videoUrl) ? "" : videoUrl);
        // Numeric fields pass through StringUtil.isNumeric before Integer.parseInt, so text like
        // "abc" or an empty value takes the default instead. businessType defaults to 1; cdnFlag,
        // infoTabIndex, tagType and searchType default to 0. Example: businessType "3" gives 3,
        // while "x" gives 1.
        jsonObject.addProperty("businessType", StringUtil.isNumeric(businessType) ? Integer.parseInt(businessType) : 1);
        jsonObject.addProperty("resourceId", resourceId);
        jsonObject.addProperty("cdnFlag", StringUtil.isNumeric(cdnFlag) ? Integer.parseInt(cdnFlag) : 0);
        jsonObject.addProperty("videoResolution", CommonUtil.isNullOrEmpty(videoResolution) ? "" : videoResolution);
        jsonObject.addProperty("roomId", CommonUtil.isNullOrEmpty(roomId) ? "" : roomId);
        jsonObject.addProperty("anchorId", CommonUtil.isNullOrEmpty(anchorId) ? "" : anchorId);
        jsonObject.addProperty("infoTabIndex", StringUtil.isNumeric(infoTabIndex) ? Integer.parseInt(infoTabIndex) : 0);
        jsonObject.addProperty("from", CommonUtil.isNullOrEmpty(from) ? "h5" : from);
        jsonObject.addProperty("tagId", CommonUtil.isNullOrEmpty(_tagId) ? "" :_tagId);
        jsonObject.addProperty("tagName", CommonUtil.isNullOrEmpty(_tagName) ? "" : _tagName);
        jsonObject.addProperty("tagType", StringUtil.isNumeric(_tagType) ? Integer.parseInt(_tagType) : 0);
        jsonObject.addProperty("searchType", StringUtil.isNumeric(_searchType) ? Integer.parseInt(_searchType) : 0);

        JsNativeCallManager.getInstance().navToDemandPlayer(webViewManager, jsonObject.toString());
    }

    /**
     * Sends gameType, gameName and businessType to navToGameCategories. Only emptiness of
     * businessType is tested: "2" becomes 2 and an empty or null value becomes 1. Non-numeric text
     * reaches Integer.parseInt, and its NumberFormatException leaves the method before any
     * navigation.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/game_catogires")
    @JsApiVersion(version = 9)
    public void openGameCategories(@JsApiParam(paramName = "gameType") String gameType,
                                   @JsApiParam(paramName = "gameName") String gameName,
                                   @JsApiParam(paramName = "businessType") String businessType) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("gameType", CommonUtil.isNullOrEmpty(gameType) ? "" : gameType);
        jsonObject.addProperty("gameName", CommonUtil.isNullOrEmpty(gameName) ? "" : gameName);
        jsonObject.addProperty("businessType", CommonUtil.isNullOrEmpty(businessType) ? 1 : Integer.parseInt(businessType));

        JsNativeCallManager.getInstance().navToGameCategories(webViewManager, jsonObject.toString());
    }

    /**
     * Reuses navToGameCategories for a list reached by game_id. The id goes into gameType,
     * gameName is always empty, and businessType is fixed at -1, whereas openGameCategories
     * defaults to 1.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/game_category_list_page")
    @JsApiVersion(version = 16)
    public void openGameCategoryListPage(@JsApiParam(paramName = "game_id") String gameType) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("gameType", CommonUtil.isNullOrEmpty(gameType) ? "" : gameType);
        jsonObject.addProperty("gameName", "");
        jsonObject.addProperty("businessType", -1);

        JsNativeCallManager.getInstance().navToGameCategories(webViewManager, jsonObject.toString());
    }

    /**
     * Sends the target user id to navToChatRoom. A null or empty id is replaced by an empty string
     * rather than rejected.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/chat_room")
    @JsApiVersion(version = 9)
    public void openChatRoom(@JsApiParam(paramName = "udbUserId") String udbUserId) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;

        //聊天室1:1
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("udbUserId", CommonUtil.isNullOrEmpty(udbUserId) ? "" : udbUserId);

        JsNativeCallManager.getInstance().navToChatRoom(webViewManager, jsonObject.toString());
    }

    /**
     * Posts the raw title, possibly null, to the set_page_title channel of NiMoMessageBus. Only
     * the manager's presence is checked, not its activity.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/set_navigation_bar")
    @JsApiVersion(version = 8)
    public void setNavigationBarTitle(@JsApiParam(paramName = "title") String title) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        NiMoMessageBus.getInstance().getChannel("set_page_title").post(title);
    }

    /**
     * Only null is replaced by an empty string here; an empty string passes through unchanged. All
     * three values go to navToRechargeDiamond as strings.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/recharge_diamond_page")
    @JsApiVersion(version = 6)
    public void openRechargeDiamondPage(@JsApiParam(paramName = "type") String type,
                                 @JsApiParam(paramName = "orderType") String orderType,
                                 @JsApiParam(paramName = "anchorId") String anchorId) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type == null ? "" : type);
        jsonObject.addProperty("orderType", orderType == null ? "" : orderType);
        jsonObject.addProperty("anchorId", anchorId == null ? "" : anchorId);

        JsNativeCallManager.getInstance().navToRechargeDiamond(webViewManager, jsonObject.toString());
    }

    /**
     * Forwards the reason string to the gdpr_account_cancel channel. Like setNavigationBarTitle,
     * it needs a live manager but no activity.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/gdpr_account_cancel")
    @JsApiVersion(version = 15)
    public void notifyGdprAccountCancel(@JsApiParam(paramName = "reason") String reason) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        NiMoMessageBus.getInstance().getChannel("gdpr_account_cancel").post(reason);
    }

    /**
     * Sends the launch source to navToAnchorGameMain. Only null falls back to unknown_webview, so
     * an empty string is forwarded as given.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/start_streamer")
    @JsApiVersion(version = 4)
    public void startStreamer(@JsApiParam(paramName = "streamer_from_type") String streamer_from_type) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(streamerFromTypeKey, streamer_from_type == null ? "unknown_webview" : streamer_from_type);

        JsNativeCallManager.getInstance().navToAnchorGameMain(webViewManager, jsonObject.toString());
    }

    /**
     * Takes no parameters. It asks JsNativeCallManager to refresh the follow list for this manager
     * once the manager and its activity are both present.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/update_follow_anchor_list")
    @JsApiVersion(version = 5)
    public void updateFollowAnchorList() {
        LogUtil.debug(TAG, "updateFollowAnchorList-CALL");
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;
        JsNativeCallManager.getInstance().updateFollowList(webViewManager);
    }

    /**
     * Forwards the followed anchor's aid to updateWebFollowList, with null replaced by an empty
     * string. It writes the same debug text as updateFollowAnchorList, plus a second line carrying
     * the id.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/follow_event")
    @JsApiVersion(version = 10)
    public void onFollowEvent(@JsApiParam(paramName = aidKey) String aid) {
        LogUtil.debug(TAG, "updateFollowAnchorList-CALL");
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(JsApiImpl.aidKey, aid == null ? "" : aid);
        JsNativeCallManager.getInstance().updateWebFollowList(webViewManager, jsonObject.toString());
        LogUtil.debug("UpdateFollowList", "huehn follow updateFollowAnchorList anchorId : " + aid + "," + this);
    }


    /**
     * Prepares data for the share button and posts it as LivingShareEvent code 1027, but only when
     * a subscriber exists. Unlike shareContent, it fills the data itself: share type 9, with no
     * position, tag or title. The title parameter plays no part.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/show_share_btn")
    @JsApiVersion(version = 3)
    public void showShareButton(@JsApiParam(paramName = "title") String title,
                                @JsApiParam(paramName = "content") String content,
                                @JsApiParam(paramName = "link") String link,
                                @JsApiParam(paramName = "image_url") String image_url,
                                @JsApiParam(paramName = "encodedLink") String encodedLink,
                                @JsApiParam(paramName = "typeid") String typeid,
                                @JsApiParam(paramName = "extrainfo") String extrainfo,
                                @JsApiParam(paramName = "af_adr_ios_url") String af_adr_ios_url,
                                @JsApiParam(paramName = "af_web_url") String af_web_url) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
        // The page's content parameter is stored through setPlatform, and image_url through
        // setContent. buildShareEventData uses the same mapping.
        shareEventData.setPlatform(content);
        // encodedLink takes priority whenever it is non-empty. Example: link=a with encodedLink=b
        // shares b; link=a with an empty encodedLink shares a.
        shareEventData.setShareUrl(CommonUtil.isNullOrEmpty(encodedLink) ? link : encodedLink);
        if (!CommonUtil.isNullOrEmpty(image_url)) {
            shareEventData.setContent(image_url);
        }
        shareEventData.setShareType(9);
        shareEventData.setInviteCode(extrainfo);
        shareEventData.setDeepLinkUrl(typeid);
        shareEventData.showPanel = true;
        LivingShareEvent.AfDpData afDpData = null;
        // Deep-link data is attached only when at least one of the two af_ URLs is non-empty;
        // otherwise setAfData receives null.
        if (!TextUtils.isEmpty(af_adr_ios_url) || !TextUtils.isEmpty(af_web_url)) {
            afDpData = new LivingShareEvent.AfDpData();
            afDpData.setDeepLink(af_adr_ios_url);
            afDpData.setCampaign(af_web_url);
        }
        shareEventData.setAfData(afDpData);
        EventBusManager.postIfSubscribed(new LivingShareEvent(1027, shareEventData));
    }

    /**
     * Posts an otherwise empty LivingShareEvent with code 1026, the counterpart of the 1027 event
     * posted by showShareButton.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/hide_share_btn")
    @JsApiVersion(version = 3)
    public void hideShareButton() {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        LivingShareEvent livingShareEvent = new LivingShareEvent();
        livingShareEvent.setCode(1026);
        EventBusManager.postIfSubscribed(livingShareEvent);
    }

    /**
     * Opens sharing at once by posting code 1025 with data from buildShareEventData. The title is
     * not forwarded and the platform id is passed as an empty string. Unlike the other share
     * handlers, it runs even when the manager is gone.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/share")
    @JsApiVersion(version = 2)
    public void shareContent(@JsApiParam(paramName = "title") String title,
                             @JsApiParam(paramName = "content") String content,
                             @JsApiParam(paramName = "link") String link,
                             @JsApiParam(paramName = "image_url") String image_url,
                             @JsApiParam(paramName = "originId") String originId,
                             @JsApiParam(paramName = "platformCallback") String platformCallback,
                             @JsApiParam(paramName = "encodedLink") String encodedLink,
                             @JsApiParam(paramName = "typeid") String typeid,
                             @JsApiParam(paramName = "extrainfo") String extrainfo,
                             @JsApiParam(paramName = "af_adr_ios_url") String af_adr_ios_url,
                             @JsApiParam(paramName = "af_web_url") String af_web_url) {
        LivingShareEvent.ShareEventData shareData = buildShareEventData(content, link, image_url, originId,
                platformCallback, encodedLink, typeid, extrainfo, "", af_adr_ios_url, af_web_url);

        LivingShareEvent livingShareEvent = new LivingShareEvent(1025, shareData);
        EventBusManager.postIfSubscribed(livingShareEvent);
    }

    /**
     * Used by shareContent and by case 1019 of sendBusinessMsg. It parses originId into the
     * position, puts platformCallback into the tag and platfromId into the title, and chooses
     * encodedLink over link when encodedLink is non-empty.
     */
    private LivingShareEvent.ShareEventData buildShareEventData(String content, String link, String image_url, String originId, String platformCallback, String encodedLink,
                                                                String typeid, String extrainfo, String platfromId, String af_adr_ios_url, String af_web_url) {
        LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
        shareEventData.setPlatform(content);
        if (!CommonUtil.isNullOrEmpty(image_url)) {
            shareEventData.setContent(image_url);
        }
        String shareUrl = CommonUtil.isNullOrEmpty(encodedLink) ? link : encodedLink;
        LivingShareEvent.AfDpData afDpData = null;
        if (!TextUtils.isEmpty(af_adr_ios_url) || !TextUtils.isEmpty(af_web_url)) {
            afDpData = new LivingShareEvent.AfDpData();
            afDpData.setDeepLink(af_adr_ios_url);
            afDpData.setCampaign(af_web_url);
        }
        shareEventData.setShareUrl(shareUrl);
        // A null, empty or non-numeric originId makes Integer.parseInt throw
        // NumberFormatException. The trace is printed and the position stays 0. Example: "5" gives
        // 5, "top" gives 0.
        int loc = 0;
        try {
            loc = Integer.parseInt(originId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        shareEventData.setShareType(10);//H5分享类型为10
        shareEventData.setInviteCode(extrainfo);
        shareEventData.setDeepLinkUrl(typeid);
        shareEventData.setPosition(loc);
        shareEventData.setTag(platformCallback);
        shareEventData.showPanel = true;
        shareEventData.setTitle(platfromId);
        shareEventData.setAfData(afDpData);
        return shareEventData;
    }

    /**
     * Shows a toast only for non-empty content. time_length is in seconds with a default of 1.
     * Position 0, the default, uses ToastUtil; 1 posts a centred toast event; any other number
     * shows nothing. Example: content=Hi, time_length=3, position=1 gives a 3000 ms centred toast.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/toast")
    @JsApiVersion(version = 2)
    public void showToast(@JsApiParam(paramName = "content") String content,
                          @JsApiParam(paramName = "time_length") String time_length,
                          @JsApiParam(paramName = "position") String position) {
        int showTime = 1;
        if (!CommonUtil.isNullOrEmpty(time_length)) {
            try {
                // A non-numeric time_length keeps the 1-second default; a non-numeric position
                // keeps 0.
                showTime = Integer.parseInt(time_length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!CommonUtil.isNullOrEmpty(content)) {
            int pos = 0;
            if (!CommonUtil.isNullOrEmpty(position)) {
                try {
                    pos = Integer.parseInt(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (pos == 0) {
                showToastWithDuration(content, showTime);
            } else if (pos == 1) {
                showCenterToast(content, showTime);
            }
        }
    }

    /**
     * Posts CenterToastEvent code 2016 only when subscribed. Example: showTime 2 is sent as 2000.
     */
    private void showCenterToast(@JsApiParam(paramName = "content") String content, int showTime) {
        ToastInfo showInfo = new ToastInfo();
        showInfo.showMsg = content;
        showInfo.showTime = showTime * 1000;//传入秒
        EventBusManager.postIfSubscribed(new CenterToastEvent(2016,showInfo));
    }

    /**
     * The Integer argument carries the seconds value from showToast. It is multiplied by 1000
     * before ToastUtil.showText, and only a null value falls back to showShort.
     */
    private void showToastWithDuration(String showMsg, Integer gravity) {
        if (gravity != null) {
            gravity = gravity * 1000;
            ToastUtil.showText(showMsg, gravity);
        } else {
            ToastUtil.showShort(showMsg);
        }
    }

    /**
     * Copies non-empty content through ShareUtil.copyShareLinkToClipboard with the arguments true
     * and -1. Empty content is ignored, and no manager is needed.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/copy_to_clipboard")
    @JsApiVersion(version = 2)
    public void copyToClipboard(@JsApiParam(paramName = "content") String content) {
        if (!CommonUtil.isNullOrEmpty(content)) {
            ShareUtil.copyShareLinkToClipboard(content, true, -1);
        }
    }

    /**
     * Records the callback, passes it to setUserInfoParams, then calls queryAppLogin. Only the
     * exact string "true" ends the call there. Otherwise LoginActivity is opened with from
     * (default webView) and, when the host is the living-room activity, with dialog_mode=true.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/login")
    @JsApiVersion(version = 1)
    public void openLogin(@JsApiParam(paramName = "from") String from,
                          @JsApiParam(paramName = "callback") String callback) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        // The callback is stored before the login check, so it is registered even when the user is
        // already logged in and no page is opened.
        this.pendingCallback = callback;
        JsNativeCallManager.getInstance().setUserInfoParams(this.pendingCallback);
        if ("true".equals(JsNativeCallManager.getInstance().queryAppLogin(webViewManager))) {
            return;
        }
        if (webViewManager.getActivity() == null)
            return;
        else {
            Bundle bundle = new Bundle();
            // The host is matched by its full class-name string, so renaming or moving that
            // activity means dialog_mode is no longer set.
            if (webViewManager.getActivity() != null &&
                    "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(webViewManager.getActivity().getClass().getName())) {
                bundle.putBoolean("dialog_mode", true);
            }
            bundle.putString("from", TextUtils.isEmpty(from) ? "webView" : from);
            PageFly.startPageWithArgs(webViewManager.getActivity(),
                    "com.dallevex.nimo.account.ui.LoginActivity", bundle);
        }
    }

    /**
     * Stores the callback, and only when it is non-empty forwards it to setUserInfoParams before
     * requestUserInfo. The request is therefore issued with the new name already set. An empty
     * callback still overwrites the field but triggers no request.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/get_user_info")
    @JsApiVersion(version = 1)
    public void getUserInfo(@JsApiParam(paramName = "callback") String callback) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        LogUtil.debugFormatted("WebViewUtils","JsApiIml %s,Current WebViewManager %s",this,webViewManager);
        this.pendingCallback = callback;

        if (!TextUtils.isEmpty(this.pendingCallback)) {
            JsNativeCallManager.getInstance().setUserInfoParams(this.pendingCallback);
            JsNativeCallManager.getInstance().requestUserInfo(webViewManager);
        }
    }


    /**
     * Mirrors getUserInfo for live-room data. It keeps its own field, so the two callbacks never
     * overwrite each other, and it logs the callback name rather than this object.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/get_liveroom_info")
    @JsApiVersion(version = 11)
    public void getLiveRoomInfo(@JsApiParam(paramName = "callback") String callback) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        LogUtil.debugFormatted("WebViewUtils","JsApiIml %s,Current WebViewManager %s",callback,webViewManager);
        this.liveRoomInfoCallback = callback;

        if (!TextUtils.isEmpty(this.liveRoomInfoCallback)) {
            JsNativeCallManager.getInstance().setLivingRoomInfoParams(this.liveRoomInfoCallback);
            JsNativeCallManager.getInstance().requestLivingRoomInfo(webViewManager);
        }
    }


    /**
     * progressCallback is passed to setExtraParams even when it is empty or the url is missing. A
     * DownloadEvent is posted only for a non-empty url.
     */
    @JsApi(uri = "nimo://huya.calnorel.com/downloadFile")
    @JsApiVersion(version = 24)
    public void downloadFile(@JsApiParam(paramName = "actionType") String actionType,
                             @JsApiParam(paramName = "url") String url,
                             @JsApiParam(paramName = "progressCallback") String progressCallback) {
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        JsNativeCallManager.getInstance().setExtraParams(progressCallback);
        if (!TextUtils.isEmpty(url)) {
            EventBusManager.postIfSubscribed(new DownloadEvent(url));
        }
    }

    /**
     * 关闭H5弹框或webview
     */
    @JsApi(uri = "nimo://huya.calnorel.com/close_window")
    @JsApiVersion(version = 1)
    public void closeWindow() {
        // The action depends on the manager's mode. Mode 1 closes the web dialog, mode 2 calls the
        // plugin registered as CloseCallBack, and every other mode finishes the hosting activity.
        // With mode 1 and no activity, the first test fails and the else branch's own null check
        // does nothing, so nothing closes.
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        if (webViewManager.getMode() == 1 && webViewManager.getActivity() != null) {
            LogUtil.debug("closeWindow","huehn closeWindow : " + webViewManager.getMode());
            JsNativeCallManager.getInstance().closeWebDialog(webViewManager);
        } else if (webViewManager.getMode() == 2) {
            BaseJsCallBackPlugin callBackPlugin = webViewManager.getPlugin("CloseCallBack");
            if (callBackPlugin instanceof CloseCallBack) {
                ((CloseCallBack) callBackPlugin).close();
            }
        } else {
            if(webViewManager.getActivity() != null){
                webViewManager.getActivity().finish();
            }
        }
    }

    /**
     * 注册socket接受消息的消息
     */
    @JsApi(uri = "nimo://huya.calnorel.com/register_socket_msg")
    @JsApiVersion(version = 12)
    public void registerSocketMsg(@JsApiParam(paramName = "ids") String ids,
                                  @JsApiParam(paramName = "protocols") String protocols) {
        // Merges ids and protocols into one list, ids first. It calls
        // RegisterCallBack.onRegisterResult only when that plugin exists and the list is
        // non-empty. Example: ids="1,2" and protocols="p" give [1, 2, p].
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        BaseJsCallBackPlugin callBackPlugin = webViewManager.getPlugin("RegisterCallBack");
        if (callBackPlugin instanceof RegisterCallBack) {
            List<String> registers = new ArrayList<>();
            addIdsToList(ids, registers);
            addIdsToList(protocols, registers);
            if (registers.size() > 0) {
                ((RegisterCallBack) callBackPlugin).onRegisterResult(registers);
            }
        }
    }

    /**
     * 取消socket接受消息的消息
     */
    @JsApi(uri = "nimo://huya.calnorel.com/unregister_socket_msg")
    @JsApiVersion(version = 12)
    public void unregisterSocketMsg(@JsApiParam(paramName = "ids") String ids,
                                    @JsApiParam(paramName = "protocols") String protocols) {
        // Merges the lists the same way as registerSocketMsg, but hands them to onRegisterUpdate
        // so the plugin can tell the two requests apart.
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        BaseJsCallBackPlugin callBackPlugin = webViewManager.getPlugin("RegisterCallBack");
        if (callBackPlugin instanceof RegisterCallBack) {
            List<String> registers = new ArrayList<>();
            addIdsToList(ids, registers);
            addIdsToList(protocols, registers);
            if (registers.size() > 0) {
                ((RegisterCallBack) callBackPlugin).onRegisterUpdate(registers);
            }
        }
    }

    /**
     * Appends comma-separated values to input; null or empty adds nothing. String.split keeps
     * inner empty items, drops trailing ones and does not trim. Example: "a,,b, c," adds a, an
     * empty string, b and " c". A string without a comma is added as a single item.
     */
    private void addIdsToList(String ids, List<String> input) {
        if (ids == null || "".equals(ids)) {
            return;
        }
        if (ids.contains(",")) {
            String[] idArray = ids.split(",");
            input.addAll(Arrays.asList(idArray));
        } else {
            input.add(ids);
        }
    }

    @JsApi(uri = "nimo://huya.calnorel.com/send_bussiness_msg")
    @JsApiVersion(version = 20)
    public void sendBusinessMsg(@JsApiVarargsParam Map<String, String> params) {
        // Dispatches on the messageId entry of the varargs map. It returns early for a null map, a
        // missing manager, a missing key or a null value. A code with no case below does nothing.
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (params == null || webViewManager == null) {
            return;
        }
        // businessType starts out holding the key name messageId and is then replaced with that
        // key's value, so the switch sees codes such as "1003". callback is a scratch variable
        // reused by several cases.
        String callback = "", businessType = "messageId";
        if (!params.containsKey(businessType)) {
            return;
        }
        businessType = params.get(businessType);
        if (businessType == null) {
            return;
        }
        switch (businessType) {
            // Requires url. view_type, close_icon and mask travel in the title, cancelText and
            // confirmText fields of H5OpenDialogBean to NewWebViewJsCallBack, each null when
            // absent.
            case "1000":
                if(params.containsKey("url")){
                    H5OpenDialogBean dialogBean = new H5OpenDialogBean();
                    dialogBean.setMessage(params.get("url"));
                    dialogBean.setTitle(params.get("view_type"));
                    dialogBean.setCancelText(params.get("close_icon"));
                    dialogBean.setConfirmText(params.get("mask"));
                    BaseJsCallBackPlugin callBackPlugin = webViewManager.getPlugin("NewWebViewJsCallBack");
                    if(callBackPlugin instanceof NewWebViewJsCallBack){
                        ((NewWebViewJsCallBack) callBackPlugin).onOpenWebViewDialog(dialogBean);
                    }
                }
                break;
            case "1001":
                // Runs only when both keys are present. Integer.valueOf throws
                // NumberFormatException for a non-numeric or null value, and that exception leaves
                // sendBusinessMsg before any plugin is called.
                if(params.containsKey("width")
                        && params.containsKey("height")
                ){
                    H5WebSizeBean dialogBean = new H5WebSizeBean();
                    dialogBean.setHeight(Integer.valueOf(params.get("width")));
                    dialogBean.setWidth(Integer.valueOf(params.get("height")));
                    LogUtil.info(TAG,"WebView container size: width = " + dialogBean.getHeight() + ", height =" + dialogBean.getWidth());
                    BaseJsCallBackPlugin callBackPlugin = webViewManager.getPlugin("SizeJsCallBack");
                    if(callBackPlugin instanceof SizeJsCallBack){
                        ((SizeJsCallBack) callBackPlugin).onSizeChanged(dialogBean);
                    }
                }
                break;
            case "1002":
                // giftId is optional and defaults to 0. A non-numeric giftId throws out of the
                // method before onGiftPanelAction runs.
                BaseJsCallBackPlugin visitorMode = webViewManager.getPlugin("GiftPanelJsCallBack");
                if (visitorMode instanceof GiftPanelJsCallBack) {
                    int sendType = 0;
                    if (params.containsKey("giftId")) {
                        sendType = Integer.valueOf(params.get("giftId"));
                    }
                    ((GiftPanelJsCallBack) visitorMode).onGiftPanelAction (sendType);
                }
                break;
            case "1003":
                // Splits ids with addIdsToList and passes the list to onBusinessListResult; the
                // list is empty when ids is empty. Case 1005 does the same through
                // onBusinessListUpdate.
                if (params.containsKey("ids")) {
                    BaseJsCallBackPlugin callBackPlugin = webViewManager.getPlugin("BusinessCallBack");
                    if (callBackPlugin instanceof BusinessCallBack) {
                        List<String> registers = new ArrayList<>();
                        addIdsToList(params.get("ids"), registers);
                        ((BusinessCallBack) callBackPlugin).onBusinessListResult(registers);
                    }
                }
                break;
            case "1004":
                if (params.containsKey("msg_callback")) {
                    BaseJsCallBackPlugin callBackPlugin = webViewManager.getPlugin("BusinessCallBack");
                    if (callBackPlugin instanceof BusinessCallBack) {
                        ((BusinessCallBack) callBackPlugin).onBusinessResult(params.get("msg_callback"));
                    }
                }
                break;
            case "1005":
                if (params.containsKey("ids")) {
                    BaseJsCallBackPlugin callBackPlugin = webViewManager.getPlugin("BusinessCallBack");
                    if (callBackPlugin instanceof BusinessCallBack) {
                        List<String> registers = new ArrayList<>();
                        addIdsToList(params.get("ids"), registers);
                        ((BusinessCallBack) callBackPlugin).onBusinessListUpdate(registers);
                    }
                }
                break;
            case "1006":
                // Missing keys arrive as null. isEveryMonth becomes true only for "true" in any
                // letter case, so null or "1" gives false. Because every case shares the switch's
                // scope, 1014 and 1017 assign some of these locals again instead of declaring new
                // ones.
                String productId = params.get("productId");
                String productName = params.get("productName");
                String amount = params.get("amount");
                String type = params.get("type");
                String isEveryMonth = params.get("isEveryMonth");
                String anchorId = params.get("anchorId");
                BaseJsCallBackPlugin subscribeCallBack = webViewManager.getPlugin("SubscriptionCallBack");
                if (subscribeCallBack instanceof SubscriptionCallBack) {
                    ((SubscriptionCallBack) subscribeCallBack).onSubscriptionResult(anchorId, productId, productName, amount, type, Boolean.parseBoolean(isEveryMonth));
                }
                break;
            case "1008":
                // 1008 and 1009 both reach the plugin registered under
                // PickMeJsCallBack.CALLBACK_NAME, for accept and cancel respectively.
                BaseJsCallBackPlugin pickMeCallback = webViewManager.getPlugin(PickMeJsCallBack.CALLBACK_NAME);
                if (pickMeCallback instanceof PickMeJsCallBack) {
                    ((PickMeJsCallBack) pickMeCallback).onPickMeAccept();
                }
                break;
            case "1009":
                BaseJsCallBackPlugin pickMeCancelCallback = webViewManager.getPlugin(PickMeJsCallBack.CALLBACK_NAME);
                if (pickMeCancelCallback instanceof PickMeJsCallBack) {
                    ((PickMeJsCallBack) pickMeCancelCallback).onPickMeCancel();
                }
                break;
            case "1012":
                if (params.containsKey("ids")) {
                    // ids here is a JSON array that Gson turns into TopicStr objects for
                    // PushNoticeUtil.subscribeTopics. Malformed JSON throws JsonSyntaxException
                    // out of the method. Case 1013 parses the same shape for unsubscribeTopics.
                    String tips = params.get("ids");
                    LogUtil.warning(TAG,"send_bussiness_msg 1012 ids:" + tips);
                    List<TopicStr> list = new Gson().fromJson(tips, new TypeToken<List<TopicStr>>() {
                    }.getType());
                    PushNoticeUtil.getInstance().subscribeTopics(list);

                }
                break;
            case "1013":
                if (params.containsKey("ids")) {
                    String tips = params.get("ids");
                    LogUtil.warning(TAG,"send_bussiness_msg 1013 ids:" + tips);
                    List<TopicStr> list = new Gson().fromJson(tips, new TypeToken<List<TopicStr>>() {
                    }.getType());
                    PushNoticeUtil.getInstance().unsubscribeTopics(list);
                }
                break;
            case "1014":
                // Reassigns productId, productName and anchorId from 1006 and declares orderType,
                // which 1017 reuses. All seven values reach onFirstChargeResult as raw strings,
                // nulls included.
                productId = params.get("productId");
                productName = params.get("productName");
                String diamond = params.get("diamond");
                String money = params.get("money");
                String callbackName = params.get("callbackName");
                anchorId = params.get(anchorIdKey);
                String orderType = params.get("orderType");
                BaseJsCallBackPlugin firstChargeCallback = webViewManager.getPlugin("FirstChargeCallBack");
                if (firstChargeCallback instanceof FirstChargeCallBack) {
                    ((FirstChargeCallBack)firstChargeCallback).onFirstChargeResult(productId, productName, diamond, money, callbackName, anchorId, orderType);
                }
                break;
            case "1015":
                String fragmentTag = params.get("id");
                BaseJsCallBackPlugin openFragmentCallback = webViewManager.getPlugin("OpenFragmentCallBack");
                if(openFragmentCallback instanceof OpenFragmentCallBack){
                    ((OpenFragmentCallBack) openFragmentCallback).onOpenFragment(fragmentTag);
                }
                // no break: falls through to "1016"
            case "1016":
                // Reached directly for 1016 and also after 1015. activityId, title, startTime and
                // endTime are passed as strings, null when absent.
                String eventId = params.get("activityId");
                String name = params.get("title");
                String startTime = params.get("startTime");
                String endTime = params.get("endTime");
                BaseJsCallBackPlugin eventSubscribeCallBack = webViewManager.getPlugin("EventSubscribeCallBack");
                if(eventSubscribeCallBack instanceof EventSubscribeCallBack){
                    ((EventSubscribeCallBack) eventSubscribeCallBack).onEventSubscribed(eventId, name, startTime, endTime);
                }
            break;
            case "1017":
                // Collects thirteen values for WebPayCallBack.onPay. The plugin is fetched partway
                // through the reads but used only after all of them, and missing keys are
                // forwarded as null.
                callback = params.get("callbackName");
                anchorId = params.get("anchorId");
                String emoteGroupId = params.get("emoteGroupId");
                String subDiamond = params.get("diamond");
                String subMoney = params.get("money");
                BaseJsCallBackPlugin subscribeWebPayCallBack = webViewManager.getPlugin("WebPayCallBack");
                String productType = params.get("productType");
                String webPayProductId = params.get("productId");
                String webPayProductName = params.get("productName");
                String productDesc = params.get("productDesc");
                orderType = params.get("orderType");
                String businessId = params.get("businessId");
                String channelId = params.get("channelId");
                String activityId = params.get("activityId");
                if(subscribeWebPayCallBack instanceof WebPayCallBack){
                    ((WebPayCallBack) subscribeWebPayCallBack).onPay(callback,
                            anchorId, emoteGroupId, productType,
                            webPayProductId, webPayProductName, productDesc,
                            subDiamond, subMoney, orderType, businessId, channelId, activityId);
                }
            break;
            case "1018":
                // Passes callbackName, null when absent, to BindPhoneCallBack.onBindPhoneResult.
                callback = params.get("callbackName");
                BaseJsCallBackPlugin bindPhoneCallback = webViewManager.getPlugin("BindPhoneCallBack");
                if (bindPhoneCallback instanceof BindPhoneCallBack) {
                    ((BindPhoneCallBack) bindPhoneCallback).onBindPhoneResult(callback);
                }
                break;
            case "1019":
                // For sharing to a chosen platform, content, link and encodedLink are URL-decoded
                // when non-empty; the other values are used raw. buildShareEventData is called
                // with empty deep-link URLs, so no deep-link data is attached, and platformId ends
                // up as the share title.
                String tag = params.get("platformCallback");
                String position = params.get("originId");
                String imageUrl = params.get("image_url");
                String shareLink = params.get("link");
                String encodeShareLink = params.get("encodedLink");
                String deepLinkUrl = params.get("typeid");
                String platformId = params.get("platformId");
                String shareContent = params.get("content");
                // All three decodes share one try. UnsupportedEncodingException is not expected
                // for UTF-8, a charset every Java platform must support.
                try {
                    if(!TextUtils.isEmpty(shareContent)) {
                        shareContent = URLDecoder.decode(shareContent, "UTF-8");
                    }
                    if (!TextUtils.isEmpty(shareLink)) {
                        shareLink = URLDecoder.decode(shareLink, "UTF-8");
                    }
                    if (!TextUtils.isEmpty(encodeShareLink)) {
                        encodeShareLink = URLDecoder.decode(encodeShareLink, "UTF-8");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String invite_code = params.get("extrainfo");
                LivingShareEvent.ShareEventData shareData = buildShareEventData(shareContent, shareLink,
                        imageUrl, position, tag, encodeShareLink,
                        deepLinkUrl, invite_code, platformId, "", "");
                BaseJsCallBackPlugin share_with_platform = webViewManager.getPlugin("ShareWithPlatformCallBack");
                if(share_with_platform instanceof ShareWithPlatformCallBack){
                    ((ShareWithPlatformCallBack) share_with_platform).onShareWithPlatform(shareData);
                }
            break;
            case "1020":
                // Uses the application context rather than the manager's activity. A logged-out
                // user gets LoginActivity instead of the customer system page.
                if (UserMgr.getInstance().isLoggedIn()) {
                    PageFly.startPage(AppProvider.getContext(), "com.dallevex.nimo.mine.ui.NewCustomerSystemActivity");
                }else{
                    PageFly.startPage(AppProvider.getContext(), "com.dallevex.nimo.account.ui.LoginActivity");
                }
                break;
            case "1021":
                // Runs only when the share-video experiment is enabled. The URL is percent-decoded
                // with Uri.decode. anchorId and roomId share one try, so if anchorId fails to
                // parse, roomId is not set either. The 1064 event is posted in either case.
                if (ABTestManager.getInstance().isShareVideoEnabled()) {
                    String videoUrl = params.get("videoUrl");
                    String decodedVideoUrl = !TextUtils.isEmpty(videoUrl) ? Uri.decode(videoUrl) : videoUrl;
                    String videoAnchorId = params.get("anchorId");
                    String videoRoomId = params.get("roomId");
                    LivingShareEvent.ShareEventData videoShareData = new LivingShareEvent.ShareEventData();
                    videoShareData.setVideoUrl(decodedVideoUrl);
                    try {
                        videoShareData.setAnchorUid(Long.parseLong(videoAnchorId));
                        videoShareData.setRoomId(Long.parseLong(videoRoomId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    EventBusManager.postIfSubscribed(new LivingShareEvent(1064, videoShareData));
                }
                break;
            case "1022":
                // Hands the raw pkgInfo string to CouponCallBack.onCouponTabSelected; 1023 reaches
                // the same plugin for onCouponClick.
                String couponPkgInfo = params.get("pkgInfo");
                BaseJsCallBackPlugin couponTab = webViewManager.getPlugin("CouponCallBack");
                if(couponTab instanceof CouponCallBack){
                    ((CouponCallBack) couponTab).onCouponTabSelected(couponPkgInfo);
                }
                break;
            case "1023":
                BaseJsCallBackPlugin couponClick = webViewManager.getPlugin("CouponCallBack");
                if(couponClick instanceof CouponCallBack){
                    ((CouponCallBack) couponClick).onCouponClick();
                }
                break;
            case "1024":
                // Forwards the subscription details to BlackCardCallBack, with isEveryMonth as a
                // raw string, unlike the boolean used in 1006. The callback name comes from
                // callbackName.
                BaseJsCallBackPlugin blackCard = webViewManager.getPlugin("BlackCardCallBack");
                if(blackCard instanceof BlackCardCallBack){
                    String subProductId = params.get("productId");
                    String subProductName = params.get("productName");
                    String subAmount = params.get("amount");
                    String subAmountType = params.get("type");
                    String subIsEveryMonth = params.get("isEveryMonth");
                    String subAnchorId = params.get("anchorId");
                    callback = params.get("callbackName");
                    ((BlackCardCallBack) blackCard).onBlackCardResult(subAnchorId, subProductId, subProductName, subAmount, subAmountType, subIsEveryMonth, callback);
                }
                // no break: falls through to "1025"
            case "1025":
                // Reached directly for 1025 and also after 1024. The balance reload is skipped for
                // logged-out users.
                if (UserMgr.getInstance().isLoggedIn()) {
                    BalanceManager.getInstance().loadBalance();
                }
                break;
            case "1026":
                // duration defaults to 3 when missing or non-numeric, since Integer.parseInt(null)
                // also throws. visible is true only for the exact lowercase string true. Example:
                // visible=True with duration=x gives false and 3.
                BaseJsCallBackPlugin tooltip_callback = webViewManager.getPlugin("TooltipCallBack");
                if(tooltip_callback instanceof TooltipCallBack){
                    String toolTipText = params.get("text");
                    String visibleText = params.get("visible");
                    String durationText = params.get("duration");
                    int duration;
                    try{
                        duration = Integer.parseInt(durationText);
                    }catch (Exception e){
                        e.printStackTrace();
                        duration = 3;
                    }
                    boolean visible = TextUtils.equals("true",visibleText);
                    ((TooltipCallBack) tooltip_callback).toggleTooltip(toolTipText,visible,duration);
                }
                break;
            case "1027"://语聊房连麦
                // No parameters are read; the AudioTaskCallBack plugin's upMic is called when
                // present.
                BaseJsCallBackPlugin upMicCallBack = webViewManager.getPlugin("AudioTaskCallBack");
                if(upMicCallBack instanceof AudioTaskCallBack){
                    ((AudioTaskCallBack) upMicCallBack).upMic();
                }
                break;
            case "1028":
                String rmbPkgInfo = params.get("pkgInfo");
                // Looks up the plugin registered as FirstChargeTab and acts only if it is a
                // CouponCallBack, handing it the raw pkgInfo as in 1022.
                BaseJsCallBackPlugin firstChargeTab = webViewManager.getPlugin("FirstChargeTab");
                LogUtil.info(TAG,"JsApiImpl : sendBussinessMsg 1028 pkg is null : " + (rmbPkgInfo == null));
                if(firstChargeTab instanceof CouponCallBack){
                    ((CouponCallBack) firstChargeTab).onCouponTabSelected(rmbPkgInfo);
                }
                break;
            case "1029"://首页
                Bundle homeBundle = new Bundle();
                homeBundle.putInt("page",0);
                // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward, removing the
                // activities above it, and delivers this intent to that instance instead of
                // creating another one.
                PageFly.startPageWithArgsAndFlags(AppProvider.getContext(),"com.dallevex.nimo.home.ui.HomeActivity", homeBundle, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                break;
            case "1030":
                //进入personal_center
                PageFly.startPage(AppProvider.getContext(), "com.dallevex.nimo.mine.ui.PersonalInfoActivity");
                break;
            case "1031":
                String selectedCategoryTagListData = params.get("selectedCategoryTagList");
                LogUtil.debug(TAG,"JsApiImpl : sendBussinessMsg selectedCategoryTagListData : " + selectedCategoryTagListData);
                // The decoded form is produced only for the log line; the event receives the
                // string as received. If decoding throws UnsupportedEncodingException, the event
                // is skipped, because the post comes after the decode inside the same try.
                if(!TextUtils.isEmpty(selectedCategoryTagListData)){
                    try {
                        LogUtil.debug(TAG,"JsApiImpl : sendBussinessMsg selectedCategoryTagListData decodeString : " + URLDecoder.decode(selectedCategoryTagListData,"UTF-8"));
                        EventBusManager.postIfSubscribed(new SelectedCategoryTagFromWebEvent(selectedCategoryTagListData));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    @JsApi(uri = "nimo://huya.calnorel.com/set_socket_msg_callback")
    @JsApiVersion(version = 12)
    public void setSocketMsgCallback(@JsApiParam(paramName = "msg_callback") String msg_callback,
                                     @JsApiParam(paramName = "protocol_callback") String protocol_callback) {
        // Each non-null name is stored on the manager, msg_callback as primary and
        // protocol_callback as secondary. Each one also bumps JsNativeCallManager's pending count
        // once, so passing both adds two. Empty strings count as set.
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (msg_callback != null) {
            webViewManager.setPrimaryUrl(msg_callback);
            JsNativeCallManager.getInstance().incrementPending();
        }
        if (protocol_callback != null) {
            webViewManager.setSecondaryUrl(protocol_callback);
            JsNativeCallManager.getInstance().incrementPending();
        }

    }


    @JsApi(uri = "nimo://huya.calnorel.com/show_userInfo_dialog")
    @JsApiVersion(version = 13)
    public void showUserInfoDialog(@JsApiParam(paramName = "udbuserid") String udbuserid,
                                   @JsApiParam(paramName = "from") String from) {
        // Posts UserInfoEvent 1038 with the parsed user id, and from placed in the nickname field.
        // A non-numeric udbuserid makes Long.parseLong throw NumberFormatException and nothing is
        // posted. No manager is required.
        LogUtil.debugFormatted("WebViewUtils","showUserInfoDialog udbuserid:%s,from:%s",udbuserid,from);
        if (!CommonUtil.isNullOrEmpty(udbuserid)) {
            UserInfoEvent.UserInfoData userInfoData = new UserInfoEvent.UserInfoData();
            userInfoData.userId = Long.parseLong(udbuserid);
            userInfoData.nickname = from;
            EventBusManager.postIfSubscribed(new UserInfoEvent(1038, userInfoData));
        }
    }

    /**
     * 设置nav bar的title\icon\click
     */
    @JsApi(uri = "nimo://huya.calnorel.com/set_nav_entry")
    @JsApiVersion(version = 1)
    public void setNavEntry(@JsApiParam(paramName = "show") String show,
                            @JsApiParam(paramName = "text") String text,
                            @JsApiParam(paramName = "icon") String icon,
                            @JsApiParam(paramName = "clickCallback") String clickCallback) {
        // show must be exactly "1" for the entry to be displayed. The icon URL is decoded once
        // when non-empty. text and clickCallback pass unchanged into a BankManageEvent, which is
        // posted inside an EventCenter with code 1039.
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        try {
            if(!TextUtils.isEmpty(icon)) {
                icon = URLDecoder.decode(icon, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BankManageEvent bankManageEvent = new BankManageEvent("1".equals(show), text, icon,clickCallback);
        EventBusManager.postIfSubscribed(new EventCenter<>(1039, bankManageEvent));
    }


    @JsApi(uri = "nimo://huya.calnorel.com/top_up_record")
    @JsApiVersion(version = 1)
    public void openTopUpRecord(@JsApiParam(paramName = "type") String type) {
        // Forwards type to navToChargeDetail, with null replaced by an empty string, once the
        // manager and its activity exist.
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type == null ? "" : type);

        JsNativeCallManager.getInstance().navToChargeDetail(webViewManager, jsonObject.toString());
    }

    /**
     * 跳转到主播中心
     */
    @JsApi(uri = "nimo://huya.calnorel.com/show_personal_page")
    @JsApiVersion(version = 31)
    public void showPersonalPage(@JsApiParam(paramName = "udbuserid") String udbuserid,
                                 @JsApiParam(paramName = "roomid") String roomid,
                                 @JsApiParam(paramName = "tabtype") String tabtype) {
        // udbuserid is parsed without its own try, so a bad value is caught only by the outer
        // catch and nothing opens. Bad roomid or tabtype values fall back to 0. tabtype 0 to 3
        // selects AboutPage, VideoPage, SchedulePage or DynamicPage; any other number keeps
        // AboutPage. Example: udbuserid=12, roomid=x, tabtype=2 opens user 12, room 0,
        // SchedulePage.
        try {
            long udbuserid_long = TextUtils.isEmpty(udbuserid) ? 0L : Long.parseLong(udbuserid);
            long roomid_long = 0;
            try {
                roomid_long = TextUtils.isEmpty(roomid) ? 0L : Long.parseLong(roomid);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            int tabtype_parse = 0;
            try {
                tabtype_parse = TextUtils.isEmpty(tabtype) ? 0 : Integer.parseInt(tabtype);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            WebViewManager webViewManager = this.webViewManagerRef.get();
            if (webViewManager == null)
                return;

            String tabType = "AboutPage";
            switch (tabtype_parse) {
                case 0:
                    tabType = "AboutPage";
                    break;
                case 1:
                    tabType = "VideoPage";
                    break;
                case 2:
                    tabType = "SchedulePage";
                    break;
                case 3:
                    tabType = "DynamicPage";
                    break;
                default:
                    break;
            }
            if (webViewManager.getActivity() == null)
                return;
            Bundle bundle = new Bundle();
            PersonalUserInfoBean bean = new PersonalUserInfoBean();
            bean.setUdbUserId(udbuserid_long);
            bean.setRoomId(roomid_long);
            bean.setCurrentTabPosition(tabType);
            bundle.putSerializable("user_info", bean);
            // from is sent as the ordinal of FROM_H5, so reordering PersonalUtil.FromEnum changes
            // the number the page receives.
            bundle.putInt("from", PersonalUtil.FromEnum.FROM_H5.ordinal());
            PageFly.startPageWithArgs(webViewManager.getActivity(), "com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息中心
     */
    @JsApi(uri = "nimo://huya.calnorel.com/message_center")
    @JsApiVersion(version = 17)
    public void openMessageCenter() {
        // Takes no parameters and navigates only when both the manager and its activity are
        // present.
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;
        if (webViewManager.getActivity() == null)
            return;

        JsNativeCallManager.getInstance().navToMessageCenter(webViewManager);
    }
    /**
     * 刷新Dynamic PostList
     */
    @JsApi(uri = "nimo://huya.calnorel.com/update_post_status")
    @JsApiVersion(version = 36)
    public void updatePostStatus(@JsApiParam(paramName = "favourCount") String favourCount,
                                 @JsApiParam(paramName = "isFavour") String isFavour,
                                 @JsApiParam(paramName = "commentCount") String commentCount,
                                 @JsApiParam(paramName = "contentId") String contentId,
                                 @JsApiParam(paramName = "videoId") String videoId,
                                 @JsApiParam(paramName = "isUseFavourInfo") String isUseFavourInfo,
                                 @JsApiParam(paramName = "isDelete") String delete) {
        try {
            WebViewManager webViewManager = this.webViewManagerRef.get();
            if (webViewManager == null)
                return;
            // isUseFavourInfo chooses the event. "1" posts PersonalPostEvent type 3 with the
            // favour state, counts, delete flag and ids; "0" posts type 4 with only the comment
            // count and video id; anything else posts nothing. isFavour and isDelete are true only
            // for "1". A non-numeric count throws into the outer catch and no event is sent.
            boolean isFavour_boolean = TextUtils.isEmpty(isFavour) ? false : isFavour.equals("1");
            long favourCount_long = TextUtils.isEmpty(favourCount) ? 0 : Long.parseLong(favourCount);
            long commentCount_long = TextUtils.isEmpty(commentCount) ? 0 : Long.parseLong(commentCount);
            boolean delete_boolean = !TextUtils.isEmpty(delete) && delete.equals("1");
            LogUtil.debug(TAG,"JsApiImpl : updatePostStatus " +
                    "contentId:" + contentId +
                    ", favourCount:" + favourCount +
                    ", isFavour:" + isFavour +
                    ", commentCount:" + commentCount +
                    ", videoId:" + videoId +
                    ", isUseFavourInfo:" + isUseFavourInfo +
                    ", delete:" + delete_boolean);
            PersonalPostEvent event = null;
            if("1".equals(isUseFavourInfo)){
               event = new PersonalPostEvent(3);
               event.updateH5Data(0L, contentId, isFavour_boolean, favourCount_long, commentCount_long, delete_boolean, 0, videoId, isUseFavourInfo);
            }else if("0".equals(isUseFavourInfo)){
                event = new PersonalPostEvent(4);
                event.updateFromDemandPlayH5(0L, commentCount_long, 0, videoId, isUseFavourInfo);
            }
            if(event != null){
                EventBusManager.postIfSubscribed(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JsApi(uri = "nimo://huya.calnorel.com/appfly_share_params")
    @JsApiVersion(version = 29)
    public void sendAppFlyShareParams(@JsApiParam(paramName = "callback") String callback) {
        // Asks requestShareParams to answer the given callback. Unlike getUserInfo, the name is
        // passed straight through without being stored on this object, and an empty name does
        // nothing.
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null)
            return;

        LogUtil.debugFormatted("WebViewUtils","JsApiIml %s,Current WebViewManager %s",callback,webViewManager);

        if (!TextUtils.isEmpty(callback)) {
            JsNativeCallManager.getInstance().requestShareParams(webViewManager, callback);
        }
    }

    /**
     * 直播间 充值跳转直播间
     */
    @JsApi(uri = "nimo://huya.calnorel.com/living_room_recharge_page")
    @JsApiVersion(version = 34)
    public void openLivingRoomRecharge(@JsApiParam(paramName = "type") String type,
                                       @JsApiParam(paramName = "orderType") String orderType,
                                       @JsApiParam(paramName = "anchorId") String anchorId) {
        // Posts LivingRoomRechargeEvent with anchorId and orderType, without consulting the
        // manager.
        EventBusManager.postIfSubscribed(new LivingRoomRechargeEvent(anchorId, orderType));
    }
    /**
     * 直播间点击运营位，跳转运营tab
     */
    @JsApi(uri = "nimo://huya.calnorel.com/open_ops_tab")
    @JsApiVersion(version = 40)
    public void openOpsTab(@JsApiParam(paramName = "tabName") String tabName) {
        // An empty or null tabName posts nothing.
        if(!TextUtils.isEmpty(tabName)){
            EventBusManager.postIfSubscribed(new LivingRoomOperationTabEvent(tabName));
        }
    }

    @JsApi(uri = "nimo://huya.calnorel.com/post_edit_page")
    @JsApiVersion(version = 40)
    public void openPostEditPage(@JsApiParam(paramName = "activityid") String activityId,
                                 @JsApiParam(paramName = "hashtagName") String hashtagName,
                                 @JsApiParam(paramName = "hashtagId") String hashtagId) {
        // Copies only the non-null arguments into the bundle under the names the page used, so the
        // editor sees absent keys rather than null values. Empty strings are still copied.
        try {
            WebViewManager webViewManager = this.webViewManagerRef.get();
            if (webViewManager == null) {
                return;
            }
            Bundle bundle = new Bundle();

            if (activityId != null) {
                bundle.putString("activityid", activityId);
            }

            if (hashtagName != null) {
                bundle.putString("hashtagName", hashtagName);
            }

            if (hashtagId != null) {
                bundle.putString("hashtagId", hashtagId);
            }

            PageFly.startPageWithArgs(webViewManager.getActivity(), "com.dallevex.nimo.mine.ui.personal.activity.PersonalDynamicPostActivity", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 主播成长体系
     */
    @JsApi(uri = "nimo://huya.calnorel.com/streamer_growth_program")
    @JsApiVersion(version = 38)
    public void openStreamerGrowthProgram(@JsApiParam(paramName = "type") String type) {
        LogUtil.debugWithDefaultTag("huehn JsImpl streamer_growth_program");
        // An empty type returns before the manager is consulted. Otherwise the parsed number
        // selects the action. 1 calls openPersonal for the logged-in user's id; 2 calls
        // openAnchorLiveDefault; 3 calls navToAnchorAnnouncement with that id; 4 handles the
        // backpack; 5 opens the growth web page. Other numbers do nothing, and non-numeric text is
        // caught by the outer catch.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        WebViewManager webViewManager = this.webViewManagerRef.get();
        if (webViewManager == null || webViewManager.getActivity() == null){
            return;
        }
        try {
            int streramerGrowthType = Integer.parseInt(type);
            //个人主页
            if (1 == streramerGrowthType) {
                PersonalUtil.Companion.openPersonal(webViewManager.getActivity(),UserMgr.getInstance().getUdbUserId(), PersonalUtil.FromEnum.FROM_H5.ordinal());
            } else if (2 == streramerGrowthType) {
                AnchorAppJumpUtil.openAnchorLiveDefault();
            } else if (3 == streramerGrowthType) {
                AnchorAppJumpUtil.navToAnchorAnnouncement(UserMgr.getInstance().getUdbUserId());
            } else if (4 == streramerGrowthType) {
                //背包
                IReactNativeApi reactNativeApi = (IReactNativeApi) FeatureManager.getFeature(IReactNativeApi.class);
                //reactNativeApi如果为null就不去做任何处理
                if (null != reactNativeApi && reactNativeApi.isBundleReady()) {
                    // Reached only when the feature exists and its bundle is ready. A logged-out
                    // user is sent to login with request code 2013 and from=me_my_backpack instead
                    // of the page.
                    if (!UserMgr.getInstance().isLoggedIn()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "me_my_backpack");
                        LoginUtil.launchLogin(webViewManager.getActivity(), 2013, bundle);
                    } else {
                        reactNativeApi.openPageWithParams(webViewManager.getActivity(), "MyBackpack", "MyBackpack", ResourceUtils.getString5(R.string.mybag_name));
                    }
                }
            }  else if (5 == streramerGrowthType){
                //进入成长体系
                Bundle bundle = new Bundle();
                // UrlUtil appends the common parameters to the URL from AppConfig before it is
                // opened in WebBrowserActivity.
                bundle.putString("url", UrlUtil.appendCommonParams(AppConfig.AnchorGrowthUrl.getValue()));
                PageFly.startPageWithArgs(webViewManager.getActivity(), "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JsApi(uri = "nimo://huya.calnorel.com/entry_my_audio_room")
    @JsApiVersion(version = 41)
    public void openMyAudioRoom() {
        // Works from the top activity held by BaseAppManager rather than the manager's activity.
        // It does nothing when the user is logged out or that activity is not a live
        // FragmentActivity.
        if(!UserMgr.getInstance().isLoggedIn()){
            return;
        }
        Activity topActivity = BaseAppManager.getInstance().getLastActivity();
        if ((topActivity instanceof FragmentActivity) && CommonViewUtil.isActivityAlive(topActivity)) {
            FragmentActivity fragmentActivity = (FragmentActivity) topActivity;
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            if(fragmentManager != null){
                try{
                    Fragment fragment = fragmentManager
                            .findFragmentByTag("com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment");
                    // The tag lookup keeps a second BroadcastMenuDialogFragment from being added
                    // while one is already attached. commitAllowingStateLoss lets the add go
                    // through even after the activity has saved its state.
                    if (fragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mode", 1);
                        fragment = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment",bundle);
                        if (null != fragment) {
                            fragmentManager.beginTransaction().add(fragment, "com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment").commitAllowingStateLoss();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @JsApi(uri = "nimo://huya.calnorel.com/entry_my_audio_room_dashboard")
    @JsApiVersion(version = 41)
    public void openMyAudioRoomDashboard() {
        // Requires login, then opens VoiceBroadSettingActivity from the manager's activity with an
        // empty bundle.
        if(!UserMgr.getInstance().isLoggedIn()){
            return;
        }
        try {
            WebViewManager webViewManager = this.webViewManagerRef.get();
            if (webViewManager == null) {
                return;
            }
            Bundle bundle = new Bundle();
            PageFly.startPageWithArgs(webViewManager.getActivity(), "com.dallevex.nimo.voicebroad.ui.VoiceBroadSettingActivity", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds this bridge to one manager. Because the reference is weak, handlers return quietly
     * once the manager has been collected.
     */
    public JsApiImpl(WebViewManager webViewManager) {
        this.webViewManagerRef = new WeakReference<>(webViewManager);
    }

    /**
     * Clears and drops the reference. A second call does nothing because of the null check.
     */
    public void releaseWebView() {
        if (webViewManagerRef != null) {
            webViewManagerRef.clear();
            webViewManagerRef = null;
        }
    }
}
