/*
 * Looks up the pager, dot container, tips, diamond-count and send views of a LivingRidiculeDialog
 * in a root view and stores them in its fields, then nulls them on unbind. Each lookup throws if
 * the id is absent or the view has another type, so the layout must contain all five.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingRidiculeDialog_ViewBinding implements Unbinder {
  private LivingRidiculeDialog target;

  public LivingRidiculeDialog_ViewBinding(LivingRidiculeDialog target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.llt_dot_container = Utils.findRequiredViewAsType(source, R.id.llt_dot_container, "field 'llt_dot_container'", LinearLayout.class);
    target.txt_tips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'txt_tips'", TextView.class);
    target.txt_diamond_count = Utils.findRequiredViewAsType(source, R.id.txt_diamond_count, "field 'txt_diamond_count'", TextView.class);
    target.txt_send = Utils.findRequiredViewAsType(source, R.id.txt_send, "field 'txt_send'", TextView.class);
  }

  @Override
  public void unbind() {
    LivingRidiculeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of nulling
    // fields again.
    this.target = null;

    target.view_pager = null;
    target.llt_dot_container = null;
    target.txt_tips = null;
    target.txt_diamond_count = null;
    target.txt_send = null;
  }
}
