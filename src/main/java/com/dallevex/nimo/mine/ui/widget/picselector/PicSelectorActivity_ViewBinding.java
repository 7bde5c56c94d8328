/*
 * Binds PicSelectorActivity's five @BindView fields by looking each one up by id in a source view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that source. findRequiredViewAsType throws when a view is missing or has the wrong type, and
 * names the field in its message.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.picviewer.PicViewPager;
import com.dallevex.nimo.mine.R;

public class PicSelectorActivity_ViewBinding implements Unbinder {

    private PicSelectorActivity target;

    @UiThread
    public PicSelectorActivity_ViewBinding(PicSelectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicSelectorActivity_ViewBinding(PicSelectorActivity target, View source) {
        this.target = target;

        target.rlt_root = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'rlt_root'", RelativeLayout.class);
        target.rlv_pic = Utils.findRequiredViewAsType(source, R.id.rlv_pic, "field 'rlv_pic'", RecyclerView.class);
        target.txt_album_selected = Utils.findRequiredViewAsType(source, R.id.txt_album_selected, "field 'txt_album_selected'", TextView.class);
        target.txt_ok = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'txt_ok'", TextView.class);
        target.vp_pic_viewer = Utils.findRequiredViewAsType(source, R.id.vp_pic_viewer, "field 'vp_pic_viewer'", PicViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PicSelectorActivity target = this.target;
        // Bindings can be cleared only once; a second unbind throws because target was already set
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rlt_root = null;
        target.rlv_pic = null;
        target.txt_album_selected = null;
        target.txt_ok = null;
        target.vp_pic_viewer = null;
    }
}
