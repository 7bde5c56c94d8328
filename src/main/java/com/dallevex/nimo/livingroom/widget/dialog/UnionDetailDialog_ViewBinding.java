/*
 * Connects UnionDetailDialog's view fields to views in an inflated layout and disconnects them
 * again. The constructor finds each id under source and casts it to the field's type. unbind then
 * sets the same six fields back to null.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class UnionDetailDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private UnionDetailDialog target;
  
  /**
   * Each lookup fails with an exception if the id is missing from source or has the wrong view
   * type.
   */
  public UnionDetailDialog_ViewBinding(UnionDetailDialog dialog, View source) {
    this.target = dialog;
    dialog.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    dialog.tvGuildId = Utils.findRequiredViewAsType(source, R.id.guildId, "field 'tvGuildId'", TextView.class);
    dialog.tvClanCountry = Utils.findRequiredViewAsType(source, R.id.clan_country, "field 'tvClanCountry'", TextView.class);
    dialog.tvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guildName, "field 'tvGuildName'", TextView.class);
    dialog.rltRecrument = Utils.findRequiredViewAsType(source, R.id.rlt_recrument, "field 'rltRecrument'", RelativeLayout.class);
    dialog.imvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'imvAvatar'", ImageView.class);
  }
  
  @Override
  public void unbind() {
    UnionDetailDialog unionDetailDialog = this.target;
    // A second unbind finds target already null and throws.
    if (unionDetailDialog != null) {
      this.target = null;
      unionDetailDialog.imvClose = null;
      unionDetailDialog.tvGuildId = null;
      unionDetailDialog.tvClanCountry = null;
      unionDetailDialog.tvGuildName = null;
      unionDetailDialog.rltRecrument = null;
      unionDetailDialog.imvAvatar = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
