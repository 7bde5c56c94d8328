/*
 * Butterknife binding that assigns the fragment's recycler view from the source view by id,
 * failing if it is absent or not a RecyclerView. unbind() nulls that field and can run only once
 * before it throws.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LivingShowRidiculeFragment_ViewBinding implements Unbinder {
    private LivingShowRidiculeFragment target;

    public LivingShowRidiculeFragment_ViewBinding(LivingShowRidiculeFragment target, View source) {
        this.target = target;

        target.rlv_ridicule = Utils.findRequiredViewAsType(source, R.id.rlv_ridicule, "field 'rlv_ridicule'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LivingShowRidiculeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv_ridicule = null;
    }
}
