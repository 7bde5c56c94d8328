/*
 * Butter Knife view binding for ImSettingMenuActivity. The constructor looks up the two required
 * views in a source view and stores them in the activity's fields. unbind clears both fields and
 * the target, and a second unbind throws.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class ImSettingMenuActivity_ViewBinding implements Unbinder {
    private ImSettingMenuActivity target;

    @UiThread
    public ImSettingMenuActivity_ViewBinding(ImSettingMenuActivity target) {
        // With no source view given, the lookup runs against the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImSettingMenuActivity_ViewBinding(ImSettingMenuActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and it
        // names the field in the message.
        target.txt_switch_result = Utils.findRequiredViewAsType(source, R.id.txt_switch_result, "field 'txt_switch_result'", TextView.class);
        target.flt_set_msg = Utils.findRequiredViewAsType(source, R.id.flt_set_msg, "field 'flt_set_msg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImSettingMenuActivity target = this.target;
        // The target is cleared before the fields, so any later unbind call hits this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_switch_result = null;
        target.flt_set_msg = null;
    }
}
