/*
 * Constant definitions for the on-demand player module. The nested Key interface extends the
 * player's KeyEvent and UiEvent extends InterEvent, so each exposes its inherited constants
 * alongside the business ones declared here. PrivateEvent, ConsumerKey, the class-level int groups
 * and the message-bus topic names are standalone. The class holds three non-final statics, which
 * any caller can reassign, so their values are shared mutable state rather than fixed constants.
 */
package com.dallevex.nimo.demand.utils;

import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.InterEvent;
import com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist.KeyEvent;

/**
 * 点播模块业务信息常量定义
 */

public class DemandBusinessConstant {

    /**
     * Interface constants are inherited, so callers can reach both KeyEvent's keys and these
     * business keys through Key alone.
     */
    public interface Key extends KeyEvent {
        /**
         * Each value here is the lookup string itself, so renaming a value breaks any code that
         * matches on the old string.
         */
        String STREAMING_TIPS_DATA = "streaming_tips_data";

        /**
         * Unlike most keys in Key, this value is camelCase; lookups must use this exact spelling.
         */
        String LAND_WAY = "landWay";
        String LIVE_MODE = "live_mode";
        /**
         * Also camelCase, like LAND_WAY, unlike the snake_case values around it.
         */
        String IS_LANDSCAPE = "isLandscape";

        /**
         *  数据源
         */
        String DATA_SOURCE = "data_source";

        // 错误页面是否展示
        String ERROR_SHOW = "error_show";

        // 播放完毕页面是否展示
        String COMPLETE_SHOW = "complete_show";

        // 是否只显示返回
        String ONLY_BACK_SHOW = "only_back_show";

        // 控制器顶部栏是否启用
        String CONTROLLER_TOP_ENABLE = "controller_top_enable";

        // 播放状态
        String PLAY_STATUS = "play_status";

        // 旋转屏按钮是否可见
        String SCREEN_SWITCH_ENABLE = "screen_switch_enable";

        // 更新计时器开关
        String TIMER_UPDATE_ENABLE = "timer_update_enable";
        // 网络情况
        String NETWORK_RESOURCE = "network_resource";
        // 加载封面
        String LOADING_COVER = "loading_cover";
        // 业务数据
        String BUSINESS_DATA = "business_data";
        // 是否要上报
        String SHOULD_UPLOAD = "should_upload";
        // 码率数据
        String DEFINITION_DATA = "definition_data";

        //是否是计算码率
        String CALCULATE_DEFINITION = "calculate_definition";

        //时长上报
        String FIVE_PLAY_UPLOAD = "five_play_upload";

        //播放时长
        String PLAY_TIME = "play_time";

        //隐藏控制器的类型
        String CONTROLLER_HIDE_TYPE = "controller_hide_type";
        //点击了更多按钮
        String MORE_CLICK = "more_click";
        //点击了举报按钮
        String REPORT_CLICK = "report_click";
        //点击了码率布局
        String DEFINITION = "definition";
        /**
         * The like keys share the like_ prefix.
         */
        String LIKE_STATUS = "like_status";
        String LIKE_ACTION = "like_action";
        /**
         * The same land_recommend_show text also appears inside the MESSAGE_LAND_RECOMMEND_SHOW
         * topic, so the two strings are distinct values.
         */
        String LAND_RECOMMEND_SHOW = "land_recommend_show";
    }

    /**
     * UI event codes grouped as show/hide pairs; InterEvent's own codes are inherited alongside
     * them through UiEvent.
     */
    public interface UiEvent extends InterEvent{
        // 隐藏有开关的页面
        int HIDE_SWITCHABLE_VIEWS = -1000;
        // 显示有开关的页面
        int SHOW_SWITCHABLE_VIEWS = -1001;
        // 底部栏显示
        int BOTTOM_BAR_SHOW = -1002;
        // 底部栏隐藏
        int BOTTOM_BAR_HIDE = -1003;

        //加载帮助页面显示
        int LOADING_HELP_SHOW = 1004;
        //加载帮助页面隐藏
        int LOADING_HELP_HIDE = -1005;

        //显示私信控制页面
        int PRIVATE_CONTROL_SHOW = -1006;
        //隐藏私信控制页面
        int PRIVATE_CONTROL_HIDE = -1007;
        //私信控制层隐藏模式改变
        int PRIVATE_CONTROL_MODE_CHANGE = -1008;

        //显示私信页面
        int PRIVATE_MESSAGE_SHOW = -1009;
        //隐藏私信页面
        int PRIVATE_MESSAGE_HIDE = -1010;
    }

    /**
     * Standalone codes that extend nothing; each constant's name carries the absolute value of its
     * negative code.
     */
    public interface PrivateEvent {
        int PRIVATE_EVENT_201 = -201;
        int PRIVATE_EVENT_202 = -202;
        int PRIVATE_EVENT_203 = -203;
        int PRIVATE_EVENT_204 = -204;
        int PRIVATE_EVENT_205 = -205;
    }

    /**
     * Names identifying consumers; each value is the lowercase form of its constant name.
     */
    public interface ConsumerKey {
        // 加载UI消费者
        String LOADING_UI_CONSUMER = "loading_ui_consumer";
        // 控制器消费者
        String CONTROLLER_UI_CONSUMER = "controller_ui_consumer";
        // 错误页面消费者
        String ERROR_UI_CONSUMER = "error_ui_consumer";
        // 完成页面消费者
        String COMPLETE_UI_CONSUMER = "complete_ui_consumer";

        // 上传业务数据消费者
        String UPLOAD_DATA_CONSUMER = "upload_data_consumer";

        //码率消费者
        String DEFINITION_CONSUMER = "definition_consumer";
    }

    //点播页推荐item状态
    public static final int DEFAULT_MODE_FOUR = 4;
    /**
     * These item-mode values carry their numbers in their names; DEFAULT_MODE_FOUR shares the
     * value 4 with STATE_FOUR and LEVEL_FOUR.
     */
    public static final int MODE_TWELVE = 12;
    public static final int MODE_THIRTEEN = 13;
    public static final int MODE_11086 = 11086;

    // 状态和级别
    public static final int STATE_ZERO = 0;
    /**
     * STATE_ZERO through STATE_SIX run 0 to 6 with no gaps.
     */
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;

    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;

    /**
     * A single numeric code; its name repeats its value.
     */
    public static final int CODE_10000 = 10000;

    /**
     * LEVEL_ONE through LEVEL_SEVEN run 1 to 7, matching the STATE values for the same numbers.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_FIVE = 5;
    public static final int LEVEL_SIX = 6;
    public static final int LEVEL_SEVEN = 7;

    /**
     * TYPE_ONE to TYPE_THREE run 1 to 3.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Message-bus topic names, all prefixed with "messagebus_".
     */
    public static final String MESSAGE_DEMAND_LIKE = "messagebus_demand_like";
    public static final String MESSAGE_DEMAND_SHARE = "messagebus_demand_share";

    public static final String MESSAGE_DEMAND_SHARE_SHOW = "messagebus_demand_share_show";

    public static final String MESSAGE_LIKE_GUIDE_ANIM = "messagebus_like_guide_anim";

    //推荐页显示消息
    public static final String MESSAGE_LAND_RECOMMEND_SHOW = "messagebus_land_recommend_show";

    /**
     * MESSAGE_LAND_TOUCH_END and MESSAGE_LAND_TOUCH_INFO share the messagebus_land_touch_ prefix.
     */
    public static final String MESSAGE_LAND_TOUCH_END = "messagebus_land_touch_end";

    public static final String MESSAGE_LAND_TOUCH_INFO = "messagebus_land_touch_info";

    /**
     * The video topics share the messagebus_video_ prefix.
     */
    public static final String MESSAGE_VIDEO_MODE_GAME = "messagebus_video_mode_game";
    public static final String MESSAGE_VIDEO_CLOSE_OWNER_TIPS = "messagebus_video_close_owner_tips";
    public static final String MESSAGE_VIDEO_NO_SHOW_INFO = "messagebus_video_no_show_info";
    public static final String MESSAGE_VIDEO_STREAMING_JUMP = "messagebus_video_streaming_jump";

    /**
     * 是否启用全屏，默认false
     */
    public static boolean IS_FULL_SCREEN_ENABLED = false;
    /**
     * FULL_SCREEN_KEY and MULTILINE_KEY are not final, so any code can reassign them at runtime,
     * as it can IS_FULL_SCREEN_ENABLED.
     */
    public static String FULL_SCREEN_KEY = "full_screen";
    public static String MULTILINE_KEY = "multiline";
}
