/*
 * Groups event name strings for the data tracking package into four nested annotation types,
 * Search, Home, Discovery and Personal, which act only as namespaces so callers write names such
 * as TrackEventId.Search.x. Members of an annotation type are implicitly public static final, so
 * each name is a compile-time constant copied into the classes that use it. Values take two
 * shapes: slash paths starting with sys/show, sys/pageshow or usr/click, and flat snake_case
 * names. Several are near twins that differ by one character, so a single changed character makes
 * a different event name.
 */
package com.dallevex.nimo.data_track;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds no members of its own; only the nested types carry constants.
 */
public class TrackEventId {
    /**
     * SOURCE retention makes the compiler drop this annotation wherever it is applied, so it is
     * never visible through reflection. The constants inside are unaffected and still usable as
     * ordinary static fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Search {
        /**
         * A flat name placed apart from the search events below, though it shares their namespace.
         */
        String nonFullStarshowLiveEnter = "non_full_starshow_live_enter";//无条件非全屏进入直播间

        /**
         * Same text as homeSearchButtonClickAlt further down, so either field produces one
         * identical event name.
         */
        String homeSearchButtonClick = "home_search_button_click";//首页点击搜索按钮
        String searchHaveMethod="search_have_method";//搜索方式监测
        String searchHaveResult = "search_have_result";//搜索结果监测
        String searchResultClick = "search_result_click";//搜索结果点击

        /**
         * Many events from here come in pairs that differ only in the prefix. For example,
         * searchSuggestShow and searchSuggestClick both end in search/suggest, one under sys/show
         * and one under usr/click.
         */
        String searchSuggestShow="sys/show/search/suggest";//联想 show
        String searchSuggestClick="usr/click/search/suggest";//联想 click
        String searchResultFollowClick="usr/click/search/result_follow";//搜索结果关注按钮 click
        String searchResultLiveShow="sys/show/search/result_live";//搜索结果娱乐直播 show
        /**
         * The segment result_recommand is spelled the same way in this event and its matching show
         * event. Editing it in only one would break the pair.
         */
        String searchResultRecommandClick="usr/click/search/result_recommand";//搜索结果推荐主播 click
        String searchResultRecommandShow="sys/show/search/result_recommand";//搜索结果推荐主播 show
        String searchResultGameShow = "sys/show/search/result_game";//游戏
        /**
         * A flat name, unlike its neighbour searchResultGameShow, so the game show and game click
         * events do not share a path.
         */
        String searchGameClick = "search_game_click";//游戏
        String searchGameContentShow="sys/show/search/game_content";//游戏相关show
        String searchGameContentClick="usr/click/search/game_content";//游戏相关点击
        String searchResultShow = "sys/show/search/result_show";//搜索结果 show
        String searchResultItemClick = "usr/click/search/result_click";//搜索结果 click
        String searchResultVideoClick = "usr/click/search/result_video";//搜索结果我的视频
        String searchResultVideoShow = "sys/show/search/result_video";//搜索结果我的视频 show
        /**
         * Differs from searchMyVideoAltShow only by the underscore in my_video, so the two are
         * separate event names. The same holds for the matching click pair.
         */
        String searchMyVideoShow = "sys/show/search/myvideo";//搜索-结果我的视频
        String searchMyVideoClick = "usr/click/search/myvideo";//搜索-我的视频
        String searchResultScheduleShow = "sys/show/search/result_schedule";//搜索结果-我的预告  show
        String searchResultVoteShow = "sys/show/search/result_vote";//	搜索结果-我的投票  show
        String searchResultScheduleClick = "usr/click/search/result_schedule";//	搜索结果-我的预告  click
        String searchResultVoteClick = "usr/click/search/result_vote";//	搜索结果-我的投票  click
        String searchMyVideoAltShow = "sys/show/search/my_video";
        /**
         * A path-style name and distinct from the flat homeSearchButtonClick, so the two never
         * match each other.
         */
        String homeSearchClick = "usr/click/home/search";
        String searchMyVideoAltClick = "usr/click/search/my_video";
        String searchButtonCategoryClick = "usr/click/search_button/category";
        String searchButtonFollowingClick = "usr/click/search_button/following";
        String searchButtonLiveChannelsClick = "usr/click/search_button/live_channels";
        /**
         * Same text as homeSearchButtonClick above.
         */
        String homeSearchButtonClickAlt = "home_search_button_click";
        String searchHistoryClick = "search_history_click";
        String searchHistoryClearClick = "search_history_clear_click";
        String searchStreamerClick = "search_streamer_click";
        String searchLiveClick = "search_live_click";
        String searchGameAllClick = "search_game_all_click";
        String searchStreamerAllClick = "search_streamer_all_click";
        String searchLiveAllClick = "search_live_all_click";
        String searchHotClick = "search_hot_click";
        String searchSearchButtonClick = "search_search_button_click";
        String searchNoResult = "search_no_result";
        String searchNoResultStreamerClick = "search_no_result_streamer_click";
        String searchContainBigStreamer = "search_contain_bigstreamer";
        String searchBigStreamerClick = "search_bigstreamer_click";
        String searchStreamerContainBigStreamer = "search_streamer_contain_bigstreamer";
        String searchStreamerBigStreamerClick = "search_streamer_bigstreamer_click";
        String searchStreamerShow = "search_streamer_show";
        /**
         * These show events share the sys/show/search prefix with the result events above, so only
         * their last segment tells them apart.
         */
        String searchHomeShow = "sys/show/search/home";//搜索-首页-show
        String searchHotShow = "sys/show/search/hot";//搜索-热搜词-show
        String searchHistoryShow = "sys/show/search/history";//搜索-历史记录-show
        String searchHomeRecommandShow = "sys/show/search/home_recommand";//搜索-首页-推荐主播show
        String searchHomeRecommandClick = "usr/click/search/home_recommand";//搜索-首页-推荐主播click

    }

        /**
         * Every event in this group is a usr/click path, and the second segment varies between
         * tag, 3tag, tag_area and liveroom.
         */
        @Retention(RetentionPolicy.SOURCE)
    public @interface Home {

        String homeTagChannelBottomClick = "usr/click/tag/channel_bottom";
        String homeGameChannelListClick = "usr/click/3tag/game_channel_list";//游戏频道
        String homeTagNullClick = "usr/click/tag/null";
        String homeTagAreaGameChannelListClick = "usr/click/tag_area/game_channel_list";
        String homeLiveRoomAllClick = "usr/click/liveroom/all";//游戏频道
        String homeTagHomeClick = "usr/click/tag/home";
        String homeTagFindClick = "usr/click/tag/find";

    }

    /**
     * Mixes the flat discover_click with alllive paths. The setting events use alllive_setting as
     * one segment rather than a nested path.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Discovery {
        String discoverClick = "discover_click";
        String allLiveClick = "usr/click/alllive";//发现-所有直播埋点
        String allLiveSettingShow = "sys/show/alllive_setting";//发现-所有直播-筛选按钮-show
        String allLiveSettingClick = "usr/click/alllive_setting";//发现-所有直播-筛选按钮-click
        String allLiveTitleClick = "usr/click/alllive_title";//发现-所有直播-筛选TAB-click
    }

    /**
     * Wherever a field name here says profile, its value spells the segment porfile. New profile
     * events need the same spelling to group with these.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Personal {
        /**
         * Counterpart of profileFollowingToList at the end of this group. Hyphens inside the last
         * segment also appear in the nextstream, privacy and followlist events.
         */
        String profileFollowersToList ="usr/click/porfile/followers-to-list";//点击followers, 打到列表页
        String postLike = "usr/click/post/like";
        String postComment = "usr/click/post/comment";
        String postShare = "usr/click/post/share";
        String profilePost = "usr/click/porfile/post";
        String postSuccessVideoPage = "usr/click/post_success/videopage";
        String postNewPost = "usr/click/post/newpost";
        String postPersonalPage = "usr/click/post/personal_page";
        String postCard = "usr/click/post_card";
        /**
         * sys/pageshow is a separate prefix from sys/show, so a pageshow event and a show event
         * never share a name even when the rest of the path matches.
         */
        String postCardPageShow = "sys/pageshow/post_card";
        String newPostPageShow = "sys/pageshow/newpost";
        String postPersonalPagePageShow = "sys/pageshow/post/personal_page";
        String postVideoPagePageShow = "sys/pageshow/post/videopage";
        String postButtonVideoPage = "usr/click/post_button/videopage";
        String postPopupVideoPagePageShow = "sys/pageshow/post_popup/videopage";
        String postAllNewPost = "usr/click/post_all/newpost";
        String sharePostCard = "usr/click/share/post_card";
        String commentPostCard = "usr/click/comment/post_card";
        String likePostCard = "usr/click/like/post_card";
        String picturePostCard = "usr/click/picture/post_card";
        String hashtagNewPost = "usr/click/hashtag/newpost";
        String cancelHashtagNewPost = "usr/click/cancel_hashtag/newpost";
        String hashtagListNewPostShow = "sys/show/hashtaglist/newpost";
        String closeHashtagNewPost = "usr/click/close_hashtag/newpost";
        String searchHashtagNewPost = "usr/click/search_hashtag/newpost";
        /**
         * A flat name inside a group of paths, in the same style as Search.searchHaveMethod.
         */
        String postHashtagSearchHaveMethod = "posthashtagsearch_have_method";
        String profileViewPageShow = "sys/pageshow/porfileview";
        String selectHashtagNewPost = "usr/click/select_hashtag/newpost";
        String doneHashtagNewPost = "usr/click/done_hashtag/newpost";
        String hashtagPostCardPageShow = "sys/pageshow/hashtag/post_card";
        String hashtagPostCard = "usr/click/hashtag/post_card";
        String avatarPostCard = "usr/click/avatar/post_card";
        String postAtContactConfirmButton = "usr/click/post_at_contact_confirm_button";//通讯录好友选择确认
        String postEditingAt = "usr/click/post_editing_at";//编辑页面”@“按钮的点击事件
        String postCardAt = "usr/click/post_card_at";//”@“ 区域的点击事件
        String profileFollow = "usr/click/porfile/follow";//在个人主页点击follow，返回结果
        String profileUnfollow = "usr/click/porfile/unfollow";//在个人主页点击unfollow，返回结果
        String profileMessage = "usr/click/porfile/message";//个人页message按钮的点击
        String profileLiveRoom = "usr/click/porfile/liveroom";//个人页进入直播间

        String profileShare = "usr/click/porfile/share";//个人页-share按钮的点击
        String profileReport = "usr/click/porfile/report";//个人页-点击report按钮
        String profileCopyId = "usr/click/porfile/copyid";//个人主页-COPY ID按钮点击

        String profileBioPageShow = "sys/pageshow/porfile/bio";//个人页-简介显示
        String profileBioShowMore = "usr/click/porfile/bioshowmore";//个人页-查看更多简介

        String profileCategoryPageShow = "sys/pageshow/porfile/category";//个人页-历史分区显示
        String profileCategory = "usr/click/porfile/category";//个人页-查看分区

        String profileAlbumPageShow = "sys/pageshow/porfile/album";//个人页-相册显示
        String profileAlbum = "usr/click/porfile/album";//个人页-查看相册

        String profileLastStreamPageShow = "sys/pageshow/porfile/laststream";//个人页-上期直播显示
        String profileLastStream = "usr/click/porfile/laststream";//个人页-上期直播点击

        String profileNextStreamPageShow = "sys/pageshow/porfile/nextstream";//个人页-下期直播显示
        /**
         * The schedule and vote events share the nextstream segment and split only on the
         * hyphenated suffix.
         */
        String profileNextStreamSchedule = "usr/click/porfile/nextstream-schedule";//个人页-预约直播
        String profileNextStreamVote = "usr/click/porfile/nextstream-vote";//个人页-投票

        String profileEdit = "usr/click/porfile/edit";//个人页-Edit个人信息

        String privacyDisplayFollowingDetail = "usr/click/privacy/display-followingdetail";//Following被关注主播开关
        String privacyDisplayFollowersDetail = "usr/click/privacy/display-followersdetail";//Followers粉丝开关

        String followListInviteButton = "usr/click/followlist/invite-button";//点击确定按钮，发出了邀请
        String followListInvite = "usr/click/followlist/invite";//点击invite按钮
        String followListFollowStatus = "usr/click/followlist/follow-status";//关注列表，对列表中主播点击follow或unfollow
        String profileFollowingToList = "usr/click/porfile/following-to-list";

    }
}
