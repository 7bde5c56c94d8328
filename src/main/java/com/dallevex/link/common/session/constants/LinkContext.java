/*
 * Collects named string constants as the fields of an annotation type. The fields are implicitly
 * public static final, so callers read them as LinkContext.onlyLink and the like. The values are
 * literal compile-time constants.
 */
package com.dallevex.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is not kept in the class file, but the fields stay usable
 * because their compile-time constant values are copied into the code that reads them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LinkContext {
    /**
     * 仅连麦
     */
    String onlyLink = "only_link";

    /**
     * 随机仅连麦
     */
    String randomOnlyLink = "random_only_link";

    /**
     * 是否自动通过
     */
    String linkAutoApprove = "linkAutoApprove";

    /**
     * 多流列表
     */
    String multiStreamList = "multi_stream_list";

    /**
     * 连麦位置编号
     */
    String linkmicPosNum = "linkmic_pos_num";

    /**
     * 用于link的跟踪
     */
    String linkSessionTrack = "link_session_track-->";

    /**
     * 客户端的ua
     */
    String clientUa = "client_ua";

    /**
     * 是否固定流
     */
    String fixStreamName = "fix_stream_name";

    /**
     * streamName and fixStreamName are separate keys, "stream_name" and "fix_stream_name", so one
     * must not be used in place of the other.
     */
    String streamName = "stream_name";

    /**
     * 视频宽度
     */
    String videoWidth = "video_width";

    /**
     * 视频高度
     */
    String videoHeight = "video_height";

    /**
     * 视频码率
     */
    String videoBitrateKbit = "video_bitrate_kbit";

    /**
     * 是否是横屏
     */
    String isLandscape = "is_landscape";

    /**
     * errorMessage has no doc comment; its value is the field name in snake_case.
     */
    String errorMessage = "error_message";

    /**
     * 混流策略
     */
    String mixStragy = "mix_stragy";

    /**
     * 是否自动拒绝
     */
    String isAutoreject = "is_autoreject";

    /**
     * 结束pk的原因
     */
    String endpkReason = "endpk_reason";

    /**
     * 结束pk的pid
     */
    String endpkPid = "endpk_pid";

    /**
     * 结束pk的昵称
     */
    String endpkNick = "endpk_nick";

    /**
     * 用户昵称
     */
    String userNick = "user_nick";

    // 是否使用连麦
    String useLinkmic = "use_linkmic";

    /**
     * 游戏ID
     */
    String gameId = "game_id";

    /**
     * supportMultiStream and hasVideo have no doc comments; each value is the snake_case form of
     * its field name.
     */
    String supportMultiStream = "support_multi_stream";
    String hasVideo = "has_video";

    //连麦邀请被拒绝的原因
    String rejectCode = "reject_code";
    /**
     * rejectMsg falls under the same rejection-reason comment as rejectCode above and is a
     * separate key, "reject_msg".
     */
    String rejectMsg = "reject_msg";

    /**
     * 连麦支持的最大人数
     */
    String linkMaxUserNum = "linkMaxUserNum";

    /**
     * 连麦模式
     */
    String linkMode = "link_mode";

    /**
     * 停止随机连麦的时间
     */
    String linkStopRandomInviteSec = "linkStopRandomInviteSec";

    /**
     * 随机连麦pk
     */
    String randomLinkPk = "random_link_pk";

    /**
     * 重定向连麦pk
     */
    String redirectionLinkPk = "redirection_link_pk";
}
