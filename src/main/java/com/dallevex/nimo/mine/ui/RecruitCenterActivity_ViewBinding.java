/*
 * Wires RecruitCenterActivity's fields to views in its layout and hooks the go-live view's clicks
 * to onGoLiveClick. The views are looked up once when the binding is constructed, and unbind
 * releases them.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public class RecruitCenterActivity_ViewBinding implements Unbinder {
  private RecruitCenterActivity target;

  private View viewGoLive;

  @UiThread
  public RecruitCenterActivity_ViewBinding(RecruitCenterActivity target) {
    // Uses the window's decor view as the root, so all four ids must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitCenterActivity_ViewBinding(final RecruitCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.fn_root, "field 'mLnRoot'", FrameLayout.class);
    target.mRcvRecruit = Utils.findRequiredViewAsType(source, R.id.rcv_recruit, "field 'mRcvRecruit'", SnapPlayRecyclerView.class);
    target.mNoDataPanel = Utils.findRequiredView(source, R.id.panel_no_data, "field 'mNoDataPanel'");
    // One lookup serves both the field and the click handler, and the view is kept so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_go_live, "field 'mBtnGoLive' and method 'onGoLiveClick'");
    target.mBtnGoLive = Utils.castView(view, R.id.tv_go_live, "field 'mBtnGoLive'", TextView.class);
    viewGoLive = view;
    // A debouncing listener, so rapid repeated taps do not open the live screen more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoLiveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitCenterActivity target = this.target;
    // Clearing target first makes a second unbind fail with an IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLnRoot = null;
    target.mRcvRecruit = null;
    target.mNoDataPanel = null;
    target.mBtnGoLive = null;

    // Removing the listener drops the view's hold on the activity through the click handler.
    viewGoLive.setOnClickListener(null);
    viewGoLive = null;
  }
}
