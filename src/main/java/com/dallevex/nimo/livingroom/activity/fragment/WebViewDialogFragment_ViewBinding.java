/*
 * Butter Knife binding: it fills WebViewDialogFragment.rootContainer from R.id.root_container and
 * clears it on unbind.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class WebViewDialogFragment_ViewBinding implements Unbinder {
  private WebViewDialogFragment target;

  public WebViewDialogFragment_ViewBinding(WebViewDialogFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the view is missing or of another type.
    target.rootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'rootContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebViewDialogFragment target = this.target;
    // A second unbind fails instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootContainer = null;
  }
}
