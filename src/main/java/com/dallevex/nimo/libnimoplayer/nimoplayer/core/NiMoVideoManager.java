/*
 * Owns the render channel pool and a background handler thread that listens to
 * NiMoMediaProxyManager messages. connect creates or reuses the channel for a uri and marks it
 * connected. When a matching message reports a stream url, a stream is built on the handler thread
 * and linked into a channel. disconnect undoes connect.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

class NiMoVideoManager {
    private static final String TAG = "NiMoVideoManager";
    private HandlerThread handlerThread;
    private NiMoRenderChannelPool renderChannelPool;
    private Handler mediaHandler;

    public  NiMoVideoManager(){
        renderChannelPool = new NiMoRenderChannelPool();
        handlerThread = new HandlerThread(TAG);
        // The thread must be started before initMediaHandler runs, since getLooper returns null
        // for a thread that isn't alive.
        handlerThread.start();
        initMediaHandler();
    }

    private void initMediaHandler(){
        mediaHandler = new MediaMsgHandler(handlerThread.getLooper());
        //addHandler管理播放过程中一些回调信息,用于连接渲染
        NiMoMediaProxyManager.getInstance().addHandler(mediaHandler);
    }

    public NiMoRenderChannel connect(NiMoVideoUri videoUri){
        NiMoLogManager.verbose(TAG,"connect url=%s",videoUri.getUrl());
        NiMoRenderChannel channel = renderChannelPool.createChannelByUri(videoUri);
        // Marking the channel connected keeps removeChannel from dropping it.
        channel.setConnected(true);
        return channel;
    }

    public void disconnect(NiMoVideoUri videoUri){
        NiMoLogManager.verbose(TAG,"disconnect url=%s",videoUri.getUrl());
        NiMoRenderChannel channel = renderChannelPool.getChannel(videoUri.getUrl());

        if(channel != null){
            // The flag must be cleared first, because removeChannel refuses connected channels.
            channel.setConnected(false);
            channel.unlinkRenderAgent();
            renderChannelPool.removeChannel(videoUri.getUrl());
        }
    }

    /**
     * 连接视频解码与视频渲染
     * @param stream 视频流
     */
    private void onVideoStreamArrived(NiMoStream stream){
        NiMoLogManager.debug(TAG,"onVideoStreamArrived %s",stream.getUrl());
        NiMoRenderChannel channel = renderChannelPool.createChannelByStream(stream);
        if(channel != null){
            channel.linkVideoStream(stream);
        }
    }


    private class MediaMsgHandler extends Handler {
        public MediaMsgHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    NiMoLogManager.verbose(TAG,"Current Play Status:%d",msg.arg1);
                    // Only message 200 with arg1 3 and a String payload links a stream; other
                    // codes and payloads are ignored. The payload is used as the stream url, and
                    // the stream gets the fixed id "1000".
                    if(msg.arg1==3){
                        boolean takeOver = msg.obj instanceof String;
                        NiMoLogManager.verbose(TAG,"MEDIA_INFO %b",takeOver);
                        if(takeOver){
                            NiMoStream stream = new NiMoStream();
                            String url = (String) msg.obj;
                            stream.setId("1000");
                            stream.setUrl(url);
                            onVideoStreamArrived(stream);
                        }
                    }break;
            }
        }
    }
}
