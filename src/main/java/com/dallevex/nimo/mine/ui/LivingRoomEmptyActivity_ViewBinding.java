/*
 * Butter Knife view binding for LivingRoomEmptyActivity. It looks up the root container, the
 * broadcast button and the no-data panel in a source view, which defaults to the window's decor
 * view. unbind clears all three fields and the target, and a second call throws.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class LivingRoomEmptyActivity_ViewBinding implements Unbinder {
    private LivingRoomEmptyActivity target;

    @UiThread
    public LivingRoomEmptyActivity_ViewBinding(LivingRoomEmptyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivingRoomEmptyActivity_ViewBinding(LivingRoomEmptyActivity target, View source) {
        this.target = target;

        // The root is bound as a plain View with findRequiredView, so only its presence is
        // checked, not its type; it throws if the id is missing.
        target.root = Utils.findRequiredView(source, R.id.root_container, "field 'root'");
        target.btn_broadcast = Utils.findRequiredViewAsType(source, R.id.btn_broadcast, "field 'btn_broadcast'", Button.class);
        target.rlt_no_data = Utils.findRequiredViewAsType(source, R.id.rlt_no_data, "field 'rlt_no_data'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomEmptyActivity target = this.target;
        // Because the target is nulled right after this check, unbind can succeed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.btn_broadcast = null;
        target.rlt_no_data = null;
    }
}
