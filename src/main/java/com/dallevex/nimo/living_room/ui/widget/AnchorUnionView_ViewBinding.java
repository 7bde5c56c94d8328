/*
 * Binds AnchorUnionView's tvUnion and imvUnion fields to child views by id and nulls them on
 * unbind. findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class AnchorUnionView_ViewBinding implements Unbinder {
  private AnchorUnionView target;

  @UiThread
  public AnchorUnionView_ViewBinding(AnchorUnionView target) {
    // The view itself is the source, because its children live inside it.
    this(target, target);
  }

  @UiThread
  public AnchorUnionView_ViewBinding(AnchorUnionView target, View source) {
    this.target = target;

    target.tvUnion = Utils.findRequiredViewAsType(source, R.id.tv_union, "field 'tvUnion'", TextView.class);
    target.imvUnion = Utils.findRequiredViewAsType(source, R.id.imv_union, "field 'imvUnion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorUnionView target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnion = null;
    target.imvUnion = null;
  }
}
