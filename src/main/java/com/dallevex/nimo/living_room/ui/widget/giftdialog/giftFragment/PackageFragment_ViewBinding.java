/*
 * Binds a PackageFragment's root frame and tips text to views found in a source view, and sends
 * debounced clicks on the tips view to the fragment's onViewClicked. unbind reverses every binding
 * and detaches the click listener. It may run only once: the first call clears the stored target,
 * so a second call throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class PackageFragment_ViewBinding implements Unbinder {
  private PackageFragment target;

  private View tvTipsView;

  @UiThread
  public PackageFragment_ViewBinding(final PackageFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent, and the quoted field description goes
    // into that error, so a layout without these ids fails here at bind time.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.gift_root, "field 'rootView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips' and method 'onViewClicked'");
    target.tvTips = Utils.castView(view, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The tips view is kept separately so unbind can still remove its listener after the
    // fragment's tvTips field has been set to null.
    tvTipsView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into one doClick call, so
    // onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.tvTips = null;

    // Removing the listener releases the anonymous class, which holds the fragment through the
    // captured final target.
    tvTipsView.setOnClickListener(null);
    tvTipsView = null;
  }
}
