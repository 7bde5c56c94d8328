/*
 * Binds the room upgrade screen's images, texts and five level containers into RoomUpgradeActivity
 * fields, and releases them in unbind(). Typed lookups check the view class. The layout containers
 * are bound as plain Views.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class RoomUpgradeActivity_ViewBinding implements Unbinder {
  private RoomUpgradeActivity target;

  public RoomUpgradeActivity_ViewBinding(RoomUpgradeActivity target) {
    // Searches the window decor view, which needs the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public RoomUpgradeActivity_ViewBinding(RoomUpgradeActivity target, View source) {
    this.target = target;

    target.ivContentBg = Utils.findRequiredViewAsType(source, R.id.iv_content_bg, "field 'ivContentBg'", ImageView.class);
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_room_manager, "field 'ivManager'", ImageView.class);
    target.ivMember = Utils.findRequiredViewAsType(source, R.id.iv_room_member, "field 'ivMember'", ImageView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvMemberDes = Utils.findRequiredViewAsType(source, R.id.tv_member_des, "field 'tvMemberDes'", TextView.class);
    target.tvManagerDes = Utils.findRequiredViewAsType(source, R.id.tv_manager_des, "field 'tvManagerDes'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layRoot = Utils.findRequiredView(source, R.id.lay_root, "field 'layRoot'");
    // lay_room_l1 to lay_room_l5 map in order onto layRoom1 to layRoom5. A missing one throws and
    // aborts the binding.
    target.layRoom1 = Utils.findRequiredView(source, R.id.lay_room_l1, "field 'layRoom1'");
    target.layRoom2 = Utils.findRequiredView(source, R.id.lay_room_l2, "field 'layRoom2'");
    target.layRoom3 = Utils.findRequiredView(source, R.id.lay_room_l3, "field 'layRoom3'");
    target.layRoom4 = Utils.findRequiredView(source, R.id.lay_room_l4, "field 'layRoom4'");
    target.layRoom5 = Utils.findRequiredView(source, R.id.lay_room_l5, "field 'layRoom5'");
  }

  @Override
  public void unbind() {
    RoomUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any later unbind() throws instead of running again.
    this.target = null;

    target.ivContentBg = null;
    target.ivManager = null;
    target.ivMember = null;
    target.tvUpgrade = null;
    target.tvHint = null;
    target.tvMemberDes = null;
    target.tvManagerDes = null;
    target.tvTitle = null;
    target.layRoot = null;
    target.layRoom1 = null;
    target.layRoom2 = null;
    target.layRoom3 = null;
    target.layRoom4 = null;
    target.layRoom5 = null;
  }
}
