/*
 * Binds the fragment's view fields to views of the inflated layout and clears them again on
 * unbind. The constructor must run on the UI thread against a layout holding every listed id.
 * findRequiredViewAsType throws when an id is missing or has another type, so either every field
 * is bound or construction fails.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingGameFanRankHorDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are bound; it becomes null after unbind, which marks the binding as
   * cleared.
   */
  private LivingGameFanRankHorDetailFragment target;

  @UiThread
  public LivingGameFanRankHorDetailFragment_ViewBinding(LivingGameFanRankHorDetailFragment target, View source) {
    this.target = target;

    target.rankListView = Utils.findRequiredViewAsType(source, R.id.fan_rank_list_view, "field 'rankListView'", SnapPlayRecyclerView.class);
    target.fltNotFan = Utils.findRequiredViewAsType(source, R.id.flt_not_fan, "field 'fltNotFan'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    target.lltNoFanGroup = Utils.findRequiredViewAsType(source, R.id.llt_no_fan_group, "field 'lltNoFanGroup'", LinearLayout.class);
    target.tvJoinFans = Utils.findRequiredViewAsType(source, R.id.tv_join_fans, "field 'tvJoinFans'", TextView.class);
    target.tvFanLink = Utils.findRequiredViewAsType(source, R.id.tv_fan_link, "field 'tvFanLink'", TextView.class);
    target.tvFansDescription = Utils.findRequiredViewAsType(source, R.id.tv_fans_description, "field 'tvFansDescription'", TextView.class);
    target.gameFanRankRoot = Utils.findRequiredViewAsType(source, R.id.game_fan_rank_root, "field 'gameFanRankRoot'", FrameLayout.class);
    target.lltNotJoinGroup = Utils.findRequiredViewAsType(source, R.id.llt_not_join, "field 'lltNotJoinGroup'", LinearLayout.class);
    target.tvSelfJoin = Utils.findRequiredViewAsType(source, R.id.tv_self_join, "field 'tvSelfJoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingGameFanRankHorDetailFragment target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled. Subclasses overriding unbind must call super because
    // of @CallSuper.
    this.target = null;

    target.rankListView = null;
    target.fltNotFan = null;
    target.ivAvatar = null;
    target.tvEmptyTip = null;
    target.lltNoFanGroup = null;
    target.tvJoinFans = null;
    target.tvFanLink = null;
    target.tvFansDescription = null;
    target.gameFanRankRoot = null;
    target.lltNotJoinGroup = null;
    target.tvSelfJoin = null;
  }
}
