/*
 * Binds a FullScreenAndTransparentWebDialog to its inflated layout. The constructor fills the
 * dialog's loading animation, web container and loading-layout fields by id. A tap on the loading
 * layout calls the dialog's close through a debouncing listener. unbind clears those fields and
 * the listener, and it may run only once.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;

public class FullScreenAndTransparentWebDialog_ViewBinding implements Unbinder {
    private FullScreenAndTransparentWebDialog target;

    /**
     * Held so unbind can detach the click listener after the dialog's own loadingLayout field has
     * already been nulled.
     */
    private View loadingLayoutView;

    @UiThread
    public FullScreenAndTransparentWebDialog_ViewBinding(FullScreenAndTransparentWebDialog target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredViewAsType(source, R.id.full_transparent_loading, "field 'loadingView'", NiMoAnimationView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.full_transparent_web, "field 'frameLayout'", FrameLayout.class);
        // The loading layout is both a bound field and the click source, so it is found once and
        // then cast, rather than looked up twice.
        View view = Utils.findRequiredView(source, R.id.full_transparent_loading_layout, "field 'loadingLayout' and method 'close'");
        target.loadingLayout = Utils.castView(view, R.id.full_transparent_loading_layout, "field 'loadingLayout'", LinearLayout.class);
        loadingLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FullScreenAndTransparentWebDialog target = this.target;
        // The null check makes a second unbind throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.frameLayout = null;
        target.loadingLayout = null;

        loadingLayoutView.setOnClickListener(null);
        loadingLayoutView = null;
    }
}
