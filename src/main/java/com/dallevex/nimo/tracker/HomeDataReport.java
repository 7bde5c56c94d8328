/*
 * Builds analytics events for the home screen and passes each one to the DataTrackerManager
 * singleton, mostly through trackEventWithoutExtra with a string event name and a string-to-string
 * parameter map. The events cover banners, room cards, recommendation modules, refreshes, the coin
 * box, popups and follow prompts. The class keeps no state, and every call builds a new map, so
 * the methods can be called in any order. reportRoomClick sends one room click on to several
 * private reporters. Country comes from RegionProvider and the viewer's id from UserMgr, both read
 * at the moment of the call.
 */
package com.dallevex.nimo.tracker;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.AdBannerBean;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class HomeDataReport {

    private HomeDataReport() {
    }

    /**
     * Sends "home_banner_show" only for a BannerBean at a valid index whose code is 1. Null lists,
     * out-of-range positions, null entries, other codes and ad banners send nothing. The position
     * is sent 1-based, so pos 0 is reported as "1".
     */
    public static void reportBannerShow(int pos, List<BaseBannerBean> data) {

        if (data == null) {
            return;
        }

        if (pos < 0 || pos >= data.size()) {
            return;
        }

        BaseBannerBean baseBannerBean = data.get(pos);

        // The code check comes before the type check, so a BannerBean whose code is not 1 is
        // dropped even though the branch below could handle it.
        if (baseBannerBean == null || baseBannerBean.getCode() != 1) {
            return;
        }

        if (baseBannerBean instanceof BannerBean) {

            BannerBean bannerBean = (BannerBean) baseBannerBean;
            Map<String, String> params = new HashMap<>();
            params.put("position", String.valueOf(pos + 1));
            params.put("bannername", bannerBean.getTitle());
            params.put("bannerid", String.valueOf(bannerBean.getId()));
            // Only type 1 banners carry the "result" key with the anchor id. For any other type
            // the key is left out entirely rather than sent empty.
            if (bannerBean.getType() == 1) {
                params.put("result", bannerBean.getAnchorId() + "");
            }
            DataTrackerManager.getInstance().trackEventWithoutExtra("home_banner_show", params);
        }
    }


    /**
     * When page is 0, realPage is used if it is above 1, otherwise 1. For example, page 0 with
     * realPage 3 sends "3", and page 0 with realPage 0 sends "1". A nonzero page is sent
     * unchanged. bannerBean is dereferenced with no null check, so callers must pass a non-null
     * banner.
     */
    public static void reportBannerClickByPage(int page, int realPage, BannerBean bannerBean) {
        if (page == 0) {
            page = realPage > 1 ? realPage : 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("bannername", bannerBean.getTitle());
        // This click event uses the key "BannerID", while the show events in this class use
        // "bannerid".
        params.put("BannerID", String.valueOf(bannerBean.getId()));
        if (bannerBean.getType() == 1) {
            params.put("result", bannerBean.getAnchorId() + "");
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("banner_click", params);
    }

    /**
     * Sends "sys/pageshow/banner/view" for both plain and ad banners. Here the position is sent
     * 0-based, unlike reportBannerShow and reportHomeBannerShow, which add 1.
     */
    public static void reportBannerPageShow(String from, int position, List<BaseBannerBean> data) {
        if (data == null) {
            return;
        }

        // Any exception while building or sending the event is caught, and a second event with
        // bannerid "exception" is sent instead, so the slot view is still recorded.
        try {
            if (position < 0 || position >= data.size()) {
                return;
            }


            BaseBannerBean baseBannerBean = data.get(position);
            String id = "";
            Map<String, String> params = new HashMap<>();
            // The id comes from the BannerBean id or from the ad's id field. Any other subtype, or
            // a null entry, leaves id empty.
            if (baseBannerBean instanceof BannerBean) {
                BannerBean bannerBean = (BannerBean) baseBannerBean;
                id = String.valueOf(bannerBean.getId());

            } else if (baseBannerBean instanceof AdBannerBean) {
                AdBannerBean adBannerBean = (AdBannerBean) baseBannerBean;
                if (adBannerBean.getAd() != null) {
                    id = adBannerBean.getAd().id;
                }

            }
            params.put("from", from);
            params.put("position", String.valueOf(position));
            // TextUtils.isEmpty treats both null and "" as empty. An ad banner whose getAd() is
            // null therefore reports the literal string "null".
            params.put("bannerid", TextUtils.isEmpty(id) ? "null" : id);
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/banner/view", params);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, String> params = new HashMap<>();
            params.put("from", from);
            params.put("position", String.valueOf(position));
            params.put("bannerid", "exception");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/banner/view", params);
        }

    }


    /**
     * Works like reportBannerPageShow but uses the home-banner event name, a 1-based position and
     * a bannername key. Ad banners send an empty bannername. Anchor-type plain banners also carry
     * "result".
     */
    public static void reportHomeBannerShow(int pos, List<BaseBannerBean> data) {

        if (data == null) {
            return;
        }
        try {
            if (pos < 0 || pos >= data.size()) {
                return;
            }

            BaseBannerBean baseBannerBean = data.get(pos);
            Map<String, String> params = new HashMap<>();
            String bannerName = "";
            String bannerId = "";
            if (baseBannerBean instanceof BannerBean) {
                BannerBean bannerBean = (BannerBean) baseBannerBean;
                bannerName = bannerBean.getTitle();
                bannerId = String.valueOf(bannerBean.getId());
                if (bannerBean.getType() == 1) {
                    params.put("result", bannerBean.getAnchorId() + ""); // 属于主播
                }

            } else if (baseBannerBean instanceof AdBannerBean) {
                AdBannerBean adBannerBean = (AdBannerBean) baseBannerBean;
                if (adBannerBean.getAd() != null) {
                    bannerId = adBannerBean.getAd().id;
                }

            }

            // reported positions start at 1
            int index = pos + 1;

            LogUtil.debug("HomeFragment", "HomeFragment : banner up event new : " + index);
            params.put("position", String.valueOf(index));
            params.put("bannername", bannerName);
            params.put("bannerid", TextUtils.isEmpty(bannerId) ? "null" : bannerId);
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/home_banner", params);
        } catch (Exception e) {
            // The fallback event keeps the same 1-based position as the normal path, so failures
            // line up with successful reports for the same slot.
            e.printStackTrace();
            Map<String, String> params = new HashMap<>();
            params.put("position", String.valueOf(pos + 1));
            params.put("bannername", "exception");
            params.put("bannerid", "exception");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/home_banner", params);
        }

    }

    /**
     * Sends "usr/click/home_banner" with the same 1-based position as reportHomeBannerShow, so a
     * show and a click for one slot carry equal positions. A null banner sends nothing.
     */
    public static void reportHomeBannerClick(int pos, BannerBean bannerBean) {
        if (bannerBean == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();


        // reported positions start at 1
        int index = pos + 1;
        params.put("position", String.valueOf(index));
        params.put("bannername", bannerBean.getTitle());
        params.put("BannerID", String.valueOf(bannerBean.getId()));
        if (bannerBean.getType() == 1) {
            params.put("result", bannerBean.getAnchorId() + ""); // 属于主播
        }
        LogUtil.debug("HomeFragment", "HomeFragment : banner click new : " + index);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/home_banner", params);
    }

    /**
     * Adds "from" and the position, unchanged and not shifted, to the given map and sends it under
     * key. A map supplied by the caller is modified in place. A null map is replaced by a new one.
     * A null or empty key sends nothing.
     */
    public static void trackFromPosition(String key, String from, int position, HashMap<String, String> extra) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (extra == null) {
            extra = new HashMap<>();
        }

        extra.put("from", from);
        extra.put("position", String.valueOf(position));
        DataTrackerManager.getInstance().trackEventWithoutExtra(key, extra);
    }


    /**
     * One room click sends events in a fixed order. First comes the starshow click, only when the
     * room type name equals the localized starshow tag string. Then either the hot click or the
     * category click. Then the AI recommend click, for hot rooms only. Then both recommend-module
     * events, and finally the all-live click. roomBean and its room type name are dereferenced
     * with no null check.
     */
    public static void reportRoomClick(String mid, RoomBean roomBean) {
        String roomTypeName = roomBean.getRoomTypeName();
        // The comparison uses the string resource for the current locale, so it matches only names
        // in the same language as the app's resources.
        if (roomTypeName.equals(ResourceUtils.getString5(R.string.starshow_tag_name))) {
            reportStarShowClick(roomBean);
        }
        // Hot and category click reports are mutually exclusive; a room produces exactly one of
        // them.
        if (roomBean.isHot()) {
            reportHotRoomClick(mid, roomBean);
        } else {
            reportCategoryRoomClick(mid, roomBean);
        }
        /**
         * click ai recommend 直播间打点
         */
        reportRoomAiRecommend(roomBean);

        reportRecommendModuleClick(mid, roomBean);

        reportAllLiveClick(roomBean);
    }

    /**
     * 点击热门和猜你喜欢等方块时点击事件打点
     */
    public static void reportMoreButtonClick(String mid, RecommendDataBean recommendDataBean) {

        // The parameters are the same for every module. Only the event id changes:
        // "more_lives_click" by default, and the hot-specific id when the module is hot. gameid
        // holds the module's id, not a room's type.
        HashMap<String, String> param = new HashMap<>(1);
        param.put("name", recommendDataBean.getTitle());
        param.put("position", String.valueOf(recommendDataBean.getPosition()));
        String moreCliEventId = "more_lives_click";
        param.put("countryid", RegionProvider.getCountry());
        param.put("gameid", recommendDataBean.getId() + "");
        param.put("mid", mid);
        if (recommendDataBean.isHot()) {
            moreCliEventId = "usr/click/more_button/home_hot";
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra(moreCliEventId, param);
    }

    /***
     * recommend 模块点击上报，事件名带有模块位置
     */
    private static void reportRecommendModuleClick(String mid, RoomBean roomBean) {
        // Each call sends two events. The first appends the parent position directly, so parent
        // position 2 gives "recommend_lives_click_module2". The second formats it inside the name,
        // giving "recommend_lives_module2_click", and carries the fuller parameter set.
        HashMap<String, String> params = new HashMap<>(1);
        params.put("name", roomBean.getParentName());
        params.put("position", String.valueOf(roomBean.getPosition()));

        DataTrackerManager.getInstance().trackEventWithoutExtra("recommend_lives_click_module" + roomBean.getParentPosition(), params);

        // Locale.US keeps the %d digits in ASCII, whatever the device locale, so event names stay
        // stable.
        String eventId = String.format(Locale.US, "recommend_lives_module%d_click", roomBean.getParentPosition());
        HashMap<String, String> paramsNew = new HashMap<>();
        paramsNew.put("countryid", RegionProvider.getCountry());
        paramsNew.put("gameid", roomBean.getRoomType() + "");
        paramsNew.put("mid", mid);
        paramsNew.put("position", roomBean.getPosition() + "");
        paramsNew.put("roomid", roomBean.getId() + "");
        paramsNew.put("name", roomBean.getRoomTypeName());
        DataTrackerManager.getInstance().trackEventWithoutExtra(eventId, paramsNew);

    }

    /**
     * Only hot rooms send this event, with a null parameter map and the room's AI recommend
     * data.
     */
    private static void reportRoomAiRecommend(RoomBean room) {
        if (room.isHot()) {
            // The cast to Map selects the trackMarketEvent overload that takes a map, even though
            // null is passed.
            DataTrackerManager.getInstance().trackMarketEvent("click/position", (Map<String, String>) null, room.getAiRecommend());
        }
    }


    /***
     * 上报 liveroompageview 事件
     */
    public static void reportLiveRoomPageView(SparseArray<RecommendDataBean> sparseArray) {
        // Walks the sparse array by index, in key order, and reports rooms only for modules whose
        // jump type is "0". If such a module has a null room list, the method returns at once, so
        // later modules in the array are not reported.
        if (sparseArray == null) {
            return;
        }

        for (int i = 0; i < sparseArray.size(); i++) {
            RecommendDataBean recommendDataBean = sparseArray.valueAt(i);
            // Calling equals on the literal "0" means a null jump type is simply treated as not
            // matching.
            if ("0".equals(recommendDataBean.getJumpType())) { // 当值为0的时候，才需要打上该点
                List<RoomBean> recommends = recommendDataBean.getLiveRoomList();
                if (recommends == null) {
                    return;
                } else {
                    for (RoomBean room : recommends) {
                        // Each room sends two events: a tag show with source "home" and an
                        // pageview carrying its AI recommend data.
                        LiveCardReporter.getInstance().reportTagShow(room.anchorId, room.roomType, "home");
                        DataTrackerManager.getInstance().trackMarketEvent("pageview/position", (Map<String, String>) null, room.getAiRecommend());
                    }
                }
            }
        }

    }


    /**
     * Sends "usr/click/home_hot". udbid is the logged-in user's udbUserId, or 0 when logged out.
     * type is "esport" when the room sort is 1 and "normal" for any other value.
     */
    private static void reportHotRoomClick(String mid, RoomBean roomBean) {

        HashMap<String, String> params = new HashMap<>();
        params.put("countryid", RegionProvider.getCountry());

        params.put("gameid", roomBean.getRoomType() + "");
        params.put("mid", mid);
        params.put("position", roomBean.getPosition() + "");
        params.put("roomid", roomBean.getId() + "");
        params.put("name", roomBean.getRoomTypeName());

        // isLoggedIn is checked first, so getUserInfo is read only for a logged-in user.
        params.put("udbid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 0));
        params.put("streamerudbid", roomBean.getAnchorId() + "");
        params.put("strategy", roomBean.getStrategy() + "");
        params.put("datasource", roomBean.getSource() + "");
        params.put("type", roomBean.getRoomSort() == 1 ? "esport" : "normal");

        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/home_hot", params);

    }


    /**
     * Sends the same parameter set as reportHotRoomClick under "sys/show/home_hot". A PK room then
     * sends a second cover-expose event with from "home_recommend_lives". A room counts as PK if
     * its flag is set or its superscript text equals "PK" in any case.
     */
    public static void reportHotRoomShow(String mid, RoomBean roomBean) {

        HashMap<String, String> params = new HashMap<>();
        params.put("countryid", RegionProvider.getCountry());

        params.put("gameid", roomBean.getRoomType() + "");
        params.put("mid", mid);
        params.put("position", roomBean.getPosition() + "");
        params.put("roomid", roomBean.getId() + "");
        params.put("name", roomBean.getRoomTypeName());

        params.put("udbid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 0));
        params.put("streamerudbid", roomBean.getAnchorId() + "");
        params.put("strategy", roomBean.getStrategy() + "");
        params.put("datasource", roomBean.getSource() + "");
        params.put("type", roomBean.getRoomSort() == 1 ? "esport" : "normal");
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/home_hot", params);

        // The null check on the superscript text must come before equalsIgnoreCase, so that a room
        // with no superscript falls back to the isPK flag alone.
        if (roomBean.isPK() || (roomBean.getSuperscriptText() != null && roomBean.getSuperscriptText().equalsIgnoreCase("PK"))) {
            LogUtil.debug("PkCoverExpose", "home_recommend_lives :" + roomBean.getAnchorName());
            HashMap<String, String> homeParams = new HashMap<>();
            // The cover-expose uid comes from getCurrentUdbUserId, not from the isLoggedIn and
            // getUserInfo path used for udbid above.
            homeParams.put("uid", String.valueOf(UserMgr.getInstance().getCurrentUdbUserId()));
            homeParams.put("from", "home_recommend_lives");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/cover/expose", homeParams);
        }

    }

    /**
     * The event name has the parent position appended; parent position 3 gives
     * "sys/show/home_category3". state is "world_language_recommend" when the tag is shown and
     * "local_language_recommend" otherwise. There is no type key, unlike the hot events.
     */
    public static void reportCategoryRoomShow(String mid, RoomBean roomBean) {

        HashMap<String, String> params = new HashMap<>();
        params.put("countryid", RegionProvider.getCountry());

        params.put("gameid", roomBean.getRoomType() + "");
        params.put("mid", mid);
        params.put("position", roomBean.getPosition() + "");
        params.put("roomid", roomBean.getId() + "");
        params.put("name", roomBean.getRoomTypeName());

        params.put("udbid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 0));
        params.put("streamerudbid", roomBean.getAnchorId() + "");
        params.put("state", roomBean.isNeedShowTag() ? "world_language_recommend" : "local_language_recommend");
        params.put("strategy", roomBean.getStrategy() + "");
        params.put("datasource", roomBean.getSource() + "");

        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/home_category" + roomBean.getParentPosition(), params);

        // PK rooms in category modules send the same cover-expose event as hot rooms, told apart
        // only by from "home_category_lives".
        if (roomBean.isPK() || (roomBean.getSuperscriptText() != null && roomBean.getSuperscriptText().equalsIgnoreCase("PK"))) {
            LogUtil.debug("PkCoverExpose", "home_category_lives :" + roomBean.getAnchorName());
            HashMap<String, String> homeParams = new HashMap<>();
            homeParams.put("uid", String.valueOf(UserMgr.getInstance().getCurrentUdbUserId()));
            homeParams.put("from", "home_category_lives");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/cover/expose", homeParams);
        }
    }


    /**
     * Sends the same parameters as reportCategoryRoomShow under a usr/click name with the parent
     * position appended. This click sends no PK cover-expose event.
     */
    public static void reportCategoryRoomClick(String mid, RoomBean roomBean) {

        HashMap<String, String> params = new HashMap<>();
        params.put("countryid", RegionProvider.getCountry());

        params.put("gameid", roomBean.getRoomType() + "");
        params.put("mid", mid);
        params.put("position", roomBean.getPosition() + "");
        params.put("roomid", roomBean.getId() + "");
        params.put("name", roomBean.getRoomTypeName());
        params.put("udbid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUserInfo().udbUserId : 0));
        // 主播udbid
        params.put("streamerudbid", roomBean.getAnchorId() + "");
        // tag 状态
        params.put("state", roomBean.isNeedShowTag() ? "world_language_recommend" : "local_language_recommend");
        params.put("strategy", roomBean.getStrategy() + "");
        params.put("datasource", roomBean.getSource() + "");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/home_category" + roomBean.getParentPosition(), params);

    }

    public static void reportGamesSlide() {
        // This and the other parameterless reporters pass a null map rather than an empty one.
        DataTrackerManager.getInstance().trackEventWithoutExtra("recommend_games_slide", null);
    }

    public static void reportHomeScreenSlide() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/slide/home_screen", null);
    }

    // System or user refresh of the home page
    public static void reportHomeRefresh(boolean isSys) {
        if (isSys) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/refresh/home", null);
        } else {
            DataTrackerManager.getInstance().trackEventWithoutExtra("urs/refresh/home"
                    , null);
        }
    }

    /**
     * The event name is chosen by whether chat mode is visible at the time of the call:
     * "app_comment_on" when visible, "app_comment_off" otherwise. The country is attached either
     * way.
     */
    public static void reportCommentSwitch() {
        Map<String, String> params = new HashMap<>();
        String nation = RegionProvider.getCountry();
        params.put("country", nation);
        boolean chatMode = LandBarrageChatStatusHelper.getInstance().isChatModeVisible();
        DataTrackerManager.getInstance().trackEventWithoutExtra(chatMode ? "app_comment_on" : "app_comment_off", params);
    }

    public static void reportCoinBoxShown() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/shown/coinbox", null);
    }

    /**
     * datantype 1 sends the coin box click and 0 sends the room raffle click, both with the same
     * status. Any other value sends nothing.
     */
    public static void reportCoinBoxClick(int datantype, String status) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        if (datantype == 1) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/coinbox", params);
        } else if (datantype == 0) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("room_raffle_click", params);
        }

    }

    /**
     * 点击直播按钮需要上报
     */
    public static void reportGoLiveClick(String videoType) {

        HashMap<String, String> params = new HashMap<>();
        // videoType is sent under the key "new_result".
        params.put("new_result", videoType);

        DataTrackerManager.getInstance().trackEventWithoutExtra("golive_btn_click", params);
    }

    public static void reportGlobalFirstShow() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("home_global_firstshow", null);
    }

    public static void reportInviteSwitchOpen() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("invite_switch_open", null);
    }

    public static void reportFansRenewPopupShow() {
        // The popup events pass an empty map rather than null.
        HashMap<String, String> params = new HashMap<>();
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/fans_renew_popup", params);
    }

    public static void reportFansRenewPopupClick() {
        HashMap<String, String> params = new HashMap<>();
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/fans_renew_popup", params);
    }

    private static void reportStarShowClick(RoomBean roomBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", String.valueOf(roomBean.getPosition()));
        DataTrackerManager.getInstance().trackEventWithoutExtra("recommend_lives_starshow_click", params);
    }

    /**
     * status is "1" when the room has at least one anchor label and "0" otherwise. tag_type joins
     * the positive label types with commas, so types 2, 0 and 5 give "2,5". If no type is
     * positive, tag_type is omitted while status stays "1". from is always "0".
     */
    private static void reportAllLiveClick(RoomBean roomBean) {
        Map<String, String> params = new HashMap<>();
        List<AnchorLabelBean> labels = roomBean.getAnchorLabels();
        if (labels == null || labels.size() <= 0) {
            params.put("status", "0");
        } else {
            params.put("status", "1");
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < roomBean.getAnchorLabels().size(); i++) {
                AnchorLabelBean label = roomBean.getAnchorLabels().get(i);
                // Label types of 0 or below are skipped, and a comma is added only before the
                // second and later accepted entries, so the list never starts or ends with a
                // comma.
                if (label.getAnchorLabelType() > 0) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(label.getAnchorLabelType());
                }

            }
            if (builder.length() > 0) {
                params.put("tag_type", builder.toString());
            }
        }
        params.put("game_id", String.valueOf(roomBean.getRoomType()));
        params.put("from", "0");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/liveroom/all", params);
    }

    public static void reportPopularAreaButtonShow() {
        HashMap<String, String> params = new HashMap<>();
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/populararea/button", params);
    }

    public static void reportPopularAreaButtonClick(int tag) {
        Map<String, String> params = new HashMap<>();
        // A tag of 0 maps to "hotstreamer"; any other value, including negatives, maps to
        // "newstreamer".
        params.put("type", tag == 0 ? "hotstreamer" : "newstreamer");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/populararea/button", params);
    }

    public static void reportFollowToastShow(long uid) {
        Map<String, String> params = new HashMap<>();
        // The uid is sent as its decimal string; the toast click below sends the same uid under a
        // usr/click name.
        params.put("uid", uid + "");
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/follow_toast", params);
    }

    public static void reportFollowToastClick(long uid) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid + "");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/follow_toast", params);
    }

    public static void reportMyFollowTabClick(long uid, boolean isNormal) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid + "");
        // type is "my_follow" when isNormal is true and "normal" when it is false.
        params.put("type", isNormal ? "my_follow" : "normal");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/my_follow_tab", params);
    }

    public static void reportImEntranceClick(boolean ifUnread) {
        Map<String, String> params = new HashMap<>();
        // The key is "if_unread_", with its trailing underscore, and the value is the string
        // "true" or "false".
        params.put("if_unread_", ifUnread ? "true" : "false");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/homepage_im_entrance", params);
    }
}
