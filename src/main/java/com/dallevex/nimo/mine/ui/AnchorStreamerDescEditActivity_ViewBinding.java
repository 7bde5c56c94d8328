/*
 * Binds the description editor's root layout, text box, length label and clear button from the
 * layout into the activity's fields, and clears them again on unbind, which may run only once.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class AnchorStreamerDescEditActivity_ViewBinding implements Unbinder {
    private AnchorStreamerDescEditActivity target;

    @UiThread
    public AnchorStreamerDescEditActivity_ViewBinding(AnchorStreamerDescEditActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnchorStreamerDescEditActivity_ViewBinding(AnchorStreamerDescEditActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type throws, with the quoted field name in the
        // message.
        target.mLnRoot = Utils.findRequiredViewAsType(source, R.id.ln_root, "field 'mLnRoot'", LinearLayout.class);
        target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
        target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'mTvLength'", TextView.class);
        target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorStreamerDescEditActivity target = this.target;
        // Clearing target first makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLnRoot = null;
        target.mEtDesc = null;
        target.mTvLength = null;
        target.mIvClearText = null;
    }
}
