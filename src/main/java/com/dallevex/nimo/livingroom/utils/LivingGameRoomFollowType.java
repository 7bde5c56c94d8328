/*
 * Holds a static follow-position value and a flag saying whether the next follow report should use
 * it. setNowType stores the value and raises the flag. getNowType(true) returns it and lowers the
 * flag. resetNowType puts back streamer_tab and lowers the flag. FollowReporter reads the flag and
 * calls getNowType(true) when it sends a game-room follow success.
 */
package com.dallevex.nimo.livingroom.utils;

import com.dallevex.nimo.utils.LogUtil;

/**
 * 进房间data_tracker 多一个参数 标志关注的类型
 */
public class LivingGameRoomFollowType {

    /**
     * Empty until setNowType or resetNowType runs.
     */
    private static String nowType = "";
    public static boolean useNowType = false; // 是否需要使用nowType
    public static final String streamer_tab = "streamer_tab";
    public static final String main_button = "main_button";
    public static final String offline_popup = "offline_popup";
    public static final String online_portrait_popup="online_portrait_popup";
    public static final String online_landscape_popup="online_landscape_popup";
    public static final String EventsSubs = "EventsSubs";

    public static void setNowType(String nowType) {
        LivingGameRoomFollowType.nowType = nowType;
        LivingGameRoomFollowType.useNowType = true;
        LogUtil.debug("LivingGameRoomFollowType", "jdoe LivingRoomUtil : setNowType : " + nowType);
    }

    /**
     * With needReset true the flag is cleared but the stored value is kept, so a later call
     * without reset still returns it.
     */
    public static String getNowType(boolean needReset) {
        if (needReset) {
            useNowType = false;
        }
        return nowType;
    }

    // 恢复默认使用相同data_tracker 的流程，这里只要置空 useNowType
    public static void resetNowType() {
        // After a reset the stored value is streamer_tab, but with the flag false FollowReporter
        // does not add a position.
        LivingGameRoomFollowType.nowType = streamer_tab;
        LivingGameRoomFollowType.useNowType = false;
    }
}
