/*
 * Binds QuizRecordFragment's view fields to the views with the matching ids in the inflated
 * layout, and routes taps on the back arrow to onViewClicked. unbind reverses this by clearing the
 * fields and the click listener. It may run only once per binding.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.living_room.R;

public class QuizRecordFragment_ViewBinding implements Unbinder {
  private QuizRecordFragment target;

  /**
   * Kept so that unbind can detach the click listener, which holds a reference to the fragment.
   */
  private View clickableView;
  @UiThread
  public QuizRecordFragment_ViewBinding(final QuizRecordFragment target, View source) {
    View view;
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, so a renamed or removed view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    clickableView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a fast double tap cannot commit the removal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lltTitle = Utils.findRequiredViewAsType(source, R.id.llt_title, "field 'lltTitle'", RelativeLayout.class);
    target.lltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'lltRoot'", LinearLayout.class);
    target.niMoPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_record, "field 'niMoPagerSlidingTabStrip'", NiMoPagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_record, "field 'viewPager'", NiMoViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizRecordFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lltTitle = null;
    target.lltRoot = null;
    target.niMoPagerSlidingTabStrip = null;
    target.viewPager = null;

    // Detaching the listener stops a late tap from reaching the fragment after its views are gone.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
