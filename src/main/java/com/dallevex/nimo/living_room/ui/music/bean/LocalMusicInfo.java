/*
 * Holds one local music file's metadata together with its UI state (play status, play-list
 * membership), and is serializable so it can be passed as a whole. Identity rests only on the hash
 * string, which both equals and hashCode use, so list lookups and hash collections match entries
 * by hash alone.
 */
package com.dallevex.nimo.living_room.ui.music.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class LocalMusicInfo implements Serializable {
    /*保存在数据库并作为本地列表的识别主键*/
    public String hash;
    /*音标name*/
    public String musicName;
    /*音标author*/
    public String authorName;
    /*音标 path*/
    public String path;
    /*文件字节大小*/
    public long size;
    /*文件歌曲片长*/
    public long duration;
    /*本地文件最后一次修改的时间*/
    public long lastModified;
    /*是否在播放列表中 */
    public boolean isInPlayList;
    /*当前音标的状态*/
    public Status status = Status.Default;
    /*是否为下载的音标*/
    public boolean isDownload;

    /*音乐文件的uri*/
    public String uri;

    public int currValue;

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal only when both hashes are non-empty and identical. An instance
        // with a null or empty hash equals nothing, not even itself.
        if (obj == null)
            return false;
        LocalMusicInfo other = null;
        if (obj instanceof LocalMusicInfo) {
            other = (LocalMusicInfo) obj;
        }
        if (other == null)
            return false;
        if (!TextUtils.isEmpty(this.hash)
                && !TextUtils.isEmpty(other.hash)
                && this.hash.equals(other.hash))
            return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Derived from hash alone, so instances that compare equal (same non-empty hash) share a
        // hash code; a null hash gives 0.
        return hash != null ? hash.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LocalMusicInfo{" +
                "hash='" + hash + '\'' +
                ", musicName='" + musicName + '\'' +
                ", authorName='" + authorName + '\'' +
                ", path='" + path + '\'' +
                ", size=" + size +
                ", duration=" + duration +
                ", lastModified=" + lastModified +
                ", isInPlayList=" + isInPlayList +
                ", uri=" + uri +
                '}';
    }

    /**
     * Per-row playback state; new instances start as Default, and rows loaded from the database
     * are reset to Default.
     */
    public enum Status {
        /*没有播放*/
        Default,
        /*正在播放*/
        Playing,
        /*播放暂停*/
        Paused
    }
}
