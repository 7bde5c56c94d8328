/*
 * Connects a DailyRewardFragmentDialog to its view tree. The constructor looks up the two reward
 * layouts by id and stores them in the dialog's fields, and unbind later clears those fields so
 * the dialog no longer holds the views.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.DailyRewardLayout;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.DailyRewardShareLayout;

public class DailyRewardFragmentDialog_ViewBinding implements Unbinder {
  private DailyRewardFragmentDialog target;

  @UiThread
  public DailyRewardFragmentDialog_ViewBinding(DailyRewardFragmentDialog target, View source) {
    this.target = target;

    target.dailyRewardLayout = Utils.findRequiredViewAsType(source, R.id.daily_reward, "field 'dailyRewardLayout'", DailyRewardLayout.class);
    target.dailyRewardShareLayout = Utils.findRequiredViewAsType(source, R.id.daily_reward_share, "field 'dailyRewardShareLayout'", DailyRewardShareLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRewardFragmentDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call and the fields have
    // already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyRewardLayout = null;
    target.dailyRewardShareLayout = null;
  }
}
