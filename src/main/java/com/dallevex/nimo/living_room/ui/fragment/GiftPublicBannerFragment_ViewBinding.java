/*
 * Binds GiftPublicBannerFragment's single banner effect view by id from source, failing if it is
 * missing or is not a GiftBannerAnimEffectView. unbind nulls that field and the stored target, so
 * calling unbind twice throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.gift.GiftBannerAnimEffectView;

public final class GiftPublicBannerFragment_ViewBinding implements Unbinder {
  private GiftPublicBannerFragment target;

  @UiThread
  public GiftPublicBannerFragment_ViewBinding(GiftPublicBannerFragment target, View source) {
    this.target = target;

    target.giftPublicBannerEffectView = Utils.findRequiredViewAsType(source, R.id.gift_public_banner_effect_view, "field 'giftPublicBannerEffectView'", GiftBannerAnimEffectView.class);
  }

  @Override
  public void unbind() {
    GiftPublicBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftPublicBannerEffectView = null;
  }
}
