/*
 * Binds LotteryRuleFragment's root layout, WebView, title and back views to its fields. It also
 * connects the title and back clicks to onTitleClick and onBackClick through debounced listeners.
 * unbind reverses all of this once and throws if called again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LotteryRuleFragment_ViewBinding implements Unbinder {

    private LotteryRuleFragment target;
    private View titleView;
    private View backView;

    @UiThread
    public LotteryRuleFragment_ViewBinding(final LotteryRuleFragment target, View source) {
        this.target = target;

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // Because this lookup is required, the fragment's webView checks are only about the time
        // after unbind or destroy.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_question, "field 'webView'", WebView.class);
        View viewTitle = Utils.findRequiredView(source, R.id.tv_lottery_title, "field 'tvTitle' and method 'onTitleClick'");
        target.tvTitle = Utils.castView(viewTitle, R.id.tv_lottery_title, "field 'tvTitle'", TextView.class);
        // The title view is kept so unbind can remove its listener.
        titleView = viewTitle;
        viewTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTitleClick();
            }
        });
        View viewBack = Utils.findRequiredView(source, R.id.tv_lottery_back, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(viewBack, R.id.tv_lottery_back, "field 'ivBack'", ImageView.class);
        backView = viewBack;
        // Back clicks go to onBackClick, which ignores them until a type has been bound.
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryRuleFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.webView = null;
        target.tvTitle = null;
        target.ivBack = null;

        // Listeners are removed after the fields are cleared, using the views kept in titleView
        // and backView.
        titleView.setOnClickListener(null);
        titleView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
