/*
 * ButterKnife view binding for CommissionDetailV4Fragment: the constructor looks up four views by
 * id in the source view and assigns them to the fragment's fields, and unbind clears those fields
 * so the fragment no longer holds the views.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.widget.GemDataSelectView;

public class CommissionDetailV4Fragment_ViewBinding implements Unbinder {
  private CommissionDetailV4Fragment target;

  @UiThread
  public CommissionDetailV4Fragment_ViewBinding(CommissionDetailV4Fragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw if an id is missing or has the wrong type;
    // the quoted field name goes into that error.
    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
    target.gemDataSelectView = Utils.findRequiredViewAsType(source, R.id.date_select_view, "field 'gemDataSelectView'", GemDataSelectView.class);
    target.totalText = Utils.findRequiredViewAsType(source, R.id.total_text, "field 'totalText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionDetailV4Fragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
    target.gemDataSelectView = null;
    target.totalText = null;
  }
}
