/*
 * Holds process-wide state for on-demand playback. This covers a static map of DemandPlayer
 * instances keyed by player type, the current play list with its offset, a fallback list with a
 * position, the session type and key, an enable flag and an extra tag. Players are created on
 * first request and kept until releasePlayer or reset removes them; the next request after that
 * builds a new one. getNextVideo prefers the entry after listOffset in the play list and otherwise
 * uses the fallback list at index, which selectVideo and setPlayIndex move.
 */
package com.dallevex.nimo.demand.manager;

import android.text.TextUtils;
import android.util.SparseArray;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimoplayer.playcallback.PlayCallBackManager;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.List;

/**
 * 统一管理点播视频播放时所需的资源
 */
public class DemandPlayerManager {

    /**
     * getCurrentIndex adds this to listOffset. selectVideo sets it to 0 for a play list match and
     * to one past the match for a fallback match.
     */
    private int index;         // fallback list中的index
    private List<LiveVideoView> fallbackList;
    private List<LiveVideoView> playList;
    private int listOffset = 0;

    private int sessionType;
    private String sessionKey;
    private boolean enabled = true; //控制是否启动点播组件
    private String extraTag = "";

    private static volatile DemandPlayerManager instance;

    public static final int PLAYER_TYPE_MAIN = 0;//主播放器 默认使用这个即可
    public static final int PLAYER_TYPE_SUB = 1;//副播放器

    /**
     * Static, so every caller of getInstance sees the same players until they are released.
     */
    private static volatile SparseArray<DemandPlayer> players = new SparseArray<>();

    public static DemandPlayerManager getInstance() {
        if (instance == null) {
            synchronized (DemandPlayerManager.class) {
                if (instance == null) {
                    instance = new DemandPlayerManager();
                }
            }
        }
        return instance;
    }

    public DemandPlayer getDefaultPlayer() {
        return getPlayer(PLAYER_TYPE_MAIN);
    }

    public DemandPlayer getPlayer(int playerType) {
        // Returns the existing player for this type when there is one. A new one is created only
        // on first use or after releasePlayer removed it.
        return createPlayer(playerType);
    }

    private DemandPlayer createPlayer(int playerType) {
        if (players.get(playerType) == null) {
            synchronized (DemandPlayerManager.class) {
                if (players.get(playerType) == null) {
                    players.put(playerType, new DemandPlayer());
                }
            }
        }
        return players.get(playerType);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPlayCallBackSource(DataSource source) {
        PlayCallBackManager.setDataSource(source);
    }

    public void clearPlayCallBack() {
        PlayCallBackManager.clear();
    }

    public void setPlayList(List<LiveVideoView> list, int offset){
        playList = list;
        listOffset = offset;
    }

    public LiveVideoView getNextVideo() {
        // Example: with five items and listOffset 2 this returns item 3. With listOffset 4 there
        // is no later item, so the fallback list is tried.
        if (playList != null && !playList.isEmpty() && listOffset + 1 < playList.size()) {
            return playList.get(listOffset + 1);
        }
        // index is used as is, so after selectVideo matched fallback item i, index is i + 1 and
        // the item after the match is returned.
        if (fallbackList != null && !fallbackList.isEmpty() && index >= 0 && index < fallbackList.size()) {
            return fallbackList.get(index);
        }
        return null;
    }

    public void clearLists() {
        playList = null;
        fallbackList = null;
    }

    public List<LiveVideoView> getPlayList() {
        return playList;
    }

    public List<LiveVideoView> getFallbackList() {
        return fallbackList;
    }

    public boolean selectVideo(String resId) {
        if (playList != null && !playList.isEmpty()) {
            for (LiveVideoView item : playList) {
                if (item != null && TextUtils.equals(item.resourceId, resId)) {
                    // A play list match resets the fallback position to 0 and reports true. The
                    // matched position in the play list is not recorded.
                    index = 0;
                    return true;
                }
            }
        }
        if (fallbackList != null && !fallbackList.isEmpty()) {
            for (int i = 0; i < fallbackList.size(); i++) {
                LiveVideoView item = fallbackList.get(i);
                if (item != null && TextUtils.equals(item.resourceId, resId)) {
                    // A fallback match stores the following position and returns false, the same
                    // result as no match at all.
                    index = i + 1;
                    return false;
                }
            }
        }
        return false;
    }

    public void setFallbackList(List<LiveVideoView> list) {
        // Only the first list is kept, and later calls are ignored until clearLists sets the field
        // back to null. index is reset to 0 only when a list is actually accepted.
        if (fallbackList == null) {
            fallbackList = list;
            index = 0;
        }
    }

    public int getCurrentIndex() {
        // Example: index 3 with listOffset 2 gives 5.
        return index + listOffset;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public void setExtraTag(String tag) {
        extraTag = tag;
    }

    public void reset() {
        // Only the main player is released. The sub player, both lists, the session key and the
        // enabled flag keep their values.
        releasePlayer(PLAYER_TYPE_MAIN);
        extraTag = "";
        sessionType = 0;
    }

    /**
     * 释放播放器
     */
    public void releasePlayer(int type) {
        if (players.get(type) != null) {
            // The map entry is removed whether release returns true or false.
            players.get(type).release();
            players.remove(type);
        }
    }

    /** Id of the video the demand player was last opened with; empty when it came from outside a list. */
    private String playId = "";

    /**
     * Sets the play position as is; a negative index (the web page passes -10) marks a video
     * that is in no list, so getCurrentIndex is negative too.
     */
    public void setPlayIndex(int playIndex) {
        index = playIndex;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }
}
