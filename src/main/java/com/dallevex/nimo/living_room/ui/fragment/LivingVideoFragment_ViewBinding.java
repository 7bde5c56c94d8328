/*
 * Assigns the video fragment's tag list and video list fields from the inflated view by id,
 * throwing if either is missing or of another type; unbind clears both fields and the target.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public final class LivingVideoFragment_ViewBinding implements Unbinder {
    private LivingVideoFragment target;

    public LivingVideoFragment_ViewBinding(LivingVideoFragment target, View source) {
        this.target = target;

        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", SnapPlayRecyclerView.class);
    }

    @Override
    public void unbind() {
        LivingVideoFragment target = this.target;
        // Clearing the target first makes a repeated unbind throw instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTag = null;
        target.rvVideos = null;
    }
}
