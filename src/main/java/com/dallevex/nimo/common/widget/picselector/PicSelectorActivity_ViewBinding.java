/*
 * Binds the activity's five annotated view fields by id from a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root.
 * findRequiredViewAsType fails when a view is absent or of another type, naming the field in its
 * message.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.picviewer.PicViewPager;

public class PicSelectorActivity_ViewBinding implements Unbinder {
    private PicSelectorActivity target;

    public PicSelectorActivity_ViewBinding(PicSelectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PicSelectorActivity_ViewBinding(PicSelectorActivity target, View source) {
        this.target = target;

        target.rlt_root = Utils.findRequiredViewAsType(source, R.id.rlt_root, "field 'rlt_root'", RelativeLayout.class);
        target.rlv_pic = Utils.findRequiredViewAsType(source, R.id.rlv_pic, "field 'rlv_pic'", RecyclerView.class);
        target.txt_album_selected = Utils.findRequiredViewAsType(source, R.id.txt_album_selected, "field 'txt_album_selected'", TextView.class);
        target.txt_ok = Utils.findRequiredViewAsType(source, R.id.txt_ok, "field 'txt_ok'", TextView.class);
        target.vp_pic_viewer = Utils.findRequiredViewAsType(source, R.id.vp_pic_viewer, "field 'vp_pic_viewer'", PicViewPager.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding is cleared only
        // once.
        PicSelectorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
        target.rlt_root = null;
        target.rlv_pic = null;
        target.txt_album_selected = null;
        target.txt_ok = null;
        target.vp_pic_viewer = null;
    }
}
