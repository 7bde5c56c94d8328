/*
 * Lazily created singleton that plays and stops named sound effects through the link object from
 * HyAgoraProxy, running those calls on a background "sound" HandlerThread. show() must run first,
 * because it starts that thread and its handler, registers an event handler whose onBGMPlayEnd
 * callback reaches the listener on the main thread, and shows the registered layout. Names resolve
 * to file paths through a map that loadSoundEffects fills ahead of time and doPlay fills on a
 * miss. release() hides and unregisters but keeps the thread, while destroy() also stops the
 * thread, so a later show() starts a fresh one.
 */
package com.dallevex.nimo.living_room.ui.music.manager;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.dallevex.nimo.living_room.ui.music.bean.SoundEffectInfo;
import com.dallevex.nimo.living_room.ui.music.soundeffect.ISoundEffectListener;
import com.dallevex.nimo.living_room.ui.music.soundeffect.SoundEffectLayout;
import com.dallevex.nimo.living_room.ui.music.util.MusicUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libagora.HyAgoraProxy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoundEffectManager {
    private static final String TAG = "SoundEffectManager";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile SoundEffectManager instance;
    private HYInteractiveLiveProxy.EventHandler eventHandler;
    private WeakReference<SoundEffectLayout> layoutRef;
    private HandlerThread handlerThread;
    private Handler handler;
    private ISoundEffectListener listener;
    private boolean moved;
    /**
     * Set true by show() and to the inverse of the argument by setHidden; SoundEffectLayout reads
     * it through isEnabled to decide whether to show again.
     */
    private boolean enabled = false;

    /**
     * Keeps show() from starting a second HandlerThread; only destroy() resets it.
     */
    private boolean threadStarted = false;

    /**
     * Maps an effect name to its cached file path; loadSoundEffects writes it on the caller's
     * thread, and doPlay writes it on the sound thread.
     */
    private Map<String, String> soundEffectPaths = new HashMap<>();

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both passed the outer check from each building one.
     */
    public static SoundEffectManager getInstance() {
        if (instance == null) {
            synchronized (SoundEffectManager.class) {
                if (instance == null) {
                    instance = new SoundEffectManager();
                }
            }
        }
        return instance;
    }

    private void startThread() {
        handlerThread = new HandlerThread("sound");
        handlerThread.start();
        // The handler is bound to the new thread's looper, so work posted by play and stop runs
        // one task at a time, off the main thread.
        handler = new Handler(handlerThread.getLooper());
        threadStarted = true;
    }

    private void registerEventHandler() {
        eventHandler = new HYInteractiveLiveProxy.EventHandler() {
            @Override
            public void onBGMPlayEnd(String url) {
                Observable.just(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "onBGMPlayEnd url=" + url);
                        if (listener != null) {
                            listener.onSoundEffectEnd(url);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Runnable>() {
                            @Override
                            public void accept(Runnable runnable) throws Exception {
                                runOnMain(runnable);
                            }

                            public void runOnMain(Runnable runnable) {
                                runnable.run();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onError(throwable);
                            }

                            public void onError(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
            }
        };
        // When the link is null the handler is built but never added, and since eventHandler is
        // now non-null, show() will not retry until release or destroy clears it.
        if (HyAgoraProxy.getInstance().getHyLink() != null) {
            HyAgoraProxy.getInstance().getHyLink().addEventHandler(eventHandler);
        }
    }

    public void setLayout(SoundEffectLayout layout) {
        // Weak, so this long-lived singleton does not keep the view and its context alive.
        layoutRef = new WeakReference<>(layout);
    }

    public void setMoved(boolean moved) {
        this.moved = moved;
        // 通知
        NiMoMessageBus.getInstance().getChannel("messagebus_move_bmg_view", Boolean.class).post(moved);
    }

    public String getSoundEffectPath(String name) {
        return soundEffectPaths.get(name);
    }

    /**
     * A null list is ignored, names with no cached path are skipped, and a repeated name
     * overwrites the earlier path.
     */
    public void loadSoundEffects(List<SoundEffectInfo> infos) {
        if (infos != null) {
            for (SoundEffectInfo info : infos) {
                String cacheFile = MusicUtils.getCachedAssetPath(info.getName());
                if (!TextUtils.isEmpty(cacheFile)) {
                    soundEffectPaths.put(info.getName(), cacheFile);
                }
            }
        }
    }

    public void setListener(ISoundEffectListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the stored path if there is one; otherwise resolves it through MusicUtils and stores it
     * so a later stop can find it. With no path or no link, nothing plays.
     */
    private void doPlay(String name) {
        String path = soundEffectPaths.get(name);
        if (!TextUtils.isEmpty(path)) {
            if (HyAgoraProxy.getInstance().getHyLink() != null) {
                LogUtil.e("SoundEffectManager", "playSoundEffect " + path + " result "
                        + HyAgoraProxy.getInstance().getHyLink().playSoundEffect(path));
            }
        } else {
            String cacheFile = MusicUtils.getCachedAssetPath(name);
            if (!TextUtils.isEmpty(cacheFile)) {
                soundEffectPaths.put(name, cacheFile);
                if (HyAgoraProxy.getInstance().getHyLink() != null) {
                    LogUtil.e("SoundEffectManager", "playMusic " + cacheFile + " result "
                            + HyAgoraProxy.getInstance().getHyLink().playSoundEffect(cacheFile));
                }
            }
        }
    }

    /**
     * If show() has not run, or destroy() has run since, handler is null and the request is
     * silently dropped.
     */
    public void play(final String name) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    doPlay(name);
                }
            });
        }
    }

    /**
     * Only names already in the map can be stopped, that is, ones loaded or played before.
     */
    private void doStop(String name) {
        String path = soundEffectPaths.get(name);
        if (!TextUtils.isEmpty(path)) {
            if (HyAgoraProxy.getInstance().getHyLink() != null) {
                HyAgoraProxy.getInstance().getHyLink().stopSoundEffect(path);
                LogUtil.e("SoundEffectManager", "stopSoundEffect " + path);
            }
        }
    }

    /**
     * Queued on the same thread as play, so a stop posted after a play for the same name runs
     * after it.
     */
    public void stop(final String name) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    doStop(name);
                }
            });
        }
    }

    public void show() {
        enabled = true;
        if (!threadStarted) {
            startThread();
        }
        if (eventHandler == null) {
            registerEventHandler();
        }
        if (layoutRef != null && layoutRef.get() != null) {
            layoutRef.get().show();
        }
    }

    /**
     * The thread and handler stay alive, so play and stop still work after release.
     */
    public void release() {
        setHidden(true);
        if (eventHandler != null && HyAgoraProxy.getInstance().getHyLink() != null) {
            HyAgoraProxy.getInstance().getHyLink().removeEventHandler(eventHandler);
        }
        eventHandler = null;
    }

    public void setHidden(boolean hidden) {
        enabled = !hidden;
        if (layoutRef != null && layoutRef.get() != null) {
            layoutRef.get().hide();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Quitting the thread's looper discards any play or stop still queued. Resetting threadStarted
     * lets the next show() build a new thread.
     */
    public void destroy() {
        listener = null;
        if (layoutRef != null) {
            layoutRef.clear();
            layoutRef = null;
        }

        if (eventHandler != null && HyAgoraProxy.getInstance().getHyLink() != null) {
            HyAgoraProxy.getInstance().getHyLink().removeEventHandler(eventHandler);
        }
        eventHandler = null;
        enabled = false;
        threadStarted = false;

        if (handler != null) {
            handler.removeCallbacks(null);
            handler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }
}
