// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the listener of engine-wide events.
package com.dallevex.sdk.newapi;

public interface IHYSDKEventListener {

    void onSdkInitResult(boolean ret);

    void onAudioPlaybackData(int audiotype, long timestamp, byte[] data);

    void onUsbAudioDeviceReconnectResult(int result);

    void onAudioUsbOtgPlug(int plug);

    void onAudioHeadsetPlug(int plug);

    void onAudioBluetoothConnect(int connect);

    void onNetworkStatus(boolean type);

    void onAudioLoopbackAndMicRemix(int dataSize, long mixTime, byte[] data);

    void onAudioLoopbackRecordError(int code);
}
