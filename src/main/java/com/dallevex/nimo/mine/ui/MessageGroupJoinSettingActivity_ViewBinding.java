/*
 * Binds the three join-type choice fields of the join setting screen to their layout views, and
 * clears them again on unbind.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.SingleChoiceItemLayout;

public final class MessageGroupJoinSettingActivity_ViewBinding implements Unbinder {
    private MessageGroupJoinSettingActivity target;

    @UiThread
    public MessageGroupJoinSettingActivity_ViewBinding(MessageGroupJoinSettingActivity target) {
        // Uses the window's decor view as the root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageGroupJoinSettingActivity_ViewBinding(MessageGroupJoinSettingActivity target,
            View source) {
        this.target = target;

        // Each lookup throws when its id is missing or is not a SingleChoiceItemLayout.
        target.anyoneChoice = Utils.findRequiredViewAsType(source, R.id.choice_anyone, "field 'anyoneChoice'", SingleChoiceItemLayout.class);
        target.followersChoice = Utils.findRequiredViewAsType(source, R.id.choice_followers, "field 'followersChoice'", SingleChoiceItemLayout.class);
        target.followingsChoice = Utils.findRequiredViewAsType(source, R.id.choice_followings, "field 'followingsChoice'", SingleChoiceItemLayout.class);
    }

    @Override public void unbind() {
        MessageGroupJoinSettingActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.anyoneChoice = null;
        target.followersChoice = null;
        target.followingsChoice = null;
    }
}
