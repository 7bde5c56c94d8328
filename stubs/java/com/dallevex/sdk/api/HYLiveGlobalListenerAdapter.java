// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the global listener of engine events, with empty defaults.
package com.dallevex.sdk.api;

public class HYLiveGlobalListenerAdapter {

    public void onSdkInitResult(boolean succ) {
    }

    public void onMediaSdkReady(long sid, long subSid, int state) {
    }

    public void onNoAvailableVPInfo(int appid, long uid, long sid, int vpType) {
    }

    public void onLoginVerify(int resCode) {
    }

    public void onHYStreamServerTimeSync(long localTime, long serverTime) {
    }

    public void onNetworkStatus(boolean isBad) {
    }

    public void onUsbAudioDeviceReconnectResult(int result) {
    }

    public void onAudioUsbOtgPlug(int isPlugin) {
    }

    public void onAudioHeadsetPlug(int isPlugin) {
    }

    public void onAudioBluetoothConnect(int isConnect) {
    }

    public void onAudioPlaybackData(int channelCount, long sampleRate, byte[] data) {
    }
}
