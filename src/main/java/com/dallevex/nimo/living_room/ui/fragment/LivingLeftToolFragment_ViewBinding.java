/*
 * Connects LivingLeftToolFragment's seven annotated view fields to views in the inflated layout,
 * looked up by id, and clears them again. The constructor fetches each required view, checked
 * against its expected type. unbind nulls every field and may run only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.UploadWaterpotProgressView;

public class LivingLeftToolFragment_ViewBinding implements Unbinder {

    private LivingLeftToolFragment target;

    @UiThread
    public LivingLeftToolFragment_ViewBinding(LivingLeftToolFragment target, View source) {
        this.target = target;

        // A missing view or a view of the wrong class makes findRequiredViewAsType throw, with the
        // quoted field description in the message.
        target.living_left_container = Utils.findRequiredViewAsType(source, R.id.living_left_container, "field 'living_left_container'", LinearLayout.class);
        target.view_progress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'view_progress'", UploadWaterpotProgressView.class);
        target.imv_clip = Utils.findRequiredViewAsType(source, R.id.imv_clip, "field 'imv_clip'", ImageView.class);
        target.imv_progress_bg = Utils.findRequiredViewAsType(source, R.id.imv_progress_bg, "field 'imv_progress_bg'", ImageView.class);
        target.flt_clip = Utils.findRequiredViewAsType(source, R.id.flt_clip, "field 'flt_clip'", FrameLayout.class);
        target.imvLock = Utils.findRequiredViewAsType(source, R.id.imv_lock, "field 'imvLock'", ImageView.class);
        target.fltLock = Utils.findRequiredViewAsType(source, R.id.flt_lock, "field 'fltLock'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingLeftToolFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so the binding no longer
        // holds the fragment.
        this.target = null;

        target.living_left_container = null;
        target.view_progress = null;
        target.imv_clip = null;
        target.imv_progress_bg = null;
        target.flt_clip = null;
        target.imvLock = null;
        target.fltLock = null;
    }

}
