/*
 * Finds FollowFragment's tab indicator, view pager, post image, search hint and notification-tips
 * stub in a root view and assigns them to the fragment's fields. A missing id or a view of the
 * wrong type fails, with the quoted field text in the message. The search hint also gets a click
 * listener that forwards taps to onViewClick. unbind reverses all of this once and throws
 * IllegalStateException on a second call.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.follow.R;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  /**
   * Kept apart from target.mSearchHint so that unbind can still detach the click listener after it
   * has nulled the fragment's fields.
   */
  private View searchHintView;

  public FollowFragment_ViewBinding(final FollowFragment target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_follow, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NimoNoScrollViewPager.class);
    target.postImg = Utils.findRequiredViewAsType(source, R.id.post_img, "field 'postImg'", ImageView.class);
    View view;
    // This id comes from the app module's R, unlike the other views, which use the follow module's
    // R.
    view = Utils.findRequiredView(source, com.dallevex.nimo.R.id.tv_home_search_hint, "field 'mSearchHint' and method 'onViewClick'");
    target.mSearchHint = Utils.castView(view, com.dallevex.nimo.R.id.tv_home_search_hint, "field 'mSearchHint'", TextView.class);
    searchHintView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks reaches onViewClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.wrap_sys_notification_setting_tips_view_stub = Utils.findRequiredViewAsType(source, R.id.wrap_sys_notification_setting_tips, "field 'wrap_sys_notification_setting_tips_view_stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the null check above.
    this.target = null;

    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.postImg = null;
    target.mSearchHint = null;
    target.wrap_sys_notification_setting_tips_view_stub = null;

    searchHintView.setOnClickListener(null);
    searchHintView = null;
  }
}
