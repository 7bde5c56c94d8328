// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the listener of a login session's events.
package com.dallevex.sdk.newapi;

public interface ILoginSessionEventListener {

    void onLoginVerify(int errCode);

    void onNoAvailableVPInfo(int protocol, long clientIp, long connectCounter, int connectResult);

    void onHYStreamServerTimeSync(long serverTime, long localTime);

    void onMediaSdkReady(long lServerIP, long timestamp, int avReadyCode);

    void onAudioFrameDecodedback(int result, long timestamp, byte[] data);

    void onAppIdChanged(int oldAppId, int newAppId);
}
