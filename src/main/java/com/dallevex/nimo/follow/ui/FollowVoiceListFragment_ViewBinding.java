/*
 * Binds the list and empty-state views of a FollowVoiceListFragment, then nulls them in unbind,
 * which throws if called twice.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.follow.R;

public final class FollowVoiceListFragment_ViewBinding implements Unbinder {
    private FollowVoiceListFragment target;

    public FollowVoiceListFragment_ViewBinding(FollowVoiceListFragment target,
                                               View source) {
        this.target = target;

        // The field named mVideoEmpty is filled from voice_empty, so it holds this screen's voice
        // empty-state text.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
        target.mVideoEmpty = Utils.findRequiredViewAsType(source, R.id.voice_empty, "field 'mVideoEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        FollowVoiceListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mVideoEmpty = null;
    }
}
