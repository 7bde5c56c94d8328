/*
 * Binds the root touch layout into the fragment's field and clears that field again on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.NimoShowTouchLayout;

public class LivingShowTouchFragment_ViewBinding implements Unbinder {
    private LivingShowTouchFragment target;

    @UiThread
    public LivingShowTouchFragment_ViewBinding(LivingShowTouchFragment target, View source) {
        this.target = target;

        // The lookup is required, so inflating a layout that has no view with this id fails at
        // bind time.
        target.mNimoShowTouchLayout = Utils.findRequiredViewAsType(source, R.id.root_show_touch_layout, "field 'mNimoShowTouchLayout'", NimoShowTouchLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingShowTouchFragment target = this.target;
        // Unbind can run once per binding: the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNimoShowTouchLayout = null;
    }
}
