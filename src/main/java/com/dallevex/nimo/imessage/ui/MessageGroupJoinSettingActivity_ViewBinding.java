/*
 * Binds the three join-permission choice rows of MessageGroupJoinSettingActivity, one per option,
 * and clears them again using the ButterKnife Unbinder pattern. Each lookup throws if its row is
 * missing, and unbind throws if called twice.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.widget.SingleChoiceItemLayout;

public final class MessageGroupJoinSettingActivity_ViewBinding implements Unbinder {
  private MessageGroupJoinSettingActivity target;

  public MessageGroupJoinSettingActivity_ViewBinding(MessageGroupJoinSettingActivity target) {
    // Looks the rows up under the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageGroupJoinSettingActivity_ViewBinding(MessageGroupJoinSettingActivity target,
      View source) {
    this.target = target;

    target.anyoneChoice = Utils.findRequiredViewAsType(source, R.id.choice_anyone, "field \'anyoneChoice\'", SingleChoiceItemLayout.class);
    target.followersChoice = Utils.findRequiredViewAsType(source, R.id.choice_followers, "field \'followersChoice\'", SingleChoiceItemLayout.class);
    target.followingsChoice = Utils.findRequiredViewAsType(source, R.id.choice_followings, "field \'followingsChoice\'", SingleChoiceItemLayout.class);
  }

  @Override
  public void unbind() {
    MessageGroupJoinSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anyoneChoice = null;
    target.followersChoice = null;
    target.followingsChoice = null;
  }
}
