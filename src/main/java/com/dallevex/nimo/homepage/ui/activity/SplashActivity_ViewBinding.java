/*
 * Looks up the splash screen's views under a root view and stores them in the activity's fields,
 * then clears those fields in unbind. Every lookup is optional, so any field may stay null when
 * the layout lacks its id. No listeners are attached, so unbind only resets fields, and it can run
 * only once.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public final class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    /**
     * Roots the lookups at the window's decor view, so it must be called after the content view is
     * set, or every field stays null.
     */
    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.mRootLayout = Utils.findOptionalViewAsType(source, R.id.root_splash, "field 'mRootLayout'", RelativeLayout.class);
        target.ivSplash = Utils.findOptionalViewAsType(source, R.id.iv_splash, "field 'ivSplash'", ImageView.class);
        target.tvSplashTitle = Utils.findOptionalViewAsType(source, R.id.tv_splash_title, "field 'tvSplashTitle'", TextView.class);
        target.ivSplashClose = Utils.findOptionalViewAsType(source, R.id.iv_splash_close, "field 'ivSplashClose'", ImageView.class);
        target.flSplashPanel = Utils.findOptionalViewAsType(source, R.id.fl_splash, "field 'flSplashPanel'", FrameLayout.class);

        // Uses plain findViewById rather than the typed lookup: a missing id still yields null,
        // but there is no descriptive check of the view's type.
        target.wrapSplashFooter = source.findViewById(R.id.wrap_splash_footer);
        target.ivFootContent = Utils.findOptionalViewAsType(source, R.id.img_foot_content, "field 'ivFootContent'", ImageView.class);
        target.tvCountDown = Utils.findOptionalViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // target doubles as the cleared marker, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRootLayout = null;
        target.ivSplash = null;
        target.tvSplashTitle = null;
        target.ivSplashClose = null;
        target.flSplashPanel = null;
        target.wrapSplashFooter = null;
        target.ivFootContent = null;
        target.tvCountDown = null;
    }
}
