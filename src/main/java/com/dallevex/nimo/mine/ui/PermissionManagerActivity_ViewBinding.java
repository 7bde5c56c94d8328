/*
 * Fills PermissionManagerActivity's list and empty-image fields from the layout and clears them on
 * unbind. The toolbar buttons are looked up by the activity itself, not here.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class PermissionManagerActivity_ViewBinding implements Unbinder {
  private PermissionManagerActivity target;

  @UiThread
  public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionManagerActivity_ViewBinding(PermissionManagerActivity target, View source) {
    this.target = target;

    // Both views are required: each lookup throws if its id is missing from source or the view has
    // another type.
    target.rcvPermission = Utils.findRequiredViewAsType(source, R.id.rcv_permission, "field 'rcvPermission'", RecyclerView.class);
    target.imvEmptyPermission = Utils.findRequiredViewAsType(source, R.id.imv_empty_permission, "field 'imvEmptyPermission'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionManagerActivity target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws here rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPermission = null;
    target.imvEmptyPermission = null;
  }
}
