/*
 * ButterKnife binding that assigns the four view fields of DebugCountrySetActivity from its layout
 * by id. findRequiredViewAsType throws if a view is missing or has the wrong type. The
 * one-argument constructor searches the activity's decor view, so it must run after the content
 * view is set. unbind nulls the fields again.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class DebugCountrySetActivity_ViewBinding implements Unbinder {
  private DebugCountrySetActivity target;

  @UiThread
  public DebugCountrySetActivity_ViewBinding(DebugCountrySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugCountrySetActivity_ViewBinding(DebugCountrySetActivity target, View source) {
    this.target = target;

    target.txt_current_country = Utils.findRequiredViewAsType(source, R.id.txt_current_country, "field 'txt_current_country'", TextView.class);
    target.txt_reset = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'txt_reset'", TextView.class);
    target.txt_sys_country = Utils.findRequiredViewAsType(source, R.id.txt_sys_country, "field 'txt_sys_country'", TextView.class);
    target.gdv_country = Utils.findRequiredViewAsType(source, R.id.gdv_country, "field 'gdv_country'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugCountrySetActivity target = this.target;
    // unbind can run only once, because the first call clears target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_current_country = null;
    target.txt_reset = null;
    target.txt_sys_country = null;
    target.gdv_country = null;
  }
}
