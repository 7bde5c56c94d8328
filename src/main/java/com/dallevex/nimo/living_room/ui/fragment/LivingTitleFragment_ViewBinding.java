/*
 * Butter Knife binding for LivingTitleFragment. The constructor looks up each of the five views by
 * id in source and assigns it to the fragment field of the same name, and unbind nulls those
 * fields again. The calls must happen in that order; a second unbind throws.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.ShareImageView;

public class LivingTitleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; a null value marks the bindings as cleared.
     */
    private LivingTitleFragment target;

    @UiThread
    public LivingTitleFragment_ViewBinding(LivingTitleFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the quoted field name appears in that error.
        target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.living_title_container, "field 'mTitleContainer'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.living_title, "field 'mTvTitle'", TextView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.living_title_share, "field 'mIvShare'", ShareImageView.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_game_living_title_back, "field 'mIvBack'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.living_replay, "field 'mTvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingTitleFragment target = this.target;
        // Guards against a double unbind, which would otherwise pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its view hierarchy is
        // gone.
        target.mTitleContainer = null;
        target.mTvTitle = null;
        target.mIvShare = null;
        target.mIvBack = null;
        target.mTvStatus = null;
    }
}
