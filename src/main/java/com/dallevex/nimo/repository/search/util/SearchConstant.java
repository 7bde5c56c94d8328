/*
 * Holds the string keys of the search feature: event names for exposure and click reports, values
 * for the source and type keywords, a message bus name and several path-style click ids. The
 * values are plain constants with no behaviour. In the shown code only anchorIdentifierRecord and
 * anchorIdentifierGuide are read elsewhere: SearchSpConfig passes them as the two key arguments of
 * SharedPreferenceManager.getBoolean to track whether the certified-streamer guide was shown.
 * Changing any string changes the key that is written or read, so a flag stored under the old
 * value is no longer found and events go out under the new name.
 */
package com.dallevex.nimo.repository.search.util;

/**
 * Members are public static final Strings read through the class name, so no instance is needed.
 */
public class SearchConstant {

    //搜索结果界面查看推荐滚动曝光(atomic="动作",keywords="栏目.顺位.样式.分类",module="xxx",page="search_result_recommend")
    public static final String searchResultRecommand = "search_result_recommand";
    //搜索结果界面添加游戏滚动曝光(atomic="动作",keywords="栏目.顺位.样式.分类",module="xxx",page="search_result_game")
    public static final String searchResultGame = "search_result_game";
    //搜索结果界面添加赛程滚动曝光(atomic="动作",keywords="栏目.顺位.样式.分类",module="xxx",page="search_result_schedule")
    public static final String searchResultSchedule = "search_result_schedule";
    //搜索有结果时的点击事件action=pull，应该上报以下keywords: keywords={method}
    // method=点击流,输入,主动点击,默认节目单)
    public static final String searchHaveMethod = "search_have_method";
    /**
     * Paired by name with searchHaveMethod: the two strings share the search_have_ prefix and
     * differ only in the last word, so renaming one must not make them equal.
     */
    public static final String searchHaveResult = "search_have_result";
    //搜索结果界面点击事件(atomic="动作",keywords="栏目.顺位.样式.分类",module="xxx",page="search_result_click")
    public static final String searchResultClick = "search_result_click";


    //动作(action)--来源(keywords=source)
    public static final String selfSource = "self";
    /**
     * One of four source values, next to selfSource, hotSource and suggestSource; each is a single
     * lowercase word without the search_ prefix that the event names carry.
     */
    public static final String historySource = "history";
    public static final String hotSource = "hot";
    /**
     * Shares its word with the searchSuggest exposure event, but the strings differ (suggest
     * versus search_suggest), so the two cannot be swapped.
     */
    public static final String suggestSource = "suggest";

    //结果类型(type)
    public static final String typeKey = "type";
    /**
     * Values meant for the typeKey field; gameType through contentType are five distinct words,
     * one per kind of search result.
     */
    public static final String gameType = "game";
    public static final String streamerType = "streamer";
    public static final String liveroomType = "liveroom";
    public static final String videoType = "video";
    public static final String contentType = "content";
    /**
     * Although it sits with the type values, this is a message bus name, as its messagebus_ prefix
     * shows, not a result type.
     */
    public static final String scheduleSwitchDayMessage = "messagebus_search_schedule_switch_day";

    //大主播曝光
    public static final String searchContainBigstreamer = "search_contain_bigstreamer";
    //大主播点击
    public static final String bigStreamerClick = "search_bigstreamer_click";

    //大主播曝光
    public static final String streamerContainBigStreamer = "search_streamer_contain_bigstreamer";
    //大主播点击
    public static final String streamerBigStreamerClick = "search_streamer_bigstreamer_click";

    //搜索引导弹窗显示
    public static final String searchGuideShow = "search_guide_show";

    //搜索首页的uri
    public static final String homeSearchClickPath = "usr/click/home/search";

    //streamer_result_list("主播列表查看推荐滚动曝光",atomic="动作",keywords="栏目.顺位.样式.分类",module="xxx",page="streamer_result_list")
    public static final String streamerResultList = "streamer_result_list";
    //热词点击事件，跳搜索大首页
    public static final String hotWordToSearch = "hot_word_to_search";
    //查看更多点击事件，跳到home精选的标签列表
    public static final String hotWordListToHome = "hot_word_list_to_home";
    //主播身份新标记曝光
    public static final String anchorIdentifierRecord = "anchor_identifier_record";
    //主播身份认证引导曝光
    public static final String anchorIdentifierGuide = "anchor_identifier_guide";

    //大首页
    //点击了"类别"
    public static final String searchButtonCategoryClick = "usr/click/search_button/category";
    //点击了"关注"
    public static final String searchButtonFollowingClick = "usr/click/search_button/following";
    //点击了"直播渠道"
    public static final String searchButtonLiveChannelsClick = "usr/click/search_button/live_channels";
    //首页搜索按钮点击事件
    public static final String homeSearchButtonClick = "home_search_button_click";

    //点击了历史"xxx"
    public static final String searchHistoryClick = "search_history_click";
    //点击了历史"清空"
    public static final String searchHistoryClearClick = "search_history_clear_click";
    //点击了游戏/相关游戏
    public static final String searchGameClick = "search_game_click";
    //点击搜索结果界面“添加主播”
    public static final String searchStreamerClick = "search_streamer_click";
    //点击搜索结果界面“添加直播”
    public static final String searchLiveClick = "search_live_click";
    //游戏"查看更多"
    public static final String searchGameAllClick = "search_game_all_click";
    //主播"查看更多"
    public static final String searchStreamerAllClick = "search_streamer_all_click";
    //直播间/视频/内容"查看更多"
    public static final String searchLiveAllClick = "search_live_all_click";
    //热门搜索"xxx"
    public static final String searchHotClick = "search_hot_click";
    //"搜索"
    public static final String searchSearchButtonClick = "search_search_button_click";
    //搜索框内没有搜索到任何结果曝光
    public static final String searchNoResult = "search_no_result";
    //搜索框内没有搜索到任何结果点击
    public static final String searchNoResultStreamerClick = "search_no_result_streamer_click";

    //搜索结果主播列表滚动曝光"(atomic="填充",keywords="主播.顺位.逗号隔开主播id-填充时",module="user",page="search_streamer")
    public static final String searchStreamer = "search_streamer";
    //搜索结果直播间列表滚动曝光
    public static final String searchLive = "search_live";
    //搜索结果列表滚动曝光"(atomic="填充",keywords="列表.顺位.逗号隔开直播间id-填充时",module="content",page="search_list")
    public static final String searchList = "search_list";
    //搜索结果联想词滚动曝光"(atomic="填充",keywords="联想词.顺位.逗号隔开直播间id-填充时",module="content",page="search_suggest")
    public static final String searchSuggest = "search_suggest";
    //搜索大首页热词滚动曝光"(atomic="填充",keywords="热词列表.顺位.逗号隔开直播间id-填充时",module="content",page="search_hot_streamer")
    public static final String searchHotStreamer = "search_hot_streamer";
    //搜索无结果主播列表滚动曝光"(atomic="填充",keywords="主播.顺位.逗号隔开主播id-填充时",module="user",page="search_noresult_recommand")
    public static final String searchNoResultRecommand = "search_noresult_recommand";
}
