/*
 * Connects each @BindView field of NiMoShowTopView to the view with the matching id, and sets them
 * back to null on unbind. ButterKnife.bind finds this class by the target's class name and calls
 * the two-argument constructor, passing the inflated view as the source.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarViewV2;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.AnchorLevelShowTopView;

public class NiMoShowTopView_ViewBinding implements Unbinder {
  private NiMoShowTopView target;

  /**
   * Uses the target view as its own source of child views.
   */
  @UiThread
  public NiMoShowTopView_ViewBinding(NiMoShowTopView target) {
    this(target, target);
  }

  @UiThread
  public NiMoShowTopView_ViewBinding(NiMoShowTopView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the layout must
    // hold all seventeen ids with matching view types.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", AvatarViewV2.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mViewerList = Utils.findRequiredViewAsType(source, R.id.spv_viewers, "field 'mViewerList'", RecyclerView.class);
    target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.tv_viewer_count, "field 'mTvViewerCount'", TextView.class);
    target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
    target.mIvFollowAnchor = Utils.findRequiredViewAsType(source, R.id.iv_follow_anchor, "field 'mIvFollowAnchor'", ImageView.class);
    target.iv_joinfans = Utils.findRequiredViewAsType(source, R.id.iv_joinfans, "field 'iv_joinfans'", ImageView.class);
    target.mTvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mTvFansCount'", TextView.class);
    target.mDiamondPanel = Utils.findRequiredViewAsType(source, R.id.ll_coin_panel, "field 'mDiamondPanel'", LinearLayout.class);
    target.mFollowPanel = Utils.findRequiredViewAsType(source, R.id.ll_follow_panel, "field 'mFollowPanel'", RelativeLayout.class);
    target.mImvLike = Utils.findRequiredViewAsType(source, R.id.ic_like, "field 'mImvLike'", ImageView.class);
    target.anchorLevelView = Utils.findRequiredViewAsType(source, R.id.flt_level_data, "field 'anchorLevelView'", AnchorLevelShowTopView.class);
    target.mReplayView = Utils.findRequiredViewAsType(source, R.id.living_replay, "field 'mReplayView'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_show_close_top, "field 'imgClose'", ImageView.class);
    target.starRankLayout = Utils.findRequiredViewAsType(source, R.id.show_star_rank_layout, "field 'starRankLayout'", LinearLayout.class);
    target.starText = Utils.findRequiredViewAsType(source, R.id.show_star_rank_text, "field 'starText'", TextView.class);
    target.imv_anchor_title = Utils.findRequiredViewAsType(source, R.id.imv_anchor_title, "field 'imv_anchor_title'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NiMoShowTopView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Releases every view reference so the fields no longer point at the views.
    target.mIvCover = null;
    target.mTvCoin = null;
    target.mViewerList = null;
    target.mTvViewerCount = null;
    target.mTvAnchorName = null;
    target.mIvFollowAnchor = null;
    target.iv_joinfans = null;
    target.mTvFansCount = null;
    target.mDiamondPanel = null;
    target.mFollowPanel = null;
    target.mImvLike = null;
    target.anchorLevelView = null;
    target.mReplayView = null;
    target.imgClose = null;
    target.starRankLayout = null;
    target.starText = null;
    target.imv_anchor_title = null;
  }
}
