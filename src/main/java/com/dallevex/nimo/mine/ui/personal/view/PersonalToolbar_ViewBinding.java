/*
 * Fills PersonalToolbar's back button, avatar, name and online-status views from a source view and
 * nulls them again on unbind, which may run only once.
 */
package com.dallevex.nimo.mine.ui.personal.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.mine.R;

public final class PersonalToolbar_ViewBinding implements Unbinder {

    private PersonalToolbar target;

    public PersonalToolbar_ViewBinding(PersonalToolbar target) {
        // The toolbar is its own search root here, so it must already hold these ids.
        this(target, target);
    }

    public PersonalToolbar_ViewBinding(PersonalToolbar target, View source) {
        this.target = target;

        target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_bar_head, "field 'ivHead'", ImageView.class);
        target.tvBarName = Utils.findRequiredViewAsType(source, R.id.tv_bar_name, "field 'tvBarName'", TextView.class);
        // onlineView is looked up as a plain View with no type check, unlike the other fields.
        target.onlineView = Utils.findRequiredView(source, R.id.onlive_layout, "field 'onlineView'");
        target.onlineExpendedAnim = Utils.findRequiredViewAsType(source, R.id.anim_online_expended, "field 'onlineExpendedAnim'", NiMoAnimationView.class);
        target.onlineCollapsedAnim = Utils.findRequiredViewAsType(source, R.id.anim_online_collapsed, "field 'onlineCollapsedAnim'", NiMoAnimationView.class);
        target.tvBarOnlineLabel = Utils.findRequiredViewAsType(source, R.id.tv_bar_online_label, "field 'tvBarOnlineLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalToolbar target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backBtn = null;
        target.ivHead = null;
        target.tvBarName = null;
        target.onlineView = null;
        target.onlineExpendedAnim = null;
        target.onlineCollapsedAnim = null;
        target.tvBarOnlineLabel = null;
    }
}
