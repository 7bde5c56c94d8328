/*
 * Keeps render channels keyed by url in insertion order, guarding every access with the pool's own
 * monitor. Nested calls, such as getLastChannel from createChannelByStream, re-enter the same
 * lock. Channels are created on demand by url and found again when streams arrive. They are
 * removed only when no longer connected.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.text.TextUtils;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

import java.util.LinkedHashMap;
import java.util.Map;

public class NiMoRenderChannelPool{
    private static final String TAG="NiMoRenderChannelPool";
    /**
     * LinkedHashMap keeps insertion order, so getLastChannel can return the channel added most
     * recently. A null url is a valid key.
     */
    private Map<String,NiMoRenderChannel> channels;
    public NiMoRenderChannelPool(){
        channels = new LinkedHashMap<>();
    }

    public NiMoRenderChannel getChannel(String url){
        synchronized (this) {
            return channels.get(url);
        }
    }

    /**
     * Walks the whole entry set to reach the last inserted entry. Returns null when the pool is
     * empty.
     */
    public NiMoRenderChannel getLastChannel(){
        synchronized (this) {
            Map.Entry<String, NiMoRenderChannel> lastEntry = null;
            for (Map.Entry<String, NiMoRenderChannel> entry : channels.entrySet()) {
                lastEntry = entry;
            }
            return lastEntry == null ? null : lastEntry.getValue();
        }
    }

    public NiMoRenderChannel createChannelByUri(NiMoVideoUri videoUri){
        synchronized (this) {
            if (videoUri == null) {
                NiMoLogManager.error(TAG, "Failed create channel by NULL url!!");
                return null;
            }

            NiMoRenderChannel channel;
            // Both branches call createChannelIfNeed with the same url, so the result is the
            // channel keyed by that url either way. The last-channel match only changes the log
            // line. TextUtils.isEmpty treats null and empty alike.
            if (TextUtils.isEmpty(videoUri.getUrl())) {
                NiMoRenderChannel lastChannel = getLastChannel();
                if (lastChannel != null && lastChannel.isUrlMatch(videoUri.getUrl())) {
                    NiMoLogManager.debug(TAG, "Invalid url find match Stream recreate channel");
                    channel = createChannelIfNeed(videoUri.getUrl());
                } else {
                    channel = createChannelIfNeed(videoUri.getUrl());
                    NiMoLogManager.debug(TAG,"createRenderChannelByUri recreate channel");
                }
            }else{
                NiMoLogManager.debug(TAG,"createRenderChannelByUri recreate channel");
                channel = createChannelIfNeed(videoUri.getUrl());
            }
            // The uri is replaced on every call, even when an existing channel is returned.
            channel.setVideoUri(videoUri);
            return channel;
        }
    }

    public NiMoRenderChannel createChannelByStream(NiMoStream videoStream){
        synchronized (this) {
            if (videoStream == null) {
                NiMoLogManager.error(TAG, "Failed create channel by NULL stream!!");
                return null;
            }

            // Lookup order: first the channel keyed by the stream's url. Next, the last inserted
            // channel if its linked stream already has this url, even though that channel is keyed
            // differently. Otherwise a new channel keyed by the stream's url.
            NiMoRenderChannel channel = getChannel(videoStream.getUrl());
            if (channel == null) {
                NiMoRenderChannel lastChannel = getLastChannel();
                if (lastChannel != null && lastChannel.isUrlMatch(videoStream.getUrl())) {
                    NiMoLogManager.debug(TAG,"channel is null and reuse exist channel");
                    channel = lastChannel;
                } else {
                    NiMoLogManager.debug(TAG,"recreate  channel");
                    channel = createChannelIfNeed(videoStream.getUrl());
                }
            } else {
                NiMoLogManager.debug(TAG,"reuse exist channel");
            }
            return channel;
        }
    }

    public NiMoRenderChannel createChannelIfNeed(String url){
        synchronized (this) {
            NiMoLogManager.debug(TAG,"createRenderChannelIfNeed:%s  size:%d", url,channels.size());
            // An existing channel is returned, not replaced, so repeated calls with one url share
            // one channel.
            NiMoRenderChannel channel = getChannel(url);
            if(channel==null){
                channel = new NiMoRenderChannel();
                channels.put(url,channel);
                NiMoLogManager.verbose(TAG,"createRenderChannel:%s  size:%d",url,channels.size());
            }else{
                NiMoLogManager.debug(TAG,"createRenderChannelIfNeed reuse channel");
            }

            return channel;
        }
    }

    public boolean removeChannel(String url){
        synchronized (this) {
            NiMoRenderChannel channel = getChannel(url);
            if (channel == null) {
                NiMoLogManager.info(TAG,"remove fail:channel is null");
                return false;
            }
            // A connected channel stays in the pool, so callers must clear the connected flag
            // before removing it.
            if (channel.isConnected()) {
                NiMoLogManager.info(TAG,"remove fail:channel isConnected");
                return false;
            } else {
                channels.remove(url);
                NiMoLogManager.debug(TAG,"removeVideoChannel:%s size:%d", url, channels.size());
                return true;
            }
        }
    }
}
