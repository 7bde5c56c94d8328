/*
 * Assigns AnchorWishCompleteDialog's six view fields from its inflated layout and clears them on
 * unbind, in the form ButterKnife generates. The constructor looks up each id under source,
 * casting where the field has a view subtype. unbind nulls the same fields and may run only once
 * per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.living_room.R;

public class AnchorWishCompleteDialog_ViewBinding implements Unbinder {
  private AnchorWishCompleteDialog target;

  @UiThread
  public AnchorWishCompleteDialog_ViewBinding(AnchorWishCompleteDialog target, View source) {
    this.target = target;

    // findRequiredView throws, naming the field, when an id is missing, so a layout without one of
    // these ids fails at bind time rather than on first use.
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.mAnchorAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_anchor, "field 'mAnchorAvatar'", AvatarView.class);
    target.mContributorAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_contributor, "field 'mContributorAvatar'", AvatarView.class);
    target.mCloseView = Utils.findRequiredView(source,R.id.anchor_wish_close,"field 'mCloseView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorWishCompleteDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_go = null;
    target.tv_tips = null;
    target.view_bg = null;
    target.mAnchorAvatar = null;
    target.mContributorAvatar = null;
    target.mCloseView = null;
  }
}
