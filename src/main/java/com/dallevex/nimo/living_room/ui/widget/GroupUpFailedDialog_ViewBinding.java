/*
 * Binds the tv_confirm text view of a GroupUpFailedDialog from a source view, and clears that
 * field again on unbind.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class GroupUpFailedDialog_ViewBinding implements Unbinder {
  private GroupUpFailedDialog target;

  @UiThread
  public GroupUpFailedDialog_ViewBinding(GroupUpFailedDialog target, View source) {
    this.target = target;

    // Throws if the source lacks the tv_confirm id or that view is not a TextView.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupUpFailedDialog target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
  }
}
