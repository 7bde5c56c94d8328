/*
 * Binds the recyclerview id to SearchTextChangeFragment.mRecyclerView, failing if the view is
 * missing or not a RecyclerView, and clears the field on unbind, which throws if called twice.
 */
package com.dallevex.nimo.search;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class SearchTextChangeFragment_ViewBinding implements Unbinder {
  private SearchTextChangeFragment target;

  @UiThread
  public SearchTextChangeFragment_ViewBinding(SearchTextChangeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchTextChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
