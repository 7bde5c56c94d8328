// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the listener types of the engine's decoding players.
package com.dallevex.sdk.live.video.harddecode;

import android.graphics.Bitmap;
import android.media.MediaFormat;

public class HYMediaPlayer {

    public interface OnScreenshotListener {
        void onScreenshot(Bitmap bitmap);
    }

    public interface OnSeiDataListener {
        void onSeiData(byte[] data, int appId, int uid, int freq, int sequence);

        void onSeiDataAndType(byte[] data, int appId, int uid, int freq, int type);

        void onSeiDataEx(byte[] buffer);
    }

    public interface OnVideoFormatListener {
        void onVideoFormatChanged(MediaFormat newFormat);
    }

    public interface OnVideoSizeListener {
        void onVideoSizeChanged(int width, int height);
    }
}
