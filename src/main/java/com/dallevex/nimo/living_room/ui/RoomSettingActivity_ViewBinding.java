/*
 * Binds the views of the room settings screen into fields of RoomSettingActivity and releases them
 * again. The constructor looks up every view once, by layout id, in a source view and writes it
 * into the activity field named in its message string. unbind() later sets all of those fields
 * back to null. The activity must stay bound for as long as it reads these fields, and unbind()
 * may run only once per binding.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.living_room.R;

public final class RoomSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null as the marker that the
   * bindings are already cleared.
   */
  private RoomSettingActivity target;

  public RoomSettingActivity_ViewBinding(RoomSettingActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RoomSettingActivity_ViewBinding(RoomSettingActivity target, View source) {
    // A missing id, or a view of a different class, makes the lookup throw with the quoted field
    // name in its message, so the whole binding fails. It never leaves a field null.
    this.target = target;

    target.icTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'icTitle'", ItemCellView.class);
    // Lookups through findRequiredView return a plain View with no class check.
    target.dividerTitle = Utils.findRequiredView(source, R.id.divider_title, "field 'dividerTitle'");
    target.icEntryFee = Utils.findRequiredViewAsType(source, R.id.item_entry_fee, "field 'icEntryFee'", ItemCellView.class);
    target.dividerTheme = Utils.findRequiredView(source, R.id.divider_theme, "field 'dividerTheme'");
    // The ids do not follow the field names: icLockAll reads item_ban_connection and icCloseAllMic
    // reads item_ban_talking.
    target.icLockAll = Utils.findRequiredViewAsType(source, R.id.item_ban_connection, "field 'icLockAll'", ItemCellView.class);
    target.icCloseAllMic = Utils.findRequiredViewAsType(source, R.id.item_ban_talking, "field 'icCloseAllMic'", ItemCellView.class);
    target.mUpgradeRoom = Utils.findRequiredViewAsType(source, R.id.item_upgrade, "field 'mUpgradeRoom'", ItemCellView.class);
    target.talkListView = Utils.findRequiredViewAsType(source, R.id.item_talk_list, "field 'talkListView'", ItemCellView.class);
    target.linkListView = Utils.findRequiredViewAsType(source, R.id.item_link_list, "field 'linkListView'", ItemCellView.class);
    target.meetingbonusListView = Utils.findRequiredViewAsType(source, R.id.item_meetingbonus_list, "field 'meetingbonusListView'", ItemCellView.class);
    target.meetingbonusLine = Utils.findRequiredView(source, R.id.meetingbonus_line_view, "field 'meetingbonusLine'");
    target.layAnchorOperation = Utils.findRequiredView(source, R.id.lay_anchor_operation, "field 'layAnchorOperation'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarView.class);
    target.rlt_head_setting = Utils.findRequiredViewAsType(source, R.id.rlt_head_setting, "field 'rlt_head_setting'", RelativeLayout.class);
    target.imv_cover = Utils.findRequiredViewAsType(source, R.id.imv_cover, "field 'imv_cover'", ImageView.class);
    target.imv_cover_lock = Utils.findRequiredViewAsType(source, R.id.imv_cover_lock, "field 'imv_cover_lock'", ImageView.class);
    target.txt_cover_tips = Utils.findRequiredViewAsType(source, R.id.txt_cover_tips, "field 'txt_cover_tips'", TextView.class);
    target.ivThemeNew = Utils.findRequiredViewAsType(source, R.id.iv_flag_new, "field 'ivThemeNew'", ImageView.class);
    target.ivThemeIcon = Utils.findRequiredViewAsType(source, R.id.iv_theme_icon, "field 'ivThemeIcon'", ImageView.class);
    target.itemTheme = Utils.findRequiredView(source, R.id.item_room_theme, "field 'itemTheme'");
    target.dividerUpgrade = Utils.findRequiredView(source, R.id.divider_upgrade, "field 'dividerUpgrade'");
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade_icon, "field 'ivGrade'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() hit the check above and throw
    // instead of running again.
    this.target = null;

    // After these assignments the activity no longer references any bound view.
    target.icTitle = null;
    target.dividerTitle = null;
    target.icEntryFee = null;
    target.dividerTheme = null;
    target.icLockAll = null;
    target.icCloseAllMic = null;
    target.mUpgradeRoom = null;
    target.talkListView = null;
    target.linkListView = null;
    target.meetingbonusListView = null;
    target.meetingbonusLine = null;
    target.layAnchorOperation = null;
    target.tvName = null;
    target.tvId = null;
    target.avatar = null;
    target.rlt_head_setting = null;
    target.imv_cover = null;
    target.imv_cover_lock = null;
    target.txt_cover_tips = null;
    target.ivThemeNew = null;
    target.ivThemeIcon = null;
    target.itemTheme = null;
    target.dividerUpgrade = null;
    target.tvGrade = null;
    target.ivGrade = null;
  }
}
