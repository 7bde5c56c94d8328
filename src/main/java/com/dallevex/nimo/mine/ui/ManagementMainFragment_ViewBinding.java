/*
 * Connects ManagementMainFragment's view fields and click handler to the inflated layout, and
 * detaches them in unbind. The constructor resolves managerRcv, flt_root and llt_admin by id. It
 * routes taps on txt_add_admin and txt_banned_manage to onViewClicked through debouncing
 * listeners. unbind must follow a constructor call exactly once: it clears the fields and
 * listeners, and a second call throws.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public class ManagementMainFragment_ViewBinding implements Unbinder {
  private ManagementMainFragment target;

  /**
   * Kept so unbind can remove the click listener this binding set on the add-admin view.
   */
  private View txtAddAdminView;

  private View txtBannedManageView;

  @UiThread
  public ManagementMainFragment_ViewBinding(final ManagementMainFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field if the layout lacks the id, so
    // layout and fields must stay in step.
    target.managerRcv = Utils.findRequiredViewAsType(source, R.id.manager_rcv, "field 'managerRcv'", SnapPlayRecyclerView.class);
    target.flt_root = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'flt_root'", FrameLayout.class);
    target.llt_admin = Utils.findRequiredViewAsType(source, R.id.llt_admin, "field 'llt_admin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_add_admin, "method 'onViewClicked'");
    txtAddAdminView = view;
    // The debouncing listener drops extra taps that arrive before the first one has been handled,
    // so a fast double tap posts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_banned_manage, "method 'onViewClicked'");
    txtBannedManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagementMainFragment target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of touching already nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.managerRcv = null;
    target.flt_root = null;
    target.llt_admin = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    txtAddAdminView.setOnClickListener(null);
    txtAddAdminView = null;
    txtBannedManageView.setOnClickListener(null);
    txtBannedManageView = null;
  }
}
