/*
 * Binds the fragment's root container and web view by id from the inflated view and fails if
 * either is absent. unbind clears both fields, and a second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.NimoWebView;

public class PrivacyH5WebViewFragment_ViewBinding implements Unbinder {
  private PrivacyH5WebViewFragment fragment;

  public PrivacyH5WebViewFragment_ViewBinding(PrivacyH5WebViewFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mContainer = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mContainer'", FrameLayout.class);
    fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NimoWebView.class);
  }

  @Override
  public void unbind() {
    PrivacyH5WebViewFragment fragment = this.fragment;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The back-reference is cleared first, so any later unbind hits the check above.
    this.fragment = null;

    fragment.mContainer = null;
    fragment.mWebView = null;
  }
}
