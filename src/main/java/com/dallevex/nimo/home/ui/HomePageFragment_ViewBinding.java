/*
 * Looks up the views of the HomePageFragment layout by id and stores them in the fragment's
 * fields, throwing as soon as a required view is missing or has the wrong type. Five of these
 * views (language, search, broadcast, daily lottery and more) also get click listeners, and all
 * five forward to the fragment's single onViewClick, which has to tell them apart by the clicked
 * view. unbind undoes this work: it nulls the fragment fields, removes the five listeners and
 * drops this object's own references. It can run only once per binding.
 */
package com.dallevex.nimo.home.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.dallevex.nimo.commons.views.widget.CircleProgressView;
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.home.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private HomePageFragment target;

  /**
   * Kept only so unbind can remove the click listener from the language view; the same holds for
   * the next four View fields.
   */
  private View languageView;

  private View searchView;

  private View broadcastView;

  private View lottieDailyLotteryView;

  private View moreView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredView(source, R.id.toolbar_view, "field 'mToolbar'");
    target.mTabContainer = Utils.findRequiredView(source, R.id.tab_container, "field 'mTabContainer'");
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mMoreMask = Utils.findRequiredViewAsType(source, R.id.view_more_mask, "field 'mMoreMask'", ImageView.class);
    target.mMoreMaskRtl = Utils.findRequiredViewAsType(source, R.id.view_more_mask_rtl, "field 'mMoreMaskRtl'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NimoNoScrollViewPager.class);
    target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mSearchHint'", TextView.class);
    // This view is both a field and a click target. It is looked up once with findRequiredView and
    // then cast for the ImageView field.
    view = Utils.findRequiredView(source, R.id.language, "field 'mLanguage' and method 'onViewClick'");
    target.mLanguage = Utils.castView(view, R.id.language, "field 'mLanguage'", ImageView.class);
    languageView = view;
    // The listener captures the final target parameter, not this.target, so nulling this.target
    // does not stop it; unbind removes it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClick'");
    // mSearch is a plain View field, so no cast is needed.
    target.mSearch = view;
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_broadcast, "field 'ivBroadcast' and method 'onViewClick'");
    target.ivBroadcast = Utils.castView(view, R.id.iv_broadcast, "field 'ivBroadcast'", ImageView.class);
    broadcastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.broadcastEntrance = Utils.findRequiredViewAsType(source, R.id.broadcast_entrance, "field 'broadcastEntrance'", ConstraintLayout.class);
    target.broadcastDownloadProgress = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'broadcastDownloadProgress'", CircleProgressView.class);
    target.ivBroadcastTips = Utils.findRequiredViewAsType(source, R.id.iv_broadcast_tips, "field 'ivBroadcastTips'", ImageView.class);
    target.tvBroadcastTips = Utils.findRequiredViewAsType(source, R.id.tv_broadcast_tips, "field 'tvBroadcastTips'", TextView.class);
    target.rlDailyLotteryPanel = Utils.findRequiredViewAsType(source, R.id.rl_float_daily_lottery, "field 'rlDailyLotteryPanel'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.lottie_daily_lottery, "field 'lottieDailyLottery' and method 'onViewClick'");
    target.lottieDailyLottery = Utils.castView(view, R.id.lottie_daily_lottery, "field 'lottieDailyLottery'", ImageView.class);
    lottieDailyLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvLotteryCount = Utils.findRequiredViewAsType(source, R.id.tv_lottery_count, "field 'tvLotteryCount'", TextView.class);
    // Bound only for its click. The fragment has no field for this view, so moreView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.imv_more, "method 'onViewClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied and then cleared first, so a second call finds null and throws
    // IllegalStateException instead of touching the fragment again.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppbar = null;
    target.mToolbar = null;
    target.mTabContainer = null;
    target.mMagicIndicator = null;
    target.mMoreMask = null;
    target.mMoreMaskRtl = null;
    target.mViewPager = null;
    target.mSearchHint = null;
    target.mLanguage = null;
    target.mSearch = null;
    target.ivBroadcast = null;
    target.broadcastEntrance = null;
    target.broadcastDownloadProgress = null;
    target.ivBroadcastTips = null;
    target.tvBroadcastTips = null;
    target.rlDailyLotteryPanel = null;
    target.lottieDailyLottery = null;
    target.tvLotteryCount = null;

    // Listeners are removed before the references are dropped. Otherwise these views would keep
    // calling onViewClick on a fragment whose view fields are now null.
    languageView.setOnClickListener(null);
    languageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    broadcastView.setOnClickListener(null);
    broadcastView = null;
    lottieDailyLotteryView.setOnClickListener(null);
    lottieDailyLotteryView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
