/*
 * Connects SearchContentFragment to its layout: the constructor looks up each view by id in the
 * given source view and stores it in the matching fragment field, and unbind sets those fields to
 * null again. Each lookup demands the view be present, and the quoted field name goes into the
 * error raised when it is not.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchContentFragment_ViewBinding implements Unbinder {
  private SearchContentFragment target;

  @UiThread
  public SearchContentFragment_ViewBinding(SearchContentFragment target, View source) {
    this.target = target;

    target.contentRcv = Utils.findRequiredViewAsType(source, R.id.content_rcv, "field 'contentRcv'", SnapPlayRecyclerView.class);
    target.searchContentLly = Utils.findRequiredViewAsType(source, R.id.search_content_lly, "field 'searchContentLly'", FrameLayout.class);
      target.recommendRcv = Utils.findRequiredViewAsType(source, R.id.recommend_rcv, "field 'recommendRcv'", SnapPlayRecyclerView.class);
    // Looked up as a plain View, since the fragment only changes its visibility.
    target.layEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'layEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchContentFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRcv = null;
    target.searchContentLly = null;
    target.recommendRcv = null;
    target.layEmpty = null;
  }
}
