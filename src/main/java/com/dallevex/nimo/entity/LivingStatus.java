package com.dallevex.nimo.entity;

/**
 * Channel and playback states of a live room. Declaration order fixes each ordinal(), so a
 * constant added mid-list shifts the rest.
 */
public enum LivingStatus {
    InValid,   //初始状态
    Channel_Starting,    //通道正在请求加入
    Channel_Success,    //通道加入成功
    Channel_Failed,    //通道加入失败
    Live_Start,         //主播开播，但还未在播放
    Live_Stopped,       //主播下播，或直播在播放途中，主播中断推流下播
    Live_Anchor_downed,//主播下播，但是非法状态
    Video_Loading, //请求播放直播流
    Video_Loading_Slow, //请求播放直播流
    Video_Start, //播放直播流成功
    Video_Carton, //播放直播卡顿
    Video_Error, //播放器出错
    Video_Bitrate,//非极速模式，清晰度变更，重新播放
    Video_Change_Decode,//非极速模式，解码器变更发生变化
    LiveNoVideo, //没有视频流

    Video_Play_Status, // 视频播放状态

    Video_Stop_Not_Mobile, //当前网络 手机非wifi网络
    NetWorkUnavailable,//网络不可用
    GET_LINE_FAILED,
    Record_Status, // 录制（剪辑）进度：int_arg1 已缓存时长
    Record_Result // 录制（剪辑）结果：int_arg1 时长，int_arg2 结果码（0 成功）
}
