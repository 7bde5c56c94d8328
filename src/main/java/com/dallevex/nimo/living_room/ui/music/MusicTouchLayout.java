/*
 * A floating background-music control that sits as a small icon, widens into a panel of playback
 * buttons, and can swap that panel for a volume panel. BaseTouchLayout asks the class for its
 * content view, and onContentReady then wires the child views, registers this view with
 * MusicManager and loads the playlist. Widths are measured once after the first layout and reused
 * by every expand and collapse animation. An expand that would overflow the parent also shifts the
 * view inward and saves its old translation so that collapse can move it back. Track playback runs
 * from the head of musicList, the musicPlaying flag and MusicManager callbacks, while EventBus
 * events for mic and link status show, mute-warn or clear the control.
 */
package com.dallevex.nimo.living_room.ui.music;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.touch.BaseTouchLayout;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.music.bean.LocalMusicInfo;
import com.dallevex.nimo.living_room.ui.music.manager.MusicManager;
import com.dallevex.nimo.living_room.ui.music.util.MusicUtils;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.TimeUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The overrides below feed the BaseTouchLayout base with its content view, parent size, flags and
 * view actions.
 */
public class MusicTouchLayout extends BaseTouchLayout {
    private static final String TAG = "MusicTouchLayout";
    private LinearLayout musicNameLayout;

    private TextView titleView;
    private TextView anchorView;
    private MusicTouchIconView touchIconView;
    private MusicSoundLayout soundLayout;
    private MusicFunctionLayout functionLayout;
    private MusicSoundLayout.ISoundListener soundListener;
    private MusicFunctionLayout.IMusicDetailListener detailListener;

    /**
     * Full width, read from the layout params or from measurement on the first layout. It stays 0
     * until measureWidths runs, and the global layout listener reads that 0 as "not yet measured".
     */
    private int expandedWidth = 0;
    /**
     * Icon width plus its start and end margins. For example, a 40 px icon with 8 px margins on
     * each side gives 56.
     */
    private int collapsedWidth = 0;
    /**
     * Holds the raw width from the function container's layout params and is used as the slide
     * distance when the panels swap. For MATCH_PARENT or WRAP_CONTENT this is the negative
     * constant that those params carry.
     */
    private int functionWidth = 0;

    /**
     * Reused array: it is refreshed on each call while the parent is a View, and otherwise keeps
     * its last values.
     */
    private int[] parentViewSize = new int[2];
    /**
     * Translation X and Y from just before an expand shifted the view; collapse reads back only
     * the X value.
     */
    private float[] savedTranslation = new float[2];
    private boolean expanded = false;
    /**
     * True only between an expand that shifted the view and the next collapse or drag scroll.
     */
    private boolean translationSaved = false;
    /**
     * Queue whose element 0 is treated as the current track. It is null until setMusicList is
     * first called.
     */
    private List<LocalMusicInfo> musicList = null;
    /**
     * Set when startPlaying begins a track, and cleared by onPlayResult, clearMusic and
     * setMusicList.
     */
    private boolean musicPlaying = false;

    /**
     * Last voice state read on event 134; startPlaying compares it with 2 before showing the mute
     * toast.
     */
    private int micStatus;
    /**
     * Limits the toast shown from event 134 to once, until the status changes away from 2.
     */
    private boolean muteToastShown;

    private LinearLayout functionContainer;
    /**
     * Preference key for the time the user closed the control; event 135 compares it with today.
     */
    private static final String KEY_MANUALLY_CLOSE_TIME = "manually_close_time";

    public MusicTouchLayout(Context context) {
        super(context);
    }

    public MusicTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public View getContentLayout() {
        // A null root means the XML root's layout params are not applied, so the base class places
        // the returned view itself.
        return inflate(getContext(), R.layout.test_touch, null);
    }

    @Override
    public void onContentReady(View contentLayout) {
        touchIconView = (MusicTouchIconView) contentLayout.findViewById(R.id.music_touch_icon);
        soundLayout = (MusicSoundLayout) contentLayout.findViewById(R.id.sound_layout);
        functionLayout = (MusicFunctionLayout) contentLayout.findViewById(R.id.function_layout);
        functionContainer = contentLayout.findViewById(R.id.music_function_layout);
        musicNameLayout = contentLayout.findViewById(R.id.music_name_layout);
        titleView = (TextView) contentLayout.findViewById(R.id.music_name_music_title);
        anchorView = (TextView) contentLayout.findViewById(R.id.music_name_music_anchor);
        // A TextView marquee only scrolls while the view is selected or focused, so selecting the
        // title lets a marquee ellipsize run if the layout sets one.
        titleView.setSelected(true);
        // Starts in the paused look with the icon hidden. This must follow the lookups, because
        // updatePlayState dereferences functionLayout and touchIconView.
        updatePlayState(false);
        initListeners();
        // Registration comes before loadPlayList, so the manager already holds this view when the
        // list loads.
        MusicManager.getInstance().setTouchLayout(this);
        MusicManager.getInstance().loadPlayList();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so pointer-down and pointer-up actions with index bits match no
        // case. ACTION_MOVE leaves the flag as it is.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MusicManager.getInstance().setMovingBgmView(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                MusicManager.getInstance().setMovingBgmView(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //初始化监听器
    private void initListeners() {

        // One-shot listener: it removes itself on the first layout pass, when measured sizes first
        // exist, and only measures if the widths are still unset.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (expandedWidth <= 0) {
                    measureWidths();
                }
            }
        });
        touchIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpanded();
            }
        });

        soundListener = new MusicSoundLayout.ISoundListener() {
            @Override
            public void onVolumeChanged(int progress) {
                // Slider progress goes to MusicManager unchanged.
                MusicManager.getInstance().setVolume(progress);
            }

            @Override
            public void onBackClick() {
                showFunctionPanel();
            }
        };
        soundLayout.setSoundListener(soundListener);
        detailListener = new MusicFunctionLayout.IMusicDetailListener() {
            @Override
            public void onPlayStateChanged(int state) {
                // When showMusicPager returns true, the click goes no further. Otherwise state 0
                // becomes togglePlayback(true), which pauses if this view is playing.
                if (MusicManager.getInstance().showMusicPager(getContext())) return;
                togglePlayback(state == 0);
            }

            @Override
            public void onSkipToNext() {
                if (MusicManager.getInstance().showMusicPager(getContext())) return;
                MusicManager.getInstance().playNext(false);

            }

            @Override
            public void onChooseSource() {
                if (MusicManager.getInstance().showMusicPager(getContext())) return;
                showSoundPanel();
            }

            @Override
            public void onClose() {
                // Hides and clears the control, then stores the current time so that a link event
                // on the same day does not reshow it.
                clearMusic();
                SharedPreferenceManager.putLong("living_preference", KEY_MANUALLY_CLOSE_TIME, System.currentTimeMillis());
            }
        };

        functionLayout.setiMusicDetailListener(detailListener);
    }


    //图标展开或折叠
    private void toggleExpanded() {
        // A null soundLayout means onContentReady has not run yet.
        if (soundLayout == null) return;
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * 若已展开则折叠
     */
    public void initView() {
        if (soundLayout == null) return;
        if (expanded) {
            collapse();
        }
    }

    private void collapse() {
        if (soundLayout == null || touchIconView == null) return;
        // The flag flips before the animation starts, so rapid taps alternate between expand and
        // collapse based on the flag rather than on when an animation ends.
        expanded = false;
        initGestures();
    }

    private void expand() {
        if (soundLayout == null || touchIconView == null) return;
        expanded = true;
        refreshActions();
    }


    /**
     * Returns the translation X that keeps the expanded view inside the parent, or 0 if no shift
     * is needed.
     */
    private int computeTranslationTarget() {

        int newRight = 0;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            newRight = (int) (((FrameLayout.LayoutParams) getLayoutParams()).getMarginStart() + getTranslationX() + expandedWidth);
        } else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            newRight = (int) (((RelativeLayout.LayoutParams) getLayoutParams()).getMarginStart() + getTranslationX() + expandedWidth);
        }
        if (newRight == 0) return 0;
        int dx = newRight - getParentWidth();
        if (dx > 0) {
            return (int) (getTranslationX() - dx);
        } else {
            return 0;
        }
    }

    /**
     * Expands the width, first shifting the view back inside the parent if it would overflow.
     */
    public void refreshActions() {
        // A target of 0 means no shift, so the translation is saved only when the view really
        // moves.
        int targetTranslation = computeTranslationTarget();
        AnimatorSet set = new AnimatorSet();
        if (targetTranslation != 0) {
            translationSaved = true;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(getTranslationX(), targetTranslation);
            // The saved pre-shift position is what initGestures animates back to on collapse.
            savedTranslation[0] = getTranslationX();
            savedTranslation[1] = getTranslationY();
            valueAnimator.setDuration(150);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    // Position changes go through the base class's setX4View rather than
                    // setTranslationX directly.
                    MusicTouchLayout.super.setX4View(MusicTouchLayout.this, value);
                }
            });
            // Animators added by separate play calls have no ordering between them, so the shift
            // and the width change run together once started.
            set.play(valueAnimator);
        }
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(collapsedWidth, expandedWidth);
        valueAnimator2.setDuration(150);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();

                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    // Rewriting the width and reassigning the params on each frame makes the view
                    // lay out again at the new width.
                    layoutParams.width = (int) value;
                    setLayoutParams(layoutParams);
                }

            }
        });
        set.play(valueAnimator2);
        set.start();
        KLog.info("MusicManager ->", "");
    }


    /**
     * Animates the view back to its saved translation, if it was shifted, and collapses its width.
     */
    public void initGestures() {

        AnimatorSet set = new AnimatorSet();
        if (translationSaved) {
            // Animates from wherever the view is now back to the X value saved at expand.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(getTranslationX(), savedTranslation[0]);
            valueAnimator.setDuration(150);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    MusicTouchLayout.super.setX4View(MusicTouchLayout.this, value);
                }
            });
            set.play(valueAnimator);
            // Cleared as soon as the restore is queued, so a second collapse does not restore the
            // position again.
            translationSaved = false;
        }


        // Runs even when the view was never expanded, taking the width from expandedWidth down to
        // collapsedWidth.
        ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(expandedWidth, collapsedWidth);
        valueAnimator2.setDuration(150);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = (int) value;
                    setLayoutParams(layoutParams);
                }

            }
        });
        set.play(valueAnimator2);
        set.start();
    }

    @Override
    public int getDirection() {
        return 0;
    }

    @Override
    protected boolean isEdgeCheckEnabled() {
        return true;
    }

    /**
     * @return The parent view size.
     */
    @Override
    public int[] getParentViewSize() {
        // Lazily recreates the array in case the field has been nulled.
        if (parentViewSize == null) {
            parentViewSize = new int[2];
        }
        if (getParent() != null && getParent() instanceof View) {
            View parentView = (View) getParent();
            // Measured sizes are 0 until the parent has been measured.
            parentViewSize[0] = parentView.getMeasuredWidth();
            parentViewSize[1] = parentView.getMeasuredHeight();
        }
        return parentViewSize;
    }


    @Override
    public boolean isSnapEnabled() {
        return false;
    }


    @Override
    public boolean isDraggable() {
        // Dragging is enabled only when CommonUtil reports a right-to-left layout.
        return CommonUtil.isRtlLayout();
    }

    @Override
    public List<ViewAction> getViewActions() {
        // Pairs the icon with code 0 and the function container with code 2 for the base class.
        ArrayList<ViewAction> viewActions = new ArrayList<>();
        viewActions.add(new ViewAction(touchIconView, 0));
        viewActions.add(new ViewAction(functionContainer, 2));
        return viewActions;
    }

    private void measureWidths() {

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            // A positive params width is an explicit pixel size. MATCH_PARENT (-1) and
            // WRAP_CONTENT (-2) fall through to the measured width.
            expandedWidth = layoutParams.width;
            if (expandedWidth <= 0) {
                expandedWidth = getMeasuredWidth();
            }
        } else {
            expandedWidth = getMeasuredWidth();
        }
        if (touchIconView != null) {
            int startMargin = 0;
            int endMargin = 0;
            // The cast requires the icon's parent to be a LinearLayout.
            LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) touchIconView.getLayoutParams();
            startMargin = iconLayoutParams != null ? iconLayoutParams.getMarginStart() : 0;
            endMargin = iconLayoutParams != null ? iconLayoutParams.getMarginEnd() : 0;
            collapsedWidth = touchIconView.getMeasuredWidth() + startMargin + endMargin;
        }
        if (functionContainer != null) {
            ViewGroup.LayoutParams funLayoutParams = functionContainer.getLayoutParams();
            if (funLayoutParams != null) {
                // Only the params value is taken here, not the measured width.
                functionWidth = funLayoutParams.width;
            }
        }

    }


    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        super.onScroll(e1, e2, distanceX, distanceY);
        // A drag places the view somewhere new, so the saved pre-expand translation is dropped and
        // a later collapse leaves the view where it was dragged.
        translationSaved = false;
    }

    private void showSoundPanel() {
        if (functionLayout == null) return;
        // The function panel goes GONE before its slide starts, so only the sound panel's slide is
        // drawn.
        functionLayout.setVisibility(View.GONE);
        soundLayout.setVisibility(VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // With functionWidth 300, the sound panel slides in from 300 to 0 while the function
        // panel's offset goes from 0 to -300, both over 350 ms.
        ValueAnimator soundAnimator = ValueAnimator.ofFloat(functionWidth, 0);
        soundAnimator.setDuration(350);
        soundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                TRANSLATION_X.set(soundLayout, value);
            }
        });

        ValueAnimator functionAnimator = ValueAnimator.ofFloat(0, -functionWidth);
        functionAnimator.setDuration(350);
        functionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                TRANSLATION_X.set(functionLayout, value);
            }
        });
        set.playTogether(soundAnimator, functionAnimator);
        set.start();
    }

    private void showFunctionPanel() {
        if (functionLayout == null) return;
        // Reverse of showSoundPanel: the function panel returns from -functionWidth to 0 and the
        // sound panel moves out to +functionWidth.
        functionLayout.setVisibility(View.VISIBLE);
        soundLayout.setVisibility(GONE);
        AnimatorSet set = new AnimatorSet();
        ValueAnimator functionAnimator = ValueAnimator.ofFloat(-functionWidth, 0);
        functionAnimator.setDuration(350);
        functionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                TRANSLATION_X.set(functionLayout, value);
            }
        });
        ValueAnimator soundAnimator = ValueAnimator.ofFloat(0, functionWidth);
        soundAnimator.setDuration(350);
        soundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                TRANSLATION_X.set(soundLayout, value);
            }
        });
        set.playTogether(functionAnimator, soundAnimator);
        set.start();
    }

    /**
     * 覆盖原来的音乐列表，并播放列表中的第一首
     */
    public void setMusicList(List<LocalMusicInfo> musicList) {
        // Keeps the caller's list by reference, so later removals in onPlayResult and removeMusic
        // change the caller's list too.
        this.musicList = musicList;

        // Stops the manager's current track only if this view had started one.
        if (musicPlaying) {
            musicPlaying = false;
            if (MusicManager.getInstance().getPlayingMusic() != null) {
                MusicManager.getInstance().stopMusic(MusicManager.getInstance().getPlayingMusic().path);
            }
        }

        // Only element 0 is started; the rest wait for onPlayResult to advance the queue.
        if (!FP.isEmpty((Collection<?>) this.musicList)) {
            startPlaying(this.musicList.get(0));
        }
    }

    private void startPlaying(LocalMusicInfo music) {
        if (music == null) return;
        // The check comes before setVisibility, so the mute toast appears only when a hidden
        // control is being shown while micStatus is 2.
        if (getVisibility() != VISIBLE && micStatus == 2) {
            ToastUtil.showShort(com.dallevex.nimo.R.string.voiceroom_music_mute_toast);
        }

        setVisibility(VISIBLE);
        updatePlayState(true);
        titleView.setText(music.musicName);
        // A null authorName formats to the text "null".
        String sb = String.format("%s", music.authorName);
        anchorView.setText(sb);
        musicPlaying = true;
        music.status = LocalMusicInfo.Status.Playing;
        // Local state and the UI are updated before the manager is asked to play.
        MusicManager.getInstance().playMusic(music);
    }

    //删除列表中对应的歌曲
    public void removeMusic(LocalMusicInfo musicInfo) {
        // Removes only the first entry equal to musicInfo, after resetting it and zeroing its
        // duration. Playback is not stopped, even when that entry is element 0.
        if (musicInfo == null || musicList == null || musicList.size() == 0) {
            return;
        }
        Iterator<LocalMusicInfo> iterator = musicList.iterator();
        while (iterator.hasNext()) {
            LocalMusicInfo info = iterator.next();
            if (info == null) continue;
            if (info.equals(musicInfo)) {
                MusicUtils.resetMusicInfo(info);
                info.duration = 0;
                iterator.remove();
                break;
            }
        }
    }

    private void updatePlayState(boolean isPlaying) {
        if (isPlaying) {
            // Needs onContentReady to have run; before that, both fields are null.
            functionLayout.detailView.showPlayingIcon();
            touchIconView.show();
        } else {
            functionLayout.detailView.showPausedIcon();
            touchIconView.hide();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.debug(TAG, "onAttachedToWindow");
        // Registering on attach and unregistering on detach limits onLivingVoiceEvent to the time
        // the view is in a window.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.debug(TAG, "onDetachedFromWindow");
        // A playing track is stopped and the queue cleared when the view leaves the window.
        if (musicPlaying) {
            clearMusic();
        }
        EventBusManager.unregister(this);
    }

    /**
     * isPlaying describes the state before the toggle: true pauses and false resumes. Nothing
     * happens when the manager has no current track.
     */
    private void togglePlayback(boolean isPlaying) {
        if (MusicManager.getInstance().getPlayingMusic() == null) return;
        if (musicPlaying) {
            if (isPlaying) {
                MusicManager.getInstance().getPlayingMusic().status = LocalMusicInfo.Status.Paused;
                MusicManager.getInstance().pauseMusic(MusicManager.getInstance().getPlayingMusic().path);
                updatePlayState(false);
            } else {
                MusicManager.getInstance().getPlayingMusic().status = LocalMusicInfo.Status.Playing;
                MusicManager.getInstance().resumeMusic(MusicManager.getInstance().getPlayingMusic().path);
                updatePlayState(true);
            }
        } else {
            // When this view has not started playback itself, it only marks the manager's track as
            // playing and calls notifyPlayingMusic, with no resume call.
            MusicManager.getInstance().getPlayingMusic().status = LocalMusicInfo.Status.Playing;
            MusicManager.getInstance().notifyPlayingMusic();
            updatePlayState(true);
        }
    }

    public LocalMusicInfo getPlayingMusic() {
        // Returns the queue head only while this view's own playback flag is set, and null
        // otherwise.
        if (musicPlaying && !FP.isEmpty((Collection<?>) musicList)) {
            return musicList.get(0);
        }
        return null;
    }


    public void onMusicPlayed(LocalMusicInfo musicInfo) {
        // musicInfo must be non-null, because equals is called on it. The call is forwarded only
        // for the queue head.
        if (FP.isEmpty((Collection<?>) musicList)) return;
        if (musicInfo.equals(musicList.get(0))) {
            togglePlayback(true);
        }
    }


    public void onMusicPaused(LocalMusicInfo musicInfo) {
        // Same guard as onMusicPlayed, passing false to togglePlayback.
        if (FP.isEmpty((Collection<?>) musicList)) return;
        if (musicInfo.equals(musicList.get(0))) {
            togglePlayback(false);
        }
    }


    public void onPlayResult(String path, MusicManager.PlayResult result) {
        // Clears the flag before any check, so even a result for an unrelated path leaves the view
        // marked as not playing.
        musicPlaying = false;
        if (FP.isEmpty((Collection<?>) musicList)) return;
        switch (result) {
            case RESULT_ERROR:
                // On error, the failed head is dropped and the queue stops there.
                if (musicList.get(0).path.equals(path)) {
                    musicList.get(0).status = LocalMusicInfo.Status.Default;
                    musicList.remove(0);
                    updatePlayState(false);
                }
                break;
            case RESULT_OK:
                // On success, the finished head is dropped and the next one starts. For example,
                // with [A, B] and OK for A's path, A is removed and startPlaying(B) runs. Result
                // values other than these two change nothing beyond the flag.
                if (musicList.get(0).path.equals(path)) {
                    musicList.get(0).status = LocalMusicInfo.Status.Default;
                    musicList.remove(0);
                    updatePlayState(false);
                }
                if (!FP.isEmpty((Collection<?>) musicList)) {
                    startPlaying(musicList.get(0));
                }
                break;
        }
    }


    /**
     * 更新歌曲信息
     */
    public void refreshMusicInfo() {
        // Only when this view has no queue does it show the manager's current track, with blanks
        // if there is none.
        if (musicList == null || musicList.size() <= 0) {
            LocalMusicInfo musicInfo = MusicManager.getInstance().getPlayingMusic();
            titleView.setText(musicInfo != null ? musicInfo.musicName : "");
            String sb = String.format("%s", musicInfo != null ? musicInfo.authorName : "");
            anchorView.setText(sb);
        }
    }

    /**
     * Delivery on the main thread is required because the handler changes views and their layout
     * params.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingVoiceEvent(LivingVoiceFragmentEvent event) {
        switch (event.getCode()) {
            case 134: // AUDIO_MIC_STATUS_CHANGE
                int micStatus = LivingAudioManager.getInstance().getVoiceState();
                this.micStatus = micStatus;
                LogUtil.debug(TAG, "onLinkNotice AUDIO_MIC_STATUS_CHANGE status:" + micStatus);
                // Status 2 shows the toast once while playing, and status 1 clears a playing
                // track; both status 1 and any other value re-arm the toast.
                if (micStatus == 2) {
                    if (musicPlaying && !muteToastShown) {
                        muteToastShown = true;
                        ToastUtil.showShort(com.dallevex.nimo.R.string.voiceroom_music_mute_toast);
                    }
                } else if (micStatus == 1) {
                    if (musicPlaying) {
                        clearMusic();
                    }
                    muteToastShown = false;
                } else {
                    muteToastShown = false;
                }
                break;
            case 135: // AUDIO_LINK_STATUS_CHANGE
                LogUtil.debug(TAG, "onLinkNotice AUDIO_LINK_STATUS_CHANGE linking:" + LivingAudioManager.getInstance().isVoiceActive());
                if (LivingAudioManager.getInstance().isVoiceActive()) {
                    //当天未手动关闭过，则以折叠状态显示
                    long lastCloseTme = SharedPreferenceManager.getLong("living_preference", KEY_MANUALLY_CLOSE_TIME, 0L);
                    if (!TimeUtils.isSameDay(lastCloseTme)) {
                        setVisibility(VISIBLE);
                        ViewGroup.LayoutParams layoutParams = getLayoutParams();
                        if (layoutParams != null) {
                            // Sets the collapsed width at once, without animation. If the params
                            // are null, the view is shown but expanded is left as it was.
                            layoutParams.width = collapsedWidth;
                            setLayoutParams(layoutParams);
                            expanded = false;
                        }
                    }
                } else {
                    // When the voice link is no longer active, any track this view started is
                    // cleared.
                    if (musicPlaying) {
                        clearMusic();
                    }
                }
                break;
        }
    }

    public void clearMusic() {
        // The control is hidden even with an empty queue. The manager's track is stopped and reset
        // only when the queue has entries.
        touchIconView.hide();
        setVisibility(INVISIBLE);
        if (FP.isEmpty((Collection<?>) musicList)) {
            return;
        }
        musicPlaying = false;
        musicList.clear();
        if (MusicManager.getInstance().getPlayingMusic() != null) {
            MusicManager.getInstance().stopMusic(MusicManager.getInstance().getPlayingMusic().path);
            MusicManager.getInstance().setPlayingMusic((LocalMusicInfo) null);
        }
    }
}
