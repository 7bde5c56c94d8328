/*
 * Connects a FollowTipsDialog to its inflated view tree. The constructor looks up the head image
 * and two text views by id and stores them in the dialog's fields. It also sends clicks on both
 * text views to the dialog's click method through debouncing listeners. unbind reverses this by
 * clearing the dialog's fields and detaching both listeners, and it may run only once after
 * construction.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class FollowTipsDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value is how unbind detects a second
     * call, which throws.
     */
    private FollowTipsDialog target;

    /**
     * Kept apart from the dialog's own field so unbind can still detach the listener after that
     * field has been nulled.
     */
    private View followEndView;

    private View followTextView;

    @UiThread
    public FollowTipsDialog_ViewBinding(FollowTipsDialog target, View source) {
        this.target = target;

        View view;
        target.headImg = Utils.findRequiredViewAsType(source, R.id.follow_head, "field 'headImg'", ImageView.class);
        // A required lookup throws instead of leaving a null field when the id is missing from the
        // layout. Both text views share the single click(View) handler, which receives the clicked
        // view as its argument.
        view = Utils.findRequiredView(source, R.id.follow_follow_end, "field 'closeText' and method 'click'");
        target.closeText = Utils.castView(view, R.id.follow_follow_end, "field 'closeText'", TextView.class);
        followEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_follow_text, "field 'followAndCloseText' and method 'click'");
        target.followAndCloseText = Utils.castView(view, R.id.follow_follow_text, "field 'followAndCloseText'", TextView.class);
        followTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowTipsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImg = null;
        target.closeText = null;
        target.followAndCloseText = null;

        // Removing the listeners drops the views' references to these anonymous listeners, each of
        // which holds the dialog.
        followEndView.setOnClickListener(null);
        followEndView = null;
        followTextView.setOnClickListener(null);
        followTextView = null;
    }
}
