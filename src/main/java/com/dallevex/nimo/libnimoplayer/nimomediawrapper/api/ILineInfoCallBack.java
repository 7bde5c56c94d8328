package com.dallevex.nimo.libnimoplayer.nimomediawrapper.api;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution;

import java.util.List;

/**
 * Hears what the live player learns of a room's lines (streams): the resolutions a line offers and
 * the one it plays.
 */
public interface ILineInfoCallBack {

    /**
     * The resolutions of the line lineId of the room (videoId).
     */
    void onLineInfo(long lineId, long videoId, List<Resolution> resolutions, int curIndex, int actCount, int calcCount);

    /**
     * The resolution the line plays, with the network and player states, the stream's bitrate
     * flag and its CDN name (msg).
     */
    void onStreamInfo(long lineId, long videoId, Resolution resolution, int networkStatu, int errorCode, int playerStatu, int duration, String msg);

    /**
     * A line's status changed; only listeners that follow line events need this.
     */
    default void onLineEvent(long lineId, int status) {
    }

    /** A stream of the line failed with errorCode. */
    default void onStreamError(long lineId, int errorCode) {
    }
}
