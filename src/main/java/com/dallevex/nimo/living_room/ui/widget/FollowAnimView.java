/*
 * Wraps a NiMoAnimationView inflated from follow_anim_layout. show makes both the child and this
 * container visible and starts playback. hide cancels a running animation and sets both to GONE.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;

public class FollowAnimView extends FrameLayout {

    private NiMoAnimationView animationView;

    public FollowAnimView(Context context) {
        super(context);
        initView();
    }

    public FollowAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FollowAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.follow_anim_layout, this);
        animationView = findViewById(R.id.follow_anim_view);
    }

    public void show() {
        // The null check covers a layout that lacks follow_anim_view; the container still toggles
        // visibility.
        if (animationView != null) {
            animationView.setVisibility(VISIBLE);
            // The repeat count is set again before each play, so every show starts with the same
            // count.
            animationView.setRepeatCount(10);
            animationView.playAnimation();
        }
        setVisibility(VISIBLE);
    }

    public void hide() {
        if (animationView != null) {
            // Cancel is called only while playing; hiding an idle view just changes visibility.
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setVisibility(GONE);
        }
        setVisibility(GONE);
    }

}
