/*
 * Looks up the invite, sit-down, lock, unlock and cancel TextViews of a VoiceManagerDialog, either
 * in a given root view or in the dialog window's decor view, and stores them in its fields; unbind
 * nulls them again.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class VoiceManagerDialog_ViewBinding implements Unbinder {
  private VoiceManagerDialog target;

  public VoiceManagerDialog_ViewBinding(VoiceManagerDialog target) {
    // The one-argument form searches the window's decor view, so the dialog's content must already
    // be set on its window; any missing id or non-TextView throws.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceManagerDialog_ViewBinding(VoiceManagerDialog target, View source) {
    this.target = target;

    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvSitDown = Utils.findRequiredViewAsType(source, R.id.tv_sit_down, "field 'tvSitDown'", TextView.class);
    target.tvLockSeat = Utils.findRequiredViewAsType(source, R.id.tv_lock_seat, "field 'tvLockSeat'", TextView.class);
    target.tvUnLockSeat = Utils.findRequiredViewAsType(source, R.id.tv_unlock_seat, "field 'tvUnLockSeat'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceManagerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than null the fields twice.
    this.target = null;

    target.tvInvite = null;
    target.tvSitDown = null;
    target.tvLockSeat = null;
    target.tvUnLockSeat = null;
    target.tvCancel = null;
  }
}
