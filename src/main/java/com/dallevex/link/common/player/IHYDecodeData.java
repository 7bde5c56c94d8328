/*
 * Receives the output of a link player: lifecycle and status events, voice volumes, SEI lists and
 * decoded media. The hardware player delivers video as a GL texture through onVideoFrame, and the
 * software player as raw planes through onVideoFrameData. Both send audio through onAudioFrame.
 */
package com.dallevex.link.common.player;

import com.dallevex.sdk.api.HYConstant;

import java.util.List;
import java.util.Map;

public interface IHYDecodeData {

    int TYPE_AUDIO = 1;
    int TYPE_VIDEO = 2;

    void onStatus(int status);

    void onStart();

    void onStop();

    void onVoiceVolume(long speakerId, int v);

    void onVideoFrame(long speakerId, int texture, int formatWidth, int formatHeight, int textureWidth, int textureHeight, long time);

    void onAudioFrame(long speakerId, int sampleRate, int channels, int bitsPerSample, byte[] byteBuffer);

    void onSeiData(List<SeiBean> seiList);

    void onPlayEvent(long speakerId, HYConstant.LivePlayerPlayEventType type);

    void onVideoFrameData(long speakerId, int width, int height, int arraySize, int[] strides, int[] offsets, byte[] data, long decodedFrameId);

    void onVolumeMap(Map<Long, Integer> volumes);

}
