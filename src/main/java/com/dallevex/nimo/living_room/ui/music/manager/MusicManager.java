/*
 * Singleton that runs background music in a live room: it holds the scanned local tracks, the play
 * list and the current track, drives play, pause, resume and stop through the HyLink BGM calls,
 * and persists play list, play mode and volume. init must run first to read the saved mode,
 * register on the event bus and attach the end-of-track handler; destroy saves the list, undoes
 * those steps and resets state. When a track ends, onMusicEnd picks the next track by play mode
 * and hands it to the weakly held touch layout through showPlayList. File and database work runs
 * on IO schedulers; list rebuilds and end handling are observed on the main thread.
 */
package com.dallevex.nimo.living_room.ui.music.manager;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.music.MusicTouchLayout;
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo;
import com.dallevex.nimo.living_room.ui.music.db.MusicInfoDB;
import com.dallevex.nimo.living_room.ui.music.dialog.MusicPagerDialog;
import com.dallevex.nimo.living_room.ui.music.event.EBMessage;
import com.dallevex.nimo.living_room.ui.music.util.MusicFileUtils;
import com.dallevex.nimo.living_room.ui.music.util.MusicUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.common_utils.Md5Util;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libagora.HyAgoraProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MusicManager {

    public final static String TAG = "MusicManager ->";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile MusicManager instance;

    /**
     * Created lazily by addDisposable and disposed then nulled in destroy, so a later add builds a
     * fresh container.
     */
    private CompositeDisposable disposables;

    // 扫描到的所有本地音乐
    private List<LocalMusicInfo> localMusicList = new ArrayList<>();
    // 音乐播放列表
    private List<LocalMusicInfo> playList = new ArrayList<>();
    // 当前正在播放的音乐
    private LocalMusicInfo playingMusic;

    /**
     * While true, showTouchLayout does nothing; the value is also broadcast on the message bus by
     * setMovingBgmView.
     */
    private boolean movingBgmView = false;
    /**
     * Weak so this long-lived singleton does not keep the view alive. Every use checks both the
     * reference and its target for null.
     */
    private WeakReference<MusicTouchLayout> touchLayoutRef;

    // 音量
    private int volume;
    // 当前播放的音乐路径
    private String currentPlayPath;
    // 播放过的音乐数量
    private int playCount;

    // 播放模式
    private PlayMode playMode = PlayMode.SEQUENCE;

    public static final String UNKNOWN_PLAYER = "unknown_player";
    private static final String MP3_SUFFIX = ".mp3";

    public static MusicManager getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null.
        if (instance == null) {
            synchronized (MusicManager.class) {
                if (instance == null) {
                    instance = new MusicManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        // An unsaved mode reads as 0, which maps to SEQUENCE.
        playMode = PlayMode.getMode(getSavedPlayMode());
        EventBusManager.register(this);
        eventHandler = new HYInteractiveLiveProxy.EventHandler() {
            @Override
            public void onBGMPlayEnd(String path) {
                LogUtil.info(TAG, "onBGMPlayEnd->" + path + " currentThread->" + Thread.currentThread().getName());

                // 回调可能不在主线程，切到主线程处理播放结束
                addDisposable(Observable.just((Runnable) () -> onMusicEnd(path, PlayResult.RESULT_OK))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Runnable>() {
                            @Override
                            public void accept(Runnable runnable) throws Exception {
                                runnable.run();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }));
            }
        };
        // The handler attaches only if the link already exists at init time; destroy detaches it
        // the same way.
        if (HyAgoraProxy.getInstance().getHyLink() != null) {
            HyAgoraProxy.getInstance().getHyLink().addEventHandler(eventHandler);
        }
    }

    private void addDisposable(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    public void setTouchLayout(MusicTouchLayout layout) {
        touchLayoutRef = new WeakReference<>(layout);
    }

    public List<LocalMusicInfo> getLocalMusicList() {
        return localMusicList;
    }

    public LocalMusicInfo getPlayingMusic() {
        return playingMusic;
    }

    public void setPlayingMusic(LocalMusicInfo playingMusic) {
        this.playingMusic = playingMusic;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public void savePlayMode() {
        LogUtil.info(TAG, "savePlayMode playMode=" + playMode.value);
        SharedPreferenceManager.putInt("music", "music_play_mode", playMode.value);
    }

    public int getSavedPlayMode() {
        return SharedPreferenceManager.getInt("music", "music_play_mode", 0);
    }

    public void loadPlayList() {
        // Storage is read on an IO thread; the list is rebuilt on the main thread.
        addDisposable(Observable.<List<LocalMusicInfo>>create(e -> {
            e.onNext(MusicUtils.loadLocalMusicList());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(musicList -> {
                    if (playList == null) return;

                    // Each entry whose status is not Default goes to the front, so these entries
                    // end up in reverse order of reading. For example, A(Default), B(Playing),
                    // C(Default), D(Paused) becomes D, B, A, C.
                    playList.clear();
                    // 非默认状态的音乐放到前面去
                    for (LocalMusicInfo m : musicList) {
                        if (m.status != LocalMusicInfo.Status.Default) {
                            playList.add(0, m);
                        } else {
                            playList.add(m);
                        }
                    }

                    // With no current track, the first entry becomes current and its status is
                    // reset to Default, so it shows as selected but not playing.
                    if (playingMusic == null && playList.size() > 0) {
                        playingMusic = playList.get(0);
                        playingMusic.status = LocalMusicInfo.Status.Default;

                        if (touchLayoutRef != null && touchLayoutRef.get() != null) {
                            touchLayoutRef.get().refreshMusicInfo();
                        }
                    }

                    EventBusManager.postIfSubscribed(new EBMessage.PlayMusicList(playList));
                }, throwable -> {
                    LogUtil.error(TAG, throwable.getMessage());
                }));
    }

    // 本地音乐
    public void scanLocalMusic(boolean rescan, Consumer<List<LocalMusicInfo>> callback) {
        // The music cache is read on IO, and the scan also stays on IO; only the callback runs on
        // the main thread.
        addDisposable(Observable.create((ObservableOnSubscribe<Map<String, LocalMusicInfo>>) emitter -> {
            emitter.onNext(MusicFileUtils.loadMusicCache());
        })
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(ml -> {
                    // A full file scan is done on request or when the cache is null or empty;
                    // otherwise the cached entries are reused.
                    if (rescan || ml == null || ml.size() <= 0) {   // 重新扫描
                        return loadMusicFromFiles();
                    } else {   // 直接使用扫描的结果
                        return loadMusicFromMap(ml);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(localMusicInfos -> {
                    if (callback != null) {
                        // Both sources fill and emit the localMusicList field itself, so the
                        // callback gets that field. On error it gets whatever the field holds
                        // then, which may be empty or partly filled.
                        callback.accept(localMusicList);
                    }
                }, throwable -> {
                    LogUtil.error(TAG, throwable.getMessage());
                    if (callback != null) {
                        callback.accept(localMusicList);
                    }
                }));
    }


    //----------------------------- save & load playlist from local storage ----------------begin

    private void savePlayLists() {
        if (playList != null) {
            // The snapshot is taken on the caller's thread, so later changes to playList do not
            // affect what this call saves.
            List<LocalMusicInfo> list = new ArrayList<>(playList);
            Observable.fromCallable(() -> {
                List<LocalMusicInfo> localList = new ArrayList<>();
                List<LocalMusicInfo> downloadList = new ArrayList<>();
                // Null entries are skipped; downloaded entries and scanned local entries are saved
                // as separate JSON lists.
                for (LocalMusicInfo info : list) {
                    if (info == null) {
                        continue;
                    }
                    if (info.isDownload) {
                        if (!downloadList.add(info)) {
                            LogUtil.error(TAG, "add failed!");
                        }
                        continue;
                    }
                    if (!localList.add(info)) {
                        LogUtil.error(TAG, "add failed!");
                    }
                }
                MusicUtils.saveMusicList(JsonUtils.toJson(localList));
                MusicUtils.saveDownloadedList(JsonUtils.toJson(downloadList));

                return true;
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }


    /**
     * The touch layout must be alive, because it both reports the playing track and is updated at
     * the end.
     */
    public synchronized void removeFromPlayList(LocalMusicInfo music) {
        if (touchLayoutRef == null || touchLayoutRef.get() == null) {
            return;
        }

        if (music == null) {
            return;
        }

        // 播放列表里面没有音乐
        if (playList == null || playList.size() == 0) {
            return;
        }

        // 正在播放的音乐，是不允许删除的
        if (music.equals(touchLayoutRef.get().getPlayingMusic())) {
            LogUtil.error(TAG, "did not del playing music");
            return;
        }

        LocalMusicInfo toDelMusic = null;
        // Only the first entry equal to the argument is removed. Its duration is zeroed before the
        // file and database deletion is queued.
        for (Iterator<LocalMusicInfo> it = playList.iterator(); it.hasNext(); ) {
            LocalMusicInfo m = it.next();
            if (m != null && m.equals(music)) {
                m.duration = 0;
                it.remove();
                toDelMusic = m;
                break;
            }
        }

        if (toDelMusic != null) {
            deleteMusicsAsync(Collections.singletonList(toDelMusic));
        }
        // The list is saved, the view updated and the event posted even when no entry matched.
        savePlayLists();
        touchLayoutRef.get().removeMusic(music);
        EventBusManager.postIfSubscribed(new EBMessage.UpdatePlayMusicList(playList));
    }

    private void deleteMusicsAsync(List<LocalMusicInfo> toDelMusic) {
        if (toDelMusic != null && toDelMusic.size() > 0) {
            // Runs on an IO thread. Every entry's file is deleted through MusicUtils.
            Observable.fromCallable(() -> {
                List<LocalMusicInfo> downloadList = new ArrayList<>();
                for (LocalMusicInfo total : toDelMusic) {
                    if (total.isDownload) {
                        downloadList.add(total);
                    }
                    MusicUtils.deleteLocalMusic(total);
                }
                // If any entry was downloaded, the database call gets the full list passed in,
                // while the event carries only the downloaded entries. The event is posted from
                // the IO thread after the deletions.
                if (downloadList.size() > 0) {
                    MusicInfoDB.getInstance().deleteMusicList(toDelMusic);
                    // 删除音乐的通知放在最后
                    EventBusManager.postIfSubscribed(new EBMessage.DownloadMusicRemoved(downloadList));
                }
                return true;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * 将播放列表里面的音乐全部删除
     */
    public void removeAllFromPlayList() {
        // 播放列表里面没有音乐
        if (playList == null || playList.size() == 0) {
            return;
        }

        // 清除touchLayout中的音乐
        if (touchLayoutRef != null && touchLayoutRef.get() != null) {
            touchLayoutRef.get().clearMusic();
        }
        // A copy is passed because the deletion runs later on another thread, while playList is
        // cleared right after.
        deleteMusicsAsync(new ArrayList<>(playList));
        playList.clear();

        // 清空之后，更新配置文件
        savePlayLists();

        // 通知播放列表已更新
        EventBusManager.postIfSubscribed(new EBMessage.UpdatePlayMusicList(playList));
        MusicFileUtils.clearCache();
        LogUtil.info(TAG, "removeAllPlayListMusic ");
    }

    public void addToPlayList(LocalMusicInfo music) {
        if (music == null) {
            return;
        }

        if (playList == null) {
            // Reloads from storage only if the field is null; the next check covers a null result
            // from storage too.
            playList = MusicUtils.loadLocalMusicList();
        }

        if (playList == null) {
            playList = new ArrayList<>();
        }

        // 已经在playList里面
        if (containsMusic(playList, music)) {
            return;
        }

        // New tracks go to the front. The new track becomes current if nothing is current or the
        // current one is in Default state, so a playing or paused track is not replaced.
        playList.add(0, music);
        if (playingMusic == null || playingMusic.status == LocalMusicInfo.Status.Default) {
            playingMusic = music;
            if(touchLayoutRef != null && touchLayoutRef.get() != null) {
                touchLayoutRef.get().refreshMusicInfo();
            }
        }

        // 添加之后，要更新配置文件
        savePlayLists();

        EventBusManager.postIfSubscribed(new EBMessage.UpdatePlayMusicList(playList));
    }

    public Observable<Boolean> saveMusicInfoAsync(LocalMusicInfo musicInfo) {
        // Cold: nothing runs until the caller subscribes. The hash is the MD5 of the uri, while
        // size and modification time come from the file at path, and the entry is stored as
        // downloaded.
        return Observable.fromCallable(() -> {
            File file = new File(musicInfo.path);
            musicInfo.hash = Md5Util.getMd5(musicInfo.uri);
            musicInfo.size = file.length();
            musicInfo.lastModified = file.lastModified();
            musicInfo.isDownload = true;
            MusicInfoDB.getInstance().saveMusic(musicInfo);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Linear scan by equals that skips null entries; returns false for a null list.
     */
    private boolean containsMusic(List<LocalMusicInfo> localMusicList, LocalMusicInfo music) {
        if (localMusicList == null) return false;

        for (LocalMusicInfo m : localMusicList) {
            if (m != null && m.equals(music)) {
                return true;
            }
        }
        return false;
    }

    //----------------------------- save playlist from local storage ----------------end


    private ObservableSource<List<LocalMusicInfo>> loadMusicFromFiles() {
        // Runs when flatMap builds the source, so the field is already cleared before the file
        // query starts.
        if (localMusicList == null) {
            localMusicList = new ArrayList<>();
        } else {
            localMusicList.clear();
        }

        return new ObservableSource<List<LocalMusicInfo>>() {
            @Override
            public void subscribe(Observer<? super List<LocalMusicInfo>> observer) {
                // Finds files with the .mp3 suffix and emits the same field object, not a copy.
                localMusicList.addAll(MusicFileUtils.queryLocalMusic(MP3_SUFFIX));
                observer.onNext(localMusicList);
            }
        };
    }

    private ObservableSource<List<LocalMusicInfo>> loadMusicFromMap(Map<String, LocalMusicInfo> ml) {
        return new ObservableSource<List<LocalMusicInfo>>() {
            @Override
            public void subscribe(Observer<? super List<LocalMusicInfo>> observer) {
                if (localMusicList == null) {
                    localMusicList = new ArrayList<>();
                } else {
                    localMusicList.clear();
                }

                // The stored play list is loaded first if MusicFileUtils has none, before the loop
                // queries isInPlayList for each entry.
                if (MusicFileUtils.musicList == null) {
                    MusicFileUtils.musicList = MusicUtils.loadLocalMusicList();
                }

                for (LocalMusicInfo info : ml.values()) {
                    info.isInPlayList = MusicFileUtils.isInPlayList(info);
                    MusicFileUtils.updateStatus(info);

                    // The list is deduplicated by equals, then sorted by play-list membership
                    // before it is emitted.
                    if (!localMusicList.contains(info)) {
                        localMusicList.add(info);
                    }
                }

                MusicFileUtils.sortByPlayList(localMusicList);
                observer.onNext(localMusicList);
                LogUtil.debug(TAG, "localMusicInfoList=" + localMusicList.size());
            }
        };
    }

    public void showPlayList(List<LocalMusicInfo> playList) {
        if (touchLayoutRef != null && touchLayoutRef.get() != null && playList != null) {
            touchLayoutRef.get().setMusicList(playList);
            // This saves the manager's own playList, not the list argument, which often holds just
            // one track.
            savePlayLists();
        }
    }

    public void showMusic(LocalMusicInfo music) {
        if (touchLayoutRef != null && touchLayoutRef.get() != null && music != null) {
            touchLayoutRef.get().onMusicPlayed(music);
        }
    }

    public void hideMusic(LocalMusicInfo music) {
        if (touchLayoutRef != null && touchLayoutRef.get() != null && music != null) {
            touchLayoutRef.get().onMusicPaused(music);
        }
    }

    public void playMusic(LocalMusicInfo localMusicInfo) {
        if (localMusicInfo == null) {
            LogUtil.error(TAG, "localMusicInfo == null");
            return;
        }
        String path = localMusicInfo.path;
        currentPlayPath = path;
        boolean result = false;
        if (HyAgoraProxy.getInstance().getHyLink() != null) {
            result = HyAgoraProxy.getInstance().getHyLink().playBgm(path);
        }

        LogUtil.info(TAG, "playMusic " + path + " result " + result);
        // setPlayingMusic, the status changes and the count all happen only after a successful
        // start. On failure the path is routed through onMusicEnd, which moves on by play mode
        // because currentPlayPath was set above.
        if (!result) {
            onMusicEnd(path, PlayResult.RESULT_ERROR);
            return;
        }
        //播放成功时候
        LocalMusicInfo pre = playingMusic;
        // A different previous track goes back to Default; replaying the same track keeps it
        // Playing. The change event carries both, with previous possibly null.
        if (pre != null && !pre.equals(localMusicInfo)) {
            pre.status = LocalMusicInfo.Status.Default;
        } else if (pre != null) {
            pre.status = LocalMusicInfo.Status.Playing;
        }
        localMusicInfo.status = LocalMusicInfo.Status.Playing;
        setPlayingMusic(localMusicInfo);
        EventBusManager.postIfSubscribed(new EBMessage.PlayingMusicChanged(pre, playingMusic));
        playCount++;
    }

    public void stopMusic(String path) {
        if (HyAgoraProxy.getInstance().getHyLink() != null) {
            HyAgoraProxy.getInstance().getHyLink().stopBgm(path);
        }
        LogUtil.debug(TAG, "stopMusic currentThread->" + Thread.currentThread().getName());
    }

    public void resumeMusic(String path) {
        if (HyAgoraProxy.getInstance().getHyLink() != null) {
            HyAgoraProxy.getInstance().getHyLink().resumeBgm(path);
        }
        LogUtil.debug(TAG, "resumeMusic currentThread->" + Thread.currentThread().getName());
    }

    public void pauseMusic(String path) {
        if (HyAgoraProxy.getInstance().getHyLink() != null) {
            HyAgoraProxy.getInstance().getHyLink().pauseBgm(path);
        }
        LogUtil.debug(TAG, "pauseMusic currentThread->" + Thread.currentThread().getName());
    }

    public void notifyPlayingMusic() {
        // Pushes a one-item list holding the current track to the view, and posts a change event
        // with null as the previous track.
        if (playingMusic != null && touchLayoutRef != null && touchLayoutRef.get() != null) {
            List<LocalMusicInfo> musicList = new ArrayList<>();
            musicList.add(playingMusic);
            touchLayoutRef.get().setMusicList(musicList);
            EventBusManager.postIfSubscribed(new EBMessage.PlayingMusicChanged(null, playingMusic));
        }
    }

    public void setVolume(int vol) {
        // The value is kept even when no link exists, so saveMusicVolume still stores it.
        volume = vol;
        if (HyAgoraProxy.getInstance().getHyLink() != null) {
            HyAgoraProxy.getInstance().getHyLink().setBgmVolume(volume);
        }
    }

    public void saveMusicVolume() {
        LogUtil.info(TAG, "saveMusicVolume volume=" + volume);
        SharedPreferenceManager.putInt("music", "music_volume", volume);
    }

    public int getMusicVolume() {
        // Returns -1 when no volume has been saved yet.
        int v = SharedPreferenceManager.getInt("music", "music_volume", -1);
        LogUtil.info(TAG, "getMusicVolume volume=" + v);
        return v;
    }

    // 播放模式管理
    public enum PlayMode {
        // 列表循环
        SEQUENCE(0),
        // 随机
        RANDOM(1),
        // 单曲循环
        ONE(2);

        /**
         * This number is what savePlayMode stores and what getMode reads back.
         */
        private int value;

        PlayMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search of the constants; returns null when no constant has the given value, for
         * example 3.
         */
        public static PlayMode getMode(int value) {
            for (PlayMode mode : values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            return null;
        }
    }

    public void playNext(boolean isAuto) {
        // A manual next in RANDOM mode picks a random track. Automatic advance, or any other mode,
        // steps through the list in order.
        if (!isAuto && playMode == PlayMode.RANDOM) {
            playRandom();
            return;
        }

        if (playingMusic != null) {
            // Does nothing if the current track is no longer in the list. The last index wraps to
            // 0, so with 3 tracks, index 2 goes to index 0.
            int index = playList.indexOf(playingMusic);
            LogUtil.info(TAG, "playNext index == " + index);
            if (index == -1) {
                return;
            }
            if (index >= (playList.size() - 1)) {
                index = 0;
            } else {
                index++;
            }
            List<LocalMusicInfo> list = new ArrayList<>();
            list.add(playList.get(index));
            // The next track is not played here; it is handed to the touch layout as a one-item
            // list.
            showPlayList(list);
            LogUtil.info(TAG, "playNext " + index);
        }
    }

    public void playRandom() {
        // An empty list stops the current track instead of choosing one.
        if (playList.size() == 0) {
            if (playingMusic != null && playingMusic.path != null) {
                stopMusic(playingMusic.path);
            }
            return;
        }
        Random random = new Random();
        // nextInt gives 0 to size minus 1, and the same track can be picked again in a row.
        int index = random.nextInt(playList.size());
        List<LocalMusicInfo> list = new ArrayList<>();
        list.add(playList.get(index));
        showPlayList(list);
        LogUtil.info(TAG, "playRandom " + index);
    }

    /**
     * Hands the current track to the touch layout again, so single-repeat replays it.
     */
    public void playOne() {
        if (playingMusic != null) {
            List<LocalMusicInfo> list = new ArrayList<>();
            list.add(playingMusic);
            showPlayList(list);
            LogUtil.info(TAG, "playOne");
        }
    }

    public enum PlayResult {
        RESULT_OK,
        RESULT_ERROR,
    }

    private void onMusicEnd(String path, PlayResult result) {
        // Only the end of the current path is handled. The result value is not checked, so a
        // failed start and a normal end both advance by play mode.
        if (currentPlayPath == null || path == null || !currentPlayPath.equals(path)) {
            return;
        }
        LogUtil.info(TAG, "onMusicEnd " + playMode.name());
        if (playMode == PlayMode.SEQUENCE) {
            playNext(true);
        } else if (playMode == PlayMode.RANDOM) {
            playRandom();
        } else if (playMode == PlayMode.ONE) {
            playOne();
        }
    }

    private HYInteractiveLiveProxy.EventHandler eventHandler;

    // 设置是否正在移动BbgmView
    public void setMovingBgmView(boolean moving) {
        movingBgmView = moving;
        // Broadcasts the new state as a Boolean on the message bus channel for moving the BGM
        // view.
        NiMoMessageBus.getInstance().with("messagebus_move_bmg_view", Boolean.class).post(Boolean.valueOf(moving));
    }

    // 显示TouchLayout
    public void showTouchLayout() {
        if (!movingBgmView) {
            if (touchLayoutRef != null && touchLayoutRef.get() != null) {
                touchLayoutRef.get().initView();
            }
        }
    }

    // 获取是否正在移动BgmView
    public boolean isMovingBgmView() {
        return movingBgmView;
    }

    // 显示音乐播放界面
    public boolean showMusicPager(Context context) {
        if (context instanceof FragmentActivity) {
            // The dialog opens only when the play list is empty. A tag check stops a second copy,
            // and true is still returned if one is already shown.
            if (playList == null || playList.size() <= 0) {
                try {
                    FragmentActivity activity = (FragmentActivity) context;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null && fragmentManager.findFragmentByTag("MusicPagerDialog") == null) {
                        fragmentManager.beginTransaction()
                                .add(new MusicPagerDialog(), "MusicPagerDialog").commit();
                    }
                    return true;
                } catch (Exception e) {
                    LogUtil.error(TAG, "add fragment failure -> MusicPagerDialog");
                }
            }
        }

        return false;
    }

    public void destroy() {
        // The play count is reported under key state_ before it is reset below.
        Map<String, String> map = new HashMap<>();
        map.put("state_", String.valueOf(playCount));

        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/streamer-bgm", map);
        if (MusicManager.getInstance().getPlayingMusic() != null) {
            stopMusic(MusicManager.getInstance().getPlayingMusic().path);
        }

        // The list is saved before it is cleared; savePlayLists copies playList right away, so the
        // stored data is the list before clearing.
        savePlayLists();
        EventBusManager.unregister(this);
        localMusicList.clear();
        playList.clear();
        currentPlayPath = null;
        playingMusic = null;
        playCount = 0;

        // Disposing cancels pending list loads, scans and end callbacks. Saves and deletions
        // started without addDisposable are not covered by this.
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }

        if (touchLayoutRef != null) {
            touchLayoutRef.clear();
            touchLayoutRef = null;
        }
        // The instance itself stays alive, so init must be called again before the manager is
        // reused.
        if (HyAgoraProxy.getInstance().getHyLink() != null) {
            HyAgoraProxy.getInstance().getHyLink().removeEventHandler(eventHandler);
        }
        LogUtil.info(TAG, "destroy");
    }
}
