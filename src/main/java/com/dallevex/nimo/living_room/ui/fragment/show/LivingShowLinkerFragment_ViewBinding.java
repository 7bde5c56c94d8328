/*
 * Butter Knife binding: the constructor finds the root and media FrameLayouts by id in source and
 * assigns them to the fragment. findRequiredViewAsType fails if a view is missing or of the wrong
 * type. unbind nulls both fields and the stored fragment.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingShowLinkerFragment_ViewBinding implements Unbinder {
    private LivingShowLinkerFragment fragment;

    @UiThread
    public LivingShowLinkerFragment_ViewBinding(LivingShowLinkerFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mRootContainer = Utils.findRequiredViewAsType(source, R.id.living_show_agora_root, "field 'mRootContainer'", FrameLayout.class);
        fragment.mContainerView = Utils.findRequiredViewAsType(source, R.id.living_show_agora_media, "field 'mContainerView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingShowLinkerFragment fragment = this.fragment;
        // A second unbind finds fragment already null and throws.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        fragment.mRootContainer = null;
        fragment.mContainerView = null;
    }
}
