/*
 * Butter Knife binding for ActivityWebFragment. The constructor finds the web view and the root
 * layout by id in the inflated view and assigns them to the fragment's fields, failing if either
 * is missing or of the wrong type. unbind nulls both fields and its own target, so a second call
 * throws IllegalStateException.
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

public class ActivityWebFragment_ViewBinding implements Unbinder {
  private ActivityWebFragment target;

  @UiThread
  public ActivityWebFragment_ViewBinding(ActivityWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'mWebView'", RevenuWebView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRoot = null;
  }
}
