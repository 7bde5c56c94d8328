/*
 * Binds the count text, fans list and root layout of MyFansActivity by id and clears them in
 * unbind().
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // The activity form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
    this.target = target;

    // rcv_all_fans must be a SnapPlayRecyclerView or subclass; a missing id or other type fails
    // with an error naming the field.
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.rcvFans = Utils.findRequiredViewAsType(source, R.id.rcv_all_fans, "field 'rcvFans'", SnapPlayRecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_content, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind() works once; target is nulled first so a second call throws.
    this.target = null;

    target.tvFansCount = null;
    target.rcvFans = null;
    target.mRootView = null;
  }
}
