/*
 * Forwards client calls to a LinkMediaHandler built on the looper of the Handler it is given, so
 * rendering requests are handled on that looper's thread. A volatile running flag, set by start
 * and cleared by stop, gates the surface, preview, draw data, frame and stream calls, so calls
 * made before start or after stop are dropped. Control calls become messages, while the two frame
 * pushes call handler methods directly on the caller's thread.
 */
package com.dallevex.link.media;

import android.os.Handler;
import android.view.Surface;

import com.dallevex.mint.common.draw.DrawData;

import java.util.Map;

public class LinkMediaClient implements IMediaClient{
    private LinkMediaHandler mediaHandler;
    private volatile boolean running;

    /**
     * Only the looper of the passed handler is used; getHandler returns this new LinkMediaHandler,
     * not the handler passed in.
     */
    public LinkMediaClient(Handler handler){
        mediaHandler = new LinkMediaHandler(handler.getLooper());
    }

    @Override
    public Handler getHandler(){
        return mediaHandler;
    }

    public void start() {
        // Set before MSG_START is queued, so calls made right after start pass the gate, and their
        // messages on the same looper are handled after MSG_START.
        running = true;
        if (mediaHandler != null) {
            mediaHandler.obtainMessage(LinkMediaHandler.MSG_START).sendToTarget();
        }
    }

    public void stop() {
        // Cleared first so later calls are dropped; messages already queued still run before
        // MSG_STOP.
        running = false;
        if (mediaHandler != null) {
            mediaHandler.obtainMessage(LinkMediaHandler.MSG_STOP).sendToTarget();
        }
    }

    public void setSurface(Surface surface) {
        if (mediaHandler != null && running) {
            mediaHandler.obtainMessage(LinkMediaHandler.MSG_SURFACE, surface).sendToTarget();
        }
    }

    public void setSurfaceSize(int width, int height) {
        if (mediaHandler != null && running) {
            mediaHandler.obtainMessage(LinkMediaHandler.MSG_SURFACE_SIZE, width, height).sendToTarget();
        }
    }

    public void stopPreview() {
        if (mediaHandler != null && running) {
            // Set at once on the caller's thread so renderFrame stops drawing before MSG_PAUSE
            // releases the window surface.
            mediaHandler.previewPaused = true;
            mediaHandler.obtainMessage(LinkMediaHandler.MSG_PAUSE).sendToTarget();
        }
    }

    @Override
    public void updateDrawData(DrawData previewDrawData, DrawData extraRenderData) {
        if (mediaHandler != null && running) {
            // Only previewDrawData is forwarded; extraRenderData is ignored.
            mediaHandler.obtainMessage(LinkMediaHandler.MSG_DRAW_DATA, previewDrawData).sendToTarget();
        }
    }

    @Override
    public void setStreamInfo(String type, String appid, String linkaddr, String pulldata) {

    }

    @Override
    public void pushSoftData(long linkId, int swScaleWidth, int swScaleHeight, int srcWidth, int[] srcStride, int[] srcOffset, byte[] rgbaBuf,String extraInfo) {
        if (mediaHandler != null && running) {
            mediaHandler.pushSoftFrame(linkId, swScaleWidth, swScaleHeight, srcWidth, srcStride, srcOffset, rgbaBuf,extraInfo);
        }
    }

    @Override
    public void pushHardData(long linkId, int surfaceTextureId, int glTextureId, int width, int height, int rotation,String extraInfo) {
        if (mediaHandler != null && running) {
            mediaHandler.pushHardFrame(linkId, surfaceTextureId, glTextureId, width, height, rotation,extraInfo);
        }
    }


    @Override
    public void stopStream() {
        if (mediaHandler != null && running) {
            mediaHandler.obtainMessage(LinkMediaHandler.MSG_STOP_STREAM).sendToTarget();
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void setExtras(String pv, Map<String, String> extras) {

    }

    @Override
    public int pushFrame(long frameId, int pixFormat, int hadWidth, int oesTexId, byte[] data) {
        return 0;
    }
}
