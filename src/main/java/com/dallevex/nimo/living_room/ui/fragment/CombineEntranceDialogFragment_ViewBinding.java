/*
 * Binds the four entry ImageViews (pick me, quiz, vote, lottery) onto
 * CombineEntranceDialogFragment and clears them on unbind. Each lookup throws if its id is missing
 * under source or is not an ImageView. The fields are valid only between construction and unbind,
 * and a second unbind throws IllegalStateException.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class CombineEntranceDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That is what makes a repeated unbind fail.
   */
  private CombineEntranceDialogFragment target;

  @UiThread
  public CombineEntranceDialogFragment_ViewBinding(CombineEntranceDialogFragment target,
      View source) {
    this.target = target;

    target.ivPickMe = Utils.findRequiredViewAsType(source, R.id.iv_pick_me, "field 'ivPickMe'", ImageView.class);
    target.ivQuiz = Utils.findRequiredViewAsType(source, R.id.iv_quiz, "field 'ivQuiz'", ImageView.class);
    target.ivVote = Utils.findRequiredViewAsType(source, R.id.iv_vote, "field 'ivVote'", ImageView.class);
    target.ivLottery = Utils.findRequiredViewAsType(source, R.id.iv_lottery, "field 'ivLottery'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombineEntranceDialogFragment target = this.target;
    // The target is checked and cleared before the fields are nulled, so each binding can be
    // unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPickMe = null;
    target.ivQuiz = null;
    target.ivVote = null;
    target.ivLottery = null;
  }
}
