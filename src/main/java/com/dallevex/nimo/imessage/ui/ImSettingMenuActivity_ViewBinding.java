/*
 * Assigns ImSettingMenuActivity's three setting rows from views found by id under a root view, and
 * nulls them on unbind.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.imessage.R;

public class ImSettingMenuActivity_ViewBinding implements Unbinder {
  private ImSettingMenuActivity target;

  public ImSettingMenuActivity_ViewBinding(ImSettingMenuActivity target) {
    // Searches the window's decor view, so the content layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ImSettingMenuActivity_ViewBinding(ImSettingMenuActivity target, View source) {
    this.target = target;

    // Each lookup fails, naming the field in its message, when the id is missing or the view has
    // another type.
    target.itemNewsNoFollowed = Utils.findRequiredViewAsType(source, R.id.item_nofollownews, "field 'itemNewsNoFollowed'", ItemCellView.class);
    target.itemSpecialRemind = Utils.findRequiredViewAsType(source, R.id.item_special_remind, "field 'itemSpecialRemind'", ItemCellView.class);
    target.itemNotification = Utils.findRequiredViewAsType(source, R.id.item_notification, "field 'itemNotification'", ItemCellView.class);
  }

  @Override
  public void unbind() {
    ImSettingMenuActivity target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemNewsNoFollowed = null;
    target.itemSpecialRemind = null;
    target.itemNotification = null;
  }
}
