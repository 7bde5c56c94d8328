/*
 * Links a LivingShowBottomInfoFragment to the views in its inflated layout. The constructor looks
 * up each required id and casts it into the matching target field. It gives six of those views a
 * debouncing click listener that forwards to target.onClick, so one handler must tell the views
 * apart by the View it receives. unbind undoes this once, nulling the target fields and detaching
 * the listeners. A second call throws.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.UploadWaterpotProgressView;

public class LivingShowBottomInfoFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. Its being null is how a repeat unbind is
   * detected.
   */
  private LivingShowBottomInfoFragment target;

  /**
   * These six fields keep the clicked views only so that unbind can remove their listeners. The
   * message view is held here alone, since the fragment has no field for it.
   */
  private View quickGiftView;

  private View firstChargeView;

  private View sendGiftView;

  private View moreView;

  private View fansBadgeView;

  private View messageView;

  @UiThread
  public LivingShowBottomInfoFragment_ViewBinding(final LivingShowBottomInfoFragment target,
      View source) {
    this.target = target;

    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.living_show_bottom_root, "field 'mBottomContainer'", RelativeLayout.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error message. castView then throws if the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.btn_quick_gift, "field 'mBtnQuickGift' and method 'onClick'");
    target.mBtnQuickGift = Utils.castView(view, R.id.btn_quick_gift, "field 'mBtnQuickGift'", ImageView.class);
    quickGiftView = view;
    // DebouncingOnClickListener swallows rapid repeat clicks before calling doClick, so quick taps
    // do not reach target.onClick more than once in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_first_charge, "field 'mBtnFirstCharge' and method 'onClick'");
    target.mBtnFirstCharge = Utils.castView(view, R.id.btn_first_charge, "field 'mBtnFirstCharge'", ImageView.class);
    firstChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gift, "field 'mBtnSendGift' and method 'onClick'");
    target.mBtnSendGift = Utils.castView(view, R.id.btn_gift, "field 'mBtnSendGift'", ImageView.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weekStar = Utils.findRequiredViewAsType(source, R.id.iv_week_star, "field 'weekStar'", ImageView.class);
    target.view_progress = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'view_progress'", UploadWaterpotProgressView.class);
    target.imv_progress_bg = Utils.findRequiredViewAsType(source, R.id.imv_progress_bg, "field 'imv_progress_bg'", ImageView.class);
    // The ViewStub is only bound here, not inflated, so its content stays uninflated until the
    // fragment inflates it.
    target.mViewStubController = Utils.findRequiredViewAsType(source, R.id.living_show_playback, "field 'mViewStubController'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.flt_more, "field 'flt_more' and method 'onClick'");
    target.flt_more = Utils.castView(view, R.id.flt_more, "field 'flt_more'", FrameLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imv_more = Utils.findRequiredViewAsType(source, R.id.imv_more, "field 'imv_more'", ImageView.class);
    target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llt_fbv, "field 'llt_fbv' and method 'onClick'");
    target.llt_fbv = Utils.castView(view, R.id.llt_fbv, "field 'llt_fbv'", FansBadgeView.class);
    fansBadgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvMoreRedPoint = Utils.findRequiredViewAsType(source, R.id.imv_more_redpoint, "field 'mIvMoreRedPoint'", ImageView.class);
    // This view is bound for its click alone. Clicks on it reach the same onClick as the gift,
    // charge, more and badge views.
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before clearing the field lets the method null out the
    // fragment's views after this.target is already null. The check means unbind succeeds exactly
    // once.
    LivingShowBottomInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomContainer = null;
    target.mBtnQuickGift = null;
    target.mBtnFirstCharge = null;
    target.mBtnSendGift = null;
    target.weekStar = null;
    target.view_progress = null;
    target.imv_progress_bg = null;
    target.mViewStubController = null;
    target.flt_more = null;
    target.imv_more = null;
    target.red_point = null;
    target.llt_fbv = null;
    target.mIvMoreRedPoint = null;

    // Each listener is removed before the view reference is dropped, so the views no longer point
    // back to the fragment through the anonymous listeners.
    quickGiftView.setOnClickListener(null);
    quickGiftView = null;
    firstChargeView.setOnClickListener(null);
    firstChargeView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    fansBadgeView.setOnClickListener(null);
    fansBadgeView = null;
    messageView.setOnClickListener(null);
    messageView = null;
  }
}
