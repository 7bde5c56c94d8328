/*
 * Binds the third-party account screen's root layout, platform icon, platform name and its two
 * switch cells into the activity's fields, and clears them again on unbind.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;

public class AnchorThirdAccountDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private AnchorThirdAccountDetailActivity target;

    @UiThread
    public AnchorThirdAccountDetailActivity_ViewBinding(AnchorThirdAccountDetailActivity target) {
        // Searches the whole window from its decor view, so the content layout must be inflated
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnchorThirdAccountDetailActivity_ViewBinding(AnchorThirdAccountDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of a different type, and names
        // the quoted field in the message.
        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.mIvPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform_icon, "field 'mIvPlatform'", ImageView.class);
        target.mTvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'mTvPlatformName'", TextView.class);
        // Both switch rows are the same ItemCellView type and are told apart only by their ids.
        target.mItemDisplay = Utils.findRequiredViewAsType(source, R.id.item_display_switch, "field 'mItemDisplay'", ItemCellView.class);
        target.mItemDisconnect = Utils.findRequiredViewAsType(source, R.id.item_disconnect_switch, "field 'mItemDisconnect'", ItemCellView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorThirdAccountDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLnRoot = null;
        target.mIvPlatform = null;
        target.mTvPlatformName = null;
        target.mItemDisplay = null;
        target.mItemDisconnect = null;
    }
}
