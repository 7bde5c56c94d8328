/*
 * Binds the fragment's content view and details list from a source view into its fields, and sets
 * them back to null on unbind.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.payments.R;

public class AbsAccountDetailsFragment_ViewBinding implements Unbinder {
  private AbsAccountDetailsFragment target;

  @UiThread
  public AbsAccountDetailsFragment_ViewBinding(AbsAccountDetailsFragment target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredView(source, R.id.content, "field 'mContentView'");
    // findRequiredViewAsType throws, naming the field, if details_list is missing or is not a
    // SnapPlayRecyclerView.
    target.mDetailsList = Utils.findRequiredViewAsType(source, R.id.details_list, "field 'mDetailsList'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsAccountDetailsFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mDetailsList = null;
  }
}
