/*
 * Assigns DialogAnchorLevelView's two bound views from a source view and clears them again on
 * unbind.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class DialogAnchorLevelView_ViewBinding implements Unbinder {
    private DialogAnchorLevelView target;

    @UiThread
    public DialogAnchorLevelView_ViewBinding(DialogAnchorLevelView target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    @UiThread
    public DialogAnchorLevelView_ViewBinding(DialogAnchorLevelView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has another type, instead of
        // leaving the field null.
        target.imv_level = Utils.findRequiredViewAsType(source, R.id.imv_level, "field 'imv_level'", ImageView.class);
        target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogAnchorLevelView target = this.target;
        // A second unbind throws, since the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imv_level = null;
        target.tv_level = null;
    }
}
