/*
 * Binds DiscoveryFragment's layout views to its fields and routes clicks on the language, search
 * and filter buttons to onViewClick. The constructor looks up each view by id and casts it to the
 * field's type. It also keeps the three clickable views here so unbind can remove their listeners.
 * unbind clears every field and listener and may run only once per binding.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.commons.views.widget.titlendicator.MagicIndicator;
import com.dallevex.nimo.room_list.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  /**
   * Kept only so unbind can detach the click listener; searchView and filterView play the same
   * role.
   */
  private View languageView;

  private View searchView;

  private View filterView;

  @UiThread
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    target.llt_discovery_root = Utils.findRequiredViewAsType(source, R.id.llt_discovery_root, "field 'llt_discovery_root'", LinearLayout.class);
    target.tab_discover = Utils.findRequiredViewAsType(source, R.id.tab_discover, "field 'tab_discover'", MagicIndicator.class);
    target.vp_discover = Utils.findRequiredViewAsType(source, R.id.vp_discover, "field 'vp_discover'", NiMoViewPager.class);
    view = Utils.findRequiredView(source, R.id.imv_language, "field 'imv_language' and method 'onViewClick'");
    target.imv_language = Utils.castView(view, R.id.imv_language, "field 'imv_language'", ImageView.class);
    languageView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
    // hands the view to onViewClick, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_search, "field 'imv_search' and method 'onViewClick'");
    target.imv_search = Utils.castView(view, R.id.imv_search, "field 'imv_search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_filter, "field 'imv_filter' and method 'onViewClick'");
    target.imv_filter = Utils.castView(view, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_discovery_root = null;
    target.tab_discover = null;
    target.vp_discover = null;
    target.imv_language = null;
    target.imv_search = null;
    target.imv_filter = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listener classes.
    languageView.setOnClickListener(null);
    languageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    filterView.setOnClickListener(null);
    filterView = null;
  }
}
