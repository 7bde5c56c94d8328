/*
 * Binds the room title editor's counter, save button and text field into RoomTitleActivity fields,
 * and clears them on unbind().
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class RoomTitleActivity_ViewBinding implements Unbinder {
  private RoomTitleActivity target;

  public RoomTitleActivity_ViewBinding(RoomTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomTitleActivity_ViewBinding(RoomTitleActivity target, View source) {
    this.target = target;

    target.tv_edit_count = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'tv_edit_count'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    // The EditText comes from the et_room_announcement id, though the field is named
    // et_room_title.
    target.et_room_title = Utils.findRequiredViewAsType(source, R.id.et_room_announcement, "field 'et_room_title'", EditText.class);
  }

  @Override
  public void unbind() {
    RoomTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call finds target null and throws.
    this.target = null;

    target.tv_edit_count = null;
    target.tv_save = null;
    target.et_room_title = null;
  }
}
