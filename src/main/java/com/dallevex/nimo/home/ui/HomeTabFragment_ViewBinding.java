/*
 * Finds the root container and the room list in the HomeTabFragment layout and stores them in the
 * fragment's fields. unbind nulls both fields and throws IllegalStateException if it is called a
 * second time.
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

public class HomeTabFragment_ViewBinding implements Unbinder {
  private HomeTabFragment target;

  @UiThread
  public HomeTabFragment_ViewBinding(HomeTabFragment target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's mRecyclerView is null, which the delayed refresh runnable in
    // HomeTabFragment checks for.
    target.mRootContainer = null;
    target.mRecyclerView = null;
  }
}
