/*
 * Binds ImSettingSpecialReminderActivity's seven view fields to their layout ids and nulls them on
 * unbind. The fields are a level cell, an identity cell, a flex-box list of chosen identities, a
 * text input with its length label, and a submit button.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.imessage.R;

public final class ImSettingSpecialReminderActivity_ViewBinding implements Unbinder {
  private ImSettingSpecialReminderActivity target;

  public ImSettingSpecialReminderActivity_ViewBinding(ImSettingSpecialReminderActivity target) {
    // The one-argument form searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ImSettingSpecialReminderActivity_ViewBinding(ImSettingSpecialReminderActivity target,
      View source) {
    this.target = target;

    // Each field uses ButterKnife's required lookup, so a missing id or a view of another type
    // fails when the binding is made.
    target.itemSpecialRemind = Utils.findRequiredViewAsType(source, R.id.item_special_remind, "field 'itemSpecialRemind'", ItemCellView.class);
    target.itemUserLevel = Utils.findRequiredViewAsType(source, R.id.item_user_level, "field 'itemUserLevel'", ItemCellView.class);
    target.itemUserIdentity = Utils.findRequiredViewAsType(source, R.id.item_user_identity, "field 'itemUserIdentity'", ItemCellView.class);
    // The selected-identity list is bound as MaxLinesFlexBoxLayout, so the layout view must be
    // that type.
    target.identityFlexBoxLayout = Utils.findRequiredViewAsType(source, R.id.fblt_identity_selected_list, "field 'identityFlexBoxLayout'", MaxLinesFlexBoxLayout.class);
    target.respectEditText = Utils.findRequiredViewAsType(source, R.id.et_respect, "field 'respectEditText'", EditText.class);
    target.respectTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'respectTextLength'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.submit_text, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    ImSettingSpecialReminderActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the seven fields is nulled so the activity drops its references to the views.
    target.itemSpecialRemind = null;
    target.itemUserLevel = null;
    target.itemUserIdentity = null;
    target.identityFlexBoxLayout = null;
    target.respectEditText = null;
    target.respectTextLength = null;
    target.tvSubmit = null;
  }
}
