/*
 * Shows a one-time video scale guide in landscape, made of a guide view, an animation and a mask
 * behind it. A preference flag records that the guide has been shown. initViews listens for
 * scale-up changes only while the guide is still pending. On API 24 and above, a configuration
 * change calls checkAndShowGuide: in landscape this shows the guide, loads the animation, saves
 * the flag and posts an auto-hide message, while in portrait it hides the guide. Taps and
 * living-room clicks hide the guide only after the debounce time has passed since the last
 * landscape configuration change. Pending handler callbacks are removed on configuration change
 * and when the view is destroyed.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.image.manager.ImageLoadManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandscapeGuideFragment extends LivingRoomNoteAnimatorFragment {
    public final static String TAG = "LandscapeGuideFragment";

    private static final String SHOW_GUIDE_KEY = "hasShowLiveVideoScaleGuide";
    /**
     * The delay before hideGuideRunnable runs after the guide is shown.
     */
    private static final long AUTO_HIDE_DURATION_MS = 5000L;
    /**
     * Taps right after entering landscape are ignored. For example, with a change at t=10000, a
     * tap at 11000 (1000 ms later) keeps the guide, and a tap at 11600 (1600 ms later) hides it.
     */
    private static final long CONFIG_CHANGE_DEBOUNCE_MS = 1500L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When true, shouldShowGuide returns false and checkAndShowGuide shows the guide whatever the
     * stored flag says.
     */
    private boolean forceGuide = false;

    @BindView(R.id.wrap_video_scale_guide)
    View mWrapVideoScaleGuide;

    @BindView(R.id.iv_video_scale_guide_anim)
    ImageView mVideoScaleGuideAnimView;

    @BindView(R.id.land_guide_mask_bg)
    View mLandGuideMaskBgContainer;

    /**
     * Loaded from the preference in initViews and set true once the guide is displayed, so
     * checkAndShowGuide shows it at most once per fragment unless forceGuide is set.
     */
    private boolean hasShownGuide;

    /**
     * Zero means no landscape configuration change has been seen yet; hideGuideIfIdle does nothing
     * until this is set.
     */
    private long lastConfigChangeTime = 0;

    /**
     * Runs AUTO_HIDE_DURATION_MS after scheduleAutoHide and posts false on the auto-hide message,
     * undoing the true that scheduleAutoHide posted.
     */
    private final Runnable hideGuideRunnable = () -> cancelAutoHide();


    public static LandscapeGuideFragment newInstance() {
        return new LandscapeGuideFragment();
    }

    @Override
    public LivingNoteType getNoteType() {
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClick(LivingClickEvent livingClickEvent) {
        if (isLandscape) {
            hideGuideIfIdle();
        }
    }

    /**
     * Uses EventBus's default posting-thread delivery, unlike onLivingClick, and applies the same
     * debounce check.
     */
    @Subscribe
    public void onSingleTap(SingleTapEvent event) {
        hideGuideIfIdle();
    }

    private void hideGuideIfIdle() {
        if (isLandscape && lastConfigChangeTime > 0
                && (System.currentTimeMillis() - lastConfigChangeTime > CONFIG_CHANGE_DEBOUNCE_MS)) {
            hideGuide();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_land_guide_chat;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the pending runnable keeps it from posting after the view is gone; the next
        // call also clears any other message left on the handler.
        removeHideCallbacks();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initViews() {
        // The stored flag is true once the guide has been shown, so a true value skips the
        // scale-up observer below.
        hasShownGuide = shouldShowGuide();
        if (!hasShownGuide || forceGuide) {
            NiMoMessageBus.getInstance().with("messagebus_living_land_scale_up", Boolean.class).observe(this, scaleUp -> {
                onScaleUpChanged(scaleUp);
            });
        }
    }

    private void scheduleAutoHide() {
        // Posts true right away and schedules the matching false post, so the two messages are
        // 5000 ms apart.
        NiMoMessageBus.getInstance().with("messagebus_delay_auto_hide_land_view", Boolean.class).post(true);
        handler.postDelayed(hideGuideRunnable, AUTO_HIDE_DURATION_MS);
    }

    private static void cancelAutoHide() {
        NiMoMessageBus.getInstance().with("messagebus_delay_auto_hide_land_view", Boolean.class).post(false);
    }

    private void removeHideCallbacks() {
        if (handler != null) {
            handler.removeCallbacks(hideGuideRunnable);
        }
    }

    private boolean shouldShowGuide() {
        // Forcing the guide treats it as not yet shown, which makes initViews register the
        // observer.
        if (forceGuide) return false;
        return SharedPreferenceManager.get("preference_setting", SHOW_GUIDE_KEY, false);
    }

    private void onScaleUpChanged(boolean scaleUp) {
        if (!isLandscape) {
            return;
        }
        // Scaling down hides the guide, while scaling up leaves it as it is.
        if (!scaleUp) {
            hideGuide();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The timestamp is taken only when isLandscape holds after the super call, so it starts
        // the debounce used by hideGuideIfIdle.
        if (isLandscape) {
            lastConfigChangeTime = System.currentTimeMillis();
        }
        removeHideCallbacks();
        // Below API 24 a configuration change never shows or hides the guide; it only records the
        // time and drops callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            checkAndShowGuide();
        }
    }

    private void checkAndShowGuide() {
        if (isLandscape) {
            // Without forceGuide, the guide needs both a pending flag and a bound animation view.
            if (forceGuide || (!hasShownGuide && mVideoScaleGuideAnimView != null)) {
                scheduleAutoHide();
                setGuideVisible(true);

                setMaskVisible(true);
                ImageLoadManager.getInstance()
                        .with(getContext())
                        .res(2131233029)
                        .into(mVideoScaleGuideAnimView);
                // The flag is saved at display time, so later instances skip both the observer and
                // the guide.
                SharedPreferenceManager.put("preference_setting", SHOW_GUIDE_KEY, true);
                hasShownGuide = true;
            }
        } else {
            hideGuide();
        }
    }

    private void setMaskVisible(boolean visible) {
        if (mLandGuideMaskBgContainer != null) {
            mLandGuideMaskBgContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void hideGuide() {
        setGuideVisible(false);
        setMaskVisible(false);
    }

    private void setGuideVisible(boolean visible) {
        if (mWrapVideoScaleGuide != null) {
            mWrapVideoScaleGuide.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
