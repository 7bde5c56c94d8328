/*
 * Binds six views of a MatchPlaybackViewHolder from one source view and sets all of them back to
 * null on unbind. The six are the cover, play time, avatar, anchor, play volume and room name.
 * Every lookup is required, so a missing id or a wrong view type stops binding at that field.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.room_list.R;

public final class MatchPlaybackViewHolder_ViewBinding implements Unbinder {
  private MatchPlaybackViewHolder target;

  @UiThread
  public MatchPlaybackViewHolder_ViewBinding(MatchPlaybackViewHolder target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.tvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'tvPlayTime'", TextView.class);
    // The field name avater is used exactly as it stands, because it must match the holder's
    // field.
    target.avater = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avater'", AvatarView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvPlayVolume = Utils.findRequiredViewAsType(source, R.id.tv_play_volume, "field 'tvPlayVolume'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and set to null first, so a second unbind throws instead of
    // clearing the views twice.
    MatchPlaybackViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.tvPlayTime = null;
    target.avater = null;
    target.tvAnchor = null;
    target.tvPlayVolume = null;
    target.tvRoomName = null;
  }
}
