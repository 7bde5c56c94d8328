/*
 * String constants for on-demand video tracking: plain parameter names, click and show paths,
 * event ids, and keys ending in an underscore. DemandVideoInfoViewModel.trackEvent uses the
 * underscore keys (vid_, type_, gameid_, anchorid_, result_, resolution_) in two ways: it reads
 * values from the caller's Bundle with them, and it uses them as keys of the map it reports. Its
 * switch matches the event ids and the two setting paths. Each value is the literal string that
 * gets read and reported, so editing one changes both the Bundle lookup and the reported name.
 */
package com.dallevex.nimo.demand.utils;

/**
 * 点播埋点常量
 */
public class DemandBuriedPointConstant {

    /* 普通参数*/
    public static final String POSITION = "position";
    /** 上报来源**/
    public static final String SOURCE = "source";
    /** 上报来源**/
    public static final String FROM = "from";
    /**
     * The plain "type" name; trackEvent reads and reports TYPE_KEY ("type_") instead, so the two
     * are not interchangeable.
     */
    public static final String TYPE = "type";

    /** 视频ID*/
    public static final String VID = "vid";
    /** cid **/
    public static final String CID = "cid";
    /** uid **/
    public static final String UID = "uid";
    /** 地址参数**/
    public static final String PATH = "path";
    /** 类型参数**/
    public static final String KIND = "kind";
    /** 操作内容*/
    public static final String CONTENT = "content";
    /** 视频时间*/
    public static final String PLAYTIME = "playtime";
    /** 游戏id*/
    public static final String GAMEID = "gameid";
    /** 下一个视频的vid*/
    public static final String NEXT_VID = "next_vid";


    /***********************   PAGE path **************************/
    public static final String ENDPAGE_PLAY_PATH = "usr/click/videopage/endpage_play";
    /**
     * The tag click and tag show paths share the video_page/tags segment and differ only in their
     * leading action part.
     */
    public static final String VIDEO_PAGE_TAGS_CLICK_PATH = "usr/click/video_page/tags";
    /**
     * Its show counterpart follows the same slash-separated layout as the click paths above.
     */
    public static final String VIDEO_PAGE_TAGS_SHOW_PATH= "sys/show/video_page/tags";

    /***********************视频播放页面相关埋点 event  start ****************************/
    /**视频播放页面展示事件***/
    public static final String VIDEOPAGE_SHOW_EVENT = "videopage_show";
    /**视频播放页面返回按钮点击事件***/
    public static final String VIDEOPAGE_BACK_CLICK_EVENT = "videopage_back_click";
    /**视频播放页面，点击follow事件**/
    public static final String VIDEOPAGE_FOLLOW_CLICK_EVENT = "videopage_follow,_click";
    /**视频播放页面，点击屏幕暂停事件**/
    public static final String VIDEOPLAYER_PAUSE_CLICK_EVENT = "videoplayer_pause_click";
    /**视频播放页面，点击屏幕播放事件**/
    public static final String VIDEOPLAYER_PLAY_CLICK_EVENT = "videoplayer_play_click";

    /** 视频播放页面全屏，点击屏幕暂停事件**/
    public static final String VIDEOPLAYER_FULLSCREEN_PAUSE_CLICK_EVENT = "videoplayer_fullscreen_pause_click";
    /**视频播放页面全屏，点击屏幕播放事件**/
    public static final String VIDEOPLAYER_FULLSCREEN_PLAY_CLICK_EVENT = "videoplayer_fullscreen_play_click";
    /**视频播放页面底部控制栏展示事件***/
    public static final String VIDEOPLAYER_SHOW_EVENT = "videoplayer_show";
    /** 视频播放设置按钮点击事件***/
    public static final String VIDEOPLAYER_SETTING_CLICK_EVENT = "videoplayer_setting_click";

    /** setting, 视频播放设置点击事件***/
    public static final String SETTING_VIDEOPLAYER_PATH = "usr/click/setting/videoplayer";

    /** quality_setting, 视频清晰度设置事件***/
    public static final String QUALITY_SETTING_PATH = "usr/choose/quality/setting";

    /** 视频ID*/
    public static final String VID_KEY = "vid_";
    /** 视频类型，VERTICAL垂直，HORIZONTAL水平**/
    public static final String TYPE_KEY = "type_";
    /**
     * trackEvent reads this for the back-click, follow-click and setting-click events, and reports
     * "" when the Bundle lacks it.
     */
    public static final String GAMEID_KEY = "gameid_";
    /** anchorid_**/
    public static final String ANCHORID_KEY = "anchorid_";
    /** content_**/
    public static final String CONTENT_KEY = "content_";

    /**play_time**/
    public static final String PLAYTIME_KEY = "playtime_";
    /** result_**/
    public static final String RESULT_KEY = "result_";

    /** resolution_:具体分辨率**/
    public static final String RESOLUTION_KEY = "resolution_";

    /** cid**/
    public static final String CID_KEY = "cid_";

    /** uid**/
    public static final String UID_KEY = "uid_";

    /* Results**/
    /** 双击**/
    public static final String DOUBLE_CLICK = "double_click";

    /** 全屏按钮**/
    public static final String FULLSCREEN_BUTTON = "fullscream_button";
    /** 横屏**/
    public static final String HORIZONTAL = "horizontal";
    /** 竖屏**/
    public static final String VERTICAL = "vertical";
/***********************视频播放页面相关埋点 event  end ****************************/

    /**
     * reason:具体原因
     */
    public static final String REASON = "reason";

}
