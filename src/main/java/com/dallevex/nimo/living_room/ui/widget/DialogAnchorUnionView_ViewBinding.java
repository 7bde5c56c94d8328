/*
 * Binds and clears the two child views of DialogAnchorUnionView: the constructor looks up tvUnion
 * and imvUnion by id in the source view and assigns them to the target's fields, and unbind sets
 * both to null.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class DialogAnchorUnionView_ViewBinding implements Unbinder {
    private DialogAnchorUnionView target;

    @UiThread
    public DialogAnchorUnionView_ViewBinding(DialogAnchorUnionView target) {
        // Searches the target view itself, which matches ButterKnife.bind(layoutView) in
        // DialogAnchorUnionView, where layoutView is the widget.
        this(target, target);
    }

    @UiThread
    public DialogAnchorUnionView_ViewBinding(DialogAnchorUnionView target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has another type; the quoted field name goes
        // into that error message.
        target.tvUnion = Utils.findRequiredViewAsType(source, R.id.tv_union, "field 'tvUnion'", TextView.class);
        target.imvUnion = Utils.findRequiredViewAsType(source, R.id.imv_union, "field 'imvUnion'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogAnchorUnionView target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnion = null;
        target.imvUnion = null;
    }
}
