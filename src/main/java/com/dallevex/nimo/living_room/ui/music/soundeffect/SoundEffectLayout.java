/*
 * Container that hosts a SoundEffectView at a fixed size and top offset, and registers itself with
 * SoundEffectManager so the manager's show and hide calls drive its visibility. The first time
 * show() runs with the stored flag unset, it adds a hint view. The hint goes away on the first
 * touch-down on the effect view, after three seconds, or when the layout is detached. While
 * attached, it listens on EventBus for LivingVoiceFragmentEvent and uses voice state to show or
 * release the manager.
 */
package com.dallevex.nimo.living_room.ui.music.soundeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.touch.BaseTouchLayout;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.living_room.ui.music.manager.SoundEffectManager;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundEffectLayout extends FrameLayout {

    private static final String PREF_NAME = "audioRoom";
    private SoundEffectView effectView;
    private View hintView;

    /**
     * The pending three-second hint removal; removeHint disposes it so it cannot fire after the
     * hint is gone.
     */
    private Disposable hideTimer;

    public SoundEffectLayout(Context context) {
        super(context);
        init();
    }

    public SoundEffectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SoundEffectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        effectView = new SoundEffectView(getContext());
        // The effect view is dp324 by dp56, pushed down by dp450; showHint places the hint
        // relative to that same dp450 offset.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) getResources().getDimension(R.dimen.dp324), (int) getResources().getDimension(R.dimen.dp56));
        params.setMargins(0, (int) getResources().getDimension(R.dimen.dp450), 0, 0);
        addView(effectView, params);
        effectView.setInitLeftOrRight(true);

        // setLayout replaces the manager's reference, so the most recently built layout is the one
        // the manager shows and hides.
        SoundEffectManager.getInstance().setLayout(this);
    }

    /**
     * Safe to call repeatedly. It also detaches the touch listener that showHint set, so later
     * touch-downs no longer reach this method.
     */
    private void removeHint() {
        if (hintView != null) {
            effectView.setiTouchViewListener(null);
            removeView(hintView);
            hintView = null;
        }
        if (hideTimer != null) {
            hideTimer.dispose();
            hideTimer = null;
        }
    }

    private void scheduleHide() {
        // Emits once after three seconds and, on the main thread, removes the hint.
        hideTimer = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTimerTick(aLong);
                    }

                    public void onTimerTick(Long aLong) throws Exception {
                        removeHint();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) throws Exception {

                    }
                });
    }

    private void showHint() {
        hintView = inflate(getContext(), com.dallevex.nimo.living_room.R.layout.sound_effect_btn_hint_view, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Top margin is dp450 plus dp14, so the hint sits 14dp into the effect view's band,
        // right-aligned with a dp70 right margin.
        params.setMargins(0, (int) (getResources().getDimension(R.dimen.dp450) + getResources().getDimension(R.dimen.dp14)), (int) getResources().getDimension(R.dimen.dp70), 0);
        params.gravity = Gravity.RIGHT;
        addView(hintView, params);

        // The first touch-down on the effect view dismisses the hint early and cancels the timer.
        effectView.setiTouchViewListener(new BaseTouchLayout.TouchViewListenerAdapter() {
            @Override
            public void onDown(MotionEvent event) {
                removeHint();
            }
        });
        scheduleHide();
    }

    public void show() {
        setVisibility(VISIBLE);
        // The flag is stored as true before the hint is added, so the hint appears only while this
        // preference has never been set.
        boolean showHint = SharedPreferenceManager.getBoolean("audioRoom", "show_soundeffect_hint", false);
        if (!showHint) {
            SharedPreferenceManager.putBoolean("audioRoom", "show_soundeffect_hint", true);
            showHint();
        }
    }

    public void hide() {
        // INVISIBLE keeps the layout's space, unlike GONE.
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean b = super.dispatchTouchEvent(ev);
        if (effectView != null) {
            // A false result means no child took the event. A touch-down that lands outside the
            // expanded effect view makes it refresh its actions, and the event still passes on to
            // the views below.
            if (!b && effectView.isExpanded() && ev.getAction() == MotionEvent.ACTION_DOWN) {
                effectView.refreshActions();
            }
        }
        return b;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Besides unregistering, this removes the hint and cancels its timer, so nothing fires on
        // a detached view.
        EventBusManager.unregister(this);
        removeHint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingVoiceEvent(LivingVoiceFragmentEvent event) {
        switch (event.getCode()) {
            case 134:
                LivingAudioManager.getInstance().getVoiceState();
                break;
            case 135:
                if (LivingAudioManager.getInstance().isVoiceActive() && SoundEffectManager.getInstance().isEnabled()) {
                    SoundEffectManager.getInstance().show();
                } else if (!LivingAudioManager.getInstance().isVoiceActive()) {
                    SoundEffectManager.getInstance().release();
                    if (effectView != null) {
                        effectView.initView();
                    }
                }
                break;
        }

    }

}
