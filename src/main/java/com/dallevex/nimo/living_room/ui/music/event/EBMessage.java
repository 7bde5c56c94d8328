/*
 * Event payloads that the music manager posts through EventBusManager. Each nested class carries
 * the track or list a playback or play-list change affects, set once in its constructor and read
 * from public fields.
 */
package com.dallevex.nimo.living_room.ui.music.event;

import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo;
import com.dallevex.nimo.living_room.ui.music.manager.MusicManager;

import java.util.List;

public class EBMessage {

    // 删除外部加载的音乐
    public static class DownloadMusicRemoved{
        /**
         * MusicManager fills this only with the removed entries flagged as downloaded. It posts
         * the event from an IO-scheduler thread, not the main thread.
         */
        public List<LocalMusicInfo> musicList;

        public DownloadMusicRemoved(List<LocalMusicInfo> musicList) {
            this.musicList = musicList;
        }
    }

    // 播放音乐结束
    public static class MusicEnd{
        public String musicPath = "";
        /**
         * Both defaults are replaced in the constructor, which is the only way to build this
         * event.
         */
        public MusicManager.PlayResult playResult = MusicManager.PlayResult.RESULT_OK;

        public MusicEnd(String musicPath, MusicManager.PlayResult playResult) {
            this.musicPath = musicPath;
            this.playResult = playResult;
        }
    }

    // 当前播放的音乐变化
    public static class PlayingMusicChanged{
        /**
         * May be null: notifyPlayingMusic posts this event with no previous track, only the
         * current one.
         */
        public LocalMusicInfo previousMusic = null;
        public LocalMusicInfo currentMusic = null;

        public PlayingMusicChanged(LocalMusicInfo previousMusic, LocalMusicInfo currentMusic) {
            this.previousMusic = previousMusic;
            this.currentMusic = currentMusic;
        }
    }

    // 恢复音乐
    public static class ResumeMusic{
        public LocalMusicInfo music = null;

        public ResumeMusic(LocalMusicInfo music) {
            this.music = music;
        }
    }

    // 暂停音乐
    public static class PauseMusic{
        public LocalMusicInfo music = null;

        public PauseMusic(LocalMusicInfo music) {
            this.music = music;
        }
    }


    // 直接开始播放一个音乐列表
    public static class PlayMusic{
        public List<LocalMusicInfo> musicList = null;

        public PlayMusic(List<LocalMusicInfo> musicList) {
            this.musicList = musicList;
        }
    }

    // 添加一首音乐到播放列表
    public static class Add2PlayList{
        public LocalMusicInfo music;

        public Add2PlayList(LocalMusicInfo music) {
            this.music = music;
        }
    }

    // 播放列表发生变化，更新播放列表
    public static class UpdatePlayMusicList{
        /**
         * MusicManager passes its live play list here, not a copy, so the list seen by a
         * subscriber can change after posting.
         */
        public List<LocalMusicInfo> musicList = null;

        public UpdatePlayMusicList(List<LocalMusicInfo> musicList) {
            this.musicList = musicList;
        }
    }

    // 更新播放列表
    public static class PlayMusicList{
        /**
         * Posted after loadPlayList rebuilds the list from storage. Single adds and removals post
         * UpdatePlayMusicList instead.
         */
        public List<LocalMusicInfo> musicList = null;

        public PlayMusicList(List<LocalMusicInfo> musicList) {
            this.musicList = musicList;
        }
    }
}
