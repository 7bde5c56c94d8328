/*
 * Binds the close ImageView of LivingStarRankDialog and routes its clicks to close(), in
 * ButterKnife's generated style; unbind clears the field and the listener and can run only once
 * per binding.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingStarRankDialog_ViewBinding implements Unbinder {
  private LivingStarRankDialog target;

  private View closeView;

  @UiThread
  public LivingStarRankDialog_ViewBinding(LivingStarRankDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if star_rank_close is absent; the text names the field and method
    // that needed it for that error.
    view = Utils.findRequiredView(source, R.id.star_rank_close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.star_rank_close, "field 'close'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so close() is not triggered several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingStarRankDialog target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
