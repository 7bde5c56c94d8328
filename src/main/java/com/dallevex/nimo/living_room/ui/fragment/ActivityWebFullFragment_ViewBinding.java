/*
 * Butter Knife binding for ActivityWebFullFragment. The constructor finds the web view and the two
 * frame layouts by id in the inflated view and writes them into the fragment's fields, failing if
 * any is missing or of another type. unbind nulls all three fields and its own target, so a second
 * call throws IllegalStateException.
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

public class ActivityWebFullFragment_ViewBinding implements Unbinder {
  private ActivityWebFullFragment target;

  @UiThread
  public ActivityWebFullFragment_ViewBinding(ActivityWebFullFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'mWebView'", RevenuWebView.class);
    target.mRootWeb = Utils.findRequiredViewAsType(source, R.id.root_web, "field 'mRootWeb'", FrameLayout.class);
    target.rootFlt = Utils.findRequiredViewAsType(source, R.id.root_flt, "field 'rootFlt'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWebFullFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRootWeb = null;
    target.rootFlt = null;
  }
}
