/*
 * Static entry points that web pages call through JsBridgeManager; each receives the page's JSON
 * arguments and either returns a string, starts a native page or posts a message-bus event. The
 * query-style handlers gather state from app singletons such as UserMgr, RegionProvider and
 * NightShiftManager and return it as text. The callback-style handlers build a string and hand it
 * to a WebBinderResultCallBack together with a WebViewUtils event code, so the bridge can route
 * the answer back to the page. The class keeps no state of its own; every call reads the
 * singletons fresh, and handlers may be called in any order.
 */
package com.dallevex.nimo.common.webview.main.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.common.webview.utils.WebViewUtils;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.libpayment.utils.ShareData;
import com.dallevex.nimo.libpayment.utils.ShareSub;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.common.bean.H5LivingRoomInfo;
import com.dallevex.nimo.repository.common.bean.H5UserInfo;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.hy.HyDeviceProxy;

import huya.com.libcommon.utils.SystemUI;
import huya.com.network.manager.RetrofitManager;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * native 提供JS接口
 */
public class JsNativeInterface {

    /**
     * Fills an H5UserInfo with app, region, device and account data, serializes it with Gson and
     * quotes it, then reports it under eventCode4097. If serialization throws, the exception is
     * only printed and the callback is not invoked, so the page receives nothing.
     */
    public static void getH5UserInfo(JSONObject json, JsBridgeManager.WebBinderResultCallBack webBinderResultCallBack) {
        boolean isLogin = UserMgr.getInstance().isLogin();
        H5UserInfo h5UserInfo = new H5UserInfo();

        h5UserInfo.setAppId(CommonViewUtil.getVersionName());
        h5UserInfo.setJsApiVersion(44);
        h5UserInfo.setAppId("1005");
        h5UserInfo.setVersion("1.0");
        h5UserInfo.setLang(LanguageUtil.getLanguage());
        h5UserInfo.setClang(RegionProvider.getClientLanguage());
        h5UserInfo.setCountry(RegionProvider.getCountry());
        h5UserInfo.setCcountry(RegionProvider.getRegion());
        h5UserInfo.setGuid(RetrofitManager.getSGUID());
        // Theme is encoded as 2 in night mode and 1 otherwise.
        h5UserInfo.setTheme(NightShiftManager.getInstance().isNightMode() ? 2 : 1);
        // Produces a user-agent of the form "adr&<versionName>&<channel>", for example
        // "adr&2.3.1&gp" for version 2.3.1 on channel gp.
        h5UserInfo.setUa("adr&" + CommonViewUtil.getVersionName() + "&" + BuildChannel.getChannel());
        String deviceId = HyDeviceProxy.instance().getDeviceid();
        h5UserInfo.setDeviceId(deviceId);
        h5UserInfo.setSafeDeviceId(HyDeviceProxy.instance().getSafeDeviceid());
        h5UserInfo.setMid(LiveStaticsicsSdk.getMid(NiMoApplication.getContext()));

        // The account fields come from the logged-in user; anchor status and the masked phone
        // number are only set on this branch.
        if (isLogin) {
            h5UserInfo.setBizToken(UserMgr.getInstance().getUserInfo().bizToken);
            h5UserInfo.setUid(UserMgr.getInstance().getUserInfo().userId);
            h5UserInfo.setUdbUserId(UserMgr.getInstance().getUserInfo().udbUserId);
            h5UserInfo.setNickName(UserMgr.getInstance().getUserInfo().nickName);
            h5UserInfo.setAvatarUrl(UserMgr.getInstance().getUserInfo().avatarUrl);
            h5UserInfo.setBirthday(UserMgr.getInstance().getUserInfo().birthday);
            h5UserInfo.setSex(UserMgr.getInstance().getUserInfo().sex);

            h5UserInfo.setAnchor(UserMgr.getInstance().isAnchor());
            h5UserInfo.setBindMobilePhoneNum(UserMgr.getInstance().getUserInfo().mobileMask);
        } else {
            // Logged-out callers get placeholders: empty strings for text, -1 for both user ids
            // and 0 for birthday and sex; the anchor and phone fields keep H5UserInfo's defaults.
            h5UserInfo.setBizToken("");
            h5UserInfo.setUid(-1L);
            h5UserInfo.setUdbUserId(-1L);
            h5UserInfo.setNickName("");
            h5UserInfo.setAvatarUrl("");
            h5UserInfo.setBirthday(0L);
            h5UserInfo.setSex(0);
        }
        // Status-bar and navigation-bar heights are sent whether or not a user is logged in, so
        // the page can pad its top and bottom.
        h5UserInfo.setSafe_top(SystemUI.getStatusBarHeight());
        h5UserInfo.setSafe_bottom(SystemUI.getNavigationBarHeight());

        String resp;
        try {
            resp = new Gson().toJson(h5UserInfo);
            // JSONObject.quote turns the JSON into one escaped string literal, for example {"a":1}
            // becomes "{\"a\":1}", so it can be passed as a single script argument.
            resp = JSONObject.quote(resp);
            if (webBinderResultCallBack != null) {
                webBinderResultCallBack.onResult(WebViewUtils.eventCode4097, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same serialize-then-quote path as getH5UserInfo, but the payload comes from
     * H5InfoUtil.buildLivingRoomInfo and is reported under eventCode4098.
     */
    public static void getH5LivingRoomInfo(JSONObject paramsJson, JsBridgeManager.WebBinderResultCallBack webBinderResultCallBack) {
        H5LivingRoomInfo h5LivingRoomInfo = H5InfoUtil.buildLivingRoomInfo();
        String resp;
        try {
            resp = new Gson().toJson(h5LivingRoomInfo);
            resp = JSONObject.quote(resp);
            if (webBinderResultCallBack != null) {
                webBinderResultCallBack.onResult(WebViewUtils.eventCode4098, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the text "true" or "false" rather than a boolean; the argument is ignored.
     */
    public static String isAppLogin(JSONObject paramsJson) {
        return UserMgr.getInstance().isLogin() + "";
    }

    public static void uploadParams(JSONObject paramsJson) {
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Gson reads every value as a string, so nested objects or arrays in the page's JSON make
        // this throw; the method has no null check on paramsJson.
        Map<String, String> param = gson.fromJson(paramsJson.toString(), type);
        // 取出eventId
        String eventId = param.remove("event_id");
        // Removing event_id keeps it out of the tracked parameters; without it the event is
        // recorded as "invite_page_enter".
        if (eventId == null) {
            DataTrackerManager.getInstance().onEvent("invite_page_enter", param);
        } else {
            DataTrackerManager.getInstance().onEvent(eventId, param);
        }
    }

    /**
     * A null argument or a missing streamer_from_type both open the anchor live flow with an empty
     * source string.
     */
    public static void navToAnchorNimoGameAppMain(JSONObject paramsJson) {
        if (paramsJson != null && paramsJson.has("streamer_from_type")) {
            try {
                String streamer_from_type = (String) paramsJson.get("streamer_from_type");
                AnchorAppJumpUtil.openAnchorLive(streamer_from_type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            AnchorAppJumpUtil.openAnchorLive("");
        }
    }

    //跳转到点播
    public static void navToDemandPlayer(JSONObject paramsJson) {
        // resourceId, videoUrl, businessType and title are read with get, so a missing one throws
        // JSONException and nothing is started; the remaining keys use opt and optInt, which give
        // null or 0 when absent.
        if (paramsJson != null) {
            try {
                String resourceId = (String) paramsJson.get("resourceId");
                String videoUrl = (String) paramsJson.get("videoUrl");
                int businessType = (int) paramsJson.get("businessType");
                String title = (String) paramsJson.get("title");
                String videoResolution = (String) paramsJson.opt("videoResolution");
                int cdnFlag = paramsJson.optInt("cdnFlag");
                String roomId = (String) paramsJson.opt("roomId");
                String anchorId = (String) paramsJson.opt("anchorId");
                String from = (String) paramsJson.opt("from");
                int infoTabIndex = paramsJson.optInt("infoTabIndex");
                String tagId = (String) paramsJson.opt("tagId");
                String tagName = (String) paramsJson.opt("tagName");
                int tagType = paramsJson.optInt("tagType");
                int searchType = paramsJson.optInt("searchType");
                long roomIdLong = 0L;
                long anchorIdLong = 0L;

                // Both ids arrive as strings and default to 0; a parse failure skips the rest of
                // this block, so with roomId "abc" and anchorId "42" both stay 0.
                try {
                    if (!TextUtils.isEmpty(roomId)) {
                        roomIdLong = Long.parseLong(roomId);
                    }
                    if (!TextUtils.isEmpty(anchorId)) {
                        anchorIdLong = Long.parseLong(anchorId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The demand player manager's index is set to -10 and its play id cleared before
                // the player activity is started from the application context.
                DemandPlayerManager.getInstance().setPlayIndex(-10);
                DemandPlayerManager.getInstance().setPlayId("");
                DemandPlayerActivity.startWithTag(NiMoApplication.getContext(),
                        videoUrl, resourceId, title, businessType, cdnFlag,videoResolution,
                        roomIdLong,anchorIdLong,from,infoTabIndex,tagId,tagName,tagType,searchType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //跳转到聊天IM
    public static void navToChatRoom(JSONObject paramsJson){
        // A null argument does nothing at all, not even the login redirect.
        if(paramsJson!=null){
            try {
                if(UserMgr.getInstance().isLogin()){
                    // Going through toString accepts udbUserId as either a number or a numeric
                    // string, such as 123 or "123"; a non-numeric value throws
                    // NumberFormatException, which the JSONException handler does not catch.
                    long udbUserId = Long.parseLong(paramsJson.get("udbUserId").toString());
                    Bundle bundle=new Bundle();
                    bundle.putLong("msgSessionLId",udbUserId);
                    bundle.putLong("msgId",0L);
                    bundle.putString("from","streamerpage");
                    PageFly.startPageWithArgs(NiMoApplication.getContext(),"com.dallevex.nimo.imessage.ui.MessageSessionActivity",bundle);
                }else{
                    // When logged out only the login page opens; this code does not open the chat
                    // afterwards.
                    PageFly.startPage(NiMoApplication.getContext(),"com.dallevex.nimo.account.ui.LoginActivity");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //跳转到游戏分类
    public static void navToGameCatogires(JSONObject paramsJson){
        if(paramsJson!=null){
            try {
                String gameType = (String) paramsJson.get("gameType");
                String gameName = (String) paramsJson.get("gameName");
                // The (int) cast requires businessType to be a JSON integer; a quoted number such
                // as "1" raises ClassCastException.
                int businessType = (int) paramsJson.get("businessType");
                Bundle bundle=new Bundle();
                bundle.putString("categoryId",gameType);
                bundle.putInt("from",4);
                bundle.putString("gameName",gameName);
                bundle.putInt("businessType",businessType);

                // FLAG_ACTIVITY_NEW_TASK is what Android requires when an activity is started from
                // the application context rather than from an Activity.
                PageFly.startPageWithArgsAndFlags(NiMoApplication.getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity",bundle,Intent.FLAG_ACTIVITY_NEW_TASK);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns night mode as the text "true" or "false"; the argument is ignored.
     */
    public static String getNightShiftMode(JSONObject paramsJson){
        return NightShiftManager.getInstance().isNightMode()+"";
    }

    public static String getAppSettingLanguageLCID(JSONObject paramsJson){
        return LanguageUtil.getSavedLanguageLcid();
    }

    public static void updateFollowList(JSONObject paramsJson) {
        // Posts 1 on the "updateFollowList" channel; the page's arguments are not read.
        NiMoMessageBus.getInstance().with("updateFollowList",Integer.class).post(1);//关注操作事件
    }

    public static void updateWebFollowList(JSONObject paramsJson) {
        if(paramsJson!=null) {
            try {
                // aid must be a JSON string, otherwise the cast throws ClassCastException; the
                // event is posted with the fixed value 1.
                String anchorId = (String) paramsJson.get("aid");
                NiMoMessageBus.getInstance().with("updateWebFollowList",FollowFromWebEvent.class).post(new FollowFromWebEvent(anchorId, 1));//关注操作事件
                LogUtil.debug("UpdateFollowList","huehn follow UpdateFollowList anchorId : " + anchorId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public static void closeWebDialog(JSONObject paramsJson) {
        // Posts true on "closeWebDialog" so whichever dialog is listening can dismiss itself;
        // arguments are ignored.
        NiMoMessageBus.getInstance().with("closeWebDialog",Boolean.class).post(true);//关闭弹窗事件
    }

    /**
     * paramsJson must not be null. type maps "2" to 2, "3" to 1 and "4" to 3; any other value,
     * including a missing key (optString returns ""), leaves accountType at 0.
     */
    public static void navToRechargeDiamondPage(JSONObject paramsJson) {

        int accountType = 0;

        String type = paramsJson.optString("type");

        if ("2".equals(type)) {

            accountType = 2;
        } else if ("3".equals(type)) {

            accountType = 1;
        } else if ("4".equals(type)) {

            accountType = 3;
        }

        Bundle bundle = new Bundle();
        bundle.putString("from", "");
        bundle.putInt("businessFrom", 0);//充值来源
        bundle.putInt("accountType", accountType);

        // orderType and anchorId are copied only when present, and optString turns numbers into
        // text, so 123 becomes "123".
        if (paramsJson.has("orderType")) {
            bundle.putString("orderType", paramsJson.optString("orderType"));
        }

        if (paramsJson.has("anchorId")) {
            bundle.putString("anchorId", paramsJson.optString("anchorId"));
        }

        PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
    }

    /**
     * type maps "coin" to 2 and "royaldiamond" to 1; anything else, including a missing key, gives
     * 0. paramsJson must not be null.
     */
    public static void navToChargeDetailPage(JSONObject paramsJson) {

        int accountType = 0;

        String type = paramsJson.optString("type");

        if ("coin".equals(type)) {

            accountType = 2;
        } else if ("royaldiamond".equals(type)) {

            accountType = 1;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("accountType", accountType);

        PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.payments.ui.ChargeAccountDetailsActivity", bundle);
    }

    public static void navToMessageCenter(JSONObject paramsJson)
    {

        // Opens the message centre; the arguments are ignored.
        PageFly.startPage(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity");

    }

    //扩大，直播间页面高度
    public static void expandLivingWeb(JSONObject paramsJson) {
        if(paramsJson!=null) {
            try {
                // isExpand must be a JSON string; the value is posted to "living_web_expand"
                // unchanged.
                String isExpand = (String) paramsJson.get("isExpand");
                NiMoMessageBus.getInstance().with("living_web_expand", String.class).post(isExpand);//直播间h5页面扩大
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a two-part argument list "first,content": the first part is a bare long id when
     * messageType is 1 and a quoted protocol otherwise, e.g. messageType 1, id 7, content hi gives
     * 7,"hi". Any raw CR or LF characters are stripped so the result stays on one line, and the
     * result is reported under eventCode4099.
     */
    public static void sendSocketMsg(JSONObject json, JsBridgeManager.WebBinderResultCallBack webBinderResultCallBack) {
        try {
            Integer messageType = json.getInt("messageType");
            StringBuilder res = new StringBuilder();
            if (messageType == 1) {//长整型
                Long id = json.getLong("id");
                res.append(id);
            } else {//字符串类型
                String s = JSONObject.quote(json.getString("protocol"));
                res.append(s);
            }
            res.append(",").append(JSONObject.quote(json.getString("content")));
            if (webBinderResultCallBack != null) {
                webBinderResultCallBack.onResult(WebViewUtils.eventCode4099, res.toString().replace("\n", "").replace("\r", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends "code,\"base64\"" under eventCode4100, for example code 5 with content hi gives
     * 5,"aGk=". Base64.DEFAULT inserts line breaks into longer output, and the replace calls
     * remove them so the argument stays on one line.
     */
    public static void sendBusinessMsg(JSONObject json, JsBridgeManager.WebBinderResultCallBack webBinderResultCallBack) {
        try {
            Integer messageType = json.getInt("messageCode");
            StringBuilder res = new StringBuilder();
            res.append(messageType).append(",").append("\"").append(Base64.encodeToString(json.getString("content").getBytes(), Base64.DEFAULT)).append("\"");
            if (webBinderResultCallBack != null) {
                webBinderResultCallBack.onResult(WebViewUtils.eventCode4100, res.toString().replace("\n", "").replace("\r", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * result must be an integer; it is passed as its decimal text under eventCode4101, and a
     * missing key means the callback is not invoked.
     */
    public static void downLoadProgress(JSONObject json, JsBridgeManager.WebBinderResultCallBack webBinderResultCallBack) {
        try {
            Integer messageType = json.getInt("result");
            StringBuilder res = new StringBuilder();
            res.append(messageType);
            if (webBinderResultCallBack != null) {
                webBinderResultCallBack.onResult(WebViewUtils.eventCode4101, res.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getString also accepts numeric codes as text; the code is passed unquoted under
     * eventCode4102.
     */
    public static void blackCardResult(JSONObject json, JsBridgeManager.WebBinderResultCallBack webBinderResultCallBack) {
        try {
            StringBuilder res = new StringBuilder();
            String messageType = json.getString("code");
            res.append(messageType);
            if (webBinderResultCallBack != null) {
                webBinderResultCallBack.onResult(WebViewUtils.eventCode4102, res.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies from, room id, sharing user, source and mid out of the AppFlyerSdk share data into a
     * ShareSub, then serializes and quotes it like the other info handlers and reports it under
     * eventCode4103.
     */
    public static void getAppFlyShareParams(JSONObject json, JsBridgeManager.WebBinderResultCallBack webBinderResultCallBack) {

        ShareData appFlyerData = AppFlyerSdk.getInstance().getShareData();
        ShareSub shareSub = new ShareSub(
                appFlyerData.getFrom(),
                appFlyerData.getRoomid(),
                appFlyerData.getShareuser(),
                appFlyerData.getSource(),
                appFlyerData.getMid()
        );

        String resp;
        try {
            resp = new Gson().toJson(shareSub);
            resp = JSONObject.quote(resp);
            if (webBinderResultCallBack != null) {
                webBinderResultCallBack.onResult(WebViewUtils.eventCode4103, resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
