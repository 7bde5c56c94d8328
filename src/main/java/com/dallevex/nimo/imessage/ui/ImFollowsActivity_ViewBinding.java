/*
 * Assigns ImFollowsActivity's three view fields from views found by id under a root view, and
 * nulls them again on unbind.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.imessage.R;

public class ImFollowsActivity_ViewBinding implements Unbinder {
  private ImFollowsActivity target;

  public ImFollowsActivity_ViewBinding(ImFollowsActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImFollowsActivity_ViewBinding(ImFollowsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and names
    // the field in its message.
    target.rcv_follows = Utils.findRequiredViewAsType(source, R.id.rcv_follows, "field 'rcv_follows'", SnapPlayRecyclerView.class);
    target.flt_follows = Utils.findRequiredViewAsType(source, R.id.flt_follows, "field 'flt_follows'", FrameLayout.class);
    target.llt_no_follows = Utils.findRequiredViewAsType(source, R.id.llt_no_follows, "field 'llt_no_follows'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImFollowsActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_follows = null;
    target.flt_follows = null;
    target.llt_no_follows = null;
  }
}
