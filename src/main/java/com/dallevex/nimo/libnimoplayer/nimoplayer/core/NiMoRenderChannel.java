/*
 * Pairs one decoded stream with one render agent and attaches the stream to the agent only while
 * both are set. linkVideoStream and linkRenderAgent each detach the previous endpoint before
 * storing the new one, then try to start rendering, so either side may arrive first. The connected
 * flag is copied to the agent, and the channel pool checks it before removing a channel.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

/**
 * A video channel is a link between a media-stream and a render agent.
 */
public class NiMoRenderChannel {
    private static final String TAG="NiMoRenderChannel";
    protected NiMoVideoUri videoUri;
    protected NiMoStream videoStream;
    protected NiMoBaseRenderAgent renderAgent;

    private boolean connected = false;  //视频流是否连接
    private boolean rendering = false;  //视频流是否在渲染

    /**
     * The flag goes only to the agent linked at this moment. An agent linked later does not
     * receive the earlier value.
     */
    public void setConnected(boolean connected) {
        NiMoLogManager.info(TAG,"setConnected "+connected);
        if(renderAgent != null){
            //传递连接状态
            renderAgent.setConnected(connected);
        }
        this.connected = connected;
    }

    public boolean isRendering() {
        return rendering;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setVideoUri(NiMoVideoUri videoUri) {
        this.videoUri = videoUri;
    }

    public String getUrl(){
        return (videoUri==null)?null:videoUri.getUrl();
    }

    public boolean isUrlMatch(String url){
        if(videoStream==null)return false;
        NiMoLogManager.verbose(TAG,"Current url:%s VideoStream url:%s",url,videoStream.getUrl());
        // A null url matches no stream.
        return url != null && url.equals(videoStream.getUrl());
    }

    /**
     * Any old stream is detached first, then the field is replaced.
     */
    public synchronized void linkVideoStream(NiMoStream stream){
        NiMoLogManager.debug(TAG,"linkVideoStream");
        if(videoStream!=null){
            // Detaching first stops the agent rendering the old stream before the new one is
            // attached.
            unlinkVideoStream();
        }
        this.videoStream = stream;
        startRendering();
    }

    public synchronized void unlinkVideoStream(){
        NiMoLogManager.debug(TAG,"unlinkVideoStream");
        if(videoStream != null){
            // stopRendering needs both fields to be set, so it must run before videoStream is
            // cleared.
            stopRendering();
            videoStream = null;
        }
    }

    public NiMoBaseRenderAgent getRenderAgent(){
        return renderAgent;
    }

    public synchronized void linkRenderAgent(NiMoBaseRenderAgent renderAgent){
        NiMoLogManager.debug(TAG,"linkRenderAgent");
        // An agent without a surface is ignored, and the current agent stays linked. Relinking the
        // same agent skips the unlink and attaches the current stream again.
        if(renderAgent == null || renderAgent.getSurface() == null)
            return;
        if(this.renderAgent!=null && this.renderAgent!=renderAgent){
            unlinkRenderAgent();
        }

        this.renderAgent = renderAgent;
        startRendering();
    }

    public synchronized void unlinkRenderAgent(){
        NiMoLogManager.debug(TAG,"unlinkRenderAgent");
        if(renderAgent != null){
            stopRendering();
            renderAgent = null;
        }
    }

    private void startRendering(){
        NiMoLogManager.info(TAG,"renderAgent is "+renderAgent+",videoStream is "+videoStream);
        // rendering becomes true only when both sides are present.
        if(renderAgent != null && videoStream != null){
            renderAgent.attachStream(videoStream);
            rendering = true;
        }
    }

    private void stopRendering(){
        if(renderAgent != null && videoStream != null){
            renderAgent.detachStream(videoStream);
            rendering = false;
        }
    }
}
