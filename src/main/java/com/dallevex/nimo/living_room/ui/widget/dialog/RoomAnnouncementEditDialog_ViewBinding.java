/*
 * Looks up the cancel, counter and save texts and the announcement edit field of a
 * RoomAnnouncementEditDialog, either in a given root view or in the dialog window's decor view,
 * then nulls those fields on unbind.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class RoomAnnouncementEditDialog_ViewBinding implements Unbinder {
  private RoomAnnouncementEditDialog target;

  public RoomAnnouncementEditDialog_ViewBinding(RoomAnnouncementEditDialog target) {
    // The one-argument form searches the window's decor view, so the dialog's content must already
    // be set on its window; any missing id or wrong view type throws.
    this(target, target.getWindow().getDecorView());
  }

  public RoomAnnouncementEditDialog_ViewBinding(RoomAnnouncementEditDialog target, View source) {
    this.target = target;

    // The tv_cancel field is bound from the id tv_cancel_edit, not from an id of the same name.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel_edit, "field 'tv_cancel'", TextView.class);
    target.tv_edit_count = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'tv_edit_count'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.et_room_announcement = Utils.findRequiredViewAsType(source, R.id.et_room_announcement, "field 'et_room_announcement'", EditText.class);
  }

  @Override
  public void unbind() {
    RoomAnnouncementEditDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.tv_cancel = null;
    target.tv_edit_count = null;
    target.tv_save = null;
    target.et_room_announcement = null;
  }
}
