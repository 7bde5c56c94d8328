/*
 * Binds SettingActivity's annotated fields to views found by id under a source view, which by
 * default is the activity's window decor view. The constructor performs every lookup and casts
 * each view to its field's type. unbind sets the same fields back to null and drops the target, so
 * a second unbind throws.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.widget.FloatCellView;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set or the required lookups fail.
     */
    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;
        
        // Each findRequiredViewAsType call fails when the id is missing or the view has another
        // type. The quoted field name identifies which binding failed.
        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.setting_root, "field 'mLnRoot'", LinearLayout.class);
        target.itemApplyPermission = Utils.findRequiredViewAsType(source, R.id.item_apply_permission, "field 'itemApplyPermission'", FloatCellView.class);
        target.itemAppListCollection = Utils.findRequiredViewAsType(source, R.id.item_app_list_collection, "field 'itemAppListCollection'", ItemCellView.class);
        target.itemApplyNight = Utils.findRequiredViewAsType(source, R.id.item_apply_night, "field 'itemApplyNight'", ItemCellView.class);
        target.itemLanguage = Utils.findRequiredViewAsType(source, R.id.item_language, "field 'itemLanguage'", ItemCellView.class);
        target.itemClearCache = Utils.findRequiredViewAsType(source, R.id.item_clear_cache, "field 'itemClearCache'", ItemCellView.class);
        target.llt_im_notifi = Utils.findRequiredViewAsType(source, R.id.llt_im_notifi, "field 'llt_im_notifi'", LinearLayout.class);
        target.item_im_notifi = Utils.findRequiredViewAsType(source, R.id.item_im_notifi, "field 'item_im_notifi'", ItemCellView.class);
        // This field is a plain View, so the untyped lookup is used and no cast is needed.
        target.wrapPermissionManager = Utils.findRequiredView(source, R.id.wrap_permission_manager, "field 'wrapPermissionManager'");
        target.itemPermissionManager = Utils.findRequiredViewAsType(source, R.id.item_permission_manager, "field 'itemPermissionManager'", ItemCellView.class);
        target.itemResourceLanguage = Utils.findRequiredViewAsType(source, R.id.item_resource_language, "field 'itemResourceLanguage'", ItemCellView.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", LinearLayout.class);
        target.item_all_push_manager = Utils.findRequiredViewAsType(source, R.id.item_all_push_manager, "field 'item_all_push_manager'", ItemCellView.class);
    }

    /**
     * Clears the target first, so a repeated call hits the IllegalStateException instead of
     * nulling the fields twice.
     */
    @CallSuper
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mLnRoot = null;
        target.itemApplyPermission = null;
        target.itemAppListCollection = null;
        target.itemApplyNight = null;
        target.itemLanguage = null;
        target.itemClearCache = null;
        target.llt_im_notifi = null;
        target.item_im_notifi = null;
        target.wrapPermissionManager = null;
        target.itemPermissionManager = null;
        target.itemResourceLanguage = null;
        target.btnLogout = null;
        target.item_all_push_manager = null;
    }
}
