/*
 * Binds the layout's empty_pic view, as a TextView, into LivingGameHorRankFragment.ivEmpty after
 * the base rank binding has bound its own views; unbind clears that field and then hands off to
 * the base unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingRankFragment_ViewBinding;

public class LivingGameHorRankFragment_ViewBinding extends BaseLivingRankFragment_ViewBinding {
    private LivingGameHorRankFragment target;

    public LivingGameHorRankFragment_ViewBinding(LivingGameHorRankFragment target, View source) {
        super(target, source);

        this.target = target;

        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'ivEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        LivingGameHorRankFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind hit the check above and throw.
        this.target = null;

        target.ivEmpty = null;

        super.unbind();
    }
}
