/*
 * Server stand-in (see README, "Stand-ins" and "Servers"): the requests that the stand-in of the
 * app's servers answers. Not the app's code; it runs on this machine only.
 */
package com.dallevex.standin.server;

import com.calnorel.wup.nimo_buss.ActivityVo;
import com.calnorel.wup.nimo_buss.BannerForCategoryParam;
import com.calnorel.wup.nimo_buss.BannerForCategoryView;
import com.calnorel.wup.nimo_buss.BannerModelView;
import com.calnorel.wup.nimo_buss.BannerRecommendEntity;
import com.calnorel.wup.nimo_buss.BannerView;
import com.calnorel.wup.nimo_buss.BaseParam;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.ConfigListView;
import com.calnorel.wup.nimo_buss.FlashListView;
import com.calnorel.wup.nimo_buss.FlashParam;
import com.calnorel.wup.nimo_buss.FlashView;
import com.calnorel.wup.nimo_buss.FollowParam;
import com.calnorel.wup.nimo_buss.FollowRequestView;
import com.calnorel.wup.nimo_buss.GetConfigSwitchListReq;
import com.calnorel.wup.nimo_buss.GetFeedHomeListRsp;
import com.calnorel.wup.nimo_buss.GetFeedHomeReq;
import com.calnorel.wup.nimo_buss.GetLotterySwitchReq;
import com.calnorel.wup.nimo_buss.HomeActivityReq;
import com.calnorel.wup.nimo_buss.HomeActivityRsp;
import com.calnorel.wup.nimo_buss.HomePageForAppReq;
import com.calnorel.wup.nimo_buss.HomePageForAppView;
import com.calnorel.wup.nimo_buss.LiveChannelListView;
import com.calnorel.wup.nimo_buss.LiveChannelWithRegionParam;
import com.calnorel.wup.nimo_buss.LiveRoomListPageView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LotterySwitchView;
import com.calnorel.wup.nimo_buss.PageControlView;
import com.calnorel.wup.nimo_buss.RecommendColumnEntity;
import com.calnorel.wup.nimo_buss.RecommendModuleView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.calnorel.wup.nimo_buss.ShowNewUserParam;
import com.calnorel.wup.nimo_buss.TopTabView;
import com.calnorel.wup.nimobase.GetGiftListByRoomReq;
import com.calnorel.wup.nimobase.GetGiftListByRoomRsp;
import com.calnorel.wup.nimobase.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftPlay;
import com.calnorel.wup.nimobase.GiftTab;
import com.calnorel.wup.nimobase.MessageBussInfo;
import com.calnorel.wup.nimobase.QuickPropItem;
import com.calnorel.wup.nimobase.RichText;
import com.calnorel.wup.nimobase.GiftResource;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SendItemSubBroadcastPacket;
import com.calnorel.wup.nimobase.SendMessageReq;
import com.calnorel.wup.nimobase.SendMessageRsp;
import com.calnorel.wup.nimobase.SetUserProfileReq;
import com.calnorel.wup.nimobase.SenderInfo;
import com.calnorel.wup.nimobase.SetUserProfileRsp;
import com.calnorel.wup.paychat.PayChatOption;
import com.calnorel.wup.paychat.PayChatRichTextItem;
import com.calnorel.wup.paychat.PayChatRichTextNotice;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the stand-in answers, each computed from the request and the data folder:
 * <ul>
 * <li>WUP nimojavaui.appMainWithRegion and appMainWithRegionForNewUser (the home page: the
 * categories as tabs, the home banners, the lists of lists.json with their live rooms of the
 * request's region), bannerForCategory (a category's banners),
 * homeActivityList (the running and coming activities of activities.json: status 1 running, 2
 * coming; booked when the request's user booked it, with the count of users who did),
 * categoryLiveChannelListWithRegion
 * and showNewUserRoomList (a page of a category's live rooms, most viewers first; the first with a
 * labelId only the rooms that carry that label of labels.json);</li>
 * <li>WUP nimojavaui.flashViews (the splashes of splashes.json shown now in the request's
 * country);</li>
 * <li>WUP nimojavaui.followAnchor and unFollowAnchor (the user of the request follows the streamer
 * or stops; the rooms' follow marks and the streamer's fan count change with it);</li>
 * <li>WUP nimoui.getUserProfile and setUserProfile (the user's settings map, users.json
 * "profile");</li>
 * <li>WUP nimoui.sendMessage (a chat message: pushed back to the room's group as a MessageNotice
 * on the long link), getGiftListByRoom (gifts.json) and giftConsume (a gift sent: the price leaves
 * the sender's balance, or from the backpack (BackpackRequests), the gift is pushed to the room's group);</li>
 * <li>WUP xyzui.configSwitchList (switches.json), getFeedHome (the feed of the new home page:
 * one card per live room, paged by the request's context) and getLotterySwitchFilterByCountry (the
 * daily lottery of the request's activity id: status 1 and its page while an activity of
 * activities.json with that id runs, else 0);</li>
 * <li>HTTP POST .../liveRoom/gameTypeLiveRoomList-{page}-{size}--{category}/{country}/{language}/
 * {label}/{region}/{keyType} (a page of a category's live rooms as JSON, narrowed to a label's
 * rooms as above), POST .../liveRoom/liveRoomInfo-{room}-{anchor}-{language} (a
 * room) and POST /oversea/app/api/v2/recommend/abup (a new user's A/B test groups, kept by
 * device).</li>
 * <li>HTTP POST .../offlinepush/activity/subscribe/{activity} (a logged-in user books an activity of
 * activities.json; 1001 for a guest, 400 for an unknown activity).</li>
 * </ul>
 * A room is marked followed when the user of the request's base param follows its streamer.
 */
final class Requests {

    static final String HOME_SERVANT = "nimojavaui";
    static final String CONFIG_SERVANT = "xyzui";
    static final String ROOM_SERVANT = "nimoui";
    /** The long-link message type of a room's chat message (MessageNotice). */
    static final int URI_MESSAGE_NOTICE = 1400;
    /** The long-link message type of a room's pay chat (PayChatRichTextNotice). */
    static final int URI_PAY_CHAT_NOTICE = 1428;
    /** The long-link message type of a gift sent in a room (SendItemSubBroadcastPacket). */
    static final int URI_GIFT_BROADCAST = 9000;
    /** Pay codes of a gift (NimoRspCode): sent, anonymous user, not enough money, invalid item,
     * over the limit, bad parameter, to oneself, not in this room. */
    static final int PAY_OK = 0;
    static final int PAY_ANONYMOUS_USER = 106;
    static final int PAY_NOT_ENOUGH_MONEY = 503;
    static final int PAY_INVALID_TYPE = 506;
    static final int PAY_OVER_LIMIT = 507;
    static final int PAY_PARAM = 510;
    static final int PAY_CANNOT_MYSELF = 530;
    static final int PAY_CANNOT_THIS_ROOM = 531;
    /** The app's codes (NimoRspCode) of a guest's request and of an unknown streamer. */
    static final int CODE_NO_LOGIN = 1001;
    static final int CODE_ANCHOR_NOT_FOUND = 1301;
    static final int CODE_ROOM_NOT_EXIST = 215;
    /** The envelope code of a bad HTTP API request (one the app's HTTP layer keeps: 400). */
    static final int CODE_BAD_REQUEST = 400;
    /** Rooms per page of the feed. */
    static final int FEED_PAGE_SIZE = 10;
    /** A gift's combo runs on while the next send follows within the app's combo countdown
     * (GiftCircleTimeView: 20 steps of 5 ticks of 200 ms). */
    static final long COMBO_MS = 20_000;

    private final DataStore data;
    private final LongLinkServer link;
    /** The users who booked each activity, by activity id. */
    private final Map<Long, Set<Long>> bookings = new ConcurrentHashMap<>();
    /** Each sender's last send in each room ("uid:room"): gift id, time, combo score. */
    private final Map<String, long[]> combos = new ConcurrentHashMap<>();
    /** The pay chat options (paychats.json). */
    private List<PayChatOption> payChatOptions;

    private Requests(DataStore data, LongLinkServer link) {
        this.data = data;
        this.link = link;
    }

    static void register(DataStore data, WupServants servants, HttpApis apis, LongLinkServer link) {
        Requests requests = new Requests(data, link);
        try {
            List<PayChat> options = data.readList("paychats.json", new TypeToken<List<PayChat>>() { }.getType());
            requests.payChatOptions = new ArrayList<>();
            for (PayChat option : options) {
                requests.payChatOptions.add(option.option());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        servants.register(HOME_SERVANT, "appMainWithRegion", HomePageForAppReq.class, requests::homePage);
        servants.register(HOME_SERVANT, "appMainWithRegionForNewUser", HomePageForAppReq.class,
                requests::homePage);
        servants.register(HOME_SERVANT, "homeActivityList", HomeActivityReq.class, requests::activities);
        servants.register(HOME_SERVANT, "categoryLiveChannelListWithRegion", LiveChannelWithRegionParam.class,
                requests::categoryRooms);
        servants.register(HOME_SERVANT, "showNewUserRoomList", ShowNewUserParam.class, requests::newUserRooms);
        servants.register(HOME_SERVANT, "bannerForCategory", BannerForCategoryParam.class, requests::categoryBanners);
        servants.register(HOME_SERVANT, "flashViews", FlashParam.class, requests::splashes);
        servants.register(HOME_SERVANT, "followAnchor", FollowParam.class, req -> requests.follow(req, true));
        servants.register(HOME_SERVANT, "unFollowAnchor", FollowParam.class, req -> requests.follow(req, false));
        servants.register(ROOM_SERVANT, "sendMessage", SendMessageReq.class, requests::sendMessage);
        servants.register(ROOM_SERVANT, "getUserProfile", GetUserProfileReq.class, requests::profile);
        servants.register(ROOM_SERVANT, "setUserProfile", SetUserProfileReq.class, requests::setProfile);
        servants.register(ROOM_SERVANT, "getGiftListByRoom", GetGiftListByRoomReq.class, requests::giftList);
        servants.register(ROOM_SERVANT, "giftConsume", GiftConsumeReq.class, requests::sendGift);
        servants.register(CONFIG_SERVANT, "configSwitchList", GetConfigSwitchListReq.class, requests::switches);
        servants.register(CONFIG_SERVANT, "getFeedHome", GetFeedHomeReq.class, requests::feed);
        servants.register(CONFIG_SERVANT, "getLotterySwitchFilterByCountry", GetLotterySwitchReq.class,
                requests::lotterySwitch);
        apis.register("POST", "/oversea/live/api/v4/liveRoom/gameTypeLiveRoomList-(\\d+)-(\\d+)--(\\d+)"
                + "/([^/]*)/([^/]*)/([^/]*)/([^/]*)/([^/]*)", requests::roomListJson);
        apis.register("POST", "/oversea/app/api/v2/recommend/abup", requests::abTestReport);
        apis.registerPlain("GET", "/geo", requests::geo);
        apis.registerPlain("GET", "/", requests::giftEffects);
        apis.register("POST", "/oversea/app/api/v1/liveRoom/liveRoomInfo-(\\d+)-(\\d+)-([^/]*)",
                requests::roomInfoJson);
        apis.register("POST", "/oversea/app/api/v1/offlinepush/activity/subscribe/(\\d+)", requests::bookActivity);
    }

    // ------------------------------------------------------------------ WUP: home page

    private HomePageForAppView homePage(HomePageForAppReq req) {
        long uid = uid(req.baseParam);
        HomePageForAppView view = new HomePageForAppView();
        view.LCID = req.lcid;
        view.regionCode = req.regionCode == null ? "" : req.regionCode;
        view.topTabList = tabs();
        view.recommendModuleViewList = new ArrayList<>();
        for (DataStore.HomeList list : data.homeLists()) {
            RecommendColumnEntity column = new RecommendColumnEntity();
            column.id = list.id;
            column.title = list.title;
            column.sort = list.sort;
            column.jumpType = "0";
            column.lcid = req.lcid;
            column.countryCode = view.regionCode;
            RecommendModuleView module = new RecommendModuleView();
            module.recommendColumnEntity = column;
            module.liveRoomViewList = roomViews(data.roomsOf(list, req.regionCode), uid);
            view.recommendModuleViewList.add(module);
        }
        view.bannerViewList = bannerViews(0);
        view.AdsEntityList = new ArrayList<>();
        view.gameDetailList = new ArrayList<>();
        return view;
    }

    private HomeActivityRsp activities(HomeActivityReq req) {
        long now = System.currentTimeMillis();
        HomeActivityRsp rsp = new HomeActivityRsp();
        rsp.activityList = new ArrayList<>();
        for (DataStore.Activity activity : data.activities()) {
            if (activity.endTime != 0 && activity.endTime < now) {
                continue;
            }
            ActivityVo vo = new ActivityVo();
            vo.activityId = activity.id;
            vo.title = activity.title;
            vo.icon = activity.icon;
            vo.url = activity.url;
            vo.roomId = activity.roomId;
            vo.udbUserId = activity.anchorId;
            vo.jumpType = activity.jumpType;
            vo.startTime = activity.startTime;
            vo.endTime = activity.endTime;
            vo.status = activity.startTime <= now ? 1 : 2;
            Set<Long> booked = bookings.getOrDefault(activity.id, Collections.emptySet());
            vo.booked = booked.contains(uid(req.baseParam)) ? 1 : 0;
            vo.bookedNum = booked.size();
            rsp.activityList.add(vo);
        }
        return rsp;
    }

    private Object bookActivity(HttpApis.Call call) throws HttpApis.Refusal {
        JsonObject body = call.json();
        long uid = body.has("udbUserId") ? body.get("udbUserId").getAsLong() : 0;
        String token = body.has("bizToken") ? body.get("bizToken").getAsString() : null;
        if (data.user(uid) == null || !data.sessionValid(uid, token)) {
            throw new HttpApis.Refusal(CODE_NO_LOGIN, "not logged in");
        }
        long activityId = Long.parseLong(call.match.group(1));
        boolean known = false;
        for (DataStore.Activity activity : data.activities()) {
            known |= activity.id == activityId;
        }
        if (!known) {
            throw new HttpApis.Refusal(CODE_BAD_REQUEST, "no activity " + activityId);
        }
        bookings.computeIfAbsent(activityId, id -> ConcurrentHashMap.newKeySet()).add(uid);
        return new LinkedHashMap<String, Object>();
    }

    private LiveChannelListView categoryRooms(LiveChannelWithRegionParam param) {
        Page page = page(labelled(data.liveRooms(param.gameType, param.regionCode), param.labelId),
                param.pageNum, param.size);
        LiveChannelListView view = new LiveChannelListView();
        view.liveRoomViewList = roomViews(page.rooms, uid(param.baseParam));
        view.pageControlView = page.control;
        DataStore.Category category = data.category(param.gameType);
        if (category != null) {
            view.gameId = (int) category.id;
            view.gameName = category.name;
            view.gameTitle = category.name;
            view.businessType = category.businessType;
            view.templateType = category.templateType;
        }
        return view;
    }

    private LiveRoomListPageView newUserRooms(ShowNewUserParam param) {
        Page page = page(data.liveRooms(param.gameType, param.regionCode), param.pageNum, param.size);
        LiveRoomListPageView view = new LiveRoomListPageView();
        view.liveRoomViewList = roomViews(page.rooms, uid(param.baseParam));
        view.pageControlView = page.control;
        return view;
    }

    /**
     * Follows (or stops following) the streamer of the request for its user; the lists show the
     * change and the streamer's fan count with it. A guest (uid 0) gets the app's "not logged in"
     * code, an unknown streamer "anchor not found".
     */
    private FollowRequestView follow(FollowParam param, boolean follow) throws WupServants.Failure {
        long uid = uid(param.baseParam);
        if (uid == 0) {
            throw new WupServants.Failure(CODE_NO_LOGIN, "not logged in", null);
        }
        if (data.streamer(param.anchorId) == null) {
            throw new WupServants.Failure(CODE_ANCHOR_NOT_FOUND, "no anchor " + param.anchorId, null);
        }
        data.setFollow(uid, param.anchorId, follow);
        FollowRequestView view = new FollowRequestView();
        view.relationship = data.follows(uid, param.anchorId) ? 1 : 0;
        return view;
    }

    private BannerForCategoryView categoryBanners(BannerForCategoryParam param) {
        BannerForCategoryView view = new BannerForCategoryView();
        view.bannerViewList = bannerViews(param.gameType);
        return view;
    }

    /** The banner slots of a category (0: the home page): one slot for each pos, in pos order. */
    private ArrayList<BannerView> bannerViews(long category) {
        Map<Integer, BannerView> slots = new LinkedHashMap<>();
        for (DataStore.Banner banner : data.banners(category)) {
            BannerView slot = slots.get(banner.pos);
            if (slot == null) {
                slot = new BannerView();
                slot.bannerRecommendEntity = new BannerRecommendEntity();
                slot.bannerRecommendEntity.pos = banner.pos;
                slot.bannerRecommendEntity.isShow = slot.bannerRecommendEntity.IS_SHOW;
                slot.bannerRecommendEntity.status = 1;
                slot.bannerEntityList = new ArrayList<>();
                slots.put(banner.pos, slot);
            }
            BannerModelView model = new BannerModelView();
            model.id = banner.id;
            model.pos = banner.pos;
            model.type = banner.type;
            model.title = banner.title;
            model.article = banner.article;
            model.url = banner.url;
            model.appLogoSmall = banner.image;
            model.roomId = banner.roomId;
            DataStore.Room room = banner.roomId == 0 ? null : data.room(banner.roomId);
            if (room != null) {
                model.anchorId = room.anchorId;
                DataStore.Streamer streamer = data.streamer(room.anchorId);
                model.anchorName = streamer == null ? "" : streamer.nick;
                model.businessType = room.businessType;
                model.templateType = room.templateType;
            }
            slot.bannerEntityList.add(model);
            slot.bannerRecommendEntity.number = slot.bannerEntityList.size();
        }
        return new ArrayList<>(slots.values());
    }

    /** The splashes of the request's country (or of every country) that are shown now. */
    private FlashListView splashes(FlashParam param) {
        long now = System.currentTimeMillis();
        FlashListView view = new FlashListView();
        view.flashList = new ArrayList<>();
        for (DataStore.Splash splash : data.splashes()) {
            boolean country = splash.country == null || splash.country.isEmpty()
                    || splash.country.equalsIgnoreCase(param.countryCode);
            boolean running = splash.startTime <= now && (splash.endTime == 0 || now < splash.endTime);
            if (!country || !running) {
                continue;
            }
            FlashView flash = new FlashView();
            flash.flashId = splash.id;
            flash.title = splash.title;
            flash.content = splash.content;
            flash.androidPicture = splash.picture;
            flash.androidFullPicture = splash.fullPicture;
            flash.url = splash.url;
            flash.countryCode = splash.country;
            flash.language = splash.language;
            flash.startTime = splash.startTime;
            flash.endTime = splash.endTime;
            flash.status = 1;
            flash.terminalType = "android";
            view.flashList.add(flash);
        }
        return view;
    }

    // ------------------------------------------------------------------ WUP: profile settings

    /** The user's profile settings that the request names (all of them when it names none). */
    private GetUserProfileRsp profile(GetUserProfileReq req) throws WupServants.Failure {
        long uid = req.tUserId == null ? 0 : req.tUserId.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(CODE_NO_LOGIN, "not logged in", null);
        }
        Map<String, String> profile = data.profile(uid);
        GetUserProfileRsp rsp = new GetUserProfileRsp();
        rsp.mUserProfile = new HashMap<>();
        for (Map.Entry<String, String> entry : profile.entrySet()) {
            if (req.vArgs == null || req.vArgs.isEmpty() || req.vArgs.contains(entry.getKey())) {
                rsp.mUserProfile.put(entry.getKey(), entry.getValue());
            }
        }
        return rsp;
    }

    /** Sets the user's profile settings of the request; answers the whole profile. */
    private SetUserProfileRsp setProfile(SetUserProfileReq req) throws WupServants.Failure {
        long uid = req.tUserId == null ? 0 : req.tUserId.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(CODE_NO_LOGIN, "not logged in", null);
        }
        if (req.mUserProfile != null) {
            data.setProfile(uid, req.mUserProfile);
        }
        SetUserProfileRsp rsp = new SetUserProfileRsp();
        rsp.mUserProfile = new HashMap<>(data.profile(uid));
        return rsp;
    }

    // ------------------------------------------------------------------ WUP: the room

    /** The push group of a room's messages, as the app registers it ("nimo:1_" and the room id). */
    static String roomGroup(long roomId) {
        return "nimo:1_" + roomId;
    }

    /**
     * A chat message sent to a room: it comes back to the room (the apps registered for its group)
     * as a MessageNotice, which the answer carries too. A guest gets the "not logged in" code, a
     * room that is not in the data or not live "room does not exist".
     */
    private SendMessageRsp sendMessage(SendMessageReq req) throws WupServants.Failure {
        long uid = req.user == null ? 0 : req.user.lUid;
        if (uid == 0) {
            throw new WupServants.Failure(CODE_NO_LOGIN, "not logged in", null);
        }
        DataStore.Room room = data.room(req.lRoomId);
        if (room == null || !room.live) {
            throw new WupServants.Failure(CODE_ROOM_NOT_EXIST, "no live room " + req.lRoomId, null);
        }
        DataStore.User user = data.user(uid);
        MessageNotice notice = new MessageNotice();
        notice.tUserInfo = new SenderInfo();
        notice.tUserInfo.lUid = uid;
        notice.tUserInfo.sNickName = user != null && !user.nick.isEmpty() ? user.nick
                : req.sNickName == null ? "" : req.sNickName;
        notice.tUserInfo.iIsAnchor = uid == room.anchorId ? 1 : 0;
        notice.tUserInfo.iIsFollower = data.follows(uid, room.anchorId) ? 1 : 0;
        notice.sAvatar = user == null ? "" : user.avatar;
        notice.lRoomId = room.id;
        notice.lPid = room.anchorId;
        notice.sContent = req.sContent == null ? "" : req.sContent;
        notice.vDecorationPrefix = new ArrayList<>();
        notice.vDecorationSuffix = new ArrayList<>();
        notice.iShowMode = req.iShowMode;
        notice.tFormat = req.tFormat;
        notice.tBulletFormat = req.tBulletFormat;
        notice.vAtSomeone = req.vAtSomeone;
        notice.iExtraStyle = req.iExtraStyle;
        notice.mExtraData = req.mExtraData;
        // A top (paid) message is sent as category 6 and comes back marked as paid chat.
        if (req.iMsgCategory == 6) {
            notice.tMessageBussInfo = new MessageBussInfo();
            notice.tMessageBussInfo.iIsPayChat = 1;
        }
        link.push(URI_MESSAGE_NOTICE, notice, roomGroup(room.id));
        // It goes to the room's pay chat too (uri 1428), which a game room shows in its place.
        if (req.iMsgCategory == 6) {
            link.push(URI_PAY_CHAT_NOTICE, payChat(room, notice), roomGroup(room.id));
        }
        data.addChat(room.id, uid, notice.tUserInfo.sNickName, notice.sContent);
        SendMessageRsp rsp = new SendMessageRsp();
        rsp.tNotice = notice;
        return rsp;
    }

    /** A pay chat option of paychats.json: the price, look and display time of a paid message. */
    static final class PayChat {
        int type;
        int count;
        int style;
        String titleBgColor = "";
        String contentBgColor = "";
        String textColor = "";
        int lengthLimit;
        int durationS;

        PayChatOption option() {
            PayChatOption option = new PayChatOption();
            option.iType = type;
            option.iCount = count;
            option.iStyle = style;
            option.sTitleBgColor = titleBgColor;
            option.sContentBgColor = contentBgColor;
            option.sTextColor = textColor;
            option.iLengthLimit = lengthLimit;
            option.iDurationS = durationS;
            option.iIsShow = 1;
            return option;
        }
    }

    /**
     * A paid message as the room's pay chat: its sender, its text (plain under "content", as a
     * message of the normal source carries it) and the first option of paychats.json (none: an
     * empty one).
     */
    private PayChatRichTextNotice payChat(DataStore.Room room, MessageNotice message) {
        PayChatRichTextNotice payChat = new PayChatRichTextNotice();
        payChat.lAnchorId = room.anchorId;
        payChat.lUid = message.tUserInfo.lUid;
        payChat.sNickName = message.tUserInfo.sNickName;
        payChat.sAvatarUrl = message.sAvatar;
        payChat.tOption = payChatOptions.isEmpty() ? new PayChatOption() : payChatOptions.get(0);
        payChat.lSendTime = System.currentTimeMillis();
        payChat.tRichTextItem = new PayChatRichTextItem();
        payChat.tRichTextItem.tContent = new RichText();
        payChat.tRichTextItem.tContent.mContent = new HashMap<>();
        payChat.tRichTextItem.tContent.mContent.put("1033", message.sContent);
        payChat.tRichTextItem.tTitle = new RichText();
        payChat.tRichTextItem.tTitle.mContent = new HashMap<>();
        payChat.tRichTextItem.tTitle.mContent.put("1033", String.valueOf(payChat.tOption.iCount));
        payChat.mExtraData = new HashMap<>();
        payChat.mExtraData.put("content", message.sContent);
        payChat.vAtSomeone = message.vAtSomeone;
        payChat.iRuleType = 1;
        payChat.iSource = 0;
        return payChat;
    }

    /** The gifts of gifts.json, as the gift panel of a room lists them. */
    private GetGiftListByRoomRsp giftList(GetGiftListByRoomReq req) {
        GetGiftListByRoomRsp rsp = new GetGiftListByRoomRsp();
        rsp.lRoomId = req.tAnchorInfo == null ? 0 : req.tAnchorInfo.lRoomId;
        rsp.vGiftItem = new ArrayList<>();
        int weight = 0;
        for (DataStore.Gift gift : data.gifts()) {
            GiftItem item = new GiftItem();
            item.iGiftId = gift.id;
            item.sGiftName = gift.name;
            item.iCostDiamond = gift.diamonds;
            item.iCostCoin = gift.coins;
            item.iGiftPrice = gift.diamonds;
            item.iMaxNum = gift.maxCount;
            item.iWeight = weight++;
            item.bIsNew = false;
            item.tGiftResource = new GiftResource();
            item.tGiftResource.sIcon = gift.icon;
            // Shown in the panel (show type 1), a plain gift (play 0).
            item.iShowType = 1;
            item.tGiftPlay = new GiftPlay();
            RoomGiftRequests.effects(data, item);
            rsp.vGiftItem.add(item);
        }
        // The panel lists the gifts of its tabs: one tab holds them all, in the file's order.
        GiftTab tab = new GiftTab();
        tab.iTabId = 1;
        tab.sTabName = "Gifts";
        tab.vGiftId = new ArrayList<>();
        for (GiftItem item : rsp.vGiftItem) {
            tab.vGiftId.add(item.iGiftId);
        }
        rsp.vGiftTab = new ArrayList<>();
        rsp.vGiftTab.add(tab);
        // The quick gift beside the chat input: the file's first gift (none: id 0).
        rsp.tQuickGiftItem = new QuickPropItem();
        rsp.tQuickGiftItem.iPropId = rsp.vGiftItem.isEmpty() ? 0 : rsp.vGiftItem.get(0).iGiftId;
        rsp.vReplaceItem = new ArrayList<>();
        return rsp;
    }

    /**
     * Sends a gift: its price times the count is taken from the sender's diamonds (or coins, for a
     * coin gift; a gift sent from the backpack takes its orders instead: BackpackRequests), and the
     * gift is pushed to the room's group, with the sender's combo in the room (COMBO_MS) in the answer
     * and the push. A refusal is the answer's pay code,
     * as the pay server gives it.
     */
    private GiftConsumeRsp sendGift(GiftConsumeReq req) {
        GiftConsumeRsp rsp = new GiftConsumeRsp();
        rsp.iItemType = req.iItemType;
        rsp.iItemCount = req.iItemCount;
        rsp.iPayType = req.iPayType;
        rsp.lPresenterUid = req.lPresenterUid;
        rsp.lRecipientId = req.lRecipientId;
        rsp.strSendContent = req.sSendContent == null ? "" : req.sSendContent;
        long uid = req.user == null ? 0 : req.user.lUid;
        DataStore.Room room = data.room(req.lRoomId);
        DataStore.Gift gift = data.gift(req.iItemType);
        if (uid == 0) {
            rsp.iPayRespCode = PAY_ANONYMOUS_USER;
        } else if (room == null || !room.live || room.anchorId != req.lPresenterUid) {
            rsp.iPayRespCode = PAY_CANNOT_THIS_ROOM;
        } else if (uid == room.anchorId) {
            rsp.iPayRespCode = PAY_CANNOT_MYSELF;
        } else if (gift == null) {
            rsp.iPayRespCode = PAY_INVALID_TYPE;
        } else if (req.iItemCount <= 0) {
            rsp.iPayRespCode = PAY_PARAM;
        } else if (gift.maxCount > 0 && req.iItemCount > gift.maxCount) {
            rsp.iPayRespCode = PAY_OVER_LIMIT;
            rsp.iMaxNum = gift.maxCount;
        } else if (req.iChannelType == BackpackRequests.CHANNEL_BACKPACK
                ? !BackpackRequests.take(data, uid, gift.id, req.sPayId, req.iItemCount)
                : !data.spend(uid, (long) gift.diamonds * req.iItemCount, (long) gift.coins * req.iItemCount)) {
            rsp.iPayRespCode = PAY_NOT_ENOUGH_MONEY;
        } else {
            rsp.iPayRespCode = PAY_OK;
            rsp.strPayId = req.sPayId == null || req.sPayId.isEmpty()
                    ? "pay-" + uid + "-" + System.nanoTime() : req.sPayId;
            DataStore.User user = data.user(uid);
            SendItemSubBroadcastPacket packet = new SendItemSubBroadcastPacket();
            packet.iItemType = gift.id;
            packet.iItemCount = req.iItemCount;
            packet.lSenderUid = uid;
            packet.sSenderNick = user != null && !user.nick.isEmpty() ? user.nick
                    : req.sSenderNick == null ? "" : req.sSenderNick;
            packet.sSenderAvatarUrl = user == null ? "" : user.avatar;
            packet.lRoomId = room.id;
            packet.iPayType = req.iPayType;
            packet.fItemPrice = gift.diamonds > 0 ? gift.diamonds : gift.coins;
            packet.lRecipientId = req.lRecipientId != 0 ? req.lRecipientId : room.anchorId;
            DataStore.Streamer recipient = data.streamer(packet.lRecipientId);
            packet.sRecipientNick = recipient == null ? "" : recipient.nick;
            packet.iIsShow = 1;
            long now = System.currentTimeMillis();
            long[] last = combos.get(uid + ":" + room.id);
            rsp.iComboScore = last != null && last[0] == gift.id && now - last[1] <= COMBO_MS ? (int) last[2] + 1 : 1;
            packet.iComboScore = rsp.iComboScore;
            combos.put(uid + ":" + room.id, new long[] {gift.id, now, rsp.iComboScore});
            if (req.iChannelType == BackpackRequests.CHANNEL_BACKPACK) {
                rsp.iPayType = BackpackRequests.PAY_TYPE_BACKPACK;
                rsp.iBPGiftRemainCount = BackpackRequests.amount(data, uid, gift.id);
                packet.iPayType = rsp.iPayType;
            }
            RoomGiftRequests.effects(data, packet);
            link.push(URI_GIFT_BROADCAST, packet, roomGroup(room.id));
            RoomGiftRequests.chatLine(data, link, packet, roomGroup(room.id));
            RoomFanRequests.giftSent(data, link, uid, room.anchorId, gift.id, (long) (gift.diamonds + gift.coins) * req.iItemCount);
            RoomRankRequests.giftSent(data, room.anchorId, (long) gift.diamonds * req.iItemCount);
        }
        return rsp;
    }

    // ------------------------------------------------------------------ WUP: configuration, feed

    private ConfigListView switches(GetConfigSwitchListReq req) {
        ConfigListView view = new ConfigListView();
        view.configList = new HashMap<>(data.switches());
        return view;
    }

    /**
     * The daily lottery of the request's activity: on (status 1, with the activity's page) while an
     * activity of activities.json with that id runs, else off (status 0).
     */
    private LotterySwitchView lotterySwitch(GetLotterySwitchReq req) {
        long now = System.currentTimeMillis();
        LotterySwitchView view = new LotterySwitchView();
        view.activityId = req.activityId;
        for (DataStore.Activity activity : data.activities()) {
            if (activity.id == req.activityId && activity.startTime <= now
                    && (activity.endTime == 0 || now < activity.endTime)) {
                view.status = 1;
                view.directUrl = activity.url;
            }
        }
        return view;
    }

    /**
     * The feed, a page per request: gesture 1 (a refresh) or an empty context starts at page 1,
     * otherwise the context is the page the last answer gave as next.
     */
    private GetFeedHomeListRsp feed(GetFeedHomeReq req) {
        int pageIndex = 1;
        if (req.gesture != 1 && req.context != null && req.context.matches("\\d+")) {
            pageIndex = Integer.parseInt(req.context);
        }
        int size = req.size > 0 ? req.size : FEED_PAGE_SIZE;
        Page page = page(data.liveRooms(0, req.region), pageIndex, size);
        long uid = uid(req.baseParam);
        GetFeedHomeListRsp rsp = new GetFeedHomeListRsp();
        rsp.dataList = new CardList();
        rsp.dataList.cardList = new ArrayList<>();
        for (LiveRoomView room : roomViews(page.rooms, uid)) {
            Card card = new Card();
            card.cardType = 1;
            card.liveRoomView = new ArrayList<>();
            card.liveRoomView.add(room);
            rsp.dataList.cardList.add(card);
        }
        rsp.totalPage = page.control.pageCount;
        rsp.end = pageIndex >= page.control.pageCount ? 1 : 0;
        rsp.context = rsp.end == 1 ? "" : Integer.toString(pageIndex + 1);
        rsp.topTabList = tabs();
        rsp.adsEntityList = new ArrayList<>();
        return rsp;
    }

    // ------------------------------------------------------------------ HTTP: room lists

    /** A page of a category's live rooms: {liveRoomViewList, pageControlView, gameName, ...}. */
    private Object roomListJson(HttpApis.Call call) {
        int pageIndex = Integer.parseInt(call.match.group(1));
        int size = Integer.parseInt(call.match.group(2));
        long category = Long.parseLong(call.match.group(3));
        String region = call.match.group(7);
        Page page = page(labelled(data.liveRooms(category, region), Long.parseLong(call.match.group(6))),
                pageIndex, size);
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (LiveRoomView view : roomViews(page.rooms, 0)) {
            rooms.add(roomJson(view));
        }
        Map<String, Object> control = new LinkedHashMap<>();
        control.put("pageCount", page.control.pageCount);
        control.put("pageIndex", page.control.pageIndex);
        control.put("pageSize", page.control.pageSize);
        Map<String, Object> listData = new LinkedHashMap<>();
        listData.put("liveRoomViewList", rooms);
        listData.put("pageControlView", control);
        DataStore.Category found = data.category(category);
        if (found != null) {
            listData.put("gameName", found.name);
            listData.put("businessType", found.businessType);
            listData.put("templateType", found.templateType);
        }
        return listData;
    }

    /**
     * A new user's A/B test groups (HTTP recommend/abup: groups, unLabelId the device, uid): kept
     * for the device; refused with the code 400 (bad request) without a device.
     */
    private Object abTestReport(HttpApis.Call call) throws HttpApis.Refusal {
        com.google.gson.JsonObject body = call.json();
        String device = body.has("unLabelId") && !body.get("unLabelId").isJsonNull()
                ? body.get("unLabelId").getAsString() : "";
        if (device.isEmpty()) {
            throw new HttpApis.Refusal(CODE_BAD_REQUEST, "unLabelId is needed");
        }
        data.reportAbGroups(device, body.has("groups") && !body.get("groups").isJsonNull()
                ? body.get("groups").getAsString() : "");
        return new LinkedHashMap<String, Object>();
    }

    /** The gift effect packages that the config host lists (HTTP GET /): the data folder's effects.json. */
    private Object giftEffects(HttpApis.Call call) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", data.effects());
        return answer;
    }

    /** The country of the caller's address (HTTP GET /geo): the data folder's geo.json. */
    private Object geo(HttpApis.Call call) {
        Map<String, Object> country = new LinkedHashMap<>();
        country.put("country", data.ipCountry());
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("data", country);
        return answer;
    }

    /**
     * A room's information (HTTP liveRoomInfo-{room}-{anchor}-{language}), refused with the code
     * 215 "room does not exist" for a room the data lacks.
     */
    private Object roomInfoJson(HttpApis.Call call) throws HttpApis.Refusal {
        DataStore.Room room = data.room(Long.parseLong(call.match.group(1)));
        if (room == null) {
            throw new HttpApis.Refusal(CODE_ROOM_NOT_EXIST, "no room " + call.match.group(1));
        }
        return roomJson(roomView(room, 0));
    }

    /** A room as the HTTP APIs write it (the app's RoomBean fields). */
    private static Map<String, Object> roomJson(LiveRoomView view) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("id", view.id);
        room.put("roomTheme", view.roomTheme);
        room.put("roomType", view.roomType);
        room.put("roomTypeName", view.roomTypeName);
        room.put("anchorId", view.anchorId);
        room.put("userId", view.userId);
        room.put("anchorName", view.anchorName);
        room.put("anchorAvatarUrl", view.anchorAvatarUrl);
        room.put("anchorAnnouncement", view.anchorAnnouncement);
        room.put("anchorCountryCode", view.anchorCountryCode);
        room.put("viewerNum", view.viewerNum);
        room.put("fanCount", view.fanCount);
        room.put("follow", view.isFollow);
        room.put("liveStreamStatus", view.liveStreamStatus);
        room.put("lcid", Integer.toString(view.lcid));
        room.put("businessType", view.businessType);
        room.put("templateType", view.templateType);
        room.put("mStreamPkg", view.mStreamPkg);
        List<Map<String, Object>> shots = new ArrayList<>();
        for (RoomScreenshotsView shotView : view.roomScreenshots) {
            Map<String, Object> shot = new LinkedHashMap<>();
            shot.put("key", shotView.screenshotKey);
            shot.put("url", shotView.url);
            shots.add(shot);
        }
        room.put("roomScreenshots", shots);
        return room;
    }

    // ------------------------------------------------------------------ shared

    /** The rooms that carry the label of labels.json (all of them for label 0). */
    private List<DataStore.Room> labelled(List<DataStore.Room> rooms, long labelId) {
        if (labelId == 0) {
            return rooms;
        }
        List<DiscoveryRequests.Label> labels;
        try {
            labels = data.readList("labels.json", new TypeToken<List<DiscoveryRequests.Label>>() { }.getType());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        List<DataStore.Room> carrying = new ArrayList<>();
        for (DiscoveryRequests.Label label : labels) {
            if (label.id.equals(Long.toString(labelId))) {
                for (DataStore.Room room : rooms) {
                    if (label.rooms.contains(room.id)) {
                        carrying.add(room);
                    }
                }
            }
        }
        return carrying;
    }

    private static long uid(BaseParam baseParam) {
        return baseParam == null || baseParam.userId == null ? 0 : baseParam.userId.lUid;
    }

    private ArrayList<TopTabView> tabs() {
        ArrayList<TopTabView> tabs = new ArrayList<>();
        for (DataStore.Category category : data.categories()) {
            TopTabView tab = new TopTabView();
            tab.roomType = category.id;
            tab.gameName = category.name;
            tab.tabTitle = category.name;
            tab.sort = category.sort;
            tab.templateType = category.templateType;
            tab.jumpType = category.jumpType;
            tab.h5Url = category.h5Url;
            tab.subGameItemList = new ArrayList<>();
            tabs.add(tab);
        }
        return tabs;
    }

    private ArrayList<LiveRoomView> roomViews(List<DataStore.Room> rooms, long uid) {
        ArrayList<LiveRoomView> views = new ArrayList<>();
        for (DataStore.Room room : rooms) {
            views.add(roomView(room, uid));
        }
        return views;
    }

    private LiveRoomView roomView(DataStore.Room room, long uid) {
        LiveRoomView view = new LiveRoomView();
        view.id = room.id;
        view.roomTheme = room.title;
        view.roomType = room.category;
        DataStore.Category category = data.category(room.category);
        view.roomTypeName = category == null ? "" : category.name;
        view.anchorId = room.anchorId;
        view.userId = room.anchorId;
        DataStore.Streamer streamer = data.streamer(room.anchorId);
        if (streamer != null) {
            view.anchorName = streamer.nick;
            view.anchorAvatarUrl = streamer.avatar;
            view.anchorAnnouncement = streamer.announcement;
            view.anchorCountryCode = streamer.country;
            view.fanCount = streamer.fans;
        }
        view.isFollow = uid != 0 && data.follows(uid, room.anchorId);
        view.viewerNum = room.viewers;
        view.viewerNumRef = room.viewers;
        view.liveStreamStatus = room.live ? 1 : 0;
        view.onlineStatus = room.live ? 1 : 0;
        view.lcid = room.lcid;
        view.businessType = room.businessType;
        view.templateType = room.templateType;
        view.mStreamPkg = RoomRequests.streamPackage(room);
        view.roomScreenshots = new ArrayList<>();
        RoomScreenshotsView shot = new RoomScreenshotsView();
        shot.screenshotKey = 1;
        shot.url = room.cover;
        view.roomScreenshots.add(shot);
        view.coverLabels = new ArrayList<>();
        view.anchorLabels = new ArrayList<>();
        return view;
    }

    /** A page of rooms and its page control. */
    private static final class Page {
        final List<DataStore.Room> rooms;
        final PageControlView control;

        Page(List<DataStore.Room> rooms, PageControlView control) {
            this.rooms = rooms;
            this.control = control;
        }
    }

    /** Page pageIndex (from 1) of the rooms, size a page (20 when not given). */
    private static Page page(List<DataStore.Room> all, int pageIndex, int size) {
        int pageSize = size > 0 ? size : 20;
        int index = Math.max(1, pageIndex);
        int from = Math.min(all.size(), (index - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        PageControlView control = new PageControlView();
        control.count = all.size();
        control.pageSize = pageSize;
        control.pageCount = (all.size() + pageSize - 1) / pageSize;
        control.pageIndex = index;
        return new Page(new ArrayList<>(all.subList(from, to)), control);
    }
}
