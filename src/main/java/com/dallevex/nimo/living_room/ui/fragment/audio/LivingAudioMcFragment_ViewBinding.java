/*
 * Binds the flt_mc frame and the grid_mc grid view of a LivingAudioMcFragment layout to the
 * fragment's fields; unbind clears both fields and the fragment reference. Both lookups are
 * required and throw if an id is missing or the view has another type.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingAudioMcFragment_ViewBinding implements Unbinder {
  private LivingAudioMcFragment target;

  @UiThread
  public LivingAudioMcFragment_ViewBinding(LivingAudioMcFragment target, View source) {
    this.target = target;

    target.flt_mc = Utils.findRequiredViewAsType(source, R.id.flt_mc, "field 'flt_mc'", FrameLayout.class);
    target.grid_mc = Utils.findRequiredViewAsType(source, R.id.grid_mc, "field 'grid_mc'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingAudioMcFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flt_mc = null;
    target.grid_mc = null;
  }
}
