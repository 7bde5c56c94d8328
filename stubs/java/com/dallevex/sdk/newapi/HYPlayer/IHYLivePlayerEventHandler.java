// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the events a live player reports (play events, video size, decode and network states,
// recorder, stream switches, mixed audio volumes, structured messages).
package com.dallevex.sdk.newapi.HYPlayer;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.YCMessage;

import java.util.Map;

public interface IHYLivePlayerEventHandler {

    void onRecvStructuredMsg(String msg);

    void onMixAudioVolume(Map<Long, Integer> volumes);

    void onPlayEvent(HYPlayer player, HYConstant.LivePlayerPlayEventType eventType);

    void onVideoDecodeError(HYConstant.HYPlayerVideoDecodeError error);

    void onRenderStamp(HYPlayer player, long renderStamp);

    void onVideoFrameLossNotify(int ssout, int ssoutAvg, int arecvgap, int adecout, int totalland, int adecoutNum);

    void onFlvOverHttpStatus(int error, int httpStatus, int exceptionInfo, int seq, byte[] uid, int reserved);

    void onRecorderStatus(int errCode, int taskID, int status, String filePath);

    void onRecorderRecord(int status, String filePath, int duration);

    void onSwitchStreamResult(HYPlayer player, boolean result, YCMessage.SwitchStreamResult.ErrorCode errCode, boolean autoBitrate, int bitrate);

    void onStartAutoStreamSwitch(HYPlayer player, int formerBitrate, int currentBitrate);

    void onPlayParam(HYPlayer player, int videoBitrate, int videoCodecRate, HYConstant.CODEC_MIME_TYPE codecType,
                     HYConstant.STREAM_MODE_TYPE streamType, HYConstant.ON_PLAY_PARAM_REASON reason, boolean var, String url);

    void onVideoSizeChanged(int width, int height);
}
