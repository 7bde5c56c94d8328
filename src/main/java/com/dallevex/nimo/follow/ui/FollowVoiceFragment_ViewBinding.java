/*
 * Binds the tab indicator, the pager and three room-related views of a FollowVoiceFragment from
 * its inflated layout into fields, and nulls them on unbind. The constructor must run before the
 * fragment reads these fields. unbind can run only once, because it clears the stored target that
 * it checks first.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.follow.R;

public class FollowVoiceFragment_ViewBinding implements Unbinder {
    private FollowVoiceFragment target;

    /**
     * ButterKnife's required lookup throws if any of the five ids is missing or has another view
     * type, so a layout change must keep them.
     */
    public FollowVoiceFragment_ViewBinding(FollowVoiceFragment target, View source) {
        this.target = target;

        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_voice, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NimoNoScrollViewPager.class);
        target.mCurRoomLayout = Utils.findRequiredViewAsType(source, R.id.rlt_current_room, "field 'mCurRoomLayout'", ViewGroup.class);
        target.mAddRoomLayout = Utils.findRequiredViewAsType(source, R.id.rlt_add_room, "field 'mAddRoomLayout'", ViewGroup.class);
        target.mIvRoomCreate = Utils.findRequiredViewAsType(source, R.id.iv_create, "field 'mIvRoomCreate'", ImageView.class);
    }

    @Override
    public void unbind() {
        FollowVoiceFragment target = this.target;
        // The first unbind sets target to null, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.mCurRoomLayout = null;
        target.mAddRoomLayout = null;
        target.mIvRoomCreate = null;
    }
}
