/*
 * Assigns ImExpressionPageFragment's RecyclerView field from the given layout and clears it on
 * unbind.
 */
package com.dallevex.nimo.imessage.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.imessage.R;

public final class ImExpressionPageFragment_ViewBinding implements Unbinder {
  private ImExpressionPageFragment target;

  public ImExpressionPageFragment_ViewBinding(ImExpressionPageFragment target, View source) {
    this.target = target;

    target.rlv_expression = Utils.findRequiredViewAsType(source, R.id.rlv_expression, "field 'rlv_expression'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImExpressionPageFragment target = this.target;
    // A second unbind throws, because the first one nulls target, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_expression = null;
  }
}
