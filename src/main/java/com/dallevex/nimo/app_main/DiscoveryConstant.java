/*
 * Holds the string event names and parameter keys that are passed to the analytics tracker, plus
 * one lazily built array of corner radii. Most event names are slash paths led by usr or sys,
 * followed by an action such as click, show or slip. The keys and values go into the parameter
 * maps sent with the events, as DiscoveryTracker does with STATE_KEY and the two recommendation
 * values. Several constants repeat the same text under different names.
 */
package com.dallevex.nimo.app_main;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.DensityUtil;

public class DiscoveryConstant {
    public final static String SCROLL = "scroll";
    /**
     * Null until getCornerRadii fills it; it is public and non-final, so any code can replace or
     * edit the shared array.
     */
    public static float[] CORNER_RADII;
    public final static String CLICK_ALLLIVE_EVENT = "usr/click/alllive";
    public final static String SHOW_ALLLIVE_RECOMMEND_LIVE_EVENT = "sys/show/alllive_recommend_live";
    public final static String CLICK_ALLLIVE_RECOMMEND_LIVE_EVENT = "usr/click/alllive_recommend_live";
    public final static String CLICK_ALLLIVE_SETTING_EVENT = "usr/click/alllive_setting";
    public final static String SHOW_ALLLIVE_SETTING_EVENT = "sys/show/alllive_setting";
    public final static String CLICK_ALLLIVE_TITLE_EVENT = "usr/click/alllive_title";
    public final static String CLICK_SLIDE_DOWN_EVENT = "usr/click/slide_down";
    public final static String SLIP_ALLLIVE_DOWN_EVENT = "usr/slip/alllive_down";
    public final static String LIVE_FOLLOW_SUCCESS = "live_follow_success";

    /**
     * Apart from the sys/show display event, these share the usr/alllive_filter/ prefix with the
     * action as the last segment.
     */
    public final static String FILTER_APPLY_EVENT = "usr/alllive_filter/apply";
    public final static String SHOW_FILTER_EVENT = "sys/show/alllive_filter";
    public final static String FILTER_RESET_EVENT = "usr/alllive_filter/reset";
    public final static String FILTER_CANCEL_EVENT = "usr/alllive_filter/cancel";
    public final static String FILTER_CLICK_TAG_EVENT = "usr/alllive_filter/click_tag";
    public final static String FILTER_CLICK_LIVE_WITH_TAG_EVENT = "usr/alllive_filter/click_live_withtag";

    /**
     * Match-centre events come in click/show pairs for the same secondary pages, with one extra
     * click for the replay page's more entry.
     */
    public final static String CLICK_MATCHCENTER_EVENT = "usr/click/matchcenter";
    public final static String CLICK_HOTMATCH_SECPAGE_EVENT = "usr/click/matchcenter/hotmatch_secpage";
    public final static String CLICK_CATEGORY_LIVE_SECPAGE_EVENT = "usr/click/matchcenter/category_live_secpage";
    public final static String CLICK_CATEGORY_STARPLAYER_SECPAGE_EVENT = "usr/click/matchcenter/category_starplayer_secpage";
    public final static String CLICK_CATEGORY_REPLAY_SECPAGE_EVENT = "usr/click/matchcenter/category_replay_secpage";
    public final static String SHOW_HOTMATCH_SECPAGE_EVENT = "sys/show/matchcenter/hotmatch_secpage";
    public final static String SHOW_CATEGORY_LIVE_SECPAGE_EVENT = "sys/show/matchcenter/category_live_secpage";
    public final static String SHOW_CATEGORY_STARPLAYER_SECPAGE_EVENT = "sys/show/matchcenter/category_starplayer_secpage";
    public final static String SHOW_CATEGORY_REPLAY_SECPAGE_EVENT = "sys/show/matchcenter/category_replay_secpage";
    public final static String DIRECT_LOTTERY = "direct_lottery";
    /**
     * ONE_VALUE_1, _2 and _3 all hold "1" and the ZERO_VALUE_ constants all hold "0", so a string
     * comparison cannot tell the variants apart.
     */
    public final static String ONE_VALUE_2 = "1";
    public final static String ZERO_VALUE_2 = "0";
    public final static String RECOMMEND_TYPE = "recommend";
    public final static String ZERO_VALUE_3 = "0";
    public final static String ONE_VALUE_3 = "1";
    public final static String CLICK_CATEGORY_REPLAY_SECPAGE_MORE_EVENT = "usr/click/matchcenter/category_replay_secpage_more";
    /**
     * Same text as AUDIENCE_SIZE_VALUE but not final, so it can be reassigned while the final copy
     * keeps its value.
     */
    public static String AUDIENCE_SIZE_LABEL = "Audience size";

    /**
     * POSITION_PARAM_KEY, TRACE_ID_PARAM_KEY and REASON_PARAM_KEY equal POSITION_KEY, TRACE_ID_KEY
     * and REASON_KEY below, so either name writes the same map entry.
     */
    public static final String POSITION_PARAM_KEY = "position";
    public static final String STREAMER_UDB_ID_KEY = "streamerudbid";
    public static final String LIVE_ROOM_ID_KEY = "liveroomid";
    public static final String STATE_KEY = "state";
    public static final String CREF_KEY = "cref";
    public static final String CREF_ID_KEY = "crefid";
    public static final String TRACE_ID_PARAM_KEY = "traceid";
    public static final String REASON_PARAM_KEY = "reason";

    /**
     * The two STATE_KEY values: DiscoveryTracker sends AUDIENCE_SIZE_VALUE for setting 1 and
     * AI_RECOMMEND_VALUE for anything else.
     */
    public static final String AUDIENCE_SIZE_VALUE = "Audience size";
    public static final String AI_RECOMMEND_VALUE = "AI recommend";
    public static final String TIMES_KEY = "times";
    public static final String FROM_KEY = "from";
    public static final String RESULT_KEY = "result";
    /**
     * ENTER_ACTION and UPDATE_ACTION are repeated in DiscoveryTracker, and ENTER_EVENT below holds
     * the same "enter".
     */
    public static final String ENTER_ACTION = "enter";
    public static final String UPDATE_ACTION = "update";
    public static final String LANGUAGE_KEY = "language";
    public static final String TAG_KEY = "tag";

    public static final String LABEL_KEY = "label";

    public static final String ACTION_KEY = "action";

    public static final String LOC_KEY = "loc";

    public static final String REF_KEY = "ref";

    public static final String REF_ID_KEY = "refid";

    public static final String ZERO_VALUE_1 = "0";

    public static final String ONE_VALUE_1 = "1";


    public static final String DISCOVERY_DIRECT = "discovery_direct";

    public static final String DISCOVERY_AUTO_PLAY = "discovery_auto_play";


    /**
     * 个性化推荐位曝光
     */
    public static final String PERSONAL_RECOMMEND_SHOW_EVENT = "personal_recommend_show";

    /**
     * 个性化推荐位点击
     */
    public static final String PERSONAL_RECOMMEND_CLICK_EVENT = "personal_recommend_click";

    /**
     * AutoPlay提示曝光
     */
    public static final String AUTOPLAY_TOAST_SHOW_EVENT = "discover_autoplay_toast_show";


    /**
     * 游戏分类点击事件
     */
    public static final String GAME_TYPE_CLICK_EVENT = "game_type_click";

    /**
     * 发现页关注点击事件
     */
    public static final String FOLLOW_CLICK_EVENT = "discover_follow_click";

    /**
     * An event name without a usr or sys path, like the commented names around it.
     */
    public static final String LIVE_AUTOPLAY = "live_autoplay";

    public static final String LIVE_AUTOPLAY_USER_BEHAVIOR = "live_autoplay_user_behavior";

    /**
     * 发现页曝光
     */
    public static final String DISCOVER_SHOW_EVENT = "discover_show";

    /**
     * 发现页点击
     */
    public static final String DISCOVER_CLICK_EVENT = "discover_click";

    /**
     * 功能模块点击事件
     */
    public static final String FUNCTION_MODULE_CLICK_EVENT = "function_module_click";

    /**
     * 功能模块曝光事件
     */
    public static final String FUNCTION_MODULE_SHOW_EVENT = "function_module_show";

    /**
     * STATUS_KEY differs from STATE_KEY above, so the two write separate entries.
     */
    public static final String STATUS_KEY = "status";
    public static final String POSITION_KEY = "position";
    public static final String REASON_KEY = "reason";
    public static final String STREAMER_ID_KEY = "streamer_id";

    /**
     * 游戏id
     */
    public static final String GAME_ID_KEY = "gameid";

    /**
     * 模块ID
     */
    public static final String MODULE_KEY = "module";

    /**
     * 主播ayyuid
     */
    public static final String AYYUID_KEY = "ayyuid";

    public static final String TRACE_ID_KEY = "traceid";

    public static final String TYPES_KEY = "types";

    /**
     * 播放action
     */
    public static final String PLAY_ACTION = "play";

    /**
     * replay Action
     */
    public static final String REPLAY_ACTION = "replay";

    public static final String ENTER_EVENT = "enter";

    /**
     * Builds the array on the first call and returns that same instance afterwards, so later
     * density changes are not picked up and writes into it reach every caller.
     */
    public static float[] getCornerRadii() {
        if(CORNER_RADII == null) {
            // The pixel radius comes back as an int, so the corners use whole pixels; a result of
            // 9, for example, fills all eight slots with 9.0f.
            int commonRadii = DensityUtil.dpToPx(NiMoApplication.getContext(), 3.0f);
            CORNER_RADII = new float[]{commonRadii, commonRadii, commonRadii, commonRadii, commonRadii, commonRadii, commonRadii, commonRadii};
        }
        return CORNER_RADII;
    }
}
