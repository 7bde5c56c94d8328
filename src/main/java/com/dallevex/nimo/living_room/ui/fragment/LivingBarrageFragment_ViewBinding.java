/*
 * Connects the fragment's barrage view field to the inflated layout and later clears it. The
 * constructor fails if gl_barrage_view is missing or of another type, and unbind nulls the field.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.GLBarrageViewForLiveRoom;

public class LivingBarrageFragment_ViewBinding implements Unbinder {
  private LivingBarrageFragment target;

  @UiThread
  public LivingBarrageFragment_ViewBinding(LivingBarrageFragment target, View source) {
    this.target = target;

    target.mGlBarrageView = Utils.findRequiredViewAsType(source, R.id.gl_barrage_view, "field 'mGlBarrageView'", GLBarrageViewForLiveRoom.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingBarrageFragment target = this.target;
    // The target is dropped on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlBarrageView = null;
  }
}
