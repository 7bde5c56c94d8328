/*
 * Connects each annotated field of NiMoVoiceTopView to its child view and later releases those
 * references. The constructors look up every view by id in the source view and store it in the
 * target's field, and unbind sets every field back to null. Each lookup is required, so a missing
 * or wrongly typed view fails at construction instead of leaving a null field.
 */
package com.dallevex.nimo.living_room.ui.widget.voice;

import android.view.View;
import android.widget.FrameLayout;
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
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.AnchorLevelShowTopView;

public class NiMoVoiceTopView_ViewBinding implements Unbinder {
  private NiMoVoiceTopView target;

  /**
   * With one argument the target view is also the source, which is the case initView's
   * ButterKnife.bind call uses.
   */
  @UiThread
  public NiMoVoiceTopView_ViewBinding(NiMoVoiceTopView target) {
    this(target, target);
  }

  @UiThread
  public NiMoVoiceTopView_ViewBinding(NiMoVoiceTopView target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated type; the quoted field name is used only in the
    // failure message.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", AvatarViewV2.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.mViewerList = Utils.findRequiredViewAsType(source, R.id.spv_viewers, "field 'mViewerList'", RecyclerView.class);
    target.mTvViewerCount = Utils.findRequiredViewAsType(source, R.id.tv_viewer_count, "field 'mTvViewerCount'", TextView.class);
    target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
    target.mIvFollowAnchor = Utils.findRequiredViewAsType(source, R.id.iv_follow_anchor, "field 'mIvFollowAnchor'", ImageView.class);
    target.iv_joinfans = Utils.findRequiredViewAsType(source, R.id.iv_joinfans, "field 'iv_joinfans'", ImageView.class);
    target.rlt_rcy = Utils.findRequiredViewAsType(source, R.id.rlt_rcy, "field 'rlt_rcy'", FrameLayout.class);
    target.mDiamondPanel = Utils.findRequiredViewAsType(source, R.id.ll_coin_panel, "field 'mDiamondPanel'", LinearLayout.class);
    target.mFollowPanel = Utils.findRequiredViewAsType(source, R.id.ll_follow_panel, "field 'mFollowPanel'", RelativeLayout.class);
    target.mImvLike = Utils.findRequiredViewAsType(source, R.id.ic_like, "field 'mImvLike'", ImageView.class);
    target.anchorLevelView = Utils.findRequiredViewAsType(source, R.id.flt_level_data, "field 'anchorLevelView'", AnchorLevelShowTopView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_show_close_top, "field 'imgClose'", ImageView.class);
    target.starRankLayout = Utils.findRequiredViewAsType(source, R.id.show_star_rank_layout, "field 'starRankLayout'", LinearLayout.class);
    target.starText = Utils.findRequiredViewAsType(source, R.id.show_star_rank_text, "field 'starText'", TextView.class);
    target.ivCoverLottie = Utils.findRequiredViewAsType(source, R.id.iv_cover_lottie, "field 'ivCoverLottie'", NiMoAnimationView.class);
    target.ivGiftLottie = Utils.findRequiredViewAsType(source, R.id.iv_gift_lottie, "field 'ivGiftLottie'", NiMoAnimationView.class);
    target.amv_game = Utils.findRequiredViewAsType(source, R.id.amv_game, "field 'amv_game'", NiMoAnimationView.class);
  }

  /**
   * Nulls every bound field so the header no longer holds its child views; the fields must not be
   * used after this.
   */
  @Override
  @CallSuper
  public void unbind() {
    NiMoVoiceTopView target = this.target;
    // Clearing target here makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCover = null;
    target.mTvCoin = null;
    target.mViewerList = null;
    target.mTvViewerCount = null;
    target.mTvAnchorName = null;
    target.mIvFollowAnchor = null;
    target.iv_joinfans = null;
    target.rlt_rcy = null;
    target.mDiamondPanel = null;
    target.mFollowPanel = null;
    target.mImvLike = null;
    target.anchorLevelView = null;
    target.imgClose = null;
    target.starRankLayout = null;
    target.starText = null;
    target.ivCoverLottie = null;
    target.ivGiftLottie = null;
    target.amv_game = null;
  }
}
