/*
 * Declares what a media client offers its callers: a Handler to post work to, pushing software
 * frames (byte buffers with strides and offsets) and hardware frames (texture ids) keyed by link
 * id, swapping draw data, setting stream details, and stopping or releasing.
 */
package com.dallevex.link.media;

import android.os.Handler;

import com.dallevex.mint.common.draw.DrawData;

import java.util.Map;

public interface IMediaClient {

    Handler getHandler();

    void updateDrawData(DrawData previewDrawData, DrawData extraRenderData);

    void pushSoftData(long linkId, int swScaleWidth, int swScaleHeight, int srcWidth, int[] srcStride, int[] srcOffset, byte[] rgbaBuf, String extraInfo);

    void pushHardData(long linkId, int surfaceTextureId, int glTextureId, int width, int height, int rotation, String extraInfo) ;

    void setStreamInfo(String type, String appid, String linkaddr, String plguuid) ;

    void setExtras(String linkId, Map<String, String> extraInfo) ;

    void release() ;

    void stopStream();



    public int pushFrame(long frameId , int pixFormat , int offSet , int width , byte[] data) ;

}
