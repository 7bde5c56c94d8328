/*
 * Butter Knife binder for StarWallFragment: it finds llt_root_container and rcv_star_wall in the
 * fragment's view, storing them in its fields, and unbind sets those fields back to null.
 */
package com.dallevex.nimo.star_wall.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.star_wall.R;

public class StarWallFragment_ViewBinding implements Unbinder {
  private StarWallFragment target;

  @UiThread
  public StarWallFragment_ViewBinding(StarWallFragment target, View source) {
    this.target = target;

    target.llt_root_container = Utils.findRequiredViewAsType(source, R.id.llt_root_container, "field 'llt_root_container'", LinearLayout.class);
    target.rcv_star_wall = Utils.findRequiredViewAsType(source, R.id.rcv_star_wall, "field 'rcv_star_wall'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarWallFragment target = this.target;
    // Unbind works once, because the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_root_container = null;
    target.rcv_star_wall = null;
  }
}
