/*
 * Binds the view fields of QuizRecordAdapter.RecordViewHolder to the children of an inflated
 * record row, and clears them again later. The constructor looks up each child by resource id and
 * casts it to the field's declared type. unbind nulls the same nine fields so the holder stops
 * referencing the views. Construction has to come first, and unbind can run only once.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class QuizRecordAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private QuizRecordAdapter.RecordViewHolder target;

  @UiThread
  public QuizRecordAdapter$RecordViewHolder_ViewBinding(QuizRecordAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if source lacks the id or if the view
    // there has another type. The row layout must therefore contain all nine ids.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBet = Utils.findRequiredViewAsType(source, R.id.tv_bet, "field 'tvBet'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.lltRoot = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'lltRoot'", LinearLayout.class);
    target.ctlContent = Utils.findRequiredViewAsType(source, R.id.ctl_content, "field 'ctlContent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizRecordAdapter.RecordViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind must be called at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.tvBet = null;
    target.tvResult = null;
    target.view1 = null;
    target.tvContent = null;
    target.view2 = null;
    target.lltRoot = null;
    target.ctlContent = null;
  }
}
