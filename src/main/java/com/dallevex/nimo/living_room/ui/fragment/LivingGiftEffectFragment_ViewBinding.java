/*
 * Binds the GiftEffectView with id gift_effect_view into the fragment's mGiftEffectView field on
 * construction and sets it back to null on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.GiftEffectView;

public class LivingGiftEffectFragment_ViewBinding implements Unbinder {
  private LivingGiftEffectFragment target;

  @UiThread
  public LivingGiftEffectFragment_ViewBinding(LivingGiftEffectFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the view is missing or not a GiftEffectView.
    target.mGiftEffectView = Utils.findRequiredViewAsType(source, R.id.gift_effect_view, "field 'mGiftEffectView'", GiftEffectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingGiftEffectFragment target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftEffectView = null;
  }
}
