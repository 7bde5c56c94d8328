/*
 * FrameLayout cell that shows an icon with an animation overlay, both inflated from
 * sound_effect_item_view. The playing flag records whether the animation was started and not yet
 * stopped. Reattaching and resumeAnimation use it to restart the animation, and stopAnimation uses
 * it to hide the overlay only once.
 */
package com.dallevex.nimo.living_room.ui.music.soundeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;

public class SoundEffectItemView extends FrameLayout {
    private ImageView icon;
    private NiMoAnimationView animView;

    private boolean playing;

    public SoundEffectItemView(Context context) {
        super(context);
        initView();
    }

    public SoundEffectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SoundEffectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        // Inflated with no parent and then added, so the root gets this FrameLayout's default
        // match-parent layout params instead of any it declares itself.
        View root = inflate(getContext(), R.layout.sound_effect_item_view, null);
        icon = root.findViewById(R.id.soundeffect_item_icon);
        animView = root.findViewById(R.id.soundeffect_item_anim);
        addView(root);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            animView.playAnimation();
        }
    }

    public void startAnimation() {
        playing = true;
        animView.setVisibility(VISIBLE);
        animView.playAnimation();
    }

    /**
     * Does nothing unless startAnimation ran and stopAnimation has not run since.
     */
    public void resumeAnimation() {
        if (playing) {
            animView.setVisibility(VISIBLE);
            animView.playAnimation();
        }
    }

    /**
     * A second call does nothing, because playing is already false.
     */
    public void stopAnimation() {
        if (playing) {
            animView.setVisibility(GONE);
            animView.pauseAnimation();
            playing = false;
        }
    }

    public void setImageViewRes(int res) {
        // Zero is treated as no resource, and the current icon is kept.
        if (res != 0) {
            icon.setImageResource(res);
        }
    }
}
