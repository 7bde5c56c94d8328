/*
 * Connects BoxGiftInTheDrawDialog's annotated fields and its close click to views found in the
 * inflated layout, and undoes all of it on unbind.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class BoxGiftInTheDrawDialog_ViewBinding implements Unbinder {
  private BoxGiftInTheDrawDialog target;

  private View closeView;

  @UiThread
  public BoxGiftInTheDrawDialog_ViewBinding(BoxGiftInTheDrawDialog target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the view is absent from the layout. The close view is kept so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a burst of taps
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSender = Utils.findRequiredViewAsType(source, R.id.tv_sender, "field 'tvSender'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxGiftInTheDrawDialog target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivAvatar = null;
    target.tvSender = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
