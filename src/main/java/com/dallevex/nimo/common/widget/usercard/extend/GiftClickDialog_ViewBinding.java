/*
 * Fills the gift dialog's view fields from a view tree and clears them again. The one-argument
 * constructor searches the dialog window's decor view, so the content must already be set on the
 * window. Each lookup by id throws, naming the field, if the view is missing or of the wrong type.
 * unbind nulls every field and detaches the target, so a second call throws IllegalStateException.
 */
package com.dallevex.nimo.common.widget.usercard.extend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.AvatarView;

public class GiftClickDialog_ViewBinding implements Unbinder {
  private GiftClickDialog target;

  public GiftClickDialog_ViewBinding(GiftClickDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftClickDialog_ViewBinding(GiftClickDialog target, View source) {
    this.target = target;

    // Each id must exist in the layout with the listed class; the quoted field name only appears
    // in the error message.
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.lighter = Utils.findRequiredViewAsType(source, R.id.lighter, "field 'lighter'", TextView.class);
    target.sendGifts = Utils.findRequiredViewAsType(source, R.id.send_gifts, "field 'sendGifts'", TextView.class);
    target.getTime = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'getTime'", TextView.class);
    target.tvToRoom = Utils.findRequiredViewAsType(source, R.id.tv_to_room, "field 'tvToRoom'", TextView.class);
    target.tvMedalName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvMedalName'", TextView.class);
    target.tvLighter = Utils.findRequiredViewAsType(source, R.id.tv_lighter_name, "field 'tvLighter'", TextView.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    // The avatar field is bound to id avatar2, not to an id matching its name.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar'", AvatarView.class);
    // rootLayout is a ConstraintLayout here; applyBottomMargin also needs its parent to be a
    // FrameLayout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'rootLayout'", ConstraintLayout.class);
    target.groupLighted = Utils.findRequiredViewAsType(source, R.id.group_lighted, "field 'groupLighted'", Group.class);
  }

  @Override
  public void unbind() {
    GiftClickDialog target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so later bindData or click handlers touching
    // them would throw NullPointerException.
    target.tvDescribe = null;
    target.tvTip = null;
    target.lighter = null;
    target.sendGifts = null;
    target.getTime = null;
    target.tvToRoom = null;
    target.tvMedalName = null;
    target.tvLighter = null;
    target.tvGetTime = null;
    target.tvGiftCount = null;
    target.imgTip = null;
    target.imgMedal = null;
    target.llTip = null;
    target.avatar = null;
    target.rootLayout = null;
    target.groupLighted = null;
  }
}
