/*
 * Binds LiveFragment's four view fields by looking up their ids in the source view with
 * ButterKnife's Utils, which checks each view's type. unbind sets those fields back to null and
 * clears the target, so a second call throws IllegalStateException.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.room_list.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.discovery_main_root_container, "field 'mRootContainer'", CoordinatorLayout.class);
    target.mDiscoveryRvView = Utils.findRequiredViewAsType(source, R.id.discovery_main_rv, "field 'mDiscoveryRvView'", SnapPlayRecyclerView.class);
    target.mTagRvView = Utils.findRequiredViewAsType(source, R.id.rv_live_tag, "field 'mTagRvView'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_live_main, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A null target means unbind already ran, so the fields are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mDiscoveryRvView = null;
    target.mTagRvView = null;
    target.mAppBarLayout = null;
  }
}
