/*
 * Holds process-wide playback switches and a raw config string in static fields, with a plain
 * getter and setter for each. Nothing is validated or synchronized, and the booleans start as
 * false. Each value simply holds whatever was set last and has no effect inside this class.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

/**
 * @Description:  播放器统一配置
 */
public class PlayerConfigManager {

    private static boolean hardwareDecode = false;

    private static boolean captureFrameSupported = false;

    /**是否开启低延迟模式*/
    private static boolean lowLatencyMode = false;

    /**原始配置字符串*/
    private static String configString = "";

    /**设置是否硬解码*/
    public static void setHardwareDecode(boolean hardwareDecode) {
        // Only stores the flag; nothing here reconfigures a player.
        PlayerConfigManager.hardwareDecode = hardwareDecode;
    }

    public static boolean getHardwareDecode() {
        return hardwareDecode;
    }

    /**设置是否支持截帧*/
    public static void setCaptureFrameSupported(boolean captureFrameSupported) {
        PlayerConfigManager.captureFrameSupported = captureFrameSupported;
    }

    public static boolean getCaptureFrameSupported() {
        return captureFrameSupported;
    }

    /**设置低延迟模式*/
    public static void setLowLatencyMode(boolean lowLatencyMode) {
        PlayerConfigManager.lowLatencyMode = lowLatencyMode;
    }

    public static boolean getLowLatencyMode() {
        return lowLatencyMode;
    }

    /**
     * get configuration string
     * @return
     */
    public static String getConfigString() {
        return configString;
    }

    /**
     * set configuration string
     * @param config
     */
    public static void setConfigString(String config) {
        // Stored as given, so setting null makes getConfigString return null.
        PlayerConfigManager.configString = config;
    }
}
