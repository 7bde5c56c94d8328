// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// picks the best hardware video decoder the platform lists (MediaCodecList), or null.
package com.dallevex.sdk.live.video.harddecode;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class OMXDecoderRank {

    private static final OMXDecoderRank INSTANCE = new OMXDecoderRank();

    public static OMXDecoderRank instance() {
        return INSTANCE;
    }

    /** The name of the first hardware AVC decoder, or null when there is none. */
    public String getBestDecoder() {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder() || info.getName().startsWith("OMX.google.") || info.getName().startsWith("c2.android.")) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if ("video/avc".equalsIgnoreCase(type)) {
                        return info.getName();
                    }
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
