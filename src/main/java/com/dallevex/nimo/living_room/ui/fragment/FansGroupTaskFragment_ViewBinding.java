/*
 * Binds FansGroupTaskFragment's mWebView and mRoot fields to views found by id under the given
 * root view, and sets them back to null on unbind; a second unbind throws.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.living_room.R;

public class FansGroupTaskFragment_ViewBinding implements Unbinder {
  private FansGroupTaskFragment target;

  @UiThread
  public FansGroupTaskFragment_ViewBinding(FansGroupTaskFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NimoWebView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansGroupTaskFragment target = this.target;
    // The target is set to null on the first call, so this check rejects any repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRoot = null;
  }
}
