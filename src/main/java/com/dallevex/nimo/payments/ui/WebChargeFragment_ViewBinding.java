/*
 * Binds WebChargeFragment's four annotated fields to views found by id in the given root view.
 * unbind sets those fields back to null and drops the target.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.payments.R;

public class WebChargeFragment_ViewBinding implements Unbinder {
  private WebChargeFragment target;

  @UiThread
  public WebChargeFragment_ViewBinding(WebChargeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.h5_container, "field 'mContainer'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", NimoWebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebChargeFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mContainer = null;
    target.mWebView = null;
    target.mTitle = null;
  }
}
