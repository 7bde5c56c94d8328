/*
 * Binds six views of a FollowVideoFragment from its inflated layout into the fragment's fields,
 * then clears them again. The constructor looks up each view by id under source and casts it to
 * the field's type. unbind nulls those same fields and the stored target, so each binding can be
 * undone only once.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.follow.R;

public class FollowVideoFragment_ViewBinding implements Unbinder {
    private FollowVideoFragment target;

    /**
     * Each lookup fails with an exception if the id is absent under source, so the layout must
     * contain all six views before the fragment is used.
     */
    public FollowVideoFragment_ViewBinding(FollowVideoFragment target, View source) {
        this.target = target;

        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRoot'", ConstraintLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
        target.mVideoEmpty = Utils.findRequiredViewAsType(source, R.id.video_empty, "field 'mVideoEmpty'", TextView.class);
        target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
        target.allText = Utils.findRequiredViewAsType(source, R.id.all_text, "field 'allText'", TextView.class);
        target.videoText = Utils.findRequiredViewAsType(source, R.id.video_text, "field 'videoText'", TextView.class);
    }

    @Override
    public void unbind() {
        FollowVideoFragment target = this.target;
        // A second call finds target already nulled by the first and throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the destroyed view tree; code that
        // touches them afterwards sees null.
        target.mRoot = null;
        target.mRecyclerView = null;
        target.mVideoEmpty = null;
        target.switchLayout = null;
        target.allText = null;
        target.videoText = null;
    }
}
