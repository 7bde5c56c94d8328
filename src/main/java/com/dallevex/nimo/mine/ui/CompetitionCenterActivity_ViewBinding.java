/*
 * ButterKnife binding that assigns the activity's two view fields from the layout, throwing if a
 * view is missing or has the wrong type. unbind clears both fields and detaches from the activity.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public class CompetitionCenterActivity_ViewBinding implements Unbinder {
  private CompetitionCenterActivity target;

  @UiThread
  public CompetitionCenterActivity_ViewBinding(CompetitionCenterActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompetitionCenterActivity_ViewBinding(CompetitionCenterActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.llt_competition_root, "field 'mRootView'", FrameLayout.class);
    target.mRcvCompetition = Utils.findRequiredViewAsType(source, R.id.rcv_competition, "field 'mRcvCompetition'", SnapPlayRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionCenterActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mRcvCompetition = null;
  }
}
