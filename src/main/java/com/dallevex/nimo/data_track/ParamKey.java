/*
 * Gathers string constants for the data tracking package: mostly parameter key names, plus single
 * action words such as open, close, play and pause. The class has no methods or state, so callers
 * only read its static fields. Each field is a compile-time constant, so javac copies its text
 * into every class that uses it, and a changed value only takes effect once those classes are
 * rebuilt. Several fields share the same text under different names, and others differ only in
 * case or separator; only the text matters, so these pairs are noted where they occur.
 */
package com.dallevex.nimo.data_track;

public class ParamKey {

    /**
     * Most values are lowercase with optional underscores. The exceptions below keep their exact
     * casing, because a key written as "tagId" is a different string from "tagid".
     */
    public static final String page = "page";
    /**
     * The field name is camelCase but the value is snake_case. The value, not the field name, is
     * the text that ends up as the key.
     */
    public static final String ifAt = "if_at";
    /**
     * This and the next few constants hold single action words. The class mixes such words with
     * key names, and nothing in it tells the two kinds apart.
     */
    public static final String cancel = "cancel";
    public static final String clear = "clear";
    public static final String logout = "logout";
    public static final String open = "open";
    public static final String close = "close";
    /**
     * nologin and logined, like unlogin and login further down, are separate spellings of sign-in
     * state. They are different strings, so one cannot stand in for the other.
     */
    public static final String noLogin="nologin";
    public static final String logined = "logined";
    public static final String noStreamer = "nostreamer";
    public static final String streamer = "streamer";
    public static final String liveType = "livetype";
    public static final String result = "result";
    public static final String feedback = "feedback";
    public static final String screen = "screen";
    public static final String way = "way";
    public static final String reason = "reason";
    public static final String autoDefinition = "auto_definition";
    public static final String status = "status";
    public static final String quality = "quality";
    public static final String liveRoom = "liveroom";
    public static final String situation = "situation";
    public static final String place = "place";
    /**
     * Same text as liveType, so both fields name one key. Changing only one of them would split
     * that key in two.
     */
    public static final String liveTypeAlt = "livetype";
    public static final String from = "from";
    public static final String platform="platform";
    public static final String mode = "mode";
    public static final String language = "language";
    public static final String tag = "tag";
    public static final String label = "label";
    /**
     * The field is named location but its text is the short form "loc". Search for the value when
     * tracing where this key is produced.
     */
    public static final String location = "loc";
    public static final String ref = "ref";
    public static final String refId = "refid";
    public static final String name = "name";
    public static final String vid = "vid";
    public static final String cid = "cid";
    public static final String gameId = "gameid";
    public static final String postId = "postid";
    public static final String strategy = "strategy";
    public static final String isToCommunity = "is_to_community";
    public static final String isToEntertainment = "is_to_entertainment";
    public static final String userType = "user_type";
    public static final String categoryId = "category_id";
    public static final String categoryName = "category_name";
    public static final String linkType = "linktype";
    public static final String appType = "apptype";
    public static final String appLang = "applang";
    public static final String contentLang = "contentlang";
    public static final String searchWord = "searchword";
    public static final String source = "source";
    /**
     * Holds "deviceid" with no underscore, while deviceId further down holds "device_id". Despite
     * their names, the two are distinct keys.
     */
    public static final String deviceIdLegacy = "deviceid";
    public static final String query = "query";
    /**
     * Same text as userType, so either field yields the same key.
     */
    public static final String userTypeAlt = "user_type";
    public static final String type = "type";
    public static final String url = "url";
    public static final String position = "position";
    public static final String rank = "rank";
    /**
     * Same text as number further down, so numberCount and number are interchangeable.
     */
    public static final String numberCount = "number";
    public static final String range = "range";
    public static final String giftName = "gift_name";
    public static final String method = "method";
    public static final String group="group";
    public static final String activity="activity";
    public static final String udbUserId = "udb_user_id";
    public static final String pushId = "push_id";
    public static final String pushBackground = "push_background";
    public static final String anchorId = "anchor_id";
    public static final String serviceType = "service_type";
    public static final String deviceId = "device_id";
    public static final String versionNum = "version_num";
    public static final String enter = "enter";
    public static final String state = "state";
    public static final String streamerUdbId = "streamerudbid";
    public static final String liveRoomId = "liveroomid";
    public static final String action = "action";
    public static final String cref = "cref";
    public static final String crefId = "crefid";
    public static final String traceId = "traceid";
    public static final String times = "times";
    public static final String to = "to";
    public static final String followStatus = "followstatus";
    public static final String detailStatus = "detailstatus";
    public static final String comments = "comments";
    public static final String posts = "posts";
    /**
     * resourceId, contentId and positionId keep camelCase in their values, unlike most keys here,
     * so lowercasing them would change the key.
     */
    public static final String resourceId="resourceId";
    public static final String contentId = "contentId";
    public static final String positionId="positionId";
    public static final String role = "role";
    /**
     * Same text as postId, so the two fields produce one key.
     */
    public static final String postIdValue = "postid";
    public static final String content = "content";
    public static final String postType = "post_type";
    /**
     * Same text as source, so pageSource and source name the same key.
     */
    public static final String pageSource = "source";
    public static final String characters = "characters";
    public static final String pictures = "pictures";
    /**
     * The hyphen here is the only one in this class's values. Keep it when building or matching
     * this key.
     */
    public static final String creatorUid = "creator-uid";
    public static final String hashtagId = "hashtagid";
    public static final String tagIdRef = "tagid";
    public static final String activityId = "activityid";
    /**
     * Same text as uid at the end of the class.
     */
    public static final String uidValue = "uid";
    public static final String loginState = "login_state";
    public static final String login = "login";
    public static final String unlogin = "unlogin";
    public static final String videoType = "video_type";
    public static final String play = "play";
    public static final String pause = "pause";
    public static final String like = "like";
    public static final String streamerName = "streamer_name";
    public static final String streamerId = "streamerid";
    public static final String dotType = "dottype";
    public static final String userInfo = "user_info";
    public static final String tab = "tab";
    public static final String all = "all";
    /**
     * Same text as streamer, so streamerType and streamer are one string.
     */
    public static final String streamerType = "streamer";
    public static final String live = "live";
    public static final String category = "category";
    public static final String video = "video";
    public static final String suggest = "suggest";
    public static final String hotLine="hot_line";
    public static final String hotOffline="hot_offline";
    public static final String normalKind = "normal";
    public static final String pageId = "pageid";
    /**
     * Holds "userid" with no underscore, while userId further down holds "user_id", so they are
     * distinct keys.
     */
    public static final String userIdValue = "userid";
    public static final String targetId = "targetid";
    public static final String imagePosition = "imageposition";
    public static final String images = "images";
    /**
     * Holds "categoryname" without the underscore used by categoryName's "category_name"; the two
     * are different keys.
     */
    public static final String categoryNameRaw = "categoryname";
    public static final String categories = "categories";
    public static final String shareMedia = "sharemedia";
    public static final String pageRole = "pagerole";
    public static final String sourcePage = "sourcepage";
    public static final String userLevel = "userlevel";
    public static final String duration = "duration";
    public static final String mobile = "mobile";
    public static final String roomId = "roomid";
    public static final String jumpVid = "jumpvid";
    /**
     * camelCase "byClick" sits beside lowercase click and doubleclick, so each spelling is its own
     * value.
     */
    public static final String byClick = "byClick";
    public static final String auto = "auto";
    public static final String click = "click";
    public static final String doubleClick = "doubleclick";
    /**
     * Same text as normalKind, so both fields give the value "normal".
     */
    public static final String normalState="normal";
    public static final String promise="promise";
    public static final String esport="esport";
    public static final String tagKind = "tagtype";
    public static final String id = "id";
    public static final String pageVid = "page_vid";
    public static final String streamId = "stream_id";
    public static final String streamUid = "stream_uid";
    public static final String dataSource = "datasource";
    public static final String recommendUserId = "recommenduser_id";
    public static final String userId = "user_id";
    public static final String giftId = "gift_id";
    public static final String sum = "sum";
    public static final String price = "price";
    /**
     * tagId differs from tagIdRef's "tagid" only in case, and tagType here is likewise distinct
     * from tagKind's "tagtype". String equality is case-sensitive, so these are separate keys.
     */
    public static final String tagId = "tagId";
    public static final String tagType = "tagType";
    public static final String tagName = "tagName";
    public static final String searchType = "searchType";
    public static final String smsCode = "sms_code";
    public static final String sessionData = "session_data";
    public static final String birthday = "birthday";
    public static final String lastSessionData = "last_session_data";
    public static final String areaCode = "area_code";
    public static final String countryCode = "country_code";
    public static final String showType = "show_type";
    public static final String resultCode = "result_code";
    /**
     * camelCase "birthDayValue" is a different key from birthday's "birthday".
     */
    public static final String birthDayValue = "birthDayValue";
    public static final String number = "number";
    public static final String cancelFromInputCode = "cancel_from_input_code";
    /**
     * Keeps camelCase in its value, so it must be matched with that exact casing.
     */
    public static final String targetActivityClassName = "targetActivityClassName";
    public static final String dialogMode = "dialog_mode";
    public static final String changeLand = "change_land";
    public static final String accountType = "account_type";
    public static final String isDisplayInProfile = "is_display_in_profile";
    public static final String accountNickname = "account_nickname";
    public static final String accountUrl = "account_url";
    public static final String avatarUrl = "avatar_url";
    public static final String isDisconnected = "is_disconnected";
    public static final String messageShowSensitiveTime = "message_show_sensitive_time";
    /**
     * The only value in this class that starts with a capital letter.
     */
    public static final String acceptStrangersMessages = "AcceptStrangersMessages";
    /**
     * Same text as uidValue, so either field can be used for this key.
     */
    public static final String uid = "uid";

}
