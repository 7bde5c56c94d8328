/*
 * Looks up the tab strip and view pager of an InviteUserDialog in a root view and stores them in
 * its fields. Each lookup throws on a missing id or wrong type, and unbind nulls both fields and
 * works only once.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.living_room.R;

public final class InviteUserDialog_ViewBinding implements Unbinder {
    private InviteUserDialog target;

    public InviteUserDialog_ViewBinding(InviteUserDialog target, View source) {
        this.target = target;

        target.mTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mTab'", NiMoPagerSlidingTabStrip.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NiMoViewPager.class);
    }

    @Override
    public void unbind() {
        InviteUserDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above.
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;
    }
}
