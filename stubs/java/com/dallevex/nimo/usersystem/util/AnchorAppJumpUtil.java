// Stand-in for com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil (P13, still in pending/), with
// only the members the start path calls: the streamer app is not installed on this device, so
// nothing is opened. Delete when P13 brings the real class back.
package com.dallevex.nimo.usersystem.util;

public class AnchorAppJumpUtil {

    /** The request a login started for (2: the go-live menu), read when the login returns. */
    public static int pendingRequestCode;

    public static boolean isAnchorAppInstalled() {
        return false;
    }

    public static boolean jumpToAnchorApp(String from) {
        return isAnchorAppInstalled();
    }
}
