/*
 * Binds the rlv_anchor_tab recycler view of LivingRoomAnchorFragment to its field on construction
 * and nulls it again in unbind(), which throws if called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingRoomAnchorFragment_ViewBinding implements Unbinder {
  private LivingRoomAnchorFragment target;

  @UiThread
  public LivingRoomAnchorFragment_ViewBinding(LivingRoomAnchorFragment target, View source) {
    this.target = target;

    // Throws if the layout under source lacks this id or the view is not a SnapPlayRecyclerView.
    target.rlv_anchor_tab = Utils.findRequiredViewAsType(source, R.id.rlv_anchor_tab, "field 'rlv_anchor_tab'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingRoomAnchorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_anchor_tab = null;
  }
}
