/*
 * Looks up six views of the anchor center screen by resource id, casts each one to its expected
 * type and stores it in the matching package-visible field of the activity. unbind later sets
 * those fields back to null. The single-argument constructor searches from the window's decor
 * view, so the layout must already be inflated when it runs.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.mine.R;

public class AnchorCenterActivity_ViewBinding implements Unbinder {
    private AnchorCenterActivity target;

    @UiThread
    public AnchorCenterActivity_ViewBinding(AnchorCenterActivity target) {
        // Delegates with the decor view as the search root, which covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnchorCenterActivity_ViewBinding(AnchorCenterActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception that names the quoted field if the id is absent from the
        // layout or the view has another type.
        target.imv_avatar = Utils.findRequiredViewAsType(source, R.id.imv_avatar, "field 'imv_avatar'", ImageView.class);
        target.tv_nick_name = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        target.btn_broadcast = Utils.findRequiredViewAsType(source, R.id.btn_broadcast, "field 'btn_broadcast'", Button.class);
        target.mRcvAnchorCenter = Utils.findRequiredViewAsType(source, R.id.rcv_anchor_center, "field 'mRcvAnchorCenter'", RecyclerView.class);
        target.tv_nick_id = Utils.findRequiredViewAsType(source, R.id.nick_id, "field 'tv_nick_id'", TextView.class);
        target.anchorLevelView = Utils.findRequiredViewAsType(source, R.id.flt_level_data, "field 'anchorLevelView'", AnchorLevelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorCenterActivity target = this.target;
        // target is nulled before the fields, so a second unbind call reaches this check and
        // throws instead of repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imv_avatar = null;
        target.tv_nick_name = null;
        target.btn_broadcast = null;
        target.mRcvAnchorCenter = null;
        target.tv_nick_id = null;
        target.anchorLevelView = null;
    }
}
