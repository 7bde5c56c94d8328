/*
 * Builds string-keyed maps of share-related fields and sends each as a named event through
 * DataTrackerManager.trackEventWithoutExtra. The login and register reports read their fields from
 * the share data held by the AppFlyerSdk singleton. They send nothing when that data is absent or
 * when all four of its fields are empty, and registration also reports the share to
 * NimoMainNsService. The panel, icon-click and result reports put the current LivingRoomManager
 * room id in channel_, while the IM reports pass the caller's values through unchanged. The static
 * loginTracked flag ties trackLogin to trackLoginWithShare so that trackLogin skips a logged-in
 * report once one has been sent.
 */
package com.dallevex.nimo.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.model.NimoMainNsService;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareDataTrack {

    private static final String TAG = "ShareDataTrack";

    /**
     * Set to true by trackLoginWithShare only after it has actually sent an event, and nothing in
     * this class resets it. trackLogin reads it to skip repeat logged-in reports.
     */
    public static boolean loginTracked = false;

    /**
     * Reports when no event has been sent yet, or whenever isLogin is false. For example, after
     * one report trackLogin(true) does nothing while trackLogin(false) still reports. It passes
     * checkNewUser as false, so newuser_ is always 0 on this path.
     */
    public static void trackLogin(boolean isLogin) {
        if (!loginTracked || !isLogin) {
            trackLoginWithShare(isLogin, false);
        }
    }

    /**
     * Reads four share fields and the first-in flag from the AppFlyerSdk share data. It sends
     * usr/click/login/from_share when at least one field is non-empty, and each empty field is
     * left out of the map rather than sent blank.
     */
    public static void trackLoginWithShare(boolean isLogin, boolean checkNewUser) {
        if(AppFlyerSdk.getInstance().getShareData() == null){
            return;
        }
        String from = AppFlyerSdk.getInstance().getShareData().getFrom();
        String roomId = AppFlyerSdk.getInstance().getShareData().getRoomid();
        String shareuser = AppFlyerSdk.getInstance().getShareData().getShareuser();
        String source = AppFlyerSdk.getInstance().getShareData().getSource();
        boolean isFirstIn = AppFlyerSdk.getInstance().getShareData().isFirstIn();
        if (!TextUtils.isEmpty(from) || !TextUtils.isEmpty(roomId) || !TextUtils.isEmpty(shareuser) || !TextUtils.isEmpty(source)) {
            Map<String, String> mapList = new HashMap<>();
            if (!TextUtils.isEmpty(from)) {
                mapList.put("from_", from);
            }
            if (!TextUtils.isEmpty(roomId)) {
                mapList.put("roomid_", roomId);
            }
            if (!TextUtils.isEmpty(shareuser)) {
                mapList.put("custom_", shareuser);
            }
            if (!TextUtils.isEmpty(source)) {
                mapList.put("platform_", source);
            }
            // alreadylogin_ is 1 or 0 from isLogin. newuser_ is 1 only when the caller asked for
            // the check and the share data marks a first entry, so (true, false) gives
            // alreadylogin_=1 and newuser_=0 whatever isFirstIn is.
            mapList.put("alreadylogin_",isLogin?"1":"0");
            mapList.put("newuser_",(checkNewUser && isFirstIn)?"1":"0");

            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/login/from_share", mapList);
            LogUtil.info("AppFlyer","login-track:");
            // Set only once an event has gone out, so share data with all fields empty leaves
            // trackLogin free to try again on a later call.
            loginTracked = true;
        }
    }

    /**
     * Sends usr/click/register/from_share with the same present-only fields as the login report
     * but without the login and new-user flags, then reports the registration to
     * NimoMainNsService.
     */
    public static void trackRegister() {
        if(AppFlyerSdk.getInstance().getShareData() == null){
            return;
        }
        String from = AppFlyerSdk.getInstance().getShareData().getFrom();
        String roomId = AppFlyerSdk.getInstance().getShareData().getRoomid();
        String shareuser = AppFlyerSdk.getInstance().getShareData().getShareuser();
        String source = AppFlyerSdk.getInstance().getShareData().getSource();
        if (!TextUtils.isEmpty(from) || !TextUtils.isEmpty(roomId) || !TextUtils.isEmpty(shareuser) || !TextUtils.isEmpty(source)) {
            Map<String, String> mapList = new HashMap<>();
            if (!TextUtils.isEmpty(from)) {
                mapList.put("from_", from);
            }
            if (!TextUtils.isEmpty(roomId)) {
                mapList.put("roomid_", roomId);
            }
            if (!TextUtils.isEmpty(shareuser)) {
                mapList.put("custom_", shareuser);
            }
            if (!TextUtils.isEmpty(source)) {
                mapList.put("platform_", source);
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/register/from_share",mapList);
            LogUtil.info("AppFlyer","register-track");
            // roomId and shareuser must both parse as longs for the service report. If either is
            // null, empty or non-numeric the parse throws, the exception is printed and the
            // service call is skipped; the tracking event above has already been sent by then.
            try {
                long mid = Long.parseLong(roomId);
                long uid = Long.parseLong(shareuser);
                NimoMainNsService.INSTANCE.reportRegisterEvent(UserMgr.getInstance().getUdbUserId(),mid,from,uid);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Passing type -1 makes trackSharePanelShow leave out the with_im and type keys.
     */
    public static void trackSharePanelShowDefault(String from, String shareUid, String customChannel) {
        trackSharePanelShow(from, shareUid, customChannel, -1, false);
    }

    /**
     * Sends sys/show/share/menu only when from is non-empty. channel_ holds the current room id,
     * unless from is ops_article and customChannel is non-empty, in which case customChannel
     * replaces it.
     */
    public static void trackSharePanelShow(String from, String shareUid, String customChannel, int type, boolean isIm) {
        if (!TextUtils.isEmpty(from)) {
            Map<String, String> mapList = new HashMap<>();
            long channel = LivingRoomManager.getInstance().getRoomId();
            mapList.put("from_", from);
            mapList.put("channel_", String.valueOf(channel));
            mapList.put("shareuid_", shareUid);

            // Any non-negative type adds the IM and orientation keys. A type of 1 maps to
            // horizontal, and every other value, including 0, maps to vertical.
            if (type >= 0) {
                mapList.put("with_im", isIm ? "true" : "false");
                mapList.put("type", (type == 1) ? "horizontal" : "vertical");
            }
            // Logged before the ops_article override, so the log shows the room-id channel even
            // when the sent event carries customChannel.
            Log.i(TAG, "panelShow:" + mapList.toString());
            if (from.equals("ops_article")) {
                if (!TextUtils.isEmpty(customChannel)) {
                    mapList.put("channel_", customChannel);
                }
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/share/menu", mapList);
        }
    }

    /**
     * Sends usr/click/share/icon_platform for a non-empty from, with the current room id as
     * channel_. source and shareUid are put as given, null included, since HashMap accepts null
     * values.
     */
    public static void trackShareIconClick(String from, String source, String shareUid) {
        if (!TextUtils.isEmpty(from)) {
            Map<String, String> mapList = new HashMap<>();
            long channel = LivingRoomManager.getInstance().getRoomId();
            mapList.put("from_", from);
            mapList.put("channel_", String.valueOf(channel));
            mapList.put("source_", source);
            mapList.put("shareuid_", shareUid);
            Log.i(TAG, "clickShare:" + mapList.toString());
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share/icon_platform", mapList);
        }
    }

    public static void trackShareResult(String from, String shareUid, String source, boolean success) {
        // Only logged-in users with a non-empty from are reported; otherwise the method returns
        // without sending.
        if (!UserMgr.getInstance().isLoggedIn() || TextUtils.isEmpty(from)) {
            return;
        }
        Map<String, String> mapList = new HashMap<>();
        long channel = LivingRoomManager.getInstance().getRoomId();
        mapList.put("from_", from);
        mapList.put("channel_", String.valueOf(channel));
        mapList.put("shareuid_", shareUid);
        mapList.put("source_", source);
        mapList.put("result_", success ? "success" : "fail");
        Log.i(TAG, "shareResult:" + mapList.toString());
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share/icon_result", mapList);
    }

    /**
     * Sends the same event and keys as trackShareResult. The only difference is that, when from
     * equals ops_article, a non-empty customChannel overwrites the room id in channel_.
     */
    public static void trackShareResultWithChannel(String from, String shareUid, String source, boolean success, String customChannel) {
        if (!UserMgr.getInstance().isLoggedIn() || TextUtils.isEmpty(from)) {
            return;
        }
        Map<String, String> mapList = new HashMap<>();
        long channel = LivingRoomManager.getInstance().getRoomId();
        mapList.put("from_", from);
        mapList.put("channel_", String.valueOf(channel));
        mapList.put("shareuid_", shareUid);
        mapList.put("source_", source);
        mapList.put("result_", success ? "success" : "fail");
        if (from.equals("ops_article")) {
            if (!TextUtils.isEmpty(customChannel)) {
                mapList.put("channel_", customChannel);
            }
        }
        Log.i(TAG, "shareResult:" + mapList.toString());
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share/icon_result", mapList);
    }

    /**
     * 标签页分享点击统计
     *
     * @param id   标签id
     * @param name 标签名称
     */
    public static void trackHashtagPageShow(String id, String name) {
        // Sent with no checks; a null id or name is stored as a null value in the map.
        Map<String, String> mapList = new HashMap<>();
        mapList.put("hashtagid", id);
        mapList.put("name", name);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share_page/hashtag_page", mapList);
    }

    /**
     * IM分享结果统计
     */
    public static void trackImShareResult(String from, String shareContentType, String result, String type) {
        Map<String, String> mapList = new HashMap<>();
        mapList.put("from", from);
        mapList.put("share_content_type", shareContentType);
        mapList.put("result", result);
        mapList.put("type", type);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share_menu/im_result", mapList);
    }

    /**
     * IM编辑页分享结果统计
     */
    public static void trackImEditResult(String from, String shareContentType, String result, boolean hasText, boolean hasPic) {
        Map<String, String> mapList = new HashMap<>();
        mapList.put("from", from);
        mapList.put("share_content_type", shareContentType);
        mapList.put("result", result);
        mapList.put("with_text", String.valueOf(hasText));
        mapList.put("with_pic", String.valueOf(hasPic));
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share_menu/im_edit/result", mapList);
    }

    /**
     * IM联系人列表页展示统计
     */
    public static void trackImContactListShow(String from, String shareContentType) {
        Map<String, String> mapList = new HashMap<>();
        mapList.put("from", from);
        mapList.put("share_content_type", shareContentType);
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/im_contact_list_page", mapList);
    }

    /**
     * IM联系人列表页点击返回
     */
    public static void trackImContactListBack(String from, String shareContentType, String numContact) {
        Map<String, String> mapList = new HashMap<>();
        mapList.put("from", from);
        mapList.put("share_content_type", shareContentType);
        mapList.put("num_contact", numContact);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_contact_list/back_button", mapList);
    }

    /**
     * IM联系人列表页点击下一步
     */
    public static void trackImContactListNext(String from, String shareContentType, String numContact, Boolean isFollower, Boolean isFollowing) {
        Map<String, String> mapList = new HashMap<>();
        mapList.put("from", from);
        mapList.put("share_content_type", shareContentType);
        mapList.put("num_contact", numContact);
        // isFollower and isFollowing are unboxed here, so both must be non-null. Both true gives
        // following,follower, and neither gives an empty contact_type.
        if (isFollower && isFollowing) {
            mapList.put("contact_type", "following,follower");
        } else if (isFollower) {
            mapList.put("contact_type", "follower");
        } else if (isFollowing) {
            mapList.put("contact_type", "following");
        } else {
            mapList.put("contact_type", "");
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/im_contact_list/next_button", mapList);
    }


    /**
     * IM分享页面展示统计
     */
    public static void trackShareImEditShow(String from, String shareContentType, String withPic) {
        Map<String, String> mapList = new HashMap<>();
        mapList.put("from", from);
        mapList.put("share_content_type", shareContentType);
        mapList.put("with_pic", withPic);
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/share_im_edit_page", mapList);
    }

    public static void trackShareImEditBack(String from, String shareContentType) {
        Map<String, String> mapList = new HashMap<>();
        mapList.put("from", from);
        mapList.put("share_content_type", shareContentType);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share_im_edit_page/back_button", mapList);
    }

    public static void trackShareImEditSend(String from, String shareContentType, String isWithText, String isWithPic, String numContact) {
        Map<String, String> mapList = new HashMap<>();
        mapList.put("from", from);
        mapList.put("share_content_type", shareContentType);
        mapList.put("with_text", isWithText);
        mapList.put("with_pic", isWithPic);
        mapList.put("num_contact", numContact);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/share_im_edit_page/send_button", mapList);
    }


    /**
     * IM接收卡片展示统计
     */
    public static void trackImShareContent(int top_type, int type, boolean pic_type) {
        // Reports the received card under the sys/show event, while trackImShareContentClick sends
        // the same mapping under usr/click.
        reportShareContent("sys/show/im_share_content", top_type, type, pic_type);
    }

    /***
     * IM 分享内容点击
     * @param pic_type true:有图；false：无图
     */
    public static void trackImShareContentClick(int top_type, int type, boolean pic_type) {
        reportShareContent("usr/click/im_share_content", top_type, type, pic_type);
    }

    /**
     * Maps the card kind to share_content_type. top_type 6 is liveroom, 7 is video and 9 is
     * activity, while 8 splits further on type and pic_type; any other value gives an empty
     * string.
     */
    private static void reportShareContent(String eventName, int top_type, int type, boolean pic_type) {


        String shareCardType;
        if (top_type == 6) {
            shareCardType = "liveroom";
        } else if (top_type == 7) {
            shareCardType = "video";
        } else if (top_type == 8) {
            // Under top_type 8, type 6 is personal_page regardless of pic_type. Any other type
            // falls back to pic_type, so (8, 3, false) yields post_without_pic.
            if (type == 6) {
                shareCardType = "personal_page";
            } else {
                if (pic_type) {
                    shareCardType = "post_with_pic";
                } else {
                    shareCardType = "post_without_pic";
                }
            }
        } else if (top_type == 9) {
            shareCardType = "activity";
        } else {
            shareCardType = "";
        }

        Map<String, String> params = new HashMap<>();
        params.put("share_content_type", shareCardType);
        DataTrackerManager.getInstance().trackEventWithoutExtra(eventName, params);
    }
}
