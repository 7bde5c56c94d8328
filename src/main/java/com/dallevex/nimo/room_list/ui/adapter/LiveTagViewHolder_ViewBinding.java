/*
 * Assigns LiveTagViewHolder.tvTagName from the source view and sets it back to null on unbind. The
 * target reference is dropped first, so any later unbind throws IllegalStateException.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.room_list.R;

public class LiveTagViewHolder_ViewBinding implements Unbinder {
  private LiveTagViewHolder target;

  @UiThread
  public LiveTagViewHolder_ViewBinding(LiveTagViewHolder target, View source) {
    this.target = target;

    // This lookup fails unless tv_live_tag_name exists under source and is a TextView.
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_live_tag_name, "field 'tvTagName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
  }
}
