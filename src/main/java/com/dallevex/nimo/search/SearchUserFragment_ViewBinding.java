/*
 * Binds user_rcv and search_user_root into SearchUserFragment fields, throwing if either is
 * missing or of the wrong type; unbind nulls both fields.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    target.userRcv = Utils.findRequiredViewAsType(source, R.id.user_rcv, "field 'userRcv'", SnapPlayRecyclerView.class);
    target.searchUserRoot = Utils.findRequiredViewAsType(source, R.id.search_user_root, "field 'searchUserRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserFragment target = this.target;
    // target is nulled on the first call, so a repeat call is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userRcv = null;
    target.searchUserRoot = null;
  }
}
