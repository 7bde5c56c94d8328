/*
 * Binds the child views of a ScheduleListHorizontalView layout to the target's fields by resource
 * id, and clears those fields again on unbind. The constructor searches a source view for each id
 * and assigns the result to the matching field. unbind() nulls the same fields and drops the
 * stored target, so each binding can be unbound exactly once. Butterknife's Utils lookups fail
 * when a required id is absent or has another class, and the quoted "field '...'" string names the
 * field in that error.
 */
package com.dallevex.nimo.search.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.search.R;

public final class ScheduleListHorizontalView_ViewBinding implements Unbinder {
  private ScheduleListHorizontalView target;

  /**
   * Uses the target itself as the root to search, so the ids must be inside the target's own
   * hierarchy.
   */
  public ScheduleListHorizontalView_ViewBinding(ScheduleListHorizontalView target) {
    this(target, target);
  }

  /**
   * source is the root that every id is searched under; it may differ from the target, for example
   * an inflated parent.
   */
  public ScheduleListHorizontalView_ViewBinding(ScheduleListHorizontalView target,
      View source) {
    this.target = target;

    target.rlt_schedule_user_info = Utils.findRequiredViewAsType(source, R.id.rlt_schedule_user_info, "field 'rlt_schedule_user_info'", RelativeLayout.class);
    target.rlt_match_list = Utils.findRequiredViewAsType(source, R.id.rlt_match_list, "field 'rlt_match_list'", RelativeLayout.class);

    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
    // Bound as a plain View with no class check, so any view type with this id is accepted.
    target.view_authed_bg = Utils.findRequiredView(source, R.id.view_authed_bg, "field 'view_authed_bg'");
    target.txt_follower_count = Utils.findRequiredViewAsType(source, R.id.txt_follower_count, "field 'txt_follower_count'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.iv_follow_btn = Utils.findRequiredViewAsType(source, R.id.iv_follow_btn, "field 'iv_follow_btn'", ImageView.class);
    // The view behind tv_anchor must be an AvatarView, not a TextView, or the typed lookup fails.
    target.tv_anchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tv_anchor'", AvatarView.class);

    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_pre = Utils.findRequiredViewAsType(source, R.id.txt_pre, "field 'txt_pre'", TextView.class);
    target.txt_next = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txt_next'", TextView.class);
    target.rlv_match = Utils.findRequiredViewAsType(source, R.id.rlv_match, "field 'rlv_match'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleListHorizontalView target = this.target;
    // target is cleared on the next line, so a second unbind() reaches this check and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_schedule_user_info = null;
    target.rlt_match_list = null;

    target.txt_user_name = null;
    target.view_authed_bg = null;
    target.txt_follower_count = null;
    target.tv_desc = null;
    target.iv_follow_btn = null;
    target.tv_anchor = null;

    target.txt_date = null;
    target.txt_pre = null;
    target.txt_next = null;
    target.rlv_match = null;
  }
}
