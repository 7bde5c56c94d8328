/*
 * Binds HomeWebFragment's root container and recycler list fields to views found under a source
 * view, and nulls both fields on unbind.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.home.R;

public class HomeWebFragment_ViewBinding implements Unbinder {
  private HomeWebFragment target;

  @UiThread
  public HomeWebFragment_ViewBinding(HomeWebFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWebFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mRecyclerView = null;
  }
}
