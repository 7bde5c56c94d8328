/*
 * Binds the RecyclerView field of MineFragment from a root view the caller passes in, and clears
 * it in unbind().
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Only the root-view form exists, so the caller must supply the fragment's inflated view; if
   * rcv_mine is absent the lookup fails with an error naming mRcvMine.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mRcvMine = Utils.findRequiredViewAsType(source, R.id.rcv_mine, "field 'mRcvMine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvMine = null;
  }
}
