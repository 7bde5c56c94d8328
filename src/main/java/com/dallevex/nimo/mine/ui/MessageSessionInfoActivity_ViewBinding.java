/*
 * Binds the single ItemCellView field of MessageSessionInfoActivity, found under the
 * icv_mute_switch id, and clears it in unbind().
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;

public final class MessageSessionInfoActivity_ViewBinding implements Unbinder {
    private MessageSessionInfoActivity target;

    @UiThread
    public MessageSessionInfoActivity_ViewBinding(MessageSessionInfoActivity activity) {
        // Searches from the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MessageSessionInfoActivity_ViewBinding(MessageSessionInfoActivity target,
            View source) {
        this.target = target;

        // The field name and the id differ; only the id matters for the lookup.
        target.mNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.icv_mute_switch, "field 'mNotificationSwitch'", ItemCellView.class);
    }

    @Override
    public void unbind() {
        MessageSessionInfoActivity target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNotificationSwitch = null;
    }
}
