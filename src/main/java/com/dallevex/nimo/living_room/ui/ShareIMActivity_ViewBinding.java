/*
 * Binds the single FrameLayout share_root_container into ShareIMActivity.container and clears it
 * on unbind().
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class ShareIMActivity_ViewBinding implements Unbinder {
  private ShareIMActivity target;

  public ShareIMActivity_ViewBinding(ShareIMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareIMActivity_ViewBinding(ShareIMActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.share_root_container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShareIMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Makes a repeated unbind() throw.
    this.target = null;

    target.container = null;
  }
}
