/*
 * Binds the five views of LivingMultiLineFragment. The constructor looks up each required view by
 * id and type in the inflated source and assigns it to the fragment's field, and unbind clears all
 * five references.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class LivingMultiLineFragment_ViewBinding implements Unbinder {
  private LivingMultiLineFragment target;

  @UiThread
  public LivingMultiLineFragment_ViewBinding(LivingMultiLineFragment target, View source) {
    this.target = target;

    // Each lookup is required, so inflating a layout that lacks any of these ids fails here. Both
    // layouts returned by getLayoutId therefore need all five ids.
    target.mMultiLineContainer = Utils.findRequiredViewAsType(source, R.id.living_multiline_container, "field 'mMultiLineContainer'", FrameLayout.class);
    target.mLivingMultiline = Utils.findRequiredViewAsType(source, R.id.llt_living_multiline, "field 'mLivingMultiline'", RelativeLayout.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.living_multiline, "field 'mRecycleView'", SnapPlayRecyclerView.class);
    target.mMultiLineEmpty = Utils.findRequiredViewAsType(source, R.id.living_multiline_empty, "field 'mMultiLineEmpty'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_living_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingMultiLineFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiLineContainer = null;
    target.mLivingMultiline = null;
    target.mRecycleView = null;
    target.mMultiLineEmpty = null;
    target.mTvTips = null;
  }
}
