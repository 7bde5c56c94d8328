/*
 * Binds the fragment's root container, empty layout and empty-text view by ID from the given root;
 * each view is required and cast to its field's type. unbind() clears those fields and the stored
 * target, and a second call throws IllegalStateException.
 */
package com.dallevex.nimo.demand.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DemandCommentFragment_ViewBinding implements Unbinder {
  private DemandCommentFragment target;

  public DemandCommentFragment_ViewBinding(DemandCommentFragment target, View source) {
    this.target = target;

    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.root_container, "field 'mRootContainer'", FrameLayout.class);
    target.rlt_empty = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'rlt_empty'", RelativeLayout.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    DemandCommentFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.rlt_empty = null;
    target.txt_empty = null;
  }
}
