/*
 * Binds ImSettingMessageActivity's four ButterKnife fields by view id and clears them again on
 * unbind.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.imessage.R;

public class ImSettingMessageActivity_ViewBinding implements Unbinder {
  private ImSettingMessageActivity target;

  public ImSettingMessageActivity_ViewBinding(ImSettingMessageActivity target) {
    // Without an explicit root view, the activity window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ImSettingMessageActivity_ViewBinding(ImSettingMessageActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when an id is missing from the layout or the view
    // has a different type.
    target.itemUserLevel = Utils.findRequiredViewAsType(source, R.id.item_user_level, "field 'itemUserLevel'", ItemCellView.class);
    target.itemStranger = Utils.findRequiredViewAsType(source, R.id.item_stranger_msg, "field 'itemStranger'", ItemCellView.class);
    target.txt_clear_stranger_msg = Utils.findRequiredViewAsType(source, R.id.txt_clear_stranger_msg, "field 'txt_clear_stranger_msg'", TextView.class);
    target.txt_mark_stranger_msg = Utils.findRequiredViewAsType(source, R.id.txt_mark_stranger_msg, "field 'txt_mark_stranger_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    ImSettingMessageActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemUserLevel = null;
    target.itemStranger = null;
    target.txt_clear_stranger_msg = null;
    target.txt_mark_stranger_msg = null;
  }
}
