/*
 * Binds the seven annotated views of LivingBottomInfoFragment from its inflated layout and clears
 * them again on unbind, using the ButterKnife binding pattern.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingBottomInfoFragment_ViewBinding implements Unbinder {
  private LivingBottomInfoFragment target;

  @UiThread
  public LivingBottomInfoFragment_ViewBinding(LivingBottomInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field that failed.
    target.mBottomContainer = Utils.findRequiredViewAsType(source, R.id.living_bottom_container, "field 'mBottomContainer'", RelativeLayout.class);
    target.mIvScreenFull = Utils.findRequiredViewAsType(source, R.id.iv_fullScreen, "field 'mIvScreenFull'", ImageView.class);
    target.mTvViewer = Utils.findRequiredViewAsType(source, R.id.living_bottom_viewer, "field 'mTvViewer'", TextView.class);
    target.mLivingPortMultiline = Utils.findRequiredViewAsType(source, R.id.living_port_multiline, "field 'mLivingPortMultiline'", TextView.class);
    target.mIvLivingReport = Utils.findRequiredViewAsType(source, R.id.iv_living_report, "field 'mIvLivingReport'", ImageView.class);
    target.imvAudience = Utils.findRequiredViewAsType(source, R.id.iv_audience, "field 'imvAudience'", ImageView.class);
    target.mViewStubController = Utils.findRequiredViewAsType(source, R.id.living_playback, "field 'mViewStubController'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingBottomInfoFragment target = this.target;
    // A second unbind throws instead of running again. The target reference is dropped before the
    // fields are nulled, so the binding no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomContainer = null;
    target.mIvScreenFull = null;
    target.mTvViewer = null;
    target.mLivingPortMultiline = null;
    target.mIvLivingReport = null;
    target.imvAudience = null;
    target.mViewStubController = null;
  }
}
