/*
 * Connects FanCardListFragment's rlv_badge to the RecyclerView with that id in the given view,
 * failing if it is missing or of another type. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class FanCardListFragment_ViewBinding implements Unbinder {
  private FanCardListFragment target;

  @UiThread
  public FanCardListFragment_ViewBinding(FanCardListFragment target, View source) {
    this.target = target;

    target.rlv_badge = Utils.findRequiredViewAsType(source, R.id.rlv_badge, "field 'rlv_badge'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FanCardListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_badge = null;
  }
}
