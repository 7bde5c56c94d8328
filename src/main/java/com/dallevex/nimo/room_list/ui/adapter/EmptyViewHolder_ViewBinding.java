/*
 * Fills EmptyViewHolder.rootView from the given source view and clears it again on unbind. Unbind
 * may run only once: a second call throws IllegalStateException.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.room_list.R;

public class EmptyViewHolder_ViewBinding implements Unbinder {
  private EmptyViewHolder target;

  @UiThread
  public EmptyViewHolder_ViewBinding(EmptyViewHolder target, View source) {
    this.target = target;

    // This lookup fails if ll_live_empty is missing under source or is not a LinearLayout, and the
    // error names the field.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.ll_live_empty, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
