/*
 * Butter Knife binding for ESportsFragment: the constructor finds the two required views by id in
 * the inflated view and stores them in the fragment's fields, and unbind clears both fields and
 * its own target.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.room_list.R;

public class ESportsFragment_ViewBinding implements Unbinder {
  private ESportsFragment target;

  @UiThread
  public ESportsFragment_ViewBinding(ESportsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type.
    target.mRootContainer = Utils.findRequiredViewAsType(source, R.id.esports_main_root_container, "field 'mRootContainer'", RelativeLayout.class);
    target.mEsportsRvView = Utils.findRequiredViewAsType(source, R.id.discovery_main_rv, "field 'mEsportsRvView'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ESportsFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mEsportsRvView = null;
  }
}
