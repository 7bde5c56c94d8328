/*
 * Binds the three views the activity marks with @BindView by looking them up under the activity's
 * decor view or under a given root view. unbind clears them again.
 */
package com.dallevex.nimo.star_wall.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.star_wall.R;

public class StarWallTeamDetailActivity_ViewBinding implements Unbinder {
    private StarWallTeamDetailActivity target;

    @UiThread
    public StarWallTeamDetailActivity_ViewBinding(StarWallTeamDetailActivity target) {
        // This form searches the whole window, so it must run after the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarWallTeamDetailActivity_ViewBinding(StarWallTeamDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name appears in that error.
        target.rlt_root_star_wall = Utils.findRequiredViewAsType(source, R.id.rlt_root_star_wall, "field 'rlt_root_star_wall'", RelativeLayout.class);
        target.mRcv_star_wall_detail = Utils.findRequiredViewAsType(source, R.id.rcv_star_wall_detail, "field 'mRcv_star_wall_detail'", RecyclerView.class);
        target.btn_full_attention = Utils.findRequiredViewAsType(source, R.id.btn_full_attention, "field 'btn_full_attention'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarWallTeamDetailActivity target = this.target;
        // target is set to null on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlt_root_star_wall = null;
        target.mRcv_star_wall_detail = null;
        target.btn_full_attention = null;
    }
}
