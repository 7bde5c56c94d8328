/*
 * Binds PopularityFragment's recycler list and root layout fields to views under a source view,
 * and nulls both fields on unbind.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.home.R;

public final class PopularityFragment_ViewBinding implements Unbinder {
  private PopularityFragment target;

  @UiThread
  public PopularityFragment_ViewBinding(PopularityFragment target, View source) {
    this.target = target;

    // Both ids are required; if either is missing or has the wrong type, binding throws instead of
    // leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PopularityFragment target = this.target;
    // unbind works once; later calls throw because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layRoot = null;
  }
}
