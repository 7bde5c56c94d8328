/*
 * Binds the four views of CombineEntranceSlideFragment by id into its fields, and clears them
 * again on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class CombineEntranceSlideFragment_ViewBinding implements Unbinder {
  private CombineEntranceSlideFragment target;

  @UiThread
  public CombineEntranceSlideFragment_ViewBinding(CombineEntranceSlideFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // source or has another view type, so a layout change surfaces here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPickMe = Utils.findRequiredViewAsType(source, R.id.iv_pick_me, "field 'ivPickMe'", ImageView.class);
    target.ivQuiz = Utils.findRequiredViewAsType(source, R.id.iv_quiz, "field 'ivQuiz'", ImageView.class);
    target.ivVote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'ivVote'", ImageView.class);
    target.ivLottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'ivLottery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombineEntranceSlideFragment target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views after they are destroyed; any
    // later use of them throws NullPointerException.
    target.tvTitle = null;
    target.ivPickMe = null;
    target.ivQuiz = null;
    target.ivVote = null;
    target.ivLottery = null;
  }
}
