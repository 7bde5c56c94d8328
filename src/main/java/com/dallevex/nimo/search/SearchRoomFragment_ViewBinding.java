/*
 * Butterknife binding for SearchRoomFragment that assigns its room grid and container from the
 * inflated layout and nulls both again on unbind.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchRoomFragment_ViewBinding implements Unbinder {
  private SearchRoomFragment target;

  @UiThread
  public SearchRoomFragment_ViewBinding(SearchRoomFragment target, View source) {
    this.target = target;

    // Both ids are required, so a layout missing either of them fails here with the quoted field
    // name.
    target.roomRcv = Utils.findRequiredViewAsType(source, R.id.room_rcv, "field 'roomRcv'", SnapPlayRecyclerView.class);
    target.searchRoomLly = Utils.findRequiredViewAsType(source, R.id.search_room_lly, "field 'searchRoomLly'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRoomFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomRcv = null;
    target.searchRoomLly = null;
  }
}
