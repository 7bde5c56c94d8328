/*
 * Butter Knife binding for the clan dialog: the constructor looks up the close icon, id, country
 * and name texts, recruitment row and avatar by resource id in the inflated view and assigns them
 * to the dialog's fields, failing if any is missing or has another type. unbind nulls all six
 * fields and drops the target, so the dialog must not touch these views afterwards.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class UnionDetailDialog_ViewBinding implements Unbinder {
  private UnionDetailDialog target;

  @UiThread
  public UnionDetailDialog_ViewBinding(UnionDetailDialog target, View source) {
    this.target = target;

    target.imvClose = Utils.findRequiredViewAsType(source, R.id.imv_close, "field 'imvClose'", ImageView.class);
    target.tvGuildId = Utils.findRequiredViewAsType(source, R.id.guildId, "field 'tvGuildId'", TextView.class);
    target.tvClanCountry = Utils.findRequiredViewAsType(source, R.id.clan_country, "field 'tvClanCountry'", TextView.class);
    target.tvGuildName = Utils.findRequiredViewAsType(source, R.id.tv_guildName, "field 'tvGuildName'", TextView.class);
    target.rltRecrument = Utils.findRequiredViewAsType(source, R.id.rlt_recrument, "field 'rltRecrument'", RelativeLayout.class);
    target.imvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'imvAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionDetailDialog target = this.target;
    // Guards against a second unbind, which would otherwise find no target to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvClose = null;
    target.tvGuildId = null;
    target.tvClanCountry = null;
    target.tvGuildName = null;
    target.rltRecrument = null;
    target.imvAvatar = null;
  }
}
