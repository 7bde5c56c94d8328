/*
 * Butter Knife binding for ShareContactListFragment. It assigns the SnapPlayRecyclerView with id
 * list to the fragment and clears it in unbind, which may run only once.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public final class ShareContactListFragment_ViewBinding implements Unbinder {
  private ShareContactListFragment target;

  public ShareContactListFragment_ViewBinding(ShareContactListFragment target, View source) {
    this.target = target;

    // Binding fails if the list id is missing or is not a SnapPlayRecyclerView.
    target.snapPlayRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'snapPlayRecyclerView'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareContactListFragment target = this.target;
    // Calling unbind again throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snapPlayRecyclerView = null;
  }
}
