/*
 * Finds the activity's two view fields by id in a view tree and nulls them again on unbind, which
 * may run only once.
 */
package com.dallevex.nimo.room_list.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.room_list.R;

public class ESportsLiveAllActivity_ViewBinding implements Unbinder {
    private ESportsLiveAllActivity target;

    @UiThread
    public ESportsLiveAllActivity_ViewBinding(ESportsLiveAllActivity target) {
        // Without an explicit source view, the search runs over the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ESportsLiveAllActivity_ViewBinding(ESportsLiveAllActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is missing or the view has another type.
        target.llt_root = Utils.findRequiredViewAsType(source, R.id.llt_root, "field 'llt_root'", LinearLayout.class);
        target.rlv_live_all = Utils.findRequiredViewAsType(source, R.id.rlv_live_all, "field 'rlv_live_all'", SnapPlayRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ESportsLiveAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind hit the IllegalStateException
        // above.
        this.target = null;

        target.llt_root = null;
        target.rlv_live_all = null;
    }
}
