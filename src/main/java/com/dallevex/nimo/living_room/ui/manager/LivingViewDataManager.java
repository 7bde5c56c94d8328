/*
 * Tracks, per user, which rooms were viewed and for how long, but only while
 * ScoreUtils.isFirstInstallWithinThreeDays is true. Tracking events are sent, and progress is
 * saved to shared preferences under keys suffixed with the user id. loadPreferences reloads both
 * values whenever the user id changes and stops any running timer. recordRoomView reports
 * room-count milestones; startTimer counts watch time in 10-second ticks on an io thread, and
 * reportWatchDuration sends minute milestones. It also caches the current anchor's voice-room
 * emoji configs, fetched once per anchor and published through LiveData when the answer arrives.
 */
package com.dallevex.nimo.living_room.ui.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LivingViewDataManager {
    private static final String VIEW_PREFERENCE = "living_view_preference";
    private static final String VIEW_ROOM_TYPE = "preference_view_room_types";
    private static final String VIEW_SECOND = "preference_view_second";
    /**
     * Tick length in seconds; secondsWatched grows only by this amount.
     */
    private static final long REPORT_RATE = 10;
    /**
     * Total seconds the timer may count: 259200 s is 72 hours, or 25920 ticks starting from zero.
     */
    private static final long QUALIFY_SECONDS = 259200;
    private long secondsWatched = 0;
    private ArrayList<Long> viewedRoomIds;
    private long currentUid;
    private Disposable timer;

    private static volatile LivingViewDataManager instance;

    private LivingViewDataManager() {
        currentUid = 0;
        secondsWatched = 0;
    }

    public static LivingViewDataManager getInstance() {
        if (instance == null) {
            synchronized (LivingViewDataManager.class) {
                if (instance == null) {
                    instance = new LivingViewDataManager();
                }
            }
        }
        return instance;
    }

    private synchronized void loadPreferences() {
        // A user switch stops the old user's timer and loads the new user's data; for the same
        // user the in-memory values are kept.
        if (viewedRoomIds == null || UserMgr.getInstance().getUserId() != currentUid) {
            currentUid = UserMgr.getInstance().getUserId();
            stopTimer();

            String ids = SharedPreferenceManager.getString(VIEW_PREFERENCE, VIEW_ROOM_TYPE + currentUid, "");
            if (TextUtils.isEmpty(ids)) {
                viewedRoomIds = new ArrayList<>();
            } else {
                // Parses the JSON array of longs that recordRoomView writes.
                viewedRoomIds = new Gson().fromJson(ids, new TypeToken<ArrayList<Long>>() {
                }.getType());
            }

            secondsWatched = SharedPreferenceManager.getLong(VIEW_PREFERENCE, VIEW_SECOND + currentUid, 0L);
        }
    }

    public void recordRoomView(long roomId) {
        if (!ScoreUtils.isFirstInstallWithinThreeDays()) {
            return;
        }

        loadPreferences();
        // Each room counts once per user, so re-entering a room reports nothing.
        if (viewedRoomIds.contains(roomId)) {
            return;
        }

        viewedRoomIds.add(roomId);
        int size = viewedRoomIds.size();
        // Size 1 reports the single room. Sizes divisible by 2 report the last two ids, and sizes
        // divisible by 3 the last three. So at size 6 with ids 10 to 60 both fire: 50-60 and
        // 40-50-60.
        if (size == 1) {
            reportEventWithCaId("view_1game_cnt", String.valueOf(roomId));
        } else {
            if (size % 2 == 0) {
                reportEventWithCaId("view_2game_cnt", String.valueOf(viewedRoomIds.get(size - 2)) + "-" +
                        String.valueOf(viewedRoomIds.get(size - 1)));
            }
            if (size % 3 == 0) {
                reportEventWithCaId("view_3game_cnt", String.valueOf(viewedRoomIds.get(size - 3)) + "-" +
                        String.valueOf(viewedRoomIds.get(size - 2)) + "-" +
                        String.valueOf(viewedRoomIds.get(size - 1)));
            }
        }
        String jsonList = new Gson().toJson(viewedRoomIds, new TypeToken<ArrayList<Long>>() {
        }.getType());
        // Saved after every new room so the list outlasts the process.
        SharedPreferenceManager.putString(VIEW_PREFERENCE, VIEW_ROOM_TYPE + currentUid, jsonList);
    }

    private void reportEventWithCaId(String event, String caId) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("uid", String.valueOf(currentUid));
        dataMap.put("ca_id", caId);
        DataTrackerManager.getInstance().trackEvent(event, dataMap);
    }

    private void reportEvent(String event) {
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("uid", String.valueOf(currentUid));
        DataTrackerManager.getInstance().trackEvent(event, dataMap);
    }

    private void reportWatchDuration() {
        // Only whole minutes count; with 10-second ticks that is every sixth tick.
        if (secondsWatched % 60 != 0) {
            return;
        }

        long minutes = secondsWatched / 60;
        // Minute 1 reports once; from minute 10, every fifth minute reports. Multiples of 10 send
        // view_10_mins plus the 20, 30 or 40 events that divide evenly, so minute 60 sends 10, 20
        // and 30. Other multiples of 5 send the 15, 25 or 35 events that divide evenly, so minute
        // 75 sends 15 and 25.
        if (minutes == 1) {
            reportEvent("view_1_mins");
        } else if (minutes >= 10 && minutes % 5 == 0) {
            if (minutes % 10 == 0) {
                reportEvent("view_10_mins");
                if (minutes % 20 == 0) {
                    reportEvent("view_20_mins");
                }
                if (minutes % 30 == 0) {
                    reportEvent("view_30_mins");
                }
                if (minutes % 40 == 0) {
                    reportEvent("view_40_mins");
                }
            } else {
                if (minutes % 15 == 0) {
                    reportEvent("view_15_mins");
                }
                if (minutes % 25 == 0) {
                    reportEvent("view_25_mins");
                }
                if (minutes % 35 == 0) {
                    reportEvent("view_35_mins");
                }
            }
        }

        // Saved only on whole minutes, so up to 50 counted seconds are not stored if timing stops
        // between them.
        SharedPreferenceManager.putLong(VIEW_PREFERENCE, VIEW_SECOND + currentUid, secondsWatched);
    }

    public void startTimer() {
        if (!ScoreUtils.isFirstInstallWithinThreeDays()) {
            return;
        }

        loadPreferences();
        // A running timer is not restarted; pauseTiming must dispose it first.
        if (timer == null) {
            // Remaining budget in ticks: after 1800 s already watched, take allows (259200 - 1800)
            // / 10 = 25740 more ticks, then the stream completes.
            long timeLeft = QUALIFY_SECONDS - secondsWatched;

            timer = Observable.interval(REPORT_RATE, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .take(timeLeft / REPORT_RATE)
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long second) {
                            // Locks the manager so a tick does not interleave with loadPreferences
                            // replacing secondsWatched; the disposed check drops a tick that
                            // arrives after stopTimer.
                            synchronized (LivingViewDataManager.this) {
                                if (isDisposed()) {
                                    return;
                                }
                                secondsWatched += REPORT_RATE;
                                reportWatchDuration();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    public void pauseTiming() {
        stopTimer();
    }

    private void stopTimer() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
            // Clearing the field lets the next startTimer build a new interval.
            timer = null;
        }
    }

    /**
     * Replaced by a new list for each new anchor; the list handed back from the first call is the
     * one filled in place later.
     */
    private java.util.List<com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig> voiceEmojiConfigs = new ArrayList<>();
    private long voiceEmojiAnchorId;
    /** The loaded configs of the anchor that getVoiceEmojiConfigs last asked for. */
    private final androidx.lifecycle.MutableLiveData<java.util.List<com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig>> voiceEmojiConfigsLoaded =
            new androidx.lifecycle.MutableLiveData<>();

    /**
     * The voice-room emoji configs of the current room's anchor. The first call for an anchor
     * asks the server for them and returns the empty list; the list is filled when the answer
     * comes, so later calls see it. A failed request leaves it empty.
     */
    public java.util.List<com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig> getVoiceEmojiConfigs() {
        long anchorId = com.dallevex.nimo.livingroom.manager.LivingRoomManager.getInstance().getAnchorId();
        // An anchor id of 0 or below, or the same anchor as before, returns the cached list
        // without a request.
        if (anchorId > 0 && anchorId != voiceEmojiAnchorId) {
            voiceEmojiAnchorId = anchorId;
            final java.util.List<com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig> configs = new ArrayList<>();
            voiceEmojiConfigs = configs;
            // Clears the published value so observers do not keep the previous anchor's list.
            voiceEmojiConfigsLoaded.setValue(null);
            new com.dallevex.nimo.repository.living_room.model.impl.FansModelImpl().getVoiceRoomEmojiList2(anchorId)
                    .subscribe(rsp -> {
                        if (rsp != null && rsp.vVoiceRoomEmoji != null) {
                            configs.addAll(rsp.vVoiceRoomEmoji);
                        }
                        // Identity check: if another anchor was requested in the meantime, this
                        // late answer fills only its own list and publishes nothing.
                        if (configs == voiceEmojiConfigs) {
                            voiceEmojiConfigsLoaded.setValue(configs);
                        }
                    }, throwable -> {
                    });
        }
        return voiceEmojiConfigs;
    }

    public androidx.lifecycle.LiveData<java.util.List<com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig>> getVoiceEmojiConfigsLoaded() {
        return voiceEmojiConfigsLoaded;
    }
}
