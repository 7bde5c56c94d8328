/*
 * Extends a Lottie animation view so that playback follows visibility. Hiding the view pauses a
 * running animation and marks it as paused for that reason. Showing the view again resumes that
 * animation, or starts a new one from the beginning when autoPlay is set. The autoPlay flag comes
 * from the standard lottie_autoPlay attribute or from setAutoPlay, and detaching from the window
 * always pauses. Each playAnimation call records a timestamp.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.R;
import com.dallevex.nimo.utils.LogUtil;

public class NiMoAnimationView extends LottieAnimationView {

    private static final String TAG = "NiMoAnimationView";

    // 因视图隐藏而暂停动画的标志
    private boolean pausedByHidden = false;
    // 上一次播放动画的时间, 默认为 0
    private long lastPlayTime;

    protected boolean autoPlay = false;


    public NiMoAnimationView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public NiMoAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }


    /**
     * Without attributes nothing is read, and autoPlay keeps its default of false. Only a true
     * attribute value changes the field.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieAnimationView);
        boolean autoPlay = a.getBoolean(R.styleable.LottieAnimationView_lottie_autoPlay, false);
        if(autoPlay){
            this.autoPlay = true;
        }
        a.recycle();
    }


    public NiMoAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing on detach is wrapped so that a failure inside the animation library is only
        // printed and does not break the view's removal.
        try {
            pauseAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playAnimation() {
        super.playAnimation();
        // The time is recorded after playback starts. It stays at 0 until the first call.
        lastPlayTime = System.currentTimeMillis();
    }

    /**
     * This is called for visibility changes of this view or of an ancestor. If the visibility
     * already matches the animating state, the flag is just cleared. A view that becomes visible
     * while stopped resumes when it was paused by hiding, or plays from the start when autoPlay is
     * set. A view hidden while animating is paused and marked.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        boolean VISIBLE = visibility == View.VISIBLE;
        Boolean animating = isAnimatingOrNull();
        // If the animation state cannot be read, nothing is changed.
        if (animating == null) {
            return;
        }
        if (VISIBLE == animating) {
            pausedByHidden = false;
        }
        else if(VISIBLE) {
            if(pausedByHidden){
                pausedByHidden = false;
                resumeAnimation();
            }else if(this.autoPlay){
                pausedByHidden = false;
                playAnimation();
            }
        } else{
            pausedByHidden = true;
            pauseAnimation();
        }
    }

    /**
     * Returns null instead of throwing when isAnimating fails, and onVisibilityChanged treats null
     * as "do nothing".
     */
    public Boolean isAnimatingOrNull(){
        try {
            return isAnimating();
        } catch (Exception e) {
            LogUtil.d(TAG,"Exception");
            return null;
        }
    }


    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
