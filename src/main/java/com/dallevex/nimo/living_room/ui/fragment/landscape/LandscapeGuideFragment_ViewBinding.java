/*
 * Binds the mask, the animation view and the guide wrapper of LandscapeGuideFragment from an
 * inflated root, and clears them again. Only the animation view is looked up as a typed ImageView;
 * the other two are plain Views.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LandscapeGuideFragment_ViewBinding implements Unbinder {
    private LandscapeGuideFragment target;

    /**
     * The lookups are required variants, so a layout without any of these ids makes the
     * constructor throw.
     */
    @UiThread
    public LandscapeGuideFragment_ViewBinding(LandscapeGuideFragment target, View source) {
        this.target = target;
        target.mLandGuideMaskBgContainer = Utils.findRequiredView(source, R.id.land_guide_mask_bg, "field 'mLandGuideMaskBgContainer'");
        target.mVideoScaleGuideAnimView = Utils.findRequiredViewAsType(source, R.id.iv_video_scale_guide_anim, "field 'mVideoScaleGuideAnimView'",
                ImageView.class);

        target.mWrapVideoScaleGuide = Utils.findRequiredView(source, R.id.wrap_video_scale_guide, "field 'mWrapVideoScaleGuide'");

    }

    /**
     * Clearing the target first makes a repeated unbind throw, and nulling the fields lets the
     * fragment's null checks skip view work after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        LandscapeGuideFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLandGuideMaskBgContainer = null;
        target.mVideoScaleGuideAnimView = null;
        target.mWrapVideoScaleGuide = null;

    }
}
