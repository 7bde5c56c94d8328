/*
 * Butter Knife binding for ShareEditFragment. The constructor finds the root layout, background,
 * message box, send button, screenshot, detail row, title, avatar, name and share grid in source
 * and stores them on the fragment. unbind nulls each field and the stored target, so it works only
 * once.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class ShareEditFragment_ViewBinding implements Unbinder {
  private ShareEditFragment target;

  public ShareEditFragment_ViewBinding(ShareEditFragment target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.ctl_root, "field 'root'", ConstraintLayout.class);
    // findRequiredView skips the type check, so viewBg is bound as a plain View of any class.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.editMsg = Utils.findRequiredViewAsType(source, R.id.edit_msg, "field 'editMsg'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    target.rltDetail = Utils.findRequiredViewAsType(source, R.id.rlt_detail, "field 'rltDetail'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The share grid lives in the share_list view and is bound as a RecyclerView.
    target.gridList = Utils.findRequiredViewAsType(source, R.id.share_list, "field 'gridList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareEditFragment target = this.target;
    // The fragment is read into a local before target is cleared, so fields can still be nulled
    // while a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.viewBg = null;
    target.editMsg = null;
    target.tvSend = null;
    target.ivScreenshot = null;
    target.rltDetail = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.gridList = null;
  }
}
