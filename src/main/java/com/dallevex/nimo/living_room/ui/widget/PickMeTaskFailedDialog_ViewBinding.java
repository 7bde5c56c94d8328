/*
 * Binds three views of a PickMeTaskFailedDialog from its root view by id and releases them again;
 * the dialog's fields hold views only between construction and unbind.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class PickMeTaskFailedDialog_ViewBinding implements Unbinder {
  private PickMeTaskFailedDialog target;

  @UiThread
  public PickMeTaskFailedDialog_ViewBinding(PickMeTaskFailedDialog target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from source, so a layout mismatch fails at bind
    // time instead of later.
    target.closeImg = Utils.findRequiredView(source, R.id.iv_pm_failed_close, "field 'closeImg'");
    target.wrapNoContent = Utils.findRequiredView(source, R.id.tv_no_content, "field 'wrapNoContent'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickMeTaskFailedDialog target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.wrapNoContent = null;
    target.recyclerView = null;
  }
}
