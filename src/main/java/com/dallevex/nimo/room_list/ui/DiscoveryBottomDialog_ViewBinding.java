/*
 * Connects DiscoveryBottomDialog's views to its fields and its click handling. It looks up four
 * plain view fields plus the apply text view, and routes the apply view, both mode rows, cancel
 * and reset to the dialog's onClick. Each listener is debounced, so repeated quick taps are
 * ignored until the first one has been processed. The clickable views are kept in fields so that
 * unbind can detach their listeners and release them along with the dialog's fields.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.room_list.R;

public class DiscoveryBottomDialog_ViewBinding implements Unbinder {
  private DiscoveryBottomDialog target;

  private View viewApply;

  private View viewShowByCount;

  private View viewShowByRecommend;

  private View viewCancel;

  private View viewReset;

  @UiThread
  public DiscoveryBottomDialog_ViewBinding(DiscoveryBottomDialog target) {
    // The content must already be set, as onCreate does before binding, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscoveryBottomDialog_ViewBinding(final DiscoveryBottomDialog target, View source) {
    this.target = target;

    View view;
    target.imgSelectCount = Utils.findRequiredViewAsType(source, R.id.img_select_count_dis, "field 'imgSelectCount'", ImageView.class);
    target.imgSelectRecommend = Utils.findRequiredViewAsType(source, R.id.img_select_recommend_dis, "field 'imgSelectRecommend'", ImageView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_discovery_dialog, "field 'rootView'", LinearLayout.class);
    target.mTagRvView = Utils.findRequiredViewAsType(source, R.id.rv_live_dialog, "field 'mTagRvView'", RecyclerView.class);
    // The apply view is both a field and a click target; castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_live_dialog_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_live_dialog_apply, "field 'tvApply'", TextView.class);
    // Kept so that unbind can remove this listener.
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The mode rows, cancel and reset have no fields in the dialog and serve only as click
    // targets.
    view = Utils.findRequiredView(source, R.id.rl_show_by_count_dis, "method 'onClick'");
    viewShowByCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_by_recommend_dis, "method 'onClick'");
    viewShowByRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_dialog_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_dialog_reset, "method 'onClick'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind throws.
    this.target = null;

    target.imgSelectCount = null;
    target.imgSelectRecommend = null;
    target.rootView = null;
    target.mTagRvView = null;
    target.tvApply = null;

    // Detaching the listeners drops the references to the dialog that the anonymous listeners
    // hold.
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewShowByCount.setOnClickListener(null);
    viewShowByCount = null;
    viewShowByRecommend.setOnClickListener(null);
    viewShowByRecommend = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
