/*
 * Binds the four ItemCellView fields of ImSettingPushNotificationActivity to their layout ids and
 * clears them again on unbind.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.imessage.R;

public final class ImSettingPushNotificationActivity_ViewBinding implements Unbinder {
  private ImSettingPushNotificationActivity target;

  public ImSettingPushNotificationActivity_ViewBinding(ImSettingPushNotificationActivity target) {
    // With no root given, lookup starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImSettingPushNotificationActivity_ViewBinding(ImSettingPushNotificationActivity target,
      View source) {
    this.target = target;

    // Each id must exist in the searched tree as an ItemCellView, or ButterKnife's required lookup
    // fails.
    target.itemLiveEngagementPush = Utils.findRequiredViewAsType(source, R.id.item_like_engagement_push, "field 'itemLiveEngagementPush'", ItemCellView.class);
    target.itemCommentEngagementPush = Utils.findRequiredViewAsType(source, R.id.item_comment_engagement_push, "field 'itemCommentEngagementPush'", ItemCellView.class);
    target.itemChatPush = Utils.findRequiredViewAsType(source, R.id.item_chat_push, "field 'itemChatPush'", ItemCellView.class);
    target.itemAtView = Utils.findRequiredViewAsType(source, R.id.item_at_view, "field 'itemAtView'", ItemCellView.class);
  }

  @Override
  public void unbind() {
    ImSettingPushNotificationActivity target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds its views after unbind.
    target.itemLiveEngagementPush = null;
    target.itemCommentEngagementPush = null;
    target.itemChatPush = null;
    target.itemAtView = null;
  }
}
