package com.dallevex.nimo.usersystem.util;

/**
 * How an attempt to open the streamer tools ended: whether they opened (or their install was
 * offered), and the reason reported with the click ("success", "no_login", "start_error",
 * "ram_under_1.5").
 */
public class AnchorNimoGameAppResult {

    public final boolean success;
    public final String resultCode;

    public AnchorNimoGameAppResult(boolean success, String resultCode) {
        this.success = success;
        this.resultCode = resultCode;
    }
}
