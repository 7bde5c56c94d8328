/*
 * Looks up the activity's web container, video container and outer LinearLayout under a root view
 * and assigns them to its fields; unbind sets them back to null. The one-argument constructor uses
 * the window's decor view as the root, so the content view must already be set.
 */
package com.dallevex.nimo.common.webview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class WebBrowserActivity_ViewBinding implements Unbinder {
  private WebBrowserActivity target;

  public WebBrowserActivity_ViewBinding(WebBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebBrowserActivity_ViewBinding(WebBrowserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted text
    // names the field in that error.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebViewContainer'", FrameLayout.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", FrameLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.web, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebBrowserActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewContainer = null;
    target.videoContainer = null;
    target.linearLayout = null;
  }
}
