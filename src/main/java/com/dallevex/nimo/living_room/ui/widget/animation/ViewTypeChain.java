/*
 * Holds one alpha-video view and one Lottie view and picks which of them plays each resource. The
 * video view is chosen when the setting allows alpha video, the resource has a video and the video
 * view is set; otherwise the Lottie view is used. Resources and listeners are passed to both
 * views, and the chosen view is kept as currentView for the later pause and stop calls. The layout
 * helpers resize and position only the video view.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

import android.view.Gravity;
import android.widget.FrameLayout;

public class ViewTypeChain implements IChainInterface {

    NiMoEffectTextureView effectView;

    NiMoLottieView lottieView;

    AnimationRes animationRes;

    /**
     * Set only by playChain, so pauseChain and stopChain do nothing before the first play, or when
     * the chosen view was null.
     */
    private IAnimationInterface currentView;

    /**
     * A null argument keeps the view already stored, so the views can be supplied one at a time.
     */
    public void setViews(NiMoEffectTextureView effectView, NiMoLottieView lottieView) {
        if (effectView != null) {
            this.effectView = effectView;
        }
        if (lottieView != null) {
            this.lottieView = lottieView;
        }
    }

    @Override
    public void playChain() {
        // Exceptions from choosing or starting a view are caught and printed, so a failed play
        // does not reach the caller.
        try {
            currentView = chooseAnimationView();
            if (currentView != null) {
                currentView.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseChain() {
        if (currentView != null) {
            currentView.stop();
        }
    }

    @Override
    public void stopChain() {
        if (currentView != null) {
            currentView.pause();
        }
    }

    @Override
    public void releaseChain() {
        if (effectView != null) {
            effectView.recycle();
        }
        if (lottieView != null) {
            lottieView.recycle();
        }
    }

    @Override
    public void setAnimationRes(AnimationRes res) {
        // Stored for chooseAnimationView and forwarded to both views; it must be set before
        // playChain so the choice sees the new resource.
        this.animationRes = res;
        if (lottieView != null) {
            lottieView.setAnimationRes(res);
        }
        if (effectView != null) {
            effectView.setAnimationRes(res);
        }
    }

    private IAnimationInterface chooseAnimationView() {

        // For example, alpha video allowed, a resource with a video and effectView set gives
        // effectView; if any of these is false the result is lottieView, which may itself be null.
        if (AnimationSetting.getInstance().canUseAlphaVideo()) {
            if (animationRes != null && animationRes.isVideoAvailable()) {
               if (effectView != null) {
                   return effectView;
               }
            }
        }

        return lottieView;
    }

    public void setAnimationListener(IAnimationListener animationListener) {
        if (effectView != null) {
            effectView.setAnimationListener(animationListener);
        }
        if (lottieView != null) {
            lottieView.setAnimationListener(animationListener);
        }
    }

    /**
     * 动画view调整大小
     * @param width
     * @param height
     */
    public void setSize(int width, int height) {
        if (effectView != null) {
            // The cast assumes FrameLayout parameters; a view that has no layout params yet is
            // left unchanged.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) effectView.getLayoutParams();
            if (lp != null) {
                lp.width = width;
                lp.height = height;
                effectView.setLayoutParams(lp);
            }
        }
    }

    public void setHeight(int height) {
        if (effectView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) effectView.getLayoutParams();
            if (lp != null) {
                lp.height = height;
                // Gravity BOTTOM anchors the resized view to the bottom edge of its parent.
                lp.gravity = Gravity.BOTTOM;
                effectView.setLayoutParams(lp);
            }
        }
    }

    /**
     *停止当前播放的lottie动画
     */
    public void stopLottie() {
        if (lottieView != null) {
            lottieView.stop();
        }
    }

    public void setMargins(int left, int top, int right, int bottom) {
        if (effectView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) effectView.getLayoutParams();
            if (lp != null) {
                // Margins go through the same cast and null check as the size helpers.
                lp.setMargins(left, top, right, bottom);
                effectView.setLayoutParams(lp);
            }
        }
    }
}
