/*
 * Binds ChooseAreaCodeActivity's list, letter index and index bubble views to its fields and
 * clears them in unbind. Lookups go through Utils.findRequiredViewAsType, which throws when a view
 * id is missing or has another type.
 */
package com.dallevex.nimo.account.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.commons.views.widget.QuickIndexView;

public class ChooseAreaCodeActivity_ViewBinding implements Unbinder {
    private ChooseAreaCodeActivity target;

    @UiThread
    public ChooseAreaCodeActivity_ViewBinding(ChooseAreaCodeActivity target) {
        // The decor view is the search root, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAreaCodeActivity_ViewBinding(ChooseAreaCodeActivity target, View source) {
        this.target = target;
        target.mRcvCodes = Utils.findRequiredViewAsType(source, R.id.rcv_codes, "field 'mRcvCodes'", RecyclerView.class);
        target.mIndexView = Utils.findRequiredViewAsType(source, R.id.quick_index_view, "field 'mIndexView'", QuickIndexView.class);
        target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAreaCodeActivity target = this.target;
        // A second unbind finds target null and throws, because the field is cleared before the
        // views are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRcvCodes = null;
        target.mIndexView = null;
        target.mTvIndex = null;
    }
}
