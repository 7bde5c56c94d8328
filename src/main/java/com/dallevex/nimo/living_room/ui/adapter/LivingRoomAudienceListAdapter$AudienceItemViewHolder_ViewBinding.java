/*
 * Fills an AudienceItemViewHolder's view fields from its row view and clears them again on unbind.
 * The constructor looks up each view by id and checks its type. A row layout that lacks one of the
 * five ids, or holds the wrong view type there, therefore fails when it is bound. unbind nulls the
 * fields and drops the holder reference, and a second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

public final class LivingRoomAudienceListAdapter$AudienceItemViewHolder_ViewBinding implements Unbinder {

    private LivingRoomAudienceListAdapter.AudienceItemViewHolder target;

    @UiThread
    public LivingRoomAudienceListAdapter$AudienceItemViewHolder_ViewBinding(
            final LivingRoomAudienceListAdapter.AudienceItemViewHolder target, View source) {
        this.target = target;

        // Each lookup's description string names the field in the error raised when the view is
        // missing or of the wrong type.
        target.avatar = (AvatarView) Utils.findRequiredViewAsType(source, R.id.iv_audience_avatar, "field 'avatar'", AvatarView.class);
        target.name = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_audience_name, "field 'name'", TextView.class);
        target.gender = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'gender'", ImageView.class);
        target.royal = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_royal, "field 'royal'", ImageView.class);
        target.fansBadge = (FansBadgeView) Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'fansBadge'", FansBadgeView.class);
    }

    @Override
    public void unbind() {
        LivingRoomAudienceListAdapter.AudienceItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.name = null;
        target.gender = null;
        target.royal = null;
        target.fansBadge = null;
    }
}
