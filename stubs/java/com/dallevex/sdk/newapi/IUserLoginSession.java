// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the session of the logged-in user.
package com.dallevex.sdk.newapi;

public interface IUserLoginSession {

    long getUid();

    void changeUserLogin(long uid, String token);

    void setSessionConfig(int key, int value);

    String getDynamicConfig(String key);

    boolean isUseHysdk();

    void onLeaveLiveRoom(long anchorId);

    /** 0 when the device can't decode HEVC at this bitrate. */
    int queryHevcSupport(int bitrate);

    void onJoinLiveRoom(long anchorId);
}
