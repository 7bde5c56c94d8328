/*
 * Binds the theme picker's views (preview frame, background image, seat grid, theme list and
 * submit button) into RoomThemeActivity fields, and clears them on unbind(). Each lookup is by id
 * and checks the class.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class RoomThemeActivity_ViewBinding implements Unbinder {
  private RoomThemeActivity target;

  public RoomThemeActivity_ViewBinding(RoomThemeActivity target) {
    // Uses the decor view, so this must run after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RoomThemeActivity_ViewBinding(RoomThemeActivity target, View source) {
    this.target = target;

    target.preview = Utils.findRequiredViewAsType(source, R.id.fl_preview, "field 'preview'", FrameLayout.class);
    target.ivBgDemo = Utils.findRequiredViewAsType(source, R.id.iv_bg_demo, "field 'ivBgDemo'", ImageView.class);
    target.gridSeat = Utils.findRequiredViewAsType(source, R.id.grid_seat, "field 'gridSeat'", GridView.class);
    target.rcvThemeList = Utils.findRequiredViewAsType(source, R.id.rcv_theme_list, "field 'rcvThemeList'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first lets a repeated unbind() fail with IllegalStateException instead of
    // clearing twice.
    this.target = null;

    target.preview = null;
    target.ivBgDemo = null;
    target.gridSeat = null;
    target.rcvThemeList = null;
    target.tvSubmit = null;
  }
}
