/*
 * Connects FragmentTaskFullFragment to its layout: the constructor finds the web view, mRootWeb
 * and rootFlt in source by id, checks the type of each, and stores them on the fragment, failing
 * if one is missing. unbind nulls those fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;

public class FragmentTaskFullFragment_ViewBinding implements Unbinder {
  private FragmentTaskFullFragment target;

  @UiThread
  public FragmentTaskFullFragment_ViewBinding(FragmentTaskFullFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'mWebView'", RevenuWebView.class);
    target.mRootWeb = Utils.findRequiredViewAsType(source, R.id.root_web, "field 'mRootWeb'", FrameLayout.class);
    target.rootFlt = Utils.findRequiredViewAsType(source, R.id.root_flt, "field 'rootFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTaskFullFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRootWeb = null;
    target.rootFlt = null;
  }
}
