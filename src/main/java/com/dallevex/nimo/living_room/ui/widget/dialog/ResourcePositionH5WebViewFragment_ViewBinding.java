/*
 * Butter Knife binding for the web view fragment: the constructor finds the container and the
 * NimoWebView by id in the inflated view and fails if either is missing or of another type. unbind
 * nulls both fields and the target reference.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.living_room.R;

public class ResourcePositionH5WebViewFragment_ViewBinding implements Unbinder {
  private ResourcePositionH5WebViewFragment target;

  @UiThread
  public ResourcePositionH5WebViewFragment_ViewBinding(ResourcePositionH5WebViewFragment target,
      View source) {
    this.target = target;

    target.mContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'mContainer'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", NimoWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcePositionH5WebViewFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mWebView = null;
  }
}
