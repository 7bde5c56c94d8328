/*
 * Binds ten views of the PK progress layout, ranging from the root and progress bars to the
 * countdown animation and the opponent follow controls, into fields of
 * LivingGamePkProgressFragment, and nulls all of them on unbind. The class is final and has no
 * base binding, so it alone sets and clears these fields.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.pk.LivingShowPkFrameLayout;
import com.dallevex.nimo.living_room.ui.widget.pk.PKProgressView;

public final class LivingGamePkProgressFragment_ViewBinding implements Unbinder {

    private LivingGamePkProgressFragment target;

    /**
     * Every lookup is required: a layout missing any of these ids fails at that lookup, with the
     * fields before it already assigned.
     */
    public LivingGamePkProgressFragment_ViewBinding(LivingGamePkProgressFragment target, View source) {
        this.target = target;
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.pkProgress = Utils.findRequiredViewAsType(source, R.id.pk_progress, "field 'pkProgress'", LivingShowPkFrameLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_pk, "field 'ivPk'", ImageView.class);
        target.pkTimeProgress = Utils.findRequiredViewAsType(source, R.id.pk_time_progress, "field 'pkTimeProgress'", PKProgressView.class);
        // Uses the untyped lookup, so bgCountDown is held as a plain View.
        target.bgCountDown = Utils.findRequiredView(source, R.id.bg_countdown, "field 'bgCountDown'");
        target.animTenCountDown = Utils.findRequiredViewAsType(source, R.id.ten_seconds_cd, "field 'animTenCountDown'", NiMoAnimationView.class);
        target.lnFollow = Utils.findRequiredViewAsType(source, R.id.ln_follow, "field 'lnFollow'", LinearLayout.class);
        // Field names differ from the ids here: txt_right_anchor_name feeds tvPkUserName and
        // txt_right_follow feeds btnFollow, which is a TextView.
        target.tvPkUserName = Utils.findRequiredViewAsType(source, R.id.txt_right_anchor_name, "field 'tvPkUserName'", TextView.class);
        target.btnFollow = Utils.findRequiredViewAsType(source, R.id.txt_right_follow, "field 'btnFollow'", TextView.class);
    }

    @Override
    public void unbind() {
        LivingGamePkProgressFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every field means the fragment no longer references any of these views after
        // unbind.
        target.root = null;
        target.pkProgress = null;
        target.tvTime = null;
        target.ivPk = null;
        target.pkTimeProgress = null;
        target.bgCountDown = null;
        target.animTenCountDown = null;
        target.lnFollow = null;
        target.tvPkUserName = null;
        target.btnFollow = null;
    }
}
