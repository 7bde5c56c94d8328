/*
 * Butter Knife view binding for ImSettingMessageActivity. It fills the toggle field and the two
 * action text fields from a source view, which defaults to the window's decor view, and unbind
 * nulls them again. The binding keeps a reference to its target until unbind runs, and unbind may
 * be called only once.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class ImSettingMessageActivity_ViewBinding implements Unbinder {
    private ImSettingMessageActivity target;

    @UiThread
    public ImSettingMessageActivity_ViewBinding(ImSettingMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImSettingMessageActivity_ViewBinding(ImSettingMessageActivity target, View source) {
        this.target = target;

        // A missing id or a view that is not a ToggleButton makes the lookup throw, naming the
        // field it was meant for.
        target.tb_stranger_msg = Utils.findRequiredViewAsType(source, R.id.tb_stranger_msg, "field 'tb_stranger_msg'", ToggleButton.class);
        target.txt_clear_stranger_msg = Utils.findRequiredViewAsType(source, R.id.txt_clear_stranger_msg, "field 'txt_clear_stranger_msg'", TextView.class);
        target.txt_mark_stranger_msg = Utils.findRequiredViewAsType(source, R.id.txt_mark_stranger_msg, "field 'txt_mark_stranger_msg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImSettingMessageActivity target = this.target;
        // The target is nulled first, so a repeated unbind fails here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_stranger_msg = null;
        target.txt_clear_stranger_msg = null;
        target.txt_mark_stranger_msg = null;
    }
}
