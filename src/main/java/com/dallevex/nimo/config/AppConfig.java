/*
 * Holds page addresses, ids and SDK keys as static Config constants and nothing else: no method
 * runs here, and each field is built in the order written when the class is first set up. Most
 * entries have one shape, the same path on the m host as the first argument and on the m-test host
 * as the second. A few hold bare hosts to append to, format templates with one %s, a numeric id,
 * or keys with one value in both arguments. Callers must treat each kind as its note says.
 */
package com.dallevex.nimo.config;

/**
 * The addresses of the app's web pages and the keys of the SDKs it starts. Each entry holds a release
 * and a test value (picked once by {@link BuildChannel#isTestEnv()}) and can be overridden by a
 * remote key (see {@link Config}). The hosts are the {@code .example} names that the run points at
 * the server stand-in.
 */
public final class AppConfig {

    /**
     * Private and empty, so the class is never instantiated; all use goes through the static
     * fields, which are final and cannot be pointed at another Config.
     */
    private AppConfig() {
    }

    public static final Config<String> achievements = new Config<>("https://m.streamhost.example/achievements", "https://m-test.streamhost.example/achievements");

    /**
     * The path is spelled out in full in each argument rather than built from a shared host, so a
     * host change means editing both strings of every entry like this one.
     */
    public static final Config<String> activityCenterUrl = new Config<>("https://m.streamhost.example/activity-center", "https://m-test.streamhost.example/activity-center");

    /** Id of the daily lottery activity. */
    public static final Config<Integer> activityId = new Config<>(1, 1);

    /**
     * This path and the next entry's are two separate constants pointing at two pages; editing one
     * leaves the other as it was.
     */
    public static final Config<String> activitysUrl = new Config<>("https://m.streamhost.example/activitys", "https://m-test.streamhost.example/activitys");

    public static final Config<String> activityUrl = new Config<>("https://m.streamhost.example/activity", "https://m-test.streamhost.example/activity");

    /** App id of the RTC engine. */
    public static final Config<String> agoraAppId = new Config<>("rtc-app-release", "rtc-app-test");

    /**
     * First of four withdrawal entries. withdrawNewUrl, withdrawStatusUrl and withdrawUrl near the
     * end each hold their own full path, so changing this one moves none of them.
     */
    public static final Config<String> airwallexWithdrawUrl = new Config<>("https://m.streamhost.example/airwallex-withdraw", "https://m-test.streamhost.example/airwallex-withdraw");

    public static final Config<String> anchorBonusUrl = new Config<>("https://m.streamhost.example/anchor-bonus", "https://m-test.streamhost.example/anchor-bonus");

    public static final Config<String> AnchorGrowthUrl = new Config<>("https://m.streamhost.example/anchor-growth", "https://m-test.streamhost.example/anchor-growth");

    /**
     * anchorLevelUrl and otherAnchorLevelUrl further down are distinct literals; neither is built
     * from the other, so both need editing if the level pages move.
     */
    public static final Config<String> anchorLevelUrl = new Config<>("https://m.streamhost.example/anchor-level", "https://m-test.streamhost.example/anchor-level");

    public static final Config<String> anchorMineNewStreamerUrl = new Config<>("https://m.streamhost.example/anchor-mine-new-streamer", "https://m-test.streamhost.example/anchor-mine-new-streamer");

    public static final Config<String> anchorPrivilegeUrl = new Config<>("https://m.streamhost.example/anchor-privilege", "https://m-test.streamhost.example/anchor-privilege");

    public static final Config<String> AnchorUnionManagerUrl = new Config<>("https://m.streamhost.example/anchor-union-manager", "https://m-test.streamhost.example/anchor-union-manager");

    public static final Config<String> anchorVideoPostTagsUrl = new Config<>("https://m.streamhost.example/anchor-video-post-tags", "https://m-test.streamhost.example/anchor-video-post-tags");

    public static final Config<String> anchorWishUrl = new Config<>("https://m.streamhost.example/anchor-wish", "https://m-test.streamhost.example/anchor-wish");

    public static final Config<String> beanGiftUrl = new Config<>("https://m.streamhost.example/bean-gift", "https://m-test.streamhost.example/bean-gift");

    public static final Config<String> becomeStreamerUrl = new Config<>("https://m.streamhost.example/become-streamer", "https://m-test.streamhost.example/become-streamer");

    public static final Config<String> birthdayEventApplyUrl = new Config<>("https://m.streamhost.example/birthday-event-apply", "https://m-test.streamhost.example/birthday-event-apply");

    public static final Config<String> birthdayPartyUrl = new Config<>("https://m.streamhost.example/birthday-party", "https://m-test.streamhost.example/birthday-party");

    public static final Config<String> blakcCardUrl = new Config<>("https://m.streamhost.example/blakc-card", "https://m-test.streamhost.example/blakc-card");

    public static final Config<String> clanPage = new Config<>("https://m.streamhost.example/clan-page", "https://m-test.streamhost.example/clan-page");

    public static final Config<String> clipVideo = new Config<>("https://m.streamhost.example/clip-video", "https://m-test.streamhost.example/clip-video");

    /**
     * Upper-case constants sit among camel-case ones with the same Config type and are read the
     * same way. This entry is separate from coinDealerChargeUrl below, with its own path.
     */
    public static final Config<String> COIN_DEALER_URL = new Config<>("https://m.streamhost.example/c-o-i-n-d-e-a-l-e-r", "https://m-test.streamhost.example/c-o-i-n-d-e-a-l-e-r");

    public static final Config<String> coinDealerChargeUrl = new Config<>("https://m.streamhost.example/coin-dealer-charge", "https://m-test.streamhost.example/coin-dealer-charge");

    public static final Config<String> couponUrl = new Config<>("https://m.streamhost.example/coupon", "https://m-test.streamhost.example/coupon");

    public static final Config<String> customerServiceUrl = new Config<>("https://m.streamhost.example/customer-service", "https://m-test.streamhost.example/customer-service");

    public static final Config<String> dailyTaskLink = new Config<>("https://m.streamhost.example/daily-task", "https://m-test.streamhost.example/daily-task");

    public static final Config<String> demandCommentUrl = new Config<>("https://m.streamhost.example/demand-comment", "https://m-test.streamhost.example/demand-comment");

    public static final Config<String> elfTreasureUrl = new Config<>("https://m.streamhost.example/elf-treasure", "https://m-test.streamhost.example/elf-treasure");

    public static final Config<String> exchangeDiamondUrl = new Config<>("https://m.streamhost.example/exchange-diamond", "https://m-test.streamhost.example/exchange-diamond");

    /**
     * The seven family entries from here share the family- prefix but are independent literals
     * with no common base field, so moving the family pages means editing each pair.
     */
    public static final Config<String> familyClumpUrl = new Config<>("https://m.streamhost.example/family-clump", "https://m-test.streamhost.example/family-clump");

    public static final Config<String> familyCreateUrl = new Config<>("https://m.streamhost.example/family-create", "https://m-test.streamhost.example/family-create");

    public static final Config<String> familyGiftUrl = new Config<>("https://m.streamhost.example/family-gift", "https://m-test.streamhost.example/family-gift");

    public static final Config<String> familyHomeUrl = new Config<>("https://m.streamhost.example/family-home", "https://m-test.streamhost.example/family-home");

    public static final Config<String> familyListUrl = new Config<>("https://m.streamhost.example/family-list", "https://m-test.streamhost.example/family-list");

    public static final Config<String> familyReviewUrl = new Config<>("https://m.streamhost.example/family-review", "https://m-test.streamhost.example/family-review");

    public static final Config<String> familyRuleUrl = new Config<>("https://m.streamhost.example/family-rule", "https://m-test.streamhost.example/family-rule");

    public static final Config<String> fanDayUrl = new Config<>("https://m.streamhost.example/fan-day", "https://m-test.streamhost.example/fan-day");

    /**
     * The four fans entries from here each hold a complete address in both arguments; none is a
     * base meant to be extended.
     */
    public static final Config<String> fansFirstCharge = new Config<>("https://m.streamhost.example/fans-first-charge", "https://m-test.streamhost.example/fans-first-charge");

    public static final Config<String> fansGrouplTipsUrl = new Config<>("https://m.streamhost.example/fans-groupl-tips", "https://m-test.streamhost.example/fans-groupl-tips");

    public static final Config<String> fansGrouplUrl = new Config<>("https://m.streamhost.example/fans-groupl", "https://m-test.streamhost.example/fans-groupl");

    public static final Config<String> fansGroupTaskUrl = new Config<>("https://m.streamhost.example/fans-group-task", "https://m-test.streamhost.example/fans-group-task");

    public static final Config<String> feedbackUrl = new Config<>("https://m.streamhost.example/feedback", "https://m-test.streamhost.example/feedback");

    /**
     * firstChargeOneDiamondLotteryUrl and firstChargeUrl are separate full paths; neither is built
     * from subscribeUrl, even though that base is noted as serving first-charge pages.
     */
    public static final Config<String> firstChargeOneDiamondLotteryUrl = new Config<>("https://m.streamhost.example/first-charge-one-diamond-lottery", "https://m-test.streamhost.example/first-charge-one-diamond-lottery");

    public static final Config<String> firstChargeUrl = new Config<>("https://m.streamhost.example/first-charge", "https://m-test.streamhost.example/first-charge");

    public static final Config<String> fishingUrl = new Config<>("https://m.streamhost.example/fishing", "https://m-test.streamhost.example/fishing");

    public static final Config<String> fortuneGiftUrl = new Config<>("https://m.streamhost.example/fortune-gift", "https://m-test.streamhost.example/fortune-gift");

    /**
     * The three game entries are full addresses on the m host. gameArticleUrl is not on the
     * article host used by webArticleUrl, so it belongs to a different set of pages.
     */
    public static final Config<String> gameArticleUrl = new Config<>("https://m.streamhost.example/game-article", "https://m-test.streamhost.example/game-article");

    public static final Config<String> gameRegionUrl = new Config<>("https://m.streamhost.example/game-region", "https://m-test.streamhost.example/game-region");

    public static final Config<String> gameVideoPlayUrl = new Config<>("https://m.streamhost.example/game-video-play", "https://m-test.streamhost.example/game-video-play");

    /**
     * The three gdpr entries point at separate pages in both arguments and carry no query string,
     * so any parameters have to be appended.
     */
    public static final Config<String> gdprAccount = new Config<>("https://m.streamhost.example/gdpr-account", "https://m-test.streamhost.example/gdpr-account");

    public static final Config<String> gdprUSPrivacy = new Config<>("https://m.streamhost.example/gdpr-u-s-privacy", "https://m-test.streamhost.example/gdpr-u-s-privacy");

    public static final Config<String> gdprUSTerms = new Config<>("https://m.streamhost.example/gdpr-u-s-terms", "https://m-test.streamhost.example/gdpr-u-s-terms");

    /** Host of the gift config files. */
    public static final Config<String> giftConfigUrl = new Config<>("https://config.streamhost.example", "https://config-test.streamhost.example");

    public static final Config<String> goldGameUrl = new Config<>("https://m.streamhost.example/gold-game", "https://m-test.streamhost.example/gold-game");

    public static final Config<String> goldMallUrl = new Config<>("https://m.streamhost.example/gold-mall", "https://m-test.streamhost.example/gold-mall");

    public static final Config<String> goldRouletteUrl = new Config<>("https://m.streamhost.example/gold-roulette", "https://m-test.streamhost.example/gold-roulette");

    /** Formatted with the session id. */
    public static final Config<String> groupInviteUrl = new Config<>("https://m.streamhost.example/group/invite?_sessionId=%s", "https://m-test.streamhost.example/group/invite?_sessionId=%s");

    /**
     * Unlike groupInviteUrl just above, this entry has no %s. Passing it through String.format
     * with a session id would simply drop the id, since format ignores extra arguments.
     */
    public static final Config<String> groupUpUrl = new Config<>("https://m.streamhost.example/group-up", "https://m-test.streamhost.example/group-up");

    /**
     * The same string is in both arguments, so whichever argument is chosen, the value does not
     * change. It is typed String, so its digits are kept exactly as written and never parsed.
     */
    public static final Config<String> HuaWeiPushAppId = new Config<>("100000000", "100000000");

    public static final Config<String> insRepresentationUrl = new Config<>("https://m.streamhost.example/ins-representation", "https://m-test.streamhost.example/ins-representation");

    public static final Config<String> interactiveGiftUrl = new Config<>("https://m.streamhost.example/interactive-gift", "https://m-test.streamhost.example/interactive-gift");

    /** Base of the invitation and box lottery pages; callers append the path. */
    public static final Config<String> inviteCodeAndRewardUrl = new Config<>("https://m.streamhost.example", "https://m-test.streamhost.example");

    public static final Config<String> invitedUnionUrl = new Config<>("https://m.streamhost.example/invited-union", "https://m-test.streamhost.example/invited-union");

    public static final Config<String> joinFamilyClump = new Config<>("https://m.streamhost.example/join-family-clump", "https://m-test.streamhost.example/join-family-clump");

    /**
     * The three live entries are full addresses on the m host; none contains a %s, so no id is
     * formatted into them.
     */
    public static final Config<String> liveEndUrl = new Config<>("https://m.streamhost.example/live-end", "https://m-test.streamhost.example/live-end");

    public static final Config<String> livePreviewUrl = new Config<>("https://m.streamhost.example/live-preview", "https://m-test.streamhost.example/live-preview");

    public static final Config<String> liveRecordUrl = new Config<>("https://m.streamhost.example/live-record", "https://m-test.streamhost.example/live-record");

    public static final Config<String> luckyBagUrl = new Config<>("https://m.streamhost.example/lucky-bag", "https://m-test.streamhost.example/lucky-bag");

    public static final Config<String> luckyGiftUrl = new Config<>("https://m.streamhost.example/lucky-gift", "https://m-test.streamhost.example/lucky-gift");

    public static final Config<String> luSetShakeUrl = new Config<>("https://m.streamhost.example/lu-set-shake", "https://m-test.streamhost.example/lu-set-shake");

    public static final Config<String> luShakeUrl = new Config<>("https://m.streamhost.example/lu-shake", "https://m-test.streamhost.example/lu-shake");

    public static final Config<String> luTurnUrl = new Config<>("https://m.streamhost.example/lu-turn", "https://m-test.streamhost.example/lu-turn");

    public static final Config<String> matchSchedule = new Config<>("https://m.streamhost.example/match-schedule", "https://m-test.streamhost.example/match-schedule");

    public static final Config<String> meetingBonusUrl = new Config<>("https://m.streamhost.example/meeting-bonus", "https://m-test.streamhost.example/meeting-bonus");

    /** Formatted with the session id. */
    public static final Config<String> messageGroupJoinUrl = new Config<>("https://m.streamhost.example/group/join?_sessionId=%s", "https://m-test.streamhost.example/group/join?_sessionId=%s");

    public static final Config<String> mineHallOfFame = new Config<>("https://m.streamhost.example/mine-hall-of-fame", "https://m-test.streamhost.example/mine-hall-of-fame");

    public static final Config<String> mineSubStreamer = new Config<>("https://m.streamhost.example/mine-sub-streamer", "https://m-test.streamhost.example/mine-sub-streamer");

    /**
     * Both arguments are equal, so the choice between them does not affect this value. The digit
     * string is longer than an int can hold, and keeping it a String avoids any parse.
     */
    public static final Config<String> miPushAppId = new Config<>("2882303761500000000", "2882303761500000000");

    public static final Config<String> miPushAppKey = new Config<>("5000000000000", "5000000000000");

    /** Formatted with the session id. */
    public static final Config<String> MSG_GROUP_SHARE_URL = new Config<>("https://m.streamhost.example/group/share?_sessionId=%s", "https://m-test.streamhost.example/group/share?_sessionId=%s");

    /** Formatted with the session id. */
    public static final Config<String> msgGroupShareUrl = new Config<>("https://m.streamhost.example/group/share?_sessionId=%s", "https://m-test.streamhost.example/group/share?_sessionId=%s");

    public static final Config<String> multiLinkRuleUrl = new Config<>("https://m.streamhost.example/multi-link-rule", "https://m-test.streamhost.example/multi-link-rule");

    /**
     * These two names start with a capital letter like a type, but they are still static Config
     * fields, read like any other.
     */
    public static final Config<String> MultiLiveRoom = new Config<>("https://m.streamhost.example/multi-live-room", "https://m-test.streamhost.example/multi-live-room");

    public static final Config<String> MySubscribersUrl = new Config<>("https://m.streamhost.example/my-subscribers", "https://m-test.streamhost.example/my-subscribers");

    public static final Config<String> myVideoUrl = new Config<>("https://m.streamhost.example/my-video", "https://m-test.streamhost.example/my-video");

    public static final Config<String> newReport = new Config<>("https://m.streamhost.example/new-report", "https://m-test.streamhost.example/new-report");

    /**
     * The three entries from here hold values for one push SDK, each identical in both arguments.
     * Like the other push entries, they do not change with the choice between arguments.
     */
    public static final Config<String> OppoPushAppId = new Config<>("30000000", "30000000");

    public static final Config<String> OppoPushAppKey = new Config<>("oppo-push-key", "oppo-push-key");

    public static final Config<String> OppoPushAppSecret = new Config<>("oppo-push-secret", "oppo-push-secret");

    public static final Config<String> ORDER_DETAIL_URL = new Config<>("https://m.streamhost.example/o-r-d-e-r-d-e-t-a-i-l", "https://m-test.streamhost.example/o-r-d-e-r-d-e-t-a-i-l");

    public static final Config<String> otherAnchorLevelUrl = new Config<>("https://m.streamhost.example/other-anchor-level", "https://m-test.streamhost.example/other-anchor-level");

    /** App key of the analytics reports. */
    public static final Config<String> pasPro = new Config<>("live_android", "live_android_test");

    public static final Config<String> payChatRuleUrl = new Config<>("https://m.streamhost.example/pay-chat-rule", "https://m-test.streamhost.example/pay-chat-rule");

    public static final Config<String> paymentCodeSettingUrl = new Config<>("https://m.streamhost.example/payment-code-setting", "https://m-test.streamhost.example/payment-code-setting");

    public static final Config<String> personVideoUrl = new Config<>("https://m.streamhost.example/person-video", "https://m-test.streamhost.example/person-video");

    public static final Config<String> phoneLostFindUrl = new Config<>("https://m.streamhost.example/phone-lost-find", "https://m-test.streamhost.example/phone-lost-find");

    public static final Config<String> pickMeUrl = new Config<>("https://m.streamhost.example/pick-me", "https://m-test.streamhost.example/pick-me");

    public static final Config<String> PkRule = new Config<>("https://m.streamhost.example/pk-rule", "https://m-test.streamhost.example/pk-rule");

    public static final Config<String> postDetailLink = new Config<>("https://m.streamhost.example/post-detail", "https://m-test.streamhost.example/post-detail");

    public static final Config<String> quizIntroduction = new Config<>("https://m.streamhost.example/quiz-introduction", "https://m-test.streamhost.example/quiz-introduction");

    public static final Config<String> rankPkLevelInfo = new Config<>("https://m.streamhost.example/rank-pk-level-info", "https://m-test.streamhost.example/rank-pk-level-info");

    public static final Config<String> realTimeUrl = new Config<>("https://m.streamhost.example/real-time", "https://m-test.streamhost.example/real-time");

    public static final Config<String> receiveGiftRecord = new Config<>("https://m.streamhost.example/receive-gift-record", "https://m-test.streamhost.example/receive-gift-record");

    public static final Config<String> relieveTrusteeshipUrl = new Config<>("https://m.streamhost.example/relieve-trusteeship", "https://m-test.streamhost.example/relieve-trusteeship");

    public static final Config<String> robStarUrl = new Config<>("https://m.streamhost.example/rob-star", "https://m-test.streamhost.example/rob-star");

    public static final Config<String> roomAdminBanned = new Config<>("https://m.streamhost.example/room-admin-banned", "https://m-test.streamhost.example/room-admin-banned");

    public static final Config<String> royalUrl = new Config<>("https://m.streamhost.example/royal", "https://m-test.streamhost.example/royal");

    public static final Config<String> shareClipVideoUrl = new Config<>("https://m.streamhost.example/share-clip-video", "https://m-test.streamhost.example/share-clip-video");

    public static final Config<String> shareVideoUrl = new Config<>("https://m.streamhost.example/share-video", "https://m-test.streamhost.example/share-video");

    /**
     * The path here is social, shorter than the field name; paths in this class are not derived
     * from names, so trace a page by its literal.
     */
    public static final Config<String> socialLink = new Config<>("https://m.streamhost.example/social", "https://m-test.streamhost.example/social");

    public static final Config<String> starRankUrl = new Config<>("https://m.streamhost.example/star-rank", "https://m-test.streamhost.example/star-rank");

    public static final Config<String> startFamilyClump = new Config<>("https://m.streamhost.example/start-family-clump", "https://m-test.streamhost.example/start-family-clump");

    /** Base of the subscription and first-charge pages; callers append the path. */
    public static final Config<String> subscribeUrl = new Config<>("https://m.streamhost.example/", "https://m-test.streamhost.example/");

    /** Websocket of the web pages. */
    public static final Config<String> tafSocketUrl = new Config<>("wss://ws.streamhost.example", "wss://ws-test.streamhost.example");

    /**
     * Full-path entries resume after the base and socket entries above; tafSocketUrl is the only
     * address entry here whose scheme is wss rather than https.
     */
    public static final Config<String> tagVideoUrl = new Config<>("https://m.streamhost.example/tag-video", "https://m-test.streamhost.example/tag-video");

    public static final Config<String> teamSupportUrl = new Config<>("https://m.streamhost.example/team-support", "https://m-test.streamhost.example/team-support");

    public static final Config<String> thanksEnterListUrl = new Config<>("https://m.streamhost.example/thanks-enter-list", "https://m-test.streamhost.example/thanks-enter-list");

    public static final Config<String> topRankUrl = new Config<>("https://m.streamhost.example/top-rank", "https://m-test.streamhost.example/top-rank");

    public static final Config<String> UnionIndroduceUrl = new Config<>("https://m.streamhost.example/union-indroduce", "https://m-test.streamhost.example/union-indroduce");

    public static final Config<String> userLevelUrl = new Config<>("https://m.streamhost.example/user-level", "https://m-test.streamhost.example/user-level");

    public static final Config<String> userPagerAnchorUrl = new Config<>("https://m.streamhost.example/user-pager-anchor", "https://m-test.streamhost.example/user-pager-anchor");

    /**
     * The three voice entries have separate paths; voiceRankOut is its own literal, not a variant
     * built from voiceRank.
     */
    public static final Config<String> voiceBlock = new Config<>("https://m.streamhost.example/voice-block", "https://m-test.streamhost.example/voice-block");

    public static final Config<String> voiceRank = new Config<>("https://m.streamhost.example/voice-rank", "https://m-test.streamhost.example/voice-rank");

    public static final Config<String> voiceRankOut = new Config<>("https://m.streamhost.example/voice-rank-out", "https://m-test.streamhost.example/voice-rank-out");

    public static final Config<String> voteForSchedule = new Config<>("https://m.streamhost.example/vote-for-schedule", "https://m-test.streamhost.example/vote-for-schedule");

    public static final Config<String> wealthUrl = new Config<>("https://m.streamhost.example/wealth", "https://m-test.streamhost.example/wealth");

    /** Article host; callers append "/p/". */
    public static final Config<String> webArticleUrl = new Config<>("https://article.streamhost.example", "https://article-test.streamhost.example");

    /**
     * webChargeUrl and webChargeUrlSpecial are independent entries; editing one leaves the other
     * unchanged.
     */
    public static final Config<String> webChargeUrl = new Config<>("https://m.streamhost.example/web-charge", "https://m-test.streamhost.example/web-charge");

    public static final Config<String> webChargeUrlSpecial = new Config<>("https://m.streamhost.example/web-charge-url-special", "https://m-test.streamhost.example/web-charge-url-special");

    /** Article host of the newer pages; callers append the path. */
    public static final Config<String> webNewArticleUrl = new Config<>("https://article.streamhost.example", "https://article-test.streamhost.example");

    public static final Config<String> webSaleArticleUrl = new Config<>("https://article.streamhost.example/sale", "https://article-test.streamhost.example/sale");

    /**
     * weekHourStarUrl and weekStarUrl are separate full addresses, each with matching paths on
     * both hosts.
     */
    public static final Config<String> weekHourStarUrl = new Config<>("https://m.streamhost.example/week-hour-star", "https://m-test.streamhost.example/week-hour-star");

    public static final Config<String> weekStarUrl = new Config<>("https://m.streamhost.example/week-star", "https://m-test.streamhost.example/week-star");

    /**
     * The three withdrawal entries from here each hold their full path in both arguments; none is
     * meant as a base for the others.
     */
    public static final Config<String> withdrawNewUrl = new Config<>("https://m.streamhost.example/withdraw-new", "https://m-test.streamhost.example/withdraw-new");

    public static final Config<String> withdrawStatusUrl = new Config<>("https://m.streamhost.example/withdraw-status", "https://m-test.streamhost.example/withdraw-status");

    public static final Config<String> withdrawUrl = new Config<>("https://m.streamhost.example/withdraw", "https://m-test.streamhost.example/withdraw");

    /**
     * The last entry. The class has no accessor or lookup table, so a new entry is reachable only
     * by naming its field.
     */
    public static final Config<String> yomeGuideLink = new Config<>("https://m.streamhost.example/yome-guide", "https://m-test.streamhost.example/yome-guide");
}
