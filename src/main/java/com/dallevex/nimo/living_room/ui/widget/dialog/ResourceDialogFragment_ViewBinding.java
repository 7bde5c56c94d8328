/*
 * Binds resourceContainer of ResourceDialogFragment to the resource_container FrameLayout in
 * ButterKnife's generated style, and unbind clears it. The target is nulled on the first unbind,
 * so a second call throws.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class ResourceDialogFragment_ViewBinding implements Unbinder {
  private ResourceDialogFragment target;

  @UiThread
  public ResourceDialogFragment_ViewBinding(ResourceDialogFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a FrameLayout; the text names the field for that
    // error.
    target.resourceContainer = Utils.findRequiredViewAsType(source, R.id.resource_container, "field 'resourceContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resourceContainer = null;
  }
}
