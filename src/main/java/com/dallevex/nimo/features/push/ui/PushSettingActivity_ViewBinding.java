/*
 * Finds nine ItemCellView rows of the push settings layout by id and assigns each to its matching
 * field on the activity. Binding happens once in the constructor. unbind nulls the same nine
 * fields and drops the target, so views are not held after the activity is torn down.
 */
package com.dallevex.nimo.features.push.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.features.push.R;

/**
 * 推送设置
 */
public final class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    // Delegates with the window's decor view as the search root, so the lookups below cover the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PushSettingActivity_ViewBinding(PushSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws through Butter Knife if the id is missing or the view is not an
    // ItemCellView, so the activity never gets a null field from a successful bind.
    target.itemSystemNotificationPermission = Utils.findRequiredViewAsType(source, R.id.item_system_notification_permission, "field 'itemSystemNotificationPermission'", ItemCellView.class);
    target.itemFollowingLivePush = Utils.findRequiredViewAsType(source, R.id.item_following_live, "field 'itemFollowingLivePush'", ItemCellView.class);
    target.itemInteractionPush = Utils.findRequiredViewAsType(source, R.id.item_interaction_push, "field 'itemInteractionPush'", ItemCellView.class);
    target.itemLiveRecommendPush = Utils.findRequiredViewAsType(source, R.id.item_live_recommend_push, "field 'itemLiveRecommendPush'", ItemCellView.class);
    target.itemVideoRecommendPush = Utils.findRequiredViewAsType(source, R.id.item_video_recommend_push, "field 'itemVideoRecommendPush'", ItemCellView.class);
    target.itemLiveEngagementPush = Utils.findRequiredViewAsType(source, R.id.item_like_engagement_push, "field 'itemLiveEngagementPush'", ItemCellView.class);
    target.itemCommentEngagementPush = Utils.findRequiredViewAsType(source, R.id.item_comment_engagement_push, "field 'itemCommentEngagementPush'", ItemCellView.class);
    target.itemChatPush = Utils.findRequiredViewAsType(source, R.id.item_chat_push, "field 'itemChatPush'", ItemCellView.class);
    target.itemAtView = Utils.findRequiredViewAsType(source, R.id.item_at_view, "field 'itemAtView'", ItemCellView.class);
  }

  @Override
  public void unbind() {
    PushSettingActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer references the activity,
    // even though the local copy is still used below.
    this.target = null;

    // Nulls exactly the fields set in the constructor; any new binding added above needs a
    // matching line here.
    target.itemSystemNotificationPermission = null;
    target.itemFollowingLivePush = null;
    target.itemInteractionPush = null;
    target.itemLiveRecommendPush = null;
    target.itemVideoRecommendPush = null;
    target.itemLiveEngagementPush = null;
    target.itemCommentEngagementPush = null;
    target.itemChatPush = null;
    target.itemAtView = null;
  }
}
