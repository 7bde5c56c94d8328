/*
 * Butter Knife binding that looks up three views under the given root and stores them in
 * FamilyActivity fields, then nulls them on unbind. A missing id or a wrong view type makes
 * findRequiredViewAsType throw during construction.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout;
import com.dallevex.nimo.mine.R;

public final class FamilyActivity_ViewBinding implements Unbinder {
    private FamilyActivity target;

    @UiThread
    public FamilyActivity_ViewBinding(FamilyActivity target) {
        // The decor view of the activity's window is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyActivity_ViewBinding(FamilyActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
        target.tvCreateFamily = Utils.findRequiredViewAsType(source, R.id.tv_create_family, "field 'tvCreateFamily'", TextView.class);
        target.layCreateFamily = Utils.findRequiredViewAsType(source, R.id.lay_create, "field 'layCreateFamily'", ShadowFrameLayout.class);
    }

    @Override
    public void unbind() {
        FamilyActivity target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvCreateFamily = null;
        target.layCreateFamily = null;
    }
}
