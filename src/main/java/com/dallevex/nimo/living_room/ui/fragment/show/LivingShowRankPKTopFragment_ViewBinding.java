/*
 * Connects each view field of LivingShowRankPKTopFragment to the view with the matching id inside
 * the source view, then sets them all back to null on unbind. The constructor does every lookup at
 * once. Unbind may run only once, and the fragment must not use these fields afterwards.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingShowRankPKTopFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private LivingShowRankPKTopFragment target;

  @UiThread
  public LivingShowRankPKTopFragment_ViewBinding(LivingShowRankPKTopFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or the view has a
    // different type, and names the quoted field in its error.
    target.rankRoot = Utils.findRequiredViewAsType(source, R.id.rank_root, "field 'rankRoot'", RelativeLayout.class);
    target.mvpIconImg = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mvpIconImg'", ImageView.class);
    target.mvpMvpIconImg = Utils.findRequiredViewAsType(source, R.id.icon_mvp, "field 'mvpMvpIconImg'", ImageView.class);
    target.mvpNameTv = Utils.findRequiredViewAsType(source, R.id.name_mvp, "field 'mvpNameTv'", TextView.class);
    target.mvpDiamondImg = Utils.findRequiredViewAsType(source, R.id.diamond_img, "field 'mvpDiamondImg'", ImageView.class);
    target.mvpDiamondCountTv = Utils.findRequiredViewAsType(source, R.id.diamond_num, "field 'mvpDiamondCountTv'", TextView.class);
    target.mvpHelpImg = Utils.findRequiredViewAsType(source, R.id.pk_help, "field 'mvpHelpImg'", ImageView.class);
    target.mvpRuleTv = Utils.findRequiredViewAsType(source, R.id.pk_rule, "field 'mvpRuleTv'", TextView.class);
    target.pkLeadingBg = Utils.findRequiredViewAsType(source, R.id.pk_leading_bg, "field 'pkLeadingBg'", RelativeLayout.class);
    target.pkLeftLeadingTv = Utils.findRequiredViewAsType(source, R.id.left_leading, "field 'pkLeftLeadingTv'", TextView.class);
    target.pkRightLeadingTv = Utils.findRequiredViewAsType(source, R.id.right_leading, "field 'pkRightLeadingTv'", TextView.class);
    target.pkLeftFrame = Utils.findRequiredViewAsType(source, R.id.left_recycler_frame, "field 'pkLeftFrame'", FrameLayout.class);
    target.pkLeftRv = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'pkLeftRv'", RecyclerView.class);
    target.pkRightFrame = Utils.findRequiredViewAsType(source, R.id.right_recycler_frame, "field 'pkRightFrame'", FrameLayout.class);
    target.pkRightRv = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'pkRightRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingShowRankPKTopFragment target = this.target;
    // A second unbind throws because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected even while the
    // fragment object lives on.
    target.rankRoot = null;
    target.mvpIconImg = null;
    target.mvpMvpIconImg = null;
    target.mvpNameTv = null;
    target.mvpDiamondImg = null;
    target.mvpDiamondCountTv = null;
    target.mvpHelpImg = null;
    target.mvpRuleTv = null;
    target.pkLeadingBg = null;
    target.pkLeftLeadingTv = null;
    target.pkRightLeadingTv = null;
    target.pkLeftFrame = null;
    target.pkLeftRv = null;
    target.pkRightFrame = null;
    target.pkRightRv = null;
  }
}
