/*
 * Sets a TitleItemViewHolder's visitors text view from the title row by id and type, and nulls it
 * on unbind; unbind may run only once, since a second call throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class LivingRoomAudienceListAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {

  private LivingRoomAudienceListAdapter.TitleItemViewHolder target;

  @UiThread
  public LivingRoomAudienceListAdapter$TitleItemViewHolder_ViewBinding(
      final LivingRoomAudienceListAdapter.TitleItemViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the visitors field if the title layout lacks tv_visitors.
    target.visitors = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_visitors, "field 'visitors'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingRoomAudienceListAdapter.TitleItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitors = null;
  }
}
