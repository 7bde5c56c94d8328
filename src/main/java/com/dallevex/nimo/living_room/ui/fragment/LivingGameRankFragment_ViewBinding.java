/*
 * Adds the empty_pic TextView, bound into LivingGameRankFragment.tvPic, to the base rank binding;
 * unbind nulls it before the base unbind runs, and a second unbind throws because the target is
 * already null.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLivingRankFragment_ViewBinding;

public class LivingGameRankFragment_ViewBinding extends BaseLivingRankFragment_ViewBinding {

    private LivingGameRankFragment target;

    public LivingGameRankFragment_ViewBinding(LivingGameRankFragment target, View source) {
        super(target, source);

        this.target = target;

        // Required lookup: construction fails if the layout has no empty_pic view of type
        // TextView.
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.empty_pic, "field 'tvPic'", TextView.class);
    }

    @Override
    public void unbind() {
        LivingGameRankFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPic = null;

        super.unbind();
    }
}
