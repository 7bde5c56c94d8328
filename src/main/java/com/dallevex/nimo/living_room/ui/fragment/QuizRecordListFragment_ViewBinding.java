/*
 * Binds QuizRecordListFragment's list and container fields to the views with the matching ids in
 * the inflated layout, and clears them again in unbind. It binds no click handlers.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class QuizRecordListFragment_ViewBinding implements Unbinder {
  private QuizRecordListFragment target;

  @UiThread
  public QuizRecordListFragment_ViewBinding(QuizRecordListFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks either id or the view has a different type.
    target.rclRecord = Utils.findRequiredViewAsType(source, R.id.rcl_record, "field 'rclRecord'", SnapPlayRecyclerView.class);
    target.fltContainer = Utils.findRequiredViewAsType(source, R.id.flt_container, "field 'fltContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizRecordListFragment target = this.target;
    // Only one unbind is allowed; a second throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclRecord = null;
    target.fltContainer = null;
  }
}
