/*
 * ButterKnife binding that finds the country-setting TextView in DebugMenuActivity's layout,
 * throws if it is missing or of another type, and clears the field on unbind.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class DebugMenuActivity_ViewBinding implements Unbinder {
  private DebugMenuActivity target;

  @UiThread
  public DebugMenuActivity_ViewBinding(DebugMenuActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugMenuActivity_ViewBinding(DebugMenuActivity target, View source) {
    this.target = target;

    target.txt_country_set = Utils.findRequiredViewAsType(source, R.id.txt_country_set, "field 'txt_country_set'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugMenuActivity target = this.target;
    // Guards against a second unbind after the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_country_set = null;
  }
}
