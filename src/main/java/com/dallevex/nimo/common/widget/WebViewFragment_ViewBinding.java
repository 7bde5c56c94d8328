/*
 * Binds WebViewFragment's five annotated view fields from the inflated layout by id, and clears
 * them again on unbind.
 */
package com.dallevex.nimo.common.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.widget.UserPagerWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
    private WebViewFragment target;

    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and names the
        // field in the message.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.flt_root, "field 'mContainer'", FrameLayout.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.llt_title, "field 'mTitleLayout'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", UserPagerWebView.class);
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old views.
        target.mContainer = null;
        target.mTitleLayout = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.mWebView = null;
    }
}
