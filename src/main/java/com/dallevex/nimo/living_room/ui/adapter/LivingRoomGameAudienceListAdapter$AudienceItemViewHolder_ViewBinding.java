/*
 * Butter Knife view binding for the audience row holder: the constructor looks up six child views
 * by id in the row and assigns them to the holder's fields, and unbind releases them.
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

public final class LivingRoomGameAudienceListAdapter$AudienceItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private LivingRoomGameAudienceListAdapter.AudienceItemViewHolder target;

  @UiThread
  public LivingRoomGameAudienceListAdapter$AudienceItemViewHolder_ViewBinding(LivingRoomGameAudienceListAdapter.AudienceItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails during construction if an id is absent from the inflated row or
    // its view is not of the given class, naming the field in the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_audience_avatar, "field 'avatar'", AvatarView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_audience_name, "field 'name'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'gender'", ImageView.class);
    target.royal = Utils.findRequiredViewAsType(source, R.id.iv_royal, "field 'royal'", ImageView.class);
    target.fansBadge = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'fansBadge'", FansBadgeView.class);
    target.imgSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'imgSub'", ImageView.class);
  }

  @Override
  public void unbind() {
    LivingRoomGameAudienceListAdapter.AudienceItemViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.gender = null;
    target.royal = null;
    target.fansBadge = null;
    target.imgSub = null;
  }
}
